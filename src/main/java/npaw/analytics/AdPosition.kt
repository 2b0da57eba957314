/*
 * Lists where an ad plays relative to content, with UNKNOWN as fallback.
 */
package npaw.analytics

enum class AdPosition {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL,
    UNKNOWN,
}
