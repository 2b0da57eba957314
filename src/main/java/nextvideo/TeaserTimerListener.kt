/*
 * Receives timer ticks giving total and remaining time in the same unit.
 */
package nextvideo

public fun interface TeaserTimerListener {

    public fun onTimeUpdate(totalTime: Int, remainingTime: Int)

}
