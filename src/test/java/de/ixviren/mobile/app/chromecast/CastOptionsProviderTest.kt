package de.ixviren.mobile.app.chromecast

import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import cast.player.CastController
import cast.session.IdleCastPlayer
import chromecast3.ChromecastModuleServices
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.ModuleUnavailableException
import com.google.android.gms.cast.framework.OptionsProvider
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Cast framework's entry point: the provider the manifest names and the options it builds. No
 * device has the Cast module here, so CastContext stops after reading the options, at loading that module, and the
 * app's cast controller is IdleCastPlayer.
 */
@RunWith(RobolectricTestRunner::class)
class CastOptionsProviderTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Test
    fun theCastFrameworkReadsTheAppsReceiverAndControllerFromTheManifestsProvider() {
        // Without the manifest entry, or with a provider that fails, CastContext fails before the module.
        val failure = runCatching { CastContext.getSharedInstance(app) }.exceptionOrNull()
        assertTrue("$failure", failure?.cause is ModuleUnavailableException)
        // So the app's cast controller is the one for when casting is unavailable.
        assertTrue(ServiceLocator.get(app, AppComponent::class.java).services[CastController::class.java] is IdleCastPlayer)

        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val providerName = metaData.getString(OPTIONS_PROVIDER_KEY)
        val provider = Class.forName(providerName!!).getDeclaredConstructor().newInstance() as OptionsProvider
        val options = provider.getCastOptions(app)

        assertEquals("CC1AD845", options.receiverApplicationId)
        val flags = ServiceLocator.get(app, ChromecastModuleServices::class.java).featureFlags()
        assertEquals(
            flags.isEnabled(FeatureFlag.ENABLE_NATIVE_ANDROID_CAST_RECEIVER),
            options.launchOptions.androidReceiverCompatible,
        )
        val mediaOptions = options.castMediaOptions!!
        assertEquals(HomeActivity::class.java.name, mediaOptions.expandedControllerActivityClassName)
        assertEquals(HomeActivity::class.java.name, mediaOptions.notificationOptions!!.targetActivityClassName)
        assertEquals(listOf(0, 1), mediaOptions.notificationOptions!!.compatActionIndices.toList())
    }

    private companion object {
        const val OPTIONS_PROVIDER_KEY = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME"
    }
}
