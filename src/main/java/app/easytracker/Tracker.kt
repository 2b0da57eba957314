/*
 * Contract each tracking vendor fulfils: a fixed identifier and version, a debug switch, command
 * handling, and an optional lifecycle listener.
 */
package app.easytracker

/**
 * Describes a tracking vendor.
 */
interface Tracker {
    val identifier : String

    fun setDebug(debug: Boolean)

    fun handleCommand(command: TrackerCommand)

    val version: String

    fun setListener(eventController: ActivityLifecycleDispatcher?)


}
