/*
 * Holds the optional `runtime` settings, which tasks read as nested inputs, and splits `handler`
 * into the class and function names used in generated code.
 */
package com.kotlin.aws.js.plugin.dsl

import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Optional

@RuntimeDSLTag
open class RuntimePluginExtension {
    @get:Input @get:Optional
    var handler: String? = null
    @get:Input @get:Optional
    var outputDir: String? = null

    fun getClassAndFunction(): Pair<String, String> {
        val handlerArray = handler?.split("::")
        // Exactly one `::` is accepted: "Main::handle" yields (Main, handle), while a null
        // handler, "Main" or "a::b::c" throws.
        if (handlerArray == null || handlerArray.size != 2) {
            throw IllegalArgumentException("Kotlin JS Runtime requires correct `handler`. The field should be set via `runtime` extension`.")
        }

        val klass = handlerArray[0]
        val function = handlerArray[1]

        return klass to function
    }

}
