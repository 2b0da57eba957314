package featureflags

/**
 * No local values: every flag follows its behaviour and the remote provider.
 */
class EmptyLocalFlags : LocalFlags {
    override fun valueOf(flag: FeatureFlag): Boolean? = null
}
