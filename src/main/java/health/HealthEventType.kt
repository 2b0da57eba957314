package health

/** What a [HealthEvent] reports. */
enum class HealthEventType {
    MEMORY_WARNING,
}
