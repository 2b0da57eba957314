/*
 * Re-exports the logger delegates and level calls of app.logging under this package, so callers
 * that import logging get them; each function passes its arguments straight through and adds
 * nothing of its own. Every config parameter defaults to an empty block, which leaves LogConfig
 * unchanged.
 */
package logging

import app.logging.LogConfig
import kotlin.properties.ReadOnlyProperty

/** The delegates and level calls of [app.logging.Logger] under the package name their callers import. */
fun untaggedLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.untaggedLogger(config)

fun untaggedDelegate(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.untaggedDelegate(config)

fun lazyLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.lazyLogger(config)

fun taggedLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.taggedLogger(config)

fun defaultDelegate(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.defaultDelegate(config)

/**
 * tag defaults to null, so a bare call leaves the tag to app.logging.loggerDelegate.
 */
fun loggerDelegate(tag: String? = null, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> =
    app.logging.loggerDelegate(tag, config)

/**
 * Unlike loggerDelegate, loggerFor and delegateFor below require a tag.
 */
fun loggerFor(tag: String, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.loggerFor(tag, config)

fun delegateFor(tag: String, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, app.logging.Logger> = app.logging.delegateFor(tag, config)

// The level calls are members of app.logging.Logger; these names stand for them where a file imports them.
fun app.logging.Logger.logWarning(throwable: Throwable? = null, message: () -> String) = logWarning(throwable, message)

/**
 * As with logWarning above, the throwable defaults to null, so a call may pass only the message
 * lambda.
 */
fun app.logging.Logger.logInfo(throwable: Throwable? = null, message: () -> String) = logInfo(throwable, message)

fun app.logging.Logger.logDebug(throwable: Throwable? = null, message: () -> String) = logDebug(throwable, message)

fun app.logging.Logger.i(throwable: Throwable? = null, message: () -> String) = i(throwable, message)
