package analytics

/**
 * The category a screen reports with its tracking: the AGOF code of the screen and the page type
 * of its screen view.
 */
enum class TrackingCategory(val value: String) {
    HomeAgof("home"),
    HomePage("home"),
}
