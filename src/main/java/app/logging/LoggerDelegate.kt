package app.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Shared by every owner while logging is disabled; its Logger has an empty tag.
 */
private val defaultProvider = object : ReadOnlyProperty<Any, Logger> {
    private val logger = Logger("", LogConfig())
    override fun getValue(thisRef: Any, property: KProperty<*>): Logger = logger
}

private fun Any.classNameOf(): String = with(javaClass) {
    // Anonymous classes have an empty simple name, so the full name is used.
    if (this.isAnonymousClass) {
        name
    } else {
        simpleName
    }
}

private fun createDelegate(tag: String?, config: LogConfig.() -> Unit) = object : ReadOnlyProperty<Any, Logger> {
    private var logger: Logger? = null
    // Builds the Logger on first read and reuses it afterwards.
    override fun getValue(thisRef: Any, property: KProperty<*>) = logger ?: synchronized(this) {
        // Tag priority: the explicit tag, then the config's tag, then the owner's class name.
        val logConfig = LogConfig().apply(config)
        (tag ?: logConfig.tag ?: thisRef.classNameOf())
            .let { createTag -> Logger(createTag, logConfig) }.also { newLogger -> logger = newLogger }
    }
}

/**
 * [ReadOnlyProperty] to use in classes to log to a certain tag.
 *
 * @param tag the tag the logger will use to log, this should always be a constant
 * @param config applied after the class name of the owner is set; a tag set here is ignored in favour of [tag]
 */
fun loggerFor(tag: String, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> =
    if (!Logger.enabled) {
        // Logger.enabled is read when the delegate is created; enabling it later leaves existing
        // properties on this provider.
        defaultProvider
    } else {
        object : ReadOnlyProperty<Any, Logger> {
            private var logger: Logger? = null
            override fun getValue(thisRef: Any, property: KProperty<*>) =
                logger ?: synchronized(this) {
                    // className is set before config runs, so config can override it.
                    Logger(tag, LogConfig().apply { className = thisRef.classNameOf() }.apply(config)).also { newLogger -> logger = newLogger }
                }
        }
    }

/**
 * [ReadOnlyProperty] to use in object or class to log to a certain tag.
 *
 * @param tag the tag the logger will use to log, this should always be a constant
 * @param config applied to the logger's config; a tag set here is ignored in favour of [tag]
 */
fun delegateFor(tag: String, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> =
    if (!Logger.enabled) defaultProvider else createDelegate(tag, config)

/** [ReadOnlyProperty] to use in object or class; the tag is taken from [config] or else the class name of the owner */
fun untaggedDelegate(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> =
    if (!Logger.enabled) defaultProvider else createDelegate(null, config)

/** The same delegate as [untaggedDelegate], under the names its callers use. */
fun untaggedLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = untaggedDelegate(config)

fun lazyLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = untaggedDelegate(config)

fun taggedLogger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = untaggedDelegate(config)

fun defaultDelegate(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = untaggedDelegate(config)

/** [delegateFor] with [tag], or [untaggedDelegate] when no tag is given. */
fun loggerDelegate(tag: String? = null, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> =
    if (tag == null) untaggedDelegate(config) else delegateFor(tag, config)

fun getLogger(tag: String? = null, config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = loggerDelegate(tag, config)

fun logger(config: LogConfig.() -> Unit = {}): ReadOnlyProperty<Any, Logger> = untaggedDelegate(config)
