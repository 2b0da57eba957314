package build.flavor

/**
 * Contains all information about the current build flavor.
 */
data class BuildFlavor(
    val value: String,
) : FlavorFlags {
    override fun isGoogleFlavor(): Boolean = hasGoogleIntegration()

    override fun isHuaweiFlavor(): Boolean = hasHuaweiIntegration()

    override fun isDebugFlavor(): Boolean = value.contains("debug", true)

    override fun isReleaseFlavor(): Boolean = value.contains("release", true)

    /**
     * Check if we are build with the google integration
     *
     * @return true if the google integration is available, false otherwise
     */
    fun hasGoogleIntegration(): Boolean = value.contains("googleIntegration", true)

    /**
     * Check if we are build with the huawei integration
     *
     * @return true if the huawei integration is available, false otherwise
     */
    fun hasHuaweiIntegration(): Boolean = value.contains("huaweiIntegration", true)
}
