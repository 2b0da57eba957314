package model

/**
 * The bounds of the EPG grid's current navigation point (EpgRepository.fetchNavigationPoints), the
 * range that the prime-time events are fetched for.
 */
data class NavigationPoints(val start: Long, val end: Long)
