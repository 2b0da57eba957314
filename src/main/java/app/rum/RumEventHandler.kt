package app.rum

import android.app.ApplicationExitInfo
import com.google.gson.JsonObject
import writer.RumWriter

/**
 * Handles RUM events.
 */
interface RumEventHandler {
    /**
     * Handles a RUM event.
     *
     * @param event the event data.
     * @param rumWriter the RUM event writer.
     */
    fun handleEvent(event: Map<*, *>, rumWriter: RumWriter<Any>)

    /**
     * Called when an ANR exit is detected.
     */
    fun onAnrExit(
        anrExitInfo: ApplicationExitInfo,
        lastRumViewEventJson: JsonObject,
        rumWriter: RumWriter<Any>
    )
}
