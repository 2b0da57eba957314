/*
 * Tests that BrazePlugin ignores its commands until an "enable" command with an apiKey and an
 * sdkEndpoint makes its factory create an SDK. After that, changeUser, addAlias and
 * setCustomUserAttribute reach that SDK, and an enable with value false destroys it. The factory
 * passed in records each SDK it creates under "apiKey@sdkEndpoint", so a test can pick out the one
 * instance and read what it was asked. The second test checks that wrong data types, missing keys
 * and unknown commands throw the matching TrackerException subtypes without touching the SDK. It
 * also checks that an enable without sdkEndpoint creates no further SDK.
 */
package app.braze

import app.easytracker.ActivityLifecycleDispatcher
import app.easytracker.TrackerCommand
import app.easytracker.TrackerException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Braze tracker plugin: enabling creates the SDK that later commands reach, and its data rules. */
class BrazePluginTest {
    /** The Braze SDK (an outside service): records what the plugin asks of it. */
    private class RecordingSdk : BrazeSdk {
        /**
         * Each call is stored as a "kind:arg:arg" string, so one list comparison checks both the
         * order and the arguments of the calls.
         */
        val calls = mutableListOf<String>()
        var destroyed = false
        override fun logCustomEvent(eventName: String, metadata: Map<String, Any?>?) { calls += "event:$eventName:$metadata" }
        override fun addAlias(alias: String, label: String) { calls += "alias:$alias:$label" }
        /**
         * The value is written with its toString form, so an empty JSONObject shows up as
         * "attr:tier:{}".
         */
        override fun setCustomUserAttribute(key: String, value: Any?) { calls += "attr:$key:$value" }
        override fun changeUser(userId: String) { calls += "user:$userId" }
        override fun destroy() { destroyed = true }
    }

    /**
     * Every factory call adds one pair here; the tests read it with single(), which fails if the
     * plugin created more than one SDK.
     */
    private val created = mutableListOf<Pair<String, RecordingSdk>>()
    private val plugin = BrazePlugin(object : SdkFactory {
        override fun create(activityLifecycleWrapper: ActivityLifecycleDispatcher?, apiKey: String, sdkEndpoint: String, debug: Boolean) =
            RecordingSdk().also { created += "$apiKey@$sdkEndpoint" to it }
    })

    /**
     * The vararg pairs become the command's data map, so a key that is left out is simply absent
     * from the command.
     */
    private fun command(type: String, vararg data: Pair<String, Any>) = TrackerCommand("braze", type, mapOf(*data))
    private fun enable() = plugin.handleCommand(
        command("enable", "value" to true, "config" to mapOf("apiKey" to "k", "sdkEndpoint" to "sdk.test")),
    )

    @Test
    fun commandsReachTheSdkOnlyOnceEnabledAndDisableDestroysIt() {
        // These two run outside any runCatching, so before enabling neither a known nor an unknown
        // command may throw; they are dropped, and no SDK is created.
        plugin.handleCommand(command("changeUser", "userId" to "u-0"))
        plugin.handleCommand(command("noSuchCommand"))
        assertTrue(created.isEmpty())

        enable()
        val sdk = created.single().second
        assertEquals("k@sdk.test", created.single().first)
        plugin.handleCommand(command("changeUser", "userId" to "u-1"))
        plugin.handleCommand(command("addAlias", "alias" to "a", "label" to "l"))
        plugin.handleCommand(command("setCustomUserAttribute", "key" to "tier", "value" to JSONObject()))
        assertEquals(listOf("user:u-1", "alias:a:l", "attr:tier:{}"), sdk.calls)

        // No config is needed to disable; the SDK made by the earlier enable is the one destroyed.
        plugin.handleCommand(command("enable", "value" to false))
        assertTrue(sdk.destroyed)
    }

    @Test
    fun missingOrWrongDataAndUnknownCommandsAreRejected() {
        enable()
        val sdk = created.single().second
        // The userId here is the Int 7, not a String, and that alone is enough to reject the
        // command.
        assertThrows<TrackerException.KeyedCommandException> { plugin.handleCommand(command("changeUser", "userId" to 7)) }
        // The label key is missing.
        assertThrows<TrackerException.KeyedCommandException> { plugin.handleCommand(command("addAlias", "alias" to "a")) }
        assertThrows<TrackerException.InvalidDataTypeException> {
            // A list value is refused as a wrong data type, while the JSONObject in the first test
            // is passed through.
            plugin.handleCommand(command("setCustomUserAttribute", "key" to "k", "value" to listOf(1)))
        }
        // Once the plugin is enabled, an unknown command throws, unlike the same command before
        // enabling.
        assertThrows<TrackerException.UnknownCommandException> { plugin.handleCommand(command("noSuchCommand")) }
        // Enabling without the endpoint is refused before any SDK is made.
        assertThrows<TrackerException.KeyedCommandException> {
            plugin.handleCommand(command("enable", "value" to true, "config" to mapOf("apiKey" to "k")))
        }
        // None of the rejected commands reached the SDK, and the refused enable left the count of
        // created SDKs at one.
        assertTrue(sdk.calls.isEmpty())
        assertEquals(1, created.size)
    }

    /**
     * The reified E lets the "is E" check run at runtime, so a subclass of E also passes. If
     * nothing throws, thrown is null and the message shows "got null".
     */
    private inline fun <reified E : Throwable> assertThrows(block: () -> Unit) {
        val thrown = runCatching(block).exceptionOrNull()
        assertTrue("expected ${E::class.simpleName}, got $thrown", thrown is E)
    }
}
