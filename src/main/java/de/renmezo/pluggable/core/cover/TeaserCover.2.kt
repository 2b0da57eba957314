package de.renmezo.pluggable.core.cover

/**
 * Result is in milliseconds: 10:00 to 10:30 gives 1_800_000. It is negative when endTime is before
 * startTime.
 */
fun TeaserCover.durationOf(): Long =
    endTime.time - startTime.time
