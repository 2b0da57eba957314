package featureflags

/**
 * Where a flag's value comes from: [Fixed] is final, [Dynamic] is the remote value with this
 * fallback, [Default] the remote value with the flag's enabled state as fallback, [Empty] no value.
 */
sealed class FlagValue {
    data object Default : FlagValue()

    data object Empty : FlagValue()

    data class Fixed(val value: Boolean) : FlagValue()

    data class Dynamic(val value: Boolean) : FlagValue()
}
