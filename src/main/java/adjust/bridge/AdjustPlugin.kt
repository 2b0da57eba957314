/*
 * Routes tracker commands to an Adjust SDK wrapper that the base tracker holds as its delegate. A
 * preconfigured plugin installs a no-op wrapper during construction. enable then reads appToken
 * and environment, releases the current delegate and installs a newly created wrapper.
 * processCommand picks a handler by command type, and each handler casts the command values and
 * calls the wrapper.
 */
package adjust.bridge

import app.easytracker.AbstractTracker
import app.easytracker.TrackerCommand

internal open class AdjustPlugin(
    private val factory: SdkFactory,
    preconfigured: Boolean
) : AbstractTracker(
    identifier = "adjust",
    requiredEnableConfigValues =
    setOf(
        "appToken",
        "environment"
    ),
    preconfigured
) {
    override val version: String = "5.1.0"

    /**
     * This is null when no delegate is set or the delegate is not an AdjustSdkApi, and every
     * handler then does nothing.
     */
    private val adjustSdk: AdjustSdkApi?
        get() = delegate as? AdjustSdkApi

    override fun enable(
        command: TrackerCommand,
        enableConfig: Map<String, String>
    ) {
        // A missing token or environment leaves the current delegate in place. The environment
        // must match a constant name exactly: "production" works, but "Production" makes valueOf
        // throw IllegalArgumentException.
        val appToken = enableConfig["appToken"] ?: return
        val environment =
            enableConfig["environment"]?.let(
                Environment::valueOf
            ) ?: return

        // The old delegate is released before a new one is created, because creating a wrapper
        // initialises the SDK straight away.
        releaseDelegate()
        delegate = (
            factory.create(
                lifecycleDispatcher,
                appToken,
                environment,
                isEnabled
            )
        )
    }

    override fun processCommand(command: TrackerCommand) {
        // Until a wrapper exists, every command is dropped here, including unknown types, which
        // would otherwise throw below.
        if (adjustSdk == null) return

        when (command.type) {
            "trackEvent" -> handleTrackEvent(command)
            "trackThirdPartySharing" -> handleTrackThirdPartySharing(command)
            "addSessionPartnerParameter" -> handleAddSessionPartnerParameter(command)
            "removeSessionPartnerParameter" -> handleRemoveSessionPartnerParameter(command)
            else -> command.throwUnknownCommand()
        }
    }

    private fun handleTrackEvent(command: TrackerCommand) {
        // If the value is null or not a String, the cast throws.
        val eventToken: String = command.getValue("eventToken") as String

        adjustSdk?.trackEvent(eventToken)
    }

    private fun handleTrackThirdPartySharing(command: TrackerCommand) {
        val partners: Any = command.getValue("thirdParties") as Any

        print(partners)
    }

    private fun handleAddSessionPartnerParameter(command: TrackerCommand) {
        val key: String = command.getValue("key") as String
        val value: String = command.getValue("value") as String

        adjustSdk?.addSessionPartnerParameter(key, value)
    }

    private fun handleRemoveSessionPartnerParameter(command: TrackerCommand) {
        val key: String = command.getValue("key") as String

        adjustSdk?.removeSessionPartnerParameter(key)
    }

    /**
     * With this, a preconfigured plugin has a wrapper before enable and can accept commands that
     * early.
     */
    init {
        if (preconfigured) {
            delegate = (
                factory.createNoop(isEnabled)
            )
        }
    }

    companion object
}
