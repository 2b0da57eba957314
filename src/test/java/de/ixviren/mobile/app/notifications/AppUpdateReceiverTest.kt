package de.ixviren.mobile.app.notifications

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An app update drops the stored WebView user agent, so the next request reads it afresh. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateReceiverTest {
    @Test
    fun packageReplacedResetsStoredUserAgent() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = context.getSharedPreferences("DefaultSharedPrefs", Context.MODE_PRIVATE)
        prefs.edit().putString("pref_webview_user_agent_key", "stored agent").commit()

        // Delivered to the receiver that the manifest registers.
        context.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(prefs.contains("pref_webview_user_agent_key"))
    }
}
