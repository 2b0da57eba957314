package ads4

/**
 * Listener class that registers callbacks to be
 * executed upon AdEvent occurrences
 */
interface AdEventListener {
    /**
     * Function that executes whenever an ad event is fired in the AdSdk
     *
     * @param event The AdSdk event
     */
    fun onEvent(event: AdEvent)
}
