/*
 * Drives the account deletion screen inside a real HomeActivity on Robolectric, with the app's
 * requests going to a StandInBackend. Each test opens the screen with a given user status, reads
 * the Compose semantics tree for shown texts, and clicks nodes by their text. Because the main
 * looper is paused, each wait goes through runUntil, which advances the looper and lets background
 * threads run. A test then asserts on the navigation destination or on the activity started. The
 * before-hook clears static state, and the after-hook stops the backend.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import subscription.source.SubscriptionSource
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The account deletion screen as the account page opens it (AccountDeletionDirections with the user's
 * deletion status): its confirmation, the request, and closing.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletionScreenTest {
    /**
     * The application object, whose API gateway base URL decides where the StandInBackend listens.
     */
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * The backend is started at the same base URL that the app's API gateway builds, so requests
     * made by the screen reach it; it is created anew for each test instance.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    /**
     * Sets the splash package's flag to false and clears DalraDexClient's static "instance" field
     * through reflection, so no instance left over from an earlier test is reused.
     */
    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        // Stops the backend after each test, so its listener does not carry over to the next one.
        backend.shutdown()
    }

    /**
     * Polls done() for up to 30 seconds. Each round advances the paused main looper by 100 ms and
     * sleeps 20 ms of real time, so network and worker threads can post results. It returns
     * quietly on timeout, so callers assert afterwards.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The fragment the NavHostFragment currently shows; null until the host has set up its first
     * destination.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search of the view tree for the first ViewRootForTest, which is how the Compose
     * content's semantics are reached; null when no Compose root exists below the view.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order flattening of a semantics subtree: the node itself, then each child's subtree in
     * order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Every Text semantics value in the fragment's unmerged tree; an empty list while no Compose
     * root is present, so polling can call it before the content is composed.
     */
    private fun Fragment.texts(): List<String> =
        findRoot(requireView())?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Among all clickable nodes whose subtree holds the exact text, the last one in pre-order is
     * taken, so the deepest match wins over an enclosing clickable ancestor. It throws if no node
     * matches or no Compose root is present.
     */
    private fun Fragment.click(text: String) =
        findRoot(requireView())!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .last { node -> SemanticsActions.OnClick in node.config && node.all().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Returns the activity together with the screen, so tests can check navigation and started
     * activities after the screen closes.
     */
    private fun open(status: AccountDeletionUserStatus): Pair<HomeActivity, AccountDeletionFragment> {
        // setup() takes the activity through create, start and resume, so the navigation graph
        // exists before navigating.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // The first destination must be shown before navigate() is called on the controller.
        runUntil { home.shown() != null }
        // The generated directions carry the status as the screen's argument, the same way the
        // account page passes it.
        home.getNavController().navigate(AccountDeletionDirections.createActionAccountDeletionFragment(status))
        // Waits until the fragment's view is attached to a window, because the semantics lookups
        // need its Compose root.
        runUntil { (home.shown() as? AccountDeletionFragment)?.view?.let { it.isAttachedToWindow } == true }
        // Guards against a navigation that landed elsewhere before the cast below.
        assertEquals(R.id.accountDeletionFragment, home.getNavController().currentDestination?.id)
        return home to home.shown() as AccountDeletionFragment
    }

    @Test
    fun freeUserConfirmsTheDeletionAndClosesTheScreen() {
        // A free user's status selects the free-user confirmation dialog.
        val (home, screen) = open(AccountDeletionUserStatus.FreeUser)
        runUntil { app.getString(R.string.account_deletion_confirmation_title) in screen.texts() }
        assertTrue(app.getString(R.string.account_deletion_confirmation_free_user_message) in screen.texts())

        // The request goes through the user's account, which the stand-in backend doesn't hold for this
        // user: the screen shows the general error, whose buttons retry or close.
        screen.click(app.getString(R.string.account_deletion_confirmation_primary_button))
        // The error only appears after the failed request comes back on a background thread, so
        // this needs polling.
        runUntil { app.getString(R.string.general_error_title) in screen.texts() }
        assertTrue(app.getString(R.string.general_error_retry) in screen.texts())

        // The error's close button shares its text with the confirmation's secondary button, so
        // clicking that text closes the screen.
        screen.click(app.getString(R.string.account_deletion_confirmation_secondary_button))
        // Closing is a navigation away, so this waits on the current destination and not on the
        // texts.
        runUntil { home.getNavController().currentDestination?.id != R.id.accountDeletionFragment }
        // Repeated because runUntil does not fail on timeout.
        assertTrue(home.getNavController().currentDestination?.id != R.id.accountDeletionFragment)
    }

    @Test
    fun plusUserIsSentToCancelTheSubscriptionFirst() {
        // Used both as the subscription's web source and as the expected data of the started
        // intent.
        val link = "http://localhost/account/subscription"
        val browser = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Registers an activity for the ACTION_VIEW intent of the link in Robolectric's package
        // manager, so the intent resolves to a handler.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            browser,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        )
        // A Plus user with a web subscription source is shown the cancellation step first, not the
        // deletion confirmation.
        val (home, screen) = open(AccountDeletionUserStatus.PlusUser(SubscriptionSource.WebSource(link)))
        runUntil { app.getString(R.string.account_deletion_subscription_cancellation_message) in screen.texts() }

        // The primary button opens the subscription's account page in the browser, then the screen closes.
        screen.click(app.getString(R.string.account_deletion_subscription_cancellation_primary_button))
        runUntil { home.getNavController().currentDestination?.id != R.id.accountDeletionFragment }
        // nextStartedActivity returns the intent recorded by the activity's startActivity, so this
        // checks that the browser intent carried exactly the link.
        assertEquals(link, shadowOf(home).nextStartedActivity?.data?.toString())
        assertTrue(home.getNavController().currentDestination?.id != R.id.accountDeletionFragment)
    }
}
