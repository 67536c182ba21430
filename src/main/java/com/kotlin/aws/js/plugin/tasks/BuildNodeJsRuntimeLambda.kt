package com.kotlin.aws.js.plugin.tasks

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction

open class BuildNodeJsRuntimeLambda : DefaultTask() {

    init {
        // Shares the "js" group with BuildCustomRuntimeLambda in Gradle's task listing.
        group = "js"
        description = "Build executable JS file with your Lambda"
    }

    @TaskAction
    fun generate() {

    }
}
