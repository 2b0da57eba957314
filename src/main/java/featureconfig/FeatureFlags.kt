package featureconfig

/** The app's feature flags under this package's name; the type is [featureflags.FeatureFlags]. */
typealias FeatureFlags = featureflags.FeatureFlags
