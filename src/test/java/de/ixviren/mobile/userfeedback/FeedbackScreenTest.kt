/*
 * Drives the feedback screen inside HomeActivity and the app's UserFeedbackRepository against
 * StandInBackend. The UI test navigates straight to the feedback destination with
 * SettingsFragmentDirections. It fills the fields through SetText semantics actions found by
 * FeedbackTestTag names, presses send, and waits for the screen to go. The second test registers a
 * factory for a production-build remote API, takes the repository from the services, calls submit
 * directly and checks the entries the backend recorded. Each test instance owns a backend that
 * @After shuts down.
 */
package de.ixviren.mobile.userfeedback

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.settings.inject.SettingsFragmentDirections
import app.userfeedback.inject.FeedbackEnvironment
import app.userfeedback.inject.FeedbackNetworkModule
import app.userfeedback.inject.FeedbackTestTag
import app.userfeedback.inject.RemoteFeedbackApiFactory
import app.userfeedback.inject.UserFeedbackRepository
import build.BuildType
import de.ixviren.mobile.userfeedback.internal.RemoteUserFeedbackServiceApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The feedback form from HomeActivity, as the app joins it: the settings' feedback direction opens
 * it, and a filled form goes through the app's submitter; the screen thanks and closes. A release
 * build's client sends the entry to the feedback service (the stand-in backend), which refuses an
 * empty message.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    @Before
    fun coldStart() {
        // flag off and the DalraDexClient instance cleared through reflection, so every test
        // starts from the same static state.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Alternates advancing the paused main looper by 100 ms with short real sleeps for background
     * threads, until done() holds or a minute has passed.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The cast throws if the host layout holds something other than a NavHostFragment.
     */
    private fun HomeActivity.host() = supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment

    private fun HomeActivity.shown(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * The unmerged tree, flattened pre-order, so test tags and texts stay on the nodes that carry
     * them.
     */
    private fun Fragment.nodes() = findRoot(requireView())!!.semanticsOwner.unmergedRootSemanticsNode.all()

    private fun Fragment.texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /**
     * Matches the node whose TestTag equals the enum constant's name; first throws
     * NoSuchElementException when the tag is missing.
     */
    private fun Fragment.node(tag: FeedbackTestTag) = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag.name }

    /**
     * Calls the field's SetText action the way the semantics framework does, with the text wrapped
     * in an AnnotatedString.
     */
    private fun Fragment.type(tag: FeedbackTestTag, text: String) =
        node(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))

    private fun Fragment.click(tag: FeedbackTestTag) = node(tag).config[SemanticsActions.OnClick].action!!.invoke()

    private fun openFeedback(): Pair<HomeActivity, UserFeedbackFragment> {
        // Built without an intent, so the activity opens on its start destination.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Navigation is only possible once the NavHostFragment shows its first fragment.
        runUntil { home.shown() != null }
        // Uses the same direction the settings screen uses for feedback, which skips the
        // flag-dependent choice made in the settings' event handler.
        home.host().navController.navigate(SettingsFragmentDirections.actionFeedbackFragment())
        // Ready once the send label is in the semantics tree, so the form has been composed.
        runUntil { (home.shown() as? UserFeedbackFragment)?.let { app.getString(R.string.feedback_send) in it.texts() } == true }
        return home to home.shown() as UserFeedbackFragment
    }

    @Test
    fun filledFormIsSubmittedAndTheScreenThanksAndCloses() {
        val (home, feedback) = openFeedback()
        feedback.type(FeedbackTestTag.FEED_BACK_DESCRIPTION_FIELD_TEST_IDENTIFIER, "The player stops after the ads.")
        feedback.type(FeedbackTestTag.FEED_BACK_EMAIL_FIELD_TEST_IDENTIFIER, "viewer@example.org")
        // Runs the recomposition and state updates from both SetText calls, so the send click sees
        // the typed values.
        shadowOf(Looper.getMainLooper()).idle()
        feedback.click(FeedbackTestTag.FEED_BACK_SEND_FEEDBACK_BUTTON_TEST_IDENTIFIER)
        // Success is seen as the feedback fragment leaving the navigation host.
        runUntil { home.shown() !is UserFeedbackFragment }

        // The success toast text must match the app's feedback success string.
        assertEquals(app.getString(R.string.feedback_feedback_success_message), ShadowToast.getTextOfLatestToast())
        assertTrue(home.shown() !is UserFeedbackFragment)
        // Robolectric runs the app as a debug build, whose feedback service only logs the entry.
        assertTrue(backend.feedback.entries.isEmpty())
    }

    /** A release build's client: the entry reaches the feedback service; an empty message is refused. */
    @Test
    fun releaseBuildSendsTheEntryToTheServiceWhichRefusesAnEmptyMessage() {
        // Registers a lazy factory for RemoteUserFeedbackServiceApi built for
        // BuildType.PRODUCTION. The URL comes from the feedback_api_url string resource, looked up
        // by name. The FeedbackEnvironment and OkHttpClient are taken from the locator when the
        // factory runs.
        services.registerLazyFactory(RemoteUserFeedbackServiceApi::class.java) { locator ->
            RemoteFeedbackApiFactory.provideRemoteFeedbackApi(
                FeedbackNetworkModule(app.getString(app.resources.getIdentifier("feedback_api_url", "string", app.packageName))),
                locator[FeedbackEnvironment::class.java], BuildType.PRODUCTION, locator[OkHttpClient::class.java],
            )
        }
        // Requested after the registration above; the asserts below expect its submits to reach
        // the backend.
        val submitter = services[UserFeedbackRepository::class.java]

        // submit returns a Result; getOrNull gives the service's reply text, numbered 1 because
        // this is the first entry recorded.
        val sent = runBlocking { submitter.submit("Subtitles are missing.", "viewer@example.org", "Technik", false) }
        assertEquals("Received Technik feedback #1", sent.getOrNull())
        // single() also checks that the submit stored exactly one entry; its JSON keys carry the
        // message and the platform.
        val entry = backend.feedback.entries.single()
        assertEquals("Subtitles are missing.", entry.getString("feedback_message"))
        assertEquals("android", entry.getString("device_platform"))

        // An empty message with a null email must give a failed Result. The entry count staying at
        // 1 shows nothing new was recorded.
        val refused = runBlocking { submitter.submit("", null, "Technik", false) }
        assertTrue(!refused.isSuccess)
        assertEquals(1, backend.feedback.entries.size)
    }
}
