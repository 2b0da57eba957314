/*
 * Base for trackers that routes each incoming TrackerCommand. Commands of type "enable" are
 * validated here and then either passed to the subclass's enable with the extracted config or
 * answered by releasing the delegate. Every other type goes to processCommand. Subclasses own the
 * delegate TrackerController, which releaseDelegate destroys and clears, and they can read the
 * dispatcher stored by setListener.
 */
package app.easytracker

import android.util.Log

internal abstract class AbstractTracker(
    override val identifier: String,
    private val requiredEnableConfigValues: Set<String>,
    open val isPreconfigured: Boolean = false,
) : Tracker {
    private var _isEnabled = false
    open val isEnabled: Boolean
        get() = _isEnabled
    private var _lifecycleDispatcher: ActivityLifecycleDispatcher? = null
    open val lifecycleDispatcher: ActivityLifecycleDispatcher?
        get() = _lifecycleDispatcher
    protected var delegate: TrackerController? = null
    private val prefix = ""

    protected abstract fun enable(command: TrackerCommand, enableConfig: Map<String, String>)
    protected abstract fun processCommand(command: TrackerCommand)

    /**
     * Preconfigured trackers ignore enable commands entirely, and log only when already enabled.
     * Otherwise data["value"] must be a Boolean and, when true, data["config"] must be a Map. A
     * missing or mistyped entry throws KeyedCommandException naming the bad key.
     */
    private fun handleEnableCommand(command: TrackerCommand) {
        if (isPreconfigured) {
            if (isEnabled) {
                Log.i(
                    "EasyTracker",
                    "(${identifier}): Ignoring enable command, this is a preconfigured tracker!",
                )
            }
            return
        }

        val value = command.data["value"]
            ?: throw TrackerException.KeyedCommandException(
                command,
                "value",
                "Invalid data for command `$command` (reason: key `value` not set or null).",
            )

        if (value !is Boolean) {
            val expected = Boolean::class.javaObjectType.name
            val actual = value.javaClass.name
            throw TrackerException.KeyedCommandException(
                command,
                "value",
                "Invalid data for command `$command` (reason: value of `value` is `$actual` but `$expected` was expected.",
            )
        }

        if (value) {
            val config = command.data["config"]
                ?: throw TrackerException.KeyedCommandException(
                    command,
                    "config",
                    "Invalid data for command `$command` (reason: key `config` not set or null).",
                )

            if (config !is Map<*, *>) {
                val expected = Map::class.java.name
                val actual = config.javaClass.name
                throw TrackerException.KeyedCommandException(
                    command,
                    "config",
                    "Invalid data for command `$command` (reason: value of `config` is `$actual` but `$expected` was expected.",
                )
            }

            // Only keys listed in requiredEnableConfigValues are copied, and each must be a
            // String. For required {"key"} and config {"key": "a", "other": 1}, enable receives
            // {"key": "a"}, while a missing or non-String "key" throws with the key path
            // "config.key".
            val enableConfig = mutableMapOf<String, String>()

            requiredEnableConfigValues.forEach { key ->
                val value = config[key] as? String
                    ?: throw TrackerException.KeyedCommandException(
                        command,
                        "config.${key}",
                        "Enable command did not contain a valid config `$config` key `$key` is missing",
                    )

                enableConfig[key] = value
            }

            enable(command, enableConfig)
        } else {
            // An enable command with value false tears down the delegate instead of calling into
            // the subclass.
            releaseDelegate()
        }
    }

    override fun setDebug(value: Boolean) {
        _isEnabled = value
        delegate?.setDebug(value)
    }

    override fun handleCommand(command: TrackerCommand) {
        when (command.type) {
            "enable" -> handleEnableCommand(command)
            else -> processCommand(command)
        }
    }

    override fun setListener(listener: ActivityLifecycleDispatcher?) {
        _lifecycleDispatcher = listener
    }

    /**
     * A second call does nothing, since the delegate is already null after the first.
     */
    open fun releaseDelegate() {
        delegate?.destroy()
        delegate = null
    }
}
