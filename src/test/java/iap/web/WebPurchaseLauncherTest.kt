/*
 * Drives WebPurchaseLauncher for a web store under Robolectric, where the activities the package
 * manager can resolve decide whether the shop URL can be opened. With nothing resolvable, fetching
 * a price yields an OtherIAPClientError and launching the purchase yields an
 * IAPClientPurchaseLaunchError. Once a resolver for an ACTION_VIEW intent on the URL is
 * registered, the price fetch succeeds with a null amount. Each step builds a fresh launcher from
 * the same application.
 */
package iap.web

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.billing2.Store
import app.billing2.SubscriptionResult
import app.billing3.IAPProductPrice
import de.ixviren.domain.subscription.IAPClientPurchaseLaunchError
import de.ixviren.domain.subscription.OtherIAPClientError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class WebPurchaseLauncherTest {

    /**
     * One URL feeds both the store and the intent registered below, so the two must stay equal for
     * the resolver to apply.
     */
    private val url = "https://shop.example/plus"
    private val application: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun priceNeedsABrowserAndAFailedLaunchIsALaunchError() = runBlocking {
        // No activity handles the shop's URL: the price check fails, and so does the purchase launch.
        val noBrowser = WebPurchaseLauncher(Store.Web(url), application).fetchProductPrice("plus")
        assertTrue((noBrowser as SubscriptionResult.Error).error is OtherIAPClientError)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With activity checking on, Robolectric refuses to start an intent that no activity
        // resolves, which is what turns the launch into an error.
        shadowOf(application).checkActivities(true)
        val launch = WebPurchaseLauncher(Store.Web(url), application).launchPurchaseFlow(activity, "plus")
        assertTrue((launch as SubscriptionResult.Error).error is IAPClientPurchaseLaunchError)

        // Once a browser can open it, the price is there with no amount (the web shop names none).
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } },
        )
        // Only the view intent added above is resolvable, so this success shows the price check
        // looks for exactly that intent.
        val withBrowser = WebPurchaseLauncher(Store.Web(url), application).fetchProductPrice("plus")
        assertEquals(SubscriptionResult.Success(IAPProductPrice(null)), withBrowser)
    }
}
