/*
 * Checks LinkButton in a host activity whose component comes from the app's service locator. setup
 * with a LegalLink shows the button with the link's label, and a click starts a VIEW activity for
 * the URL; setup with null hides the button again. The package manager is first given an activity
 * that resolves a VIEW intent for that URL, and the started intent is read back from the
 * application's shadow.
 */
package de.ixviren.interactivity.eve.ui.component

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.locator.ServiceLocator
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.LegalLink
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The legal link of the interactive info screens, injected by the app's activity component. */
@RunWith(RobolectricTestRunner::class)
class LinkButtonTest {

    @Test
    fun theLinkShowsItsLabelAndOpensItsPageInTheBrowserAndNoLinkHidesTheButton() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = "http://localhost/legal/terms"
        // Registers a resolving activity for a VIEW intent on exactly this URL.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Starts hidden, so the visibility check below shows that setup made it visible.
        val button = LinkButton(activity).apply { visibility = View.GONE }

        button.setup(LegalLink(label = "Terms", url = link))
        // The label and the click are on the inner widget_button, while visibility is on the
        // LinkButton itself.
        val widget = button.findViewById<Button>(R.id.widget_button)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Terms", widget.text.toString())
        widget.performClick()
        // nextStartedActivity takes the intent the click started, and its data must be the link
        // URL.
        assertEquals(link, shadowOf(app).nextStartedActivity?.data?.toString())

        // The same button is reused, so null has to hide a button that is currently visible.
        button.setup(null)
        assertEquals(View.GONE, button.visibility)
    }

    class HostActivity : FragmentActivity(), fx.b_2<Any> {
        /**
         * Built on first request from the AppComponentImpl that the service locator holds for this
         * activity.
         */
        private val component by lazy { ActivityComponentImpl(ServiceLocator.get(this, AppComponentImpl::class.java), this) }

        override fun generatedComponent(): Any = component

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the button inflates under the app's theme.
            setTheme(de.renmezo.prirodor.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }
}
