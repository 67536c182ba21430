/*
 * Marks the plugin's DSL classes, so nested blocks cannot implicitly use an outer marked receiver.
 */
package com.kotlin.aws.js.plugin.dsl

@Retention(AnnotationRetention.RUNTIME)
@DslMarker
annotation class RuntimeDSLTag
