/*
 * Tests the plugin on a temporary project named hello, running its tasks' actions directly and
 * checking the files they write under the project directory.
 */
package com.kotlin.aws.js.plugin

import com.kotlin.aws.js.plugin.utils.runtime
import org.gradle.api.Project
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.internal.snapshot.ValueSnapshotter
import org.gradle.testfixtures.ProjectBuilder
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class RuntimePluginTest {
    private val project: Project = ProjectBuilder.builder().withName("hello")
        .withProjectDir(Files.createTempDirectory("hello").toFile()).build()
        .also { it.pluginManager.apply("com.kotlin.aws.js.plugin") }

    /**
     * Snapshots every input property value first, so an input Gradle cannot snapshot fails the
     * test, then runs the actions in order without dependencies or up-to-date checks.
     */
    private fun run(taskName: String) = project.tasks.getByName(taskName).let { task ->
        val snapshotter = (project as ProjectInternal).services.get(ValueSnapshotter::class.java)
        task.inputs.properties.values.forEach { snapshotter.snapshot(it) }
        task.actions.forEach { it.execute(task) }
    }

    @Test
    fun `bootstrap goes to outputDir, creating parents, else to build distributions`() {
        run("buildCustomRuntimeLambda")
        val bootstrap = File(project.projectDir, "build/distributions/bootstrap")
        // The script starts hello.js, named after the project.
        assertEquals("#!/bin/sh\nnode hello.js", bootstrap.readText())
        assertTrue(bootstrap.canExecute())

        val dir = File(project.projectDir, "a/b/lambda")
        // Neither a nor b exists in the temp directory, so the task must create the parents.
        project.runtime.outputDir = dir.path
        run("buildCustomRuntimeLambda")
        assertEquals("#!/bin/sh\nnode hello.js", File(dir, "bootstrap").readText())
    }

    @Test
    fun `index js calls the handler's function on a new instance of its class`() {
        project.runtime.handler = "com.example.Foo::bar"
        run("buildNodeJsRuntimeLambda")
        // The class's full package path is looked up on the required module, e.g.
        // app.com.example.Foo, then bar is called on a new instance.
        assertEquals(
            "const app = require(\"./hello.js\");\n" +
                "exports.handler = (event, context) => new app.com.example.Foo().bar(event, context);",
            File(project.projectDir, "build/distributions/index.js").readText()
        )
    }

    @Test
    fun `a missing or malformed handler fails the node task`() {
        // Runs before any handler is assigned.
        assertFailsWith<IllegalArgumentException> { run("buildNodeJsRuntimeLambda") }
        // Three parts instead of class and function are also rejected.
        project.runtime.handler = "a::b::c"
        assertFailsWith<IllegalArgumentException> { run("buildNodeJsRuntimeLambda") }
    }
}
