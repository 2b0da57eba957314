package app.flags.model

/** The app's feature flags under this package's name; the constants are [pluggableflags.PluggableFeatureFlag]. */
typealias FeatureFlag = pluggableflags.PluggableFeatureFlag
