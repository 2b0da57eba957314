package build.flavor

/**
 * Provides the build flavor of the current application.
 */
public interface FlavorFlags {
    /**
     * Store checks; BuildFlavor matches the same names ignoring case.
     */
    public fun isGoogleFlavor(): Boolean

    public fun isHuaweiFlavor(): Boolean

    fun isDebugFlavor(): Boolean

    fun isReleaseFlavor(): Boolean
}
