/*
 * Enumerates playback failure kinds as singletons under a sealed interface, so a `when` over them
 * can be exhaustive; each `toString` returns just the object's name, and `EntitlementError`
 * carries one.
 */
package cast.player

sealed interface PlaybackError {
    data object Network : PlaybackError {
        override fun toString() = "Network"
    }

    data object VpnBlocking : PlaybackError {
        override fun toString() = "VpnBlocking"
    }

    data object GeoBlocking : PlaybackError {
        override fun toString() = "GeoBlocking"
    }

    data object AuthenticationRequired : PlaybackError {
        override fun toString() = "AuthenticationRequired"
    }

    data object SubscriptionRequired : PlaybackError {
        override fun toString() = "SubscriptionRequired"
    }

    data object Generic : PlaybackError {
        override fun toString() = "Generic"
    }
}
