package featureflags

/**
 * A flag's state: a [FlagValue.Fixed] value stands; otherwise a local value, else the remote one with
 * the [FlagValue.Dynamic] value, or for [FlagValue.Default] whether the behaviour enables the flag,
 * as fallback; [FlagValue.Empty] is off.
 */
class DefaultFeatureFlags(
    private val localFlags: LocalFlags,
    private val remoteFlags: FeatureFlagProvider,
    private val behavior: FeatureFlagBehavior
) : FeatureFlagRepository {

    override fun isEnabled(flag: FeatureFlag): Boolean =
        when (val value = behavior.valueFor(flag)) {
            is FlagValue.Fixed -> value.value
            is FlagValue.Dynamic -> localFlags.valueOf(flag) ?: remoteFlags.getBoolVariation(flag, value.value)
            FlagValue.Default ->
                localFlags.valueOf(flag) ?: remoteFlags.getBoolVariation(flag, behavior.isEnabled(flag))
            FlagValue.Empty -> false
        }
}
