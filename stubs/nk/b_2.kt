// Stand-in for the minified name nk.b_2, the player SDK's debug dump of a loaded player config: a()
// writes the config to the log (Timber).
package nk

import timber.log.Timber

object b_2 {
    /** Logs [config] in full. */
    @JvmStatic
    fun a(config: Any?) {
        Timber.d("Player config: %s", config)
    }
}
