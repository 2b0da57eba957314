package featureflags

/**
 * Values set on this device that take the place of the remote ones; null where none is set.
 */
interface LocalFlags {
    fun valueOf(flag: FeatureFlag): Boolean?
}
