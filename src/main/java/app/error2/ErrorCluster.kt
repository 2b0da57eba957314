/*
 * Wraps the string sent as an error event's errorCluster property; ErrorEvent stores the wrapped
 * value under the "errorCluster" key.
 */
package app.error2

/**
 * Values for the errorCluster property of an error2 event.
 */
@JvmInline
value class ErrorCluster(val value: String) {
    companion object {
        val splash = ErrorCluster("splash")
        val home = ErrorCluster("home")
        val pelvetec = ErrorCluster("pelvetec")
        val live = ErrorCluster("live")
        val liveDiscovery = ErrorCluster("live_discovery")
        val discovery = ErrorCluster("discovery")
        val plus = ErrorCluster("plus")
        val detail = ErrorCluster("detail")
        val chromecast = ErrorCluster("chromecast")
        val player1 = ErrorCluster("player1")
        val player2 = ErrorCluster("player2")
        val player3 = ErrorCluster("player3")
        /**
         * These two values, unlike the rest, contain a space and an uppercase suffix, so string
         * matches must use them exactly.
         */
        val player3Vod = ErrorCluster("player3 VOD")
        val player3Live = ErrorCluster("player3 LIVE")
        val settings = ErrorCluster("settings")
        val authentication = ErrorCluster("authentication")
    }
}
