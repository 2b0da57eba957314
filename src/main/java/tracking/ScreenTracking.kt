package tracking

/** How a tracked screen is shown. */
object ScreenTracking {
    enum class ScreenType {
        /** Drawn over the screen it was opened from. */
        OVERLAY,
    }
}
