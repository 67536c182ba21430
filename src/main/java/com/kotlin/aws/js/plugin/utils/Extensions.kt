package com.kotlin.aws.js.plugin.utils

import com.kotlin.aws.js.plugin.dsl.RuntimePluginExtension
import org.gradle.api.Project
import org.gradle.api.Task
import java.io.File

/**
 * Looks up first so every access returns the same extension, creating it only on first access.
 */
val Project.runtime: RuntimePluginExtension
    get() = (extensions.findByName("runtime") as RuntimePluginExtension?)
        ?: extensions.create("runtime", RuntimePluginExtension::class.java)

/**
 * Creates a task of the given type; without a name, the task is named after
 * the class's simple name with its first character lowercased.
 */
fun <T : Task> Project.createTask(klass: Class<T>, name: String? = null): T {
    // E.g. class SetupTask yields task name setupTask.
    return tasks.create(name ?: (klass.simpleName[0].lowercaseChar() + klass.simpleName.substring(1)), klass)

}

fun Project.createOutputDir(): File {
    // Without outputDir this falls back to build/distributions, and mkdirs creates any missing
    // parents.
    val dir = runtime.outputDir?.let {
        File(it)
    } ?: File(buildDir, "distributions")
    dir.mkdirs()
    return dir
}
