package de.ixviren.mobile.app.myaccount.settings

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.settings.inject.SettingsFragmentDirections
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.session2.PlusProductSource
import app.session2.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import subscription.source.SubscriptionSource
import java.time.Duration

/**
 * The account page from HomeActivity, as the settings' directions open it, for the user the app starts with (no
 * subscription, no free trial): the app makes its view model with the subscription management ManageSubscriptionUseCase
 * on the app's Plus product source, which gives the Plus product on sale from the stand-in backend's subscription config
 * (its store id is the Play Store page's sku); the user stays unpaid and the page offers no Play Store management. (The
 * stand-in backend holds no user profile, so the page may end on its error, as AccountScreensTest shows.)
 */
@RunWith(RobolectricTestRunner::class)
class AccountPageUnpaidTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Test
    fun theUnpaidUsersAccountPageRunsOnTheAppsPlusProductSource() {
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            flag = false
            DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val host = home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment
            runUntil { host.childFragmentManager.primaryNavigationFragment != null }

            home.getNavController().navigate(SettingsFragmentDirections.actionSettingsAccountFragment())
            runUntil { (host.childFragmentManager.primaryNavigationFragment as? SettingAccountFragment)?.view != null }
            val page = host.childFragmentManager.primaryNavigationFragment as SettingAccountFragment
            val viewModel = ViewModelProvider(page)[SettingAccountViewModel::class.java]
            runUntil { viewModel.state.value !is SettingsViewState.Loading }

            assertEquals(R.id.settingsAccountFragment, home.getNavController().currentDestination?.id)
            assertFalse((viewModel.state.value as? SettingsViewState.Success)?.iapProvider is SubscriptionSource.GooglePlaySource)

            val services = ServiceLocator.get(app, AppComponent::class.java).services
            val product = runBlocking { services[PlusProductSource::class.java].fetchPlusProduct() }
            assertEquals(listOf("plus.monthly", "plus-monthly"), listOf(product.value.id, product.value.legacyProductId))
            assertEquals(6.99f, product.value.price)
            assertNull(services[UserManager::class.java].currentSubscription)
        } finally {
            backend.shutdown()
        }
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
