/*
 * Picks the local-flags source from the build type. Only non-staging, non-production builds (for
 * example debug or QA) read flags through an AndroidLocalFlags built from the given context.
 */
package app.config2

import android.content.Context
import build.BuildType
import featureflags.AndroidLocalFlags
import featureflags.EmptyLocalFlags
import featureflags.LocalFlags

class FeatureFlagsBehaviorFactory {
    fun createBehavior(context: Context, buildType: BuildType): LocalFlags {
        // staging and production builds use no local flags
        return if (buildType.isStaging() || buildType.isProduction()) {
            EmptyLocalFlags()
        } else {
            AndroidLocalFlags(context)
        }
    }
}
