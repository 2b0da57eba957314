package health

/** How serious a [HealthEvent] is. */
data class HealthSeverity(val level: String) {
    companion object {
        fun warning(): HealthSeverity = HealthSeverity("warning")
    }
}
