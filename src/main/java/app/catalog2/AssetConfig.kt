package app.catalog2

/**
 * Asset settings read by the repositories. The flag is asked on each call, so a change of the
 * feature flag behind it takes effect without a new AssetConfig.
 */
fun interface AssetConfig {
    /** Whether clip assets are requested and shown. */
    fun clipsEnabled(): Boolean
}
