package health

/** Where a [HealthEvent] comes from. */
data class HealthSource(val name: String) {
    companion object {
        /** The app process itself. */
        fun app(): HealthSource = HealthSource("app")
    }
}
