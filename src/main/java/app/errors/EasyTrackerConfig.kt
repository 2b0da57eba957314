/*
 * Data class grouping tracker settings, with value equality and copy(); contextProvider may be
 * null.
 */
package app.errors

import app.easytracker.Tracker
import app.easytracker2.ContextProvider

data class EasyTrackerConfig(
    val url: String,
    val debug: Boolean,
    val queueSize: Int,
    val trackers: List<Tracker>,
    val contextProvider: ContextProvider?,
)
