package featureflags

/**
 * The remote source of flag values for the current [context].
 */
interface FeatureFlagProvider {
    val context: FlagContext

    fun updateContext(context: FlagContext)

    fun getBoolVariation(flag: FeatureFlag, fallback: Boolean): Boolean

    /**
     * Fetches the flag values for the current context.
     */
    suspend fun refresh(): Result<Unit>
}
