package de.ixviren.mobile.app.mediaplayer

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import de.ixviren.mobile.app.MobileApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowWebView

/**
 * The legacy player host: when its setup fails on the intent's extras, the activity finishes instead of staying open
 * half-built.
 */
@RunWith(RobolectricTestRunner::class)
class JoynPlayerActivityTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Test
    fun aSetupFailureOnTheExtrasFinishesTheActivity() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The player graph's start destination requires joynPlayerData, so a null one fails the graph setup.
        val intent = Intent(app, JoynPlayerActivity::class.java).putExtra("joynPlayerData", null as Parcelable?)

        val activity = Robolectric.buildActivity(JoynPlayerActivity::class.java, intent).create().get()

        assertTrue(activity.isFinishing)
    }
}
