package com.kotlin.aws.js.plugin.tasks

import com.kotlin.aws.js.plugin.dsl.RuntimePluginExtension
import com.kotlin.aws.js.plugin.utils.createOutputDir
import com.kotlin.aws.js.plugin.utils.runtime
import org.gradle.api.DefaultTask
import org.gradle.api.tasks.Nested
import org.gradle.api.tasks.TaskAction
import java.io.File

open class BuildNodeJsRuntimeLambda : DefaultTask() {

    // settings taken from the project's `runtime` extension
    @get:Nested
    val extension: RuntimePluginExtension = project.runtime

    init {
        // Shares the "js" group with BuildCustomRuntimeLambda in Gradle's task listing.
        group = "js"
        description = "Build executable JS file with your Lambda"
    }

    /**
     * Writes index.js beside the bootstrap: its `handler` calls the handler's function on a new
     * instance of its class, looked up in the exports of `<project name>.js`.
     */
    @TaskAction
    fun generate() {
        val (klass, function) = extension.getClassAndFunction()
        File(project.createOutputDir(), "index.js").writeText(
            """
                const app = require("./${project.name}.js");
                exports.handler = (event, context) => new app.$klass().$function(event, context);
            """.trimIndent()
        )
    }
}
