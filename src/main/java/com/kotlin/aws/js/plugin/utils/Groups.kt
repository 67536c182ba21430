/*
 * Defines two compile-time string constants, which are inlined wherever they are referenced.
 */
package com.kotlin.aws.js.plugin.utils

object Groups {
    const val js = "js"
    const val js_setup = "js setup"
}
