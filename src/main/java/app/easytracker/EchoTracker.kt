/*
 * Implements Tracker by writing each received command to the Android log at info level, tagged
 * with this tracker's identifier. setDebug and setListener only store their arguments, and version
 * is fixed at "1".
 */
package app.easytracker

import android.annotation.SuppressLint
import android.util.Log

class EchoTracker(override val identifier: String) : Tracker {

    private val enabled: Boolean = true
    private var debug: Boolean = false
    private var listener: ActivityLifecycleDispatcher? = null

    override val version: String = "1"

    override fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @SuppressLint("LogNotTimber")
    override fun handleCommand(command: TrackerCommand) {
        // The message uses TrackerCommand's data-class toString, so provider, type and the whole
        // data map appear in the log.
        Log.i("EasyTracker", "EchoTracker <$identifier> received command: $command")
    }

    override fun setListener(eventController: ActivityLifecycleDispatcher?) {
        listener = eventController
    }
}
