/*
 * Tests AdjustPlugin's command handling with a fake SdkFactory. Every fake SDK logs its calls into
 * calls, each prefixed with its name: "noop" for the no-op SDK, or appToken/environment for a
 * created one. The log therefore shows which SDK, if any, received each command. The tests cover a
 * plugin that is enabled by command and one that is preconfigured.
 */
package adjust.bridge

import app.easytracker.ActivityLifecycleDispatcher
import app.easytracker.TrackerCommand
import app.easytracker.TrackerException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tracking engine's Adjust plugin: its enable command and the commands it hands to the SDK. */
class AdjustPluginTest {
    private val calls = mutableListOf<String>()
    private val factory = object : SdkFactory {
        override fun createNoop(debug: Boolean) = sdk("noop")
        override fun create(activityLifecycleWrapper: ActivityLifecycleDispatcher?, appToken: String, environment: Environment, debug: Boolean) =
            sdk("$appToken/$environment")

        private fun sdk(name: String) = object : AdjustSdkApi {
            override fun trackEvent(eventToken: String) { calls += "$name track $eventToken" }
            override fun removeSessionPartnerParameter(key: String) { calls += "$name remove $key" }
            override fun addSessionPartnerParameter(key: String, value: String) { calls += "$name add $key=$value" }
            override fun destroy() { calls += "$name destroyed" }
        }
    }

    /**
     * Every command is addressed to the plugin name "adjust" and carries its type and data map.
     */
    private fun command(type: String, data: Map<String, Any>) = TrackerCommand("adjust", type, data)
    /**
     * An enable command: value true plus the config map read for the app token and environment.
     */
    private fun enable(config: Map<String, Any>) = command("enable", mapOf("value" to true, "config" to config))

    @Test
    fun enablingCreatesTheSdkThatLaterCommandsReach() {
        // Not preconfigured, so the trackEvent sent before enable is expected to reach no SDK and
        // is missing from calls.
        val plugin = AdjustPlugin(factory, preconfigured = false)
        plugin.handleCommand(command("trackEvent", mapOf("eventToken" to "early")))
        plugin.handleCommand(enable(mapOf("appToken" to "token", "environment" to "sandbox")))
        plugin.handleCommand(command("trackEvent", mapOf("eventToken" to "abc")))
        plugin.handleCommand(command("addSessionPartnerParameter", mapOf("key" to "k", "value" to "v")))
        // Disabling is expected to destroy the created SDK, after which the "late" event reaches
        // nothing.
        plugin.handleCommand(command("enable", mapOf("value" to false)))
        plugin.handleCommand(command("trackEvent", mapOf("eventToken" to "late")))
        assertEquals(listOf("token/sandbox track abc", "token/sandbox add k=v", "token/sandbox destroyed"), calls)
    }

    @Test
    fun badCommandsAreRejected() {
        val plugin = AdjustPlugin(factory, preconfigured = false)
        // An enable config without an environment is expected to fail with KeyedCommandException.
        val missingKey = runCatching { plugin.handleCommand(enable(mapOf("appToken" to "token"))) }.exceptionOrNull()
        assertTrue(missingKey is TrackerException.KeyedCommandException)
        plugin.handleCommand(enable(mapOf("appToken" to "token", "environment" to "production")))
        // After a valid enable, the unknown command type "fly" is expected to fail with
        // UnknownCommandException.
        val unknown = runCatching { plugin.handleCommand(command("fly", emptyMap())) }.exceptionOrNull()
        assertTrue(unknown is TrackerException.UnknownCommandException)
    }

    @Test
    fun aPreconfiguredPluginStartsWithTheNoOpSdkAndIgnoresEnable() {
        // Preconfigured: the no-op SDK is used from the start, and enable is expected to create no
        // other SDK, so the trackEvent reaches "noop".
        val plugin = AdjustPlugin(factory, preconfigured = true)
        plugin.handleCommand(enable(mapOf("appToken" to "token", "environment" to "sandbox")))
        plugin.handleCommand(command("trackEvent", mapOf("eventToken" to "abc")))
        assertEquals(listOf("noop track abc"), calls)
    }
}
