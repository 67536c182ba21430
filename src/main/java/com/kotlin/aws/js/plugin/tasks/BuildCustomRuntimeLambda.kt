package com.kotlin.aws.js.plugin.tasks

import com.kotlin.aws.js.plugin.dsl.RuntimePluginExtension
import com.kotlin.aws.js.plugin.utils.createOutputDir
import com.kotlin.aws.js.plugin.utils.runtime
import org.gradle.api.DefaultTask
import org.gradle.api.tasks.Nested
import org.gradle.api.tasks.TaskAction
import java.io.File

open class BuildCustomRuntimeLambda : DefaultTask() {

    // settings taken from the project's `runtime` extension
    @get:Nested
    val extension: RuntimePluginExtension = project.runtime

    init {
        group = "js"
        description = "Generate bootstrap file and build executable JS file with your Lambda"
    }

    @TaskAction
    fun build() {
        val bootstrapFile = File(project.createOutputDir(), "bootstrap")
        // trimIndent leaves a shebang and "node <project name>.js", any existing bootstrap is
        // overwritten, and all may execute it, as the custom runtime does.
        bootstrapFile.writeText(
            """
                #!/bin/sh
                node ${project.name}.js
            """.trimIndent()
        )
        bootstrapFile.setExecutable(true, false)
    }
}
