/*
 * Pairs each ad failure reason with a fixed upper snake case string held in value.
 */
package ads4

enum class AdFailureReason(val value: String) {
    AdBreakFinished("AD_BREAK_FINISHED"),
    AdFreeSession("AD_FREE_SESSION"),
    AdSchedulingError("AD_SCHEDULING_ERROR"),
    PreRollCooldown("PREROLL_COOLDOWN"),
    PreRollSchedulingTimeout("PREROLL_SCHEDULING_TIMEOUT"),
    Unknown("UNKNOWN")
}
