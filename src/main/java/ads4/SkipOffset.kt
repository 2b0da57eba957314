package ads4

/**
 * Data class for a "Skip offset" tracking event.
 *
 * @param seconds The seconds as established in the VAST file
 *. Null if VAST did not have seconds offset.
 * @param percentage The percentage as established in the VAST file (a fraction between 0 and 100).
 * . Null if VAST did not have a percentage offset.
 */
data class SkipOffset(
    private val percentage: Double?,
    private val seconds: Double?
)
