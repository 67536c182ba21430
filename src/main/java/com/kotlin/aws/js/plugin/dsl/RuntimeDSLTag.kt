package com.kotlin.aws.js.plugin.dsl

import kotlin.DslMarker

/**
 * DslMarker stops nested tagged lambdas from implicitly reaching outer receivers.
 */
@Retention(value = AnnotationRetention.RUNTIME)
@DslMarker
annotation class RuntimeDSLTag
