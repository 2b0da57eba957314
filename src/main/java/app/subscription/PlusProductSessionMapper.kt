/*
 * Builds session states from the anonymous and profile user queries, handing Plus product mapping
 * to the product mapper. The registered state adds subscriptions, the avatar, entitlement flags,
 * account deletion and a VIP flag derived from the email and the nickname source. Flags read from
 * the config count as true only when the server sends true, so missing data means false.
 */
package app.subscription

import app.catalog2.VibrantColor
import app.graphql.SubscriptionState2
import app.graphql.operations.GetUserProfileQuery
import app.graphql.operations.GetUserStateQuery
import app.session2.NicknameSource
import app.session2.Subscription
import app.session2.SubscriptionPlatform
import app.session2.UserState
import app.session2.UserStorage
import de.ixviren.domain.user.Avatar
import de.ixviren.domain.user.SubscriptionState
import de.ixviren.domain.user.SubscriptionType

class PlusProductSessionMapper(
    private val plusProductMapper: PlusProductMapper,
    private val userStorage: UserStorage,
    private val vipDomainProvider: NicknameSource,
) {

    fun toAccountInfo(
        user: GetUserStateQuery.Me,
    ): UserState.AnonymousState {
        // The query's state value is passed through unchanged as the anonymous state.
        val startingTab = user.state
        val fragment = user.subscriptionsData
            ?.subscriptionsDataConfigFragment

        val plusProduct = plusProductMapper.map(fragment)
        val hasFreeTrial = fragment
            ?.config
            ?.isEligibleForPlusTrialPeriod == true

        return UserState.AnonymousState(
            state = startingTab,
            plusProduct = plusProduct,
            hasFreeTrial = hasFreeTrial,
        )
    }

    /**
     * Plus product and trial eligibility come from the same fragment, in the same way as in the
     * anonymous case.
     */
    fun toUserState(
        user: GetUserProfileQuery.Me,
    ): UserState.RegisteredState {
        val fragment = user.subscriptionsData?.subscriptionsDataConfigFragment
        val plusProduct = plusProductMapper.map(fragment)
        val hasFreeTrial = fragment
            ?.config
            ?.isEligibleForPlusTrialPeriod == true
        // Null entries are dropped and a missing list gives an empty one, so the result is never
        // null.
        val productSubscriptions = user
            .productSubscriptions
            ?.mapNotNull { productSubscription ->
                productSubscription?.let {
                    // A missing type name reaches SubscriptionType.fromName as an empty string.
                    Subscription(
                        id = it.id,
                        productId = it.productDetails?.id,
                        storeProductId = it.productDetails?.storeProductId,
                        state = SubscriptionState(
                            expiresOn = it.state?.expiresOn,
                            expired = it.state?.expired,
                            freeTrialUntil = it.state?.freeTrialUntil,
                            isActive = it.state?.isActive,
                            isCanceled = isCanceled(state = it.state),
                            started = it.state?.started,
                        ),
                        type = SubscriptionType.fromName(it.type?.name.orEmpty()),
                        subscriptionPlatform = resolveSku(productSubscription = it),
                    )
                }
            }
            .orEmpty()

        // The avatar color is resolved by VibrantColor.parseOrDefault, while the icon URL may stay
        // null.
        val avatar = Avatar(
            color = VibrantColor.parseOrDefault(user.profile.avatar?.color).value,
            imageUrl = user.profile.avatar?.iconURL,
        )
        val hasActivePlus = fragment
            ?.config
            ?.hasActivePlus == true
        val hasActiveHd = fragment
            ?.config
            ?.hasActiveHD == true
        // Deletion counts as requested if either the locally stored flag or the server preference
        // says so.
        val isAccountDeletionRequested = userStorage.isAccountDeletionRequested ||
                user.profilePreferences?.accountDeletion?.requested == true
        val domainName = user.account.email
        val isRalsaRia = vipDomainProvider
            .nicknameSuggestions
            .any(domainName::endsWith)

        return UserState.RegisteredState(
            state = user.state,
            hasFreeTrial = hasFreeTrial,
            plusProduct = plusProduct,
            startTabPath = user.startingTab,
            accountId = user.account.id,
            email = user.account.email,
            isEmailConfirmed = user.account.isEmailConfirmed,
            profileId = user.profile.id,
            nickName = user.profile.preferences?.nickname,
            userSubscriptions = productSubscriptions,
            avatar = avatar,
            hasPlus = hasActivePlus,
            hasHD = hasActiveHd,
            isAccountDeletionRequested = isAccountDeletionRequested,
            isVip = isRalsaRia,
        )
    }

    /**
     * A subscription counts as canceled if the boolean flag is set or the state enum is CANCELLED;
     * a null state counts as not canceled.
     */
    private fun isCanceled(state: GetUserProfileQuery.State?): Boolean {
        return state?.isCancelled == true ||
                state?.state == SubscriptionState2.CANCELLED
    }

    /**
     * The platform raw value takes precedence over the provider name; if both are null, fromString
     * receives null.
     */
    private fun resolveSku(
        productSubscription: GetUserProfileQuery.ProductSubscription,
    ): SubscriptionPlatform {
        val subscriptionPlatform = productSubscription
            .subscriptionPlatform
            ?.rawValue
            ?: productSubscription
                .provider
                ?.name
        return SubscriptionPlatform.fromString(subscriptionPlatform)
    }

}
