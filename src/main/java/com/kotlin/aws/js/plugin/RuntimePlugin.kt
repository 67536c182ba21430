/*
 * Sets up a project for Lambda packaging: the `runtime` settings first, then two tasks that build
 * output from them.
 */
package com.kotlin.aws.js.plugin

import com.kotlin.aws.js.plugin.tasks.BuildCustomRuntimeLambda
import com.kotlin.aws.js.plugin.tasks.BuildNodeJsRuntimeLambda
import com.kotlin.aws.js.plugin.utils.createTask
import com.kotlin.aws.js.plugin.utils.runtime
import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * Creates the `runtime` extension, then the tasks that read it.
 */
class RuntimePlugin : Plugin<Project> {
    override fun apply(project: Project) {
        // Result unused; evaluated so the extension exists before either task is created.
        project.runtime
        project.createTask(BuildCustomRuntimeLambda::class.java)
        project.createTask(BuildNodeJsRuntimeLambda::class.java)
    }
}
