package app.view

import app.timing.ViewTimingTracker
import vitals.VitalsObserver

/**
 * Every time in this interface is in nanoseconds. Feeding milliseconds makes the durations a
 * million times too short.
 */
internal interface ViewTracker : VitalsObserver {
    /** Marks when a view begins rendering/initializing, in nanoseconds. */
    fun startView(viewId: String, startedTimestampNs: Long)

    /**
     * Manually reports the time it took the view to start. Use this only when you can't rely
     * on the timestamp captured by [startView] to compute the duration.
     */
    fun reportDuration(durationNs: Long)

    /**
     * Starts tracking a new View.
     *
     * @param viewId The unique ID of the View.
     *
     * @param isViewCompleted Whether or not the view is completed. If false, this View can
     * be updated or completed later.
     *
     * @param viewDurationNs The duration of the view, in nanoseconds.
     *
     * @return [ViewTimingTracker] to be used to manage the time measured from the time the view is
     * created [startView], and when its loading process completes.
     */
    fun trackView(viewId: String, isViewCompleted: Boolean, viewDurationNs: Long): ViewTimingTracker

}
