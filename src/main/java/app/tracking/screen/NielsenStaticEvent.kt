package app.tracking.screen

/**
 * A screen view as the static (non-video) audience measurement counts it: the screen's name, the
 * asset shown ("no_asset_id" when none) and the measurement key of the screen (ScreenMapper).
 */
data class NielsenStaticEvent(
    val screenName: String,
    val assetId: String,
    val agofKey: String,
)
