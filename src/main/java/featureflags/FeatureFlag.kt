package featureflags

/**
 * A flag of the app; [key] is the name the remote config knows it by.
 */
interface FeatureFlag {
    val key: String
}
