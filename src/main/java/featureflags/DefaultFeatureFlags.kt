package featureflags

/**
 * A flag's state: a local value (set on this device, only in builds that read local flags) comes
 * first for a [FlagValue.Fixed], [FlagValue.Dynamic] or [FlagValue.Default] flag; then a Fixed value
 * stands, else the remote one with the [FlagValue.Dynamic] value, or for [FlagValue.Default] whether
 * the behaviour enables the flag, as fallback; [FlagValue.Empty] is off.
 */
class DefaultFeatureFlags(
    private val localFlags: LocalFlags,
    private val remoteFlags: FeatureFlagProvider,
    private val behavior: FeatureFlagBehavior
) : FeatureFlagRepository {

    override fun isEnabled(flag: FeatureFlag): Boolean =
        when (val value = behavior.valueFor(flag)) {
            is FlagValue.Fixed -> localFlags.valueOf(flag) ?: value.value
            is FlagValue.Dynamic -> localFlags.valueOf(flag) ?: remoteFlags.getBoolVariation(flag, value.value)
            FlagValue.Default ->
                localFlags.valueOf(flag) ?: remoteFlags.getBoolVariation(flag, behavior.isEnabled(flag))
            FlagValue.Empty -> false
        }
}
