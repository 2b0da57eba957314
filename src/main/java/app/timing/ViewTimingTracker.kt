/*
 * Offers queries for completed TimeInterval queues and for viewed durations up to an end
 * timestamp. Each of its three methods throws NullPointerException on every call.
 */
package app.timing

import java.util.Queue

internal class ViewTimingTracker {

    fun getCompletedIntervals(): Queue<TimeInterval> {
        throw NullPointerException()
    }

    fun getAverageViewedDuration(viewEndedTimeStamp: Long): Double {
        throw NullPointerException()
    }

    fun getViewedDuration(viewEndedTimeStamp: Long): Double {
        throw NullPointerException()
    }
}
