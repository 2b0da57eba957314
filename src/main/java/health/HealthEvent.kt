package health

/**
 * A report on the app's health, such as the system running low on memory; [cause] is the throwable
 * behind it, if any.
 */
data class HealthEvent(
    val source: HealthSource,
    val cause: Throwable?,
    val severity: HealthSeverity,
    val message: String,
    val type: HealthEventType,
)
