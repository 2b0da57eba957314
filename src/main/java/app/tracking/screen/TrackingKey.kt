/*
 * Sealed set of tracking keys, each exposing a key string. Primary and Standard hold the same
 * value, Blank is empty, and Play carries a value supplied by the caller.
 */
package app.tracking.screen

sealed class TrackingKey {

    abstract val key: String

    object Primary : TrackingKey() {
        override val key: String = "joyn_dTxRcCpMqAyFz20"
    }

    object Secondary : TrackingKey() {
        override val key: String = "joyn_dTxRcCpMqAyFz03"
    }

    object Tertiary : TrackingKey() {
        override val key: String = "joyn_dTxRcCpMqAyFz34"
    }

    object Quaternary : TrackingKey() {
        override val key: String = "joyn_dTxRcCpMqAyFz02"
    }

    object Standard : TrackingKey() {
        override val key: String = "joyn_dTxRcCpMqAyFz20"
    }

    object Blank : TrackingKey() {
        override val key: String = ""
    }

    /**
     * As a data class, two Play instances built with the same value compare equal.
     */
    data class Play(private val value: String) : TrackingKey() {
        override val key: String = value
    }

    companion object
}
