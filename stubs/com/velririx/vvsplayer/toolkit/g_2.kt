// Stand-in for the player toolkit under its minified name com.velririx.vvsplayer.toolkit.g_2 (the
// toolkit interface PlayerToolkit of the player SDK). The toolkit is the player engine's script runtime,
// which is not rebuilt: this class only keeps the state the app reads (initialized or not), so that
// the app's start-up and shut-down of the toolkit run. Only the members the code calls are here.
package com.velririx.vvsplayer.toolkit

import android.content.Context
import com.velririx.commons.models.input.DeviceType
import kotlinx.serialization.json.JsonObject

class g_2 {

    /** Listener of the toolkit's initialization (PlayerToolkit.InitListener). */
    interface b_2

    /** True once [k] has initialized the toolkit, until [destroy]. */
    var isInitialized: Boolean = false
        private set

    /** The loader URL the toolkit was initialized with, null while it is not. */
    var toolkitLoaderURL: String? = null
        private set

    /** Whether an initialization is still pending; this stand-in initializes at once, so never. */
    fun l(): Boolean = false

    /** Initializes the toolkit from [toolkitLoaderURL] with [toolkitConfig] (PlayerToolkit.initialize). */
    fun k(
        toolkitLoaderURL: String,
        toolkitConfig: JsonObject,
        listener: b_2?,
        deviceType: DeviceType,
        context: Context,
    ) {
        this.toolkitLoaderURL = toolkitLoaderURL
        isInitialized = true
    }

    /** Releases the toolkit; it must be initialized again before use. */
    fun destroy() {
        toolkitLoaderURL = null
        isInitialized = false
    }
}
