package featureflags

import featureflags.FlagContext
import userattributes.UserAttributes

/**
 * Maps [UserAttributes] to a [FlagContext], a remote format used by a [remoteflags.FeatureFlagProvider]
 * to determine configuration values for a specific user context.
 *
 * Each user attribute is converted into a corresponding [FlagContext] key-value pair,
 * enabling dynamic feature flag evaluation based on user-specific traits.
 *
 **/
class RemoteFlagContextMapper {
    fun toRemoteContext(userAttributes: UserAttributes): FlagContext =
        with (userAttributes) {
            // All three keys are always added, even when false, so every context carries each
            // attribute and none is left out for a default user.
            FlagContext.FlagContextBuilder()
                .add(
                    AnonymousUserAttribute,
                    isAnonymous
                )
                .add(
                    VipUserAttribute,
                    isVip
                )
                .add(
                    PlusUserAttribute,
                    hasPlus
                )
                .build()
        }

}
