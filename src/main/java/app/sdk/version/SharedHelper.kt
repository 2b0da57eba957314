package app.sdk.version

import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.serialization.encodeToString

/**
 * Holds no state of its own: it hands the ad SDK client the app's shared JSON configuration
 * ([JsonProvider]), which ignores unknown keys.
 */
object SharedHelper {
    val instance: SharedHelper get() = this

    val jsonProvider: JsonProvider get() = JsonProvider

    val jsonIgnoreUnknownKeys get() = JsonProvider.json

    /** This value encoded as JSON, wrapped for the JS bridge. */
    inline fun <reified T> T.toJsonObjectWrapper(): JsonObjectWrapper =
        JsonObjectWrapper(jsonIgnoreUnknownKeys.encodeToString(this))
}
