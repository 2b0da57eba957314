package de.ixviren.mobile.app.account.sso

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
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.detail.movie.MovieDetailFragmentDirections
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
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
import java.time.Duration

/**
 * The sign-in screen as the app reaches it: the movie detail's bookmark direction (a signed-out user) opens
 * AuthenticationFragment with the registration wall, bookmarks tab first, and its register/login buttons; its
 * close button ends the flow dismissed, which the fragment reports as its result before it goes back (sign-in
 * itself: SignInTest).
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started while the instance is built, at the gateway's own base URL, so the app's calls reach
     * it; each test instance gets its own server, shut down in stop.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    @Before
    fun coldStart() {
        // The flag is cleared and the static instance field is nulled by reflection, so start-up
        // runs as in a fresh process.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Advances the main looper by 100 ms of virtual time and sleeps 20 ms of real time so backend
     * threads can answer. After 60 s it returns without failing, which leaves the caller's
     * assertions to report the timeout.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.host() = supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment

    /**
     * The current destination's fragment, or null until the nav host has created its first
     * destination.
     */
    private fun HomeActivity.shown(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first: returns the first Compose root found, or null for a view tree without Compose
     * content.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order: each node comes before its descendants, so a later entry is deeper or a later
     * sibling.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun Fragment.nodes() = findRoot(requireView())?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()

    private fun Fragment.texts(): List<String> =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Navigation waits until a first destination is shown, so the direction is applied on top of
     * the start destination.
     */
    private fun openRegWall(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        runUntil { home.shown() != null }
        home.getNavController().navigate(
            MovieDetailFragmentDirections.authenticationFragment(
                AuthenticationArgs(state = AuthenticationFragmentState.REGWALL_BOOKMARK, entryPoint = AuthEntryPoint.DETAILS),
            ),
        )
        val register = app.getString(R.string.regwall_action_register)
        // Compose content arrives after the navigation, so the screen counts as open only once the
        // register label is among its texts.
        runUntil { (home.shown() as? AuthenticationFragment)?.texts()?.contains(register) == true }
        return home
    }

    /**
     * Because all() is pre-order, last picks the innermost clickable node containing a match
     * rather than an enclosing container. It throws if no node matches.
     */
    private fun Fragment.click(predicate: (SemanticsNode) -> Boolean) =
        nodes().last { node -> SemanticsActions.OnClick in node.config && node.all().any(predicate) }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun bookmarkDirectionOpensTheRegistrationWallWhoseCloseButtonDismissesIt() {
        val home = openRegWall()
        // The destination below the authentication screen, where closing must return.
        val start = home.getNavController().previousBackStackEntry?.destination?.id

        assertEquals(R.id.authenticationFragment, home.getNavController().currentDestination?.id)
        val screen = home.shown() as AuthenticationFragment
        val texts = screen.texts()
        // The bookmarks tab is the featured one, then the buttons and the hint.
        listOf(R.string.regwall_tab_bookmarks_title, R.string.regwall_tab_bookmarks_description,
            R.string.regwall_action_register, R.string.regwall_action_login, R.string.regwall_info_label)
            .forEach { assertTrue(app.getString(it), app.getString(it) in texts) }

        var result: String? = null
        home.host().childFragmentManager.setFragmentResultListener(AuthenticationFragment.AUTHENTICATION_FRAGMENT_RESULT_KEY, home) { key, bundle ->
            result = bundle.getString(key)
        }
        // ContentDescription is a list, so this matches a node that has exactly "Close" as one of
        // its descriptions.
        screen.click { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }
        // Both conditions are needed, because the result is delivered before the back navigation
        // completes.
        runUntil { result != null && home.getNavController().currentDestination?.id == start }

        assertEquals(AuthenticationFragment.AUTHENTICATION_FRAGMENT_RESULT_DISMISSED, result)
        assertEquals(start, home.getNavController().currentDestination?.id)
    }
}
