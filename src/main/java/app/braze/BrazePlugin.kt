/*
 * Routes tracker commands to a Braze SDK wrapper. enable builds a fresh BrazeSdk through the
 * factory once the config has both apiKey and sdkEndpoint, and stores it in the inherited
 * delegate. processCommand then dispatches by command type to handlers that read the required
 * fields and call that SDK. getSdk is the shared lookup and returns null until enable has stored a
 * BrazeSdk, so commands sent before enable have no effect and raise no error.
 */
package app.braze

import android.app.Application
import app.easytracker.AbstractTracker
import app.easytracker.TrackerException.InvalidDataTypeException
import app.easytracker.TrackerCommand
import org.json.JSONArray as DateValue
import org.json.JSONObject as JsonBuilder

/**
 * The Tracker plugin class.
 *
 * @hide
 */
internal class BrazePlugin internal constructor(private val factory: SdkFactory) :
    AbstractTracker("braze", setOf("apiKey", "sdkEndpoint")) {
        /**
         * Wraps the Application in an ApplicationSdkFactory, so the SDK created on enable is a
         * BrazeSdkImpl.
         */
        constructor(
            context: Application,
        ) : this(ApplicationSdkFactory(context))

        override val version = "24.3.0"

        private fun getSdk(): BrazeSdk? {
            val delegate = this.delegate
            // Any delegate that is not a BrazeSdk, or no delegate at all, yields null.
            return if (delegate is BrazeSdk) {
                delegate
            } else {
                null
            }
        }

        override fun enable(
            command: TrackerCommand,
            enableConfig: Map<String, String>,
        ) {
            // A missing apiKey or sdkEndpoint returns before releaseDelegate, so a previously
            // enabled SDK stays in place.
            val apiKey = enableConfig["apiKey"] ?: return
            val sdkEndpoint = enableConfig["sdkEndpoint"] ?: return
            releaseDelegate() // Destroy any previous instance
            delegate = factory.create(lifecycleDispatcher, apiKey, sdkEndpoint, isEnabled)
        }

        override fun processCommand(command: TrackerCommand) {
            // With no SDK, every command is ignored, including unknown types, which would
            // otherwise raise an unknown-command error.
            getSdk() ?: return
            when (command.type) {
                "changeUser" -> handleChangeUser(command)
                "addAlias" -> handleAddAlias(command)
                "logCustomEvent" -> handleLogCustomEvent(command)
                "setCustomUserAttribute" -> handleSetCustomUserAttribute(command)
                else -> command.throwUnknownCommand()
            }
        }

        private fun handleAddAlias(command: TrackerCommand) {
            val alias = command.getRequiredData<String>("alias")
            val label = command.getRequiredData<String>("label")
            getSdk()?.addAlias(alias, label)
        }

        private fun handleChangeUser(command: TrackerCommand) {
            val userId = command.getRequiredData<String>("userId")
            getSdk()?.changeUser(userId)
        }

        private fun handleLogCustomEvent(command: TrackerCommand) {
            val eventName = command.getRequiredData<String>("eventName")
            val metadata = command.getValue("payload") as Map<String, *>
            getSdk()?.logCustomEvent(eventName, metadata)
        }

        private fun handleSetCustomUserAttribute(command: TrackerCommand) {
            val key = command.getRequiredData<String>("key")
            val value = command.getValue("value")
            // Accepts only the eight types that BrazeSdkImpl forwards to Braze. Anything else
            // fails the command, null included because it matches none of the checks. For example,
            // a Short value 3 throws InvalidDataTypeException.
            if (value !is Int && value !is Long && value !is Float && value !is Double &&
                value !is Boolean && value !is String && value !is DateValue && value !is JsonBuilder
            ) {
                throw InvalidDataTypeException(command)
            }
            getSdk()?.setCustomUserAttribute(key, value)
        }

        companion object {
        }
    }
