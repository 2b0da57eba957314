package app.subscriptions

/** The subscription flags, among [coreflags.CoreFeatureFlag]. */
typealias FeatureFlag = coreflags.CoreFeatureFlag
