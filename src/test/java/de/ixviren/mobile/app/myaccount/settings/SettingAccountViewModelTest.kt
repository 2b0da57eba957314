/*
 * Checks SettingAccountViewModel's resulting state for various users, subscriptions and flags. It
 * uses a stub UserManager that always reports one fixed registered user and subscription, together
 * with a PlusProductProvider and a ManageSubscriptionUseCase built the way the app builds them.
 * stateOf builds a new view model for each case, asks it to refresh, and pumps the main looper
 * until the state leaves Loading. The tests then read the subscription source, the deletion
 * section state and the VIP flag from the Success state.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accountdeletion.AccountDeletionSectionState
import app.billing2.UnpaidSubscriptionService
import app.coroutines.DefaultDispatcherProvider
import app.result.Result2
import app.session2.PlusProduct
import app.session2.Subscription
import app.subscription.PlusProductMapper
import app.subscription.PlusProductProvider
import app.subscription.SubscriptionConfigArgs
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import network.apollo.ApolloExecutor
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.session2.SubscriptionPlatform
import de.ixviren.domain.user.SubscriptionType
import app.session2.UserManager
import app.session2.UserState
import de.ixviren.domain.user.SubscriptionState
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pluggableflags.PluggableFeatureFlag
import purchase.flow.PurchaseHandler
import subscription.source.SubscriptionSource
import time.TimeFormatter

/**
 * The account page's rules: the subscription's platform picks how it is managed (for a user with a free trial: the
 * Play Store page of the session's Plus product, the Amazon store, or the web account for any other; without a trial
 * always the web account); the account deletion section follows the flag, a pending request
 * and the subscription (free, Plus, cancelled Plus with its end date); the VIP section needs a VIP
 * user with a confirmed email.
 */
@RunWith(RobolectricTestRunner::class)
class SettingAccountViewModelTest {
    /**
     * Used for the string resources and the package name that end up in the expected sources.
     */
    private val app = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * The session's Plus product, whose first argument is the store id expected as the sku in the
     * Play Store link.
     */
    private val plusProduct = PlusProduct("plus.monthly.store", "plus.legacy", "Plus", 4.99f, null)

    /**
     * Defaults describe a non-VIP user with a confirmed email, no deletion request and no free
     * trial, so each case changes only what it tests.
     */
    private fun user(vip: Boolean = false, confirmed: Boolean = true, deletionRequested: Boolean = false, trial: Boolean = false) =
        UserState.RegisteredState(
            state = "registered", hasFreeTrial = trial, plusProduct = plusProduct, startTabPath = null, accountId = "acc-1",
            email = "anna@example.org", isEmailConfirmed = confirmed, profileId = "p-1", nickName = "Anna",
            userSubscriptions = emptyList(), avatar = null, hasPlus = false, hasHD = false,
            isAccountDeletionRequested = deletionRequested, isVip = vip,
        )

    /**
     * The subscription type is the first declared SubscriptionType entry; only the platform, the
     * active and cancelled flags and the end time vary between cases.
     */
    private fun subscription(platform: SubscriptionPlatform, active: Boolean, canceled: Boolean, expiresOn: Long? = null) =
        Subscription("s-1", "plus", "plus.monthly", SubscriptionState(expiresOn = expiresOn, isActive = active, isCanceled = canceled),
            SubscriptionType.entries.first(), platform)

    /**
     * Both flags are on by default; a case passes an empty set to check the section without the
     * deletion flag.
     */
    private fun stateOf(
        user: UserState.RegisteredState,
        subscription: Subscription?,
        flags: Set<FeatureFlag> = setOf(PluggableFeatureFlag.ACCOUNT_DELETION, PluggableFeatureFlag.VIP_ACCOUNT),
    ): SettingsViewState {
        // Both stateFlow and fetchState give the same user, so the view model sees one consistent
        // session; fetchAccount is not used here.
        val users = object : UserManager {
            override fun isInitialized() = true
            override val stateFlow: StateFlow<UserState> = MutableStateFlow(user)
            override val currentSubscription: Subscription? = subscription
            override fun updateAttributes(): Flow<Unit> = emptyFlow()
            override fun updateAttributesRx(): Observable<Unit> = Observable.empty()
            override fun observeUpdates(): Flow<Unit> = emptyFlow()
            override suspend fun updateNickname(nickname: String) = error("not used")
            override fun observeAvailability(): Flow<Boolean> = emptyFlow()
            override fun observeChanges(): Flow<Unit> = emptyFlow()
            override fun observeRefresh(): Flow<Unit> = emptyFlow()
            override suspend fun fetchAccount() = error("not used")
            override fun observeVip(): Flow<Boolean> = emptyFlow()
            override suspend fun fetchState(): Result2<out UserState> = Result2.success(user)
        }
        // The account page's Plus product source as the app makes it (PlusServices), on this test's session.
        val products = PlusProductProvider(
            users, PlusProductMapper(), CoroutineScope(Dispatchers.Unconfined),
            SubscriptionConfigArgs(SubscriptionStore.IAP_GOOGLE, SubscriptionAppEnum.MOBILE),
            ServiceLocator.get(app, AppComponent::class.java).services[ApolloExecutor::class.java],
        )
        // Each call gets a fresh view model, so no state carries over between cases.
        val viewModel = SettingAccountViewModel(
            ManageSubscriptionUseCase(app, users, products),
            PurchaseHandler(UnpaidSubscriptionService()),
            users,
            object : FeatureFlags { override fun isEnabled(flag: FeatureFlag) = flag in flags },
            DefaultDispatcherProvider(),
            app,
            TimeFormatter(),
        )
        // Starts the load that produces the Success state.
        viewModel.refreshDeletionState()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds. If the state is still Loading at the deadline, it is
        // returned as is, and the callers' casts to Success fail.
        while (viewModel.state.value is SettingsViewState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.state.value
    }

    /**
     * The web account source resolves the string named account_web_link by its identifier and
     * wraps that URL.
     */
    private fun webSource() = SubscriptionSource.WebSource(app.getString(app.resources.getIdentifier("account_web_link", "string", app.packageName)))

    @Test
    fun subscriptionAndDeletionRules() {
        // With no subscription, management goes to the web account and the deletion section is
        // ready for a free user.
        val free = stateOf(user(), null) as SettingsViewState.Success
        assertEquals(webSource(), free.iapProvider)
        assertEquals(AccountDeletionSectionState.ReadyState(AccountDeletionUserStatus.FreeUser), free.accountDeletionSectionState)

        // A free trial plus a Google platform gives the Play Store subscriptions page. The sku
        // comes from plusProduct's store id ("plus.monthly.store"), and the package comes from the
        // test app's package name.
        val googlePlus = stateOf(user(trial = true), subscription(SubscriptionPlatform.IAP_GOOGLE, active = true, canceled = false)) as SettingsViewState.Success
        assertEquals(
            SubscriptionSource.GooglePlaySource("https://play.google.com/store/account/subscriptions?sku=plus.monthly.store&package=${app.packageName}"),
            googlePlus.iapProvider,
        )
        // Without a free trial the platform is not looked at: the web account, also for a Play Store subscription.
        assertEquals(webSource(), (stateOf(user(), subscription(SubscriptionPlatform.IAP_GOOGLE, active = true, canceled = false)) as SettingsViewState.Success).iapProvider)

        // A free trial plus the Amazon platform gives the Amazon source, and that same source is
        // carried into the deletion section's Plus status.
        val amazonPlus = stateOf(user(trial = true), subscription(SubscriptionPlatform.IAP_AMAZON, active = true, canceled = false)) as SettingsViewState.Success
        assertEquals(SubscriptionSource.AmazonSource, amazonPlus.iapProvider)
        assertEquals(AccountDeletionSectionState.ReadyState(AccountDeletionUserStatus.PlusUser(SubscriptionSource.AmazonSource)), amazonPlus.accountDeletionSectionState)

        // A cancelled Plus runs until its end: shown with that date, before the active check.
        val cancelled = stateOf(user(), subscription(SubscriptionPlatform.WEB, active = true, canceled = true, expiresOn = 1_767_225_600_000L))
            as SettingsViewState.Success
        // The formatted end date is not compared; only the status type is checked.
        val status = (cancelled.accountDeletionSectionState as AccountDeletionSectionState.ReadyState).userStatus
        // The status text serves as the failure message, showing which status was produced.
        assertTrue(status.toString(), status is AccountDeletionUserStatus.PlusCanceledUser)

        // A pending deletion request sets the section to the pending state even for a free user
        // with the flag on.
        assertEquals(AccountDeletionSectionState.PendingState, (stateOf(user(deletionRequested = true), null) as SettingsViewState.Success).accountDeletionSectionState)
        // Without the deletion flag the section is unavailable, whatever the user.
        assertEquals(AccountDeletionSectionState.UnavailableState,
            (stateOf(user(), null, flags = emptySet()) as SettingsViewState.Success).accountDeletionSectionState)
    }

    @Test
    fun vipSectionNeedsAConfirmedVipUser() {
        // VIP status with a confirmed email shows the section; either one missing hides it, as the
        // next two cases check.
        assertTrue((stateOf(user(vip = true, confirmed = true), null) as SettingsViewState.Success).showVIPSection)
        assertEquals(false, (stateOf(user(vip = true, confirmed = false), null) as SettingsViewState.Success).showVIPSection)
        assertEquals(false, (stateOf(user(vip = false), null) as SettingsViewState.Success).showVIPSection)
    }
}
