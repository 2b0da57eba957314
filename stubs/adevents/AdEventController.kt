// Stand-in for the ad event service of the interactivity engine (adevents.AdEventController): ad services are
// not rebuilt here, so it only records that it was started.
package adevents

/**
 * Ad event reporting of the interactivity engine. Ad services are not part of this app, so this
 * stand-in only records that it was started.
 */
class AdEventController private constructor() {
    var isInitialized: Boolean = false
        private set

    fun init() {
        isInitialized = true
    }

    companion object {
        val instance: AdEventController by lazy { AdEventController() }
    }
}
