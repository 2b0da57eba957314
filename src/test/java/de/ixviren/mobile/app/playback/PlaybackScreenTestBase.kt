package de.ixviren.mobile.app.playback

import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator as ComponentLocator
import app.session.PlayerSession
import app.prefs.AppPreferences
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import app.playback2.PlaybackController as PlaybackService
import cast.request.PlaybackIdentifier
import de.ixviren.mobile.app.MobileApplication
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * What the playback screen's tests share: PlaybackActivity started as the app's playback2.PlaybackController
 * (what PlaybackLauncher calls for the omni player) starts it, over the stand-in backend (its content API answers
 * OnDemandPlaybackContent, m-1's with its video and resume position) and the app's engine stand-in. Under Robolectric
 * a second PlaybackActivity in the same JVM no longer recomposes, so each test class holds one test and runs in a JVM
 * of its own.
 */
abstract class PlaybackScreenTestBase {
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // The loading screen's indicator animates for ever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun letFramesComeAgain() = ShadowChoreographer.setPaused(false)

    @After
    fun stopBackend() {
        backend.shutdown()
    }

    protected val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    protected val services = ComponentLocator.get(app, AppComponent::class.java).services
    protected val controller get() = services[PlaybackService::class.java]
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    protected fun startPlayback(assetId: String, mobileDataAllowed: Boolean = true): ActivityController<PlaybackActivity> {
        // Robolectric's connection is a mobile one: the user's setting decides whether videos play on it.
        services[AppPreferences::class.java].setMobileDataEnabled(mobileDataAllowed)
        shadowOf(app).clearNextStartedActivities()
        services[playback2.PlaybackController::class.java].startPlayback(PlaybackIdentifier.OnDemand(assetId))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PlaybackActivity::class.java, intent).setup()
    }

    protected fun PlaybackActivity.waitFor(match: (SemanticsNode) -> Boolean): SemanticsNode {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            findRoot(window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.find(match)?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("not shown: " + texts(findRoot(window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode))
            Thread.sleep(20)
        }
    }

    /** The button that shows this text: the nearest node above it that takes a click. */
    protected fun PlaybackActivity.buttonWith(value: String): SemanticsNode {
        var node: SemanticsNode? = waitFor(text(value))
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node ?: throw AssertionError("no button with $value")
    }

    protected fun text(value: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == value }
    protected fun tag(value: String): (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.TestTag) == value }

    protected val playerState get() = (controller.session as PlayerSession<*, *>).getPlayer()!!.playbackInfo.value

    /** Waits, moving the main looper's clock, until [condition] holds. */
    protected fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("not reached; shown: " + roots().joinToString(" | ") { texts(it.semanticsOwner.unmergedRootSemanticsNode) })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** The node in any of the app's windows (a sheet shows in a window of its own), the newest window first. */
    protected fun anywhere(match: (SemanticsNode) -> Boolean, also: (SemanticsNode) -> Boolean = { true }): SemanticsNode {
        var found: SemanticsNode? = null
        waitUntil {
            found = roots().firstNotNullOfOrNull { it.semanticsOwner.unmergedRootSemanticsNode.find { node -> match(node) && also(node) } }
            found != null
        }
        return found!!
    }

    /** Taps the node: the nearest node at or above it that takes a click. */
    protected fun click(node: SemanticsNode) {
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        target!!.config[SemanticsActions.OnClick].action!!()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().reversed().flatMap { composeRoots(it) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode?): String = if (node == null) "" else
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString() ?: node.config.getOrNull(SemanticsProperties.TestTag) ?: "") + " " + node.children.joinToString(" ") { texts(it) }

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }
}
