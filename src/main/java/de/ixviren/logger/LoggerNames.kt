/*
 * Each function passes its arguments unchanged to the same-named function in app.logging and
 * returns its ReadOnlyProperty, meant for a `by` delegate; the config block defaults to doing
 * nothing.
 */
package de.ixviren.logger

import app.logging.LogConfig
import kotlin.properties.ReadOnlyProperty

/**
 * "de.ixviren.logger" is the default tag of [app.logging.Logger]: the names callers import from
 * this package are that logger's, forwarded to app.logging.
 */
typealias Logger = app.logging.Logger

fun untaggedDelegate(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = app.logging.untaggedDelegate(config)

fun untaggedLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = app.logging.untaggedLogger(config)

fun lazyLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = app.logging.lazyLogger(config)

fun defaultDelegate(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = app.logging.defaultDelegate(config)

fun logger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = app.logging.logger(config)

/**
 * A null tag is passed through as is.
 */
fun loggerDelegate(tag: String? = null, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> =
    app.logging.loggerDelegate(tag, config)

/**
 * Unlike loggerDelegate, a tag is required here.
 */
fun delegateFor(tag: String, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = app.logging.delegateFor(tag, config)
