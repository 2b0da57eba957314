/*
 * Opens the search through its deep link in HomeActivity and drives the voice button from end to
 * end. Setup registers an activity for the speech recognizer action with Robolectric's package
 * manager. Tapping the button starts the recognizer intent. The test then takes the results
 * pending intent from it, adds a query by hand, and sends it to the same activity controller as a
 * new intent. The query is read back from the search view model's text field. Each wait moves the
 * main looper's clock, on which the screen and its view model work.
 */
package de.ixviren.mobile.app.search.voicesearch

import android.app.PendingIntent
import android.app.SearchManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.search.v2.SearchFragment
import de.ixviren.mobile.app.search.v2.SearchViewModel
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The search's voice button: with a speech recognizer installed (the manifest lets the app see one), the
 * search shows it; it starts the recognizer, whose result comes back to HomeActivity as a search intent and
 * becomes the search's text.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceSearchButtonTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started on the base URL that the app's API gateway uses, so the app's requests reach it; it
     * is shut down after the test.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        // Before each test flag is set to false, and the DalraDexClient singleton field is cleared
        // by reflection, so no instance from an earlier application in this JVM is reused.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // A made-up activity for the recognizer action. No recognizer runs; the test plays its
        // part by firing the pending intent by hand.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.speech"; name = "Recognizer" } },
        )
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Gives up without an error after a minute; the assertions after each wait then report the
        // failure.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advances the main looper's clock by 100 ms. The sleep gives background threads time
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * all() lists nodes parent first, so the last match is the deepest clickable node whose
     * subtree carries the voice description. It returns null while the view has no compose root.
     */
    private fun Fragment.voiceButton(): SemanticsNode? {
        val description = app.getString(R.string.search_voice_content_description)
        return findRoot(requireView())?.semanticsOwner?.unmergedRootSemanticsNode?.all()?.lastOrNull { node ->
            SemanticsActions.OnClick in node.config &&
                node.all().any { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
    }

    @Test
    fun voiceButtonStartsTheRecognizerWhoseResultReachesTheSearch() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://search"))).setup()
        val home = controller.get()
        // Waits until the search fragment is attached and its semantics hold the voice button.
        runUntil { (home.shown() as? SearchFragment)?.takeIf { it.view?.isAttachedToWindow == true }?.voiceButton() != null }
        val search = home.shown() as SearchFragment

        search.voiceButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Unlike the peek in the wait, nextStartedActivity takes the intent off Robolectric's
        // queue.
        val recognizer = shadowOf(app).nextStartedActivity
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.action)

        // The recognizer sends its result with the pending intent it was given: a search intent to HomeActivity.
        @Suppress("DEPRECATION")
        val result = recognizer.getParcelableExtra<PendingIntent>(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT)
        assertNotNull(result)
        // Copies the pending intent's saved intent and adds the query that a recognizer would
        // return. The next line checks that it targets HomeActivity.
        val searchIntent = Intent(shadowOf(result).savedIntent).putExtra(SearchManager.QUERY, "nacht")
        assertEquals(HomeActivity::class.java.name, searchIntent.component?.className)
        // newIntent hands the intent to the running activity, as the system does when the pending
        // intent is sent.
        controller.newIntent(searchIntent)

        // The view model comes from the fragment that was found before the new intent was
        // delivered.
        val viewModel = ViewModelProvider(search)[SearchViewModel::class.java]
        runUntil { viewModel.uiState.value.searchTextField.value == "nacht" }
        assertEquals("nacht", viewModel.uiState.value.searchTextField.value)
    }
}
