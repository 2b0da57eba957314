/*
 * Renders LiveDiscoveryPlayerView for each kind of PlayerUiState2 inside a Robolectric activity
 * and inspects the Compose semantics tree by test tag. show sets the content, idles the main
 * looper, finds the Compose root view under the window's decor view, and returns its unmerged root
 * semantics node. find then searches that tree depth first. Pushed actions and maximize clicks are
 * recorded in fields, so each test can check what the composable handed out.
 */
package app.live.player

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.BraroRa
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import discoveryui.SurfaceAttached
import kotlinx.coroutines.flow.flowOf
import live.discovery.ui.PlayerUiState2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText

/**
 * The live tab's player (LiveDiscoveryPlayerView with its overlay): what each player state shows, the
 * surface handed to the live channel's action stream, and the maximize button.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDiscoveryPlayerViewTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and empty
     * recording fields.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Every action pushed through the sink, in order, so a test can check both kind and count.
     */
    private val pushed = mutableListOf<Any?>()
    private val sink = object : BraroRa<Any?> {
        override fun push(action: Any?) {
            pushed += action
        }
    }
    /**
     * Counts calls of the overlay's maximize callback.
     */
    private var maximized = 0

    /**
     * Builds an overlay with fixed texts and no-op callbacks except maximize; only the player
     * state differs between tests.
     */
    private fun overlay(state: LiveDiscoveryPlayerOverlayUiModel.PlayerState) = LiveDiscoveryPlayerOverlayUiModel(
        duration = null,
        brandLogo = AvatarImage.empty(),
        title = UiText.of("News at ten"),
        subtitle = UiText.of("20:00 - 22:00"),
        upcomingInfo = null,
        type = LiveDiscoveryPlayerOverlayUiModel.ContentType.VOD,
        plusTagVisibility = flowOf(false),
        vibrantColor = Color.Red,
        state = state,
        onOverlayClicked = {},
        onVolumeButtonClicked = {},
        onMaximizeButtonClicked = { maximized++ },
    )

    private fun show(state: PlayerUiState2): SemanticsNode {
        activity.setContent { LiveDiscoveryPlayerView(state) }
        // Idling the main looper lets queued composition and effects run before the tree is read;
        // the surface push is checked only after this.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps tags on nodes that would be merged into a parent; the !! fails
        // the test if no Compose root is found.
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Walks view groups depth first and returns the first ViewRootForTest it meets, or null when a
     * branch ends in a plain view.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order search: the node itself when its TestTag matches, else the first match among its
     * children, null if none.
     */
    private fun SemanticsNode.find(tag: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.TestTag) == tag) this
        else children.firstNotNullOfOrNull { it.find(tag) }

    @Test
    fun playingShowsSurfaceAndProgressAndHandsTheSurfaceOn() {
        // A playing state: muted at half progress, 16:9, with the sink that receives the surface.
        val root = show(PlayerUiState2.Playing(overlay(LiveDiscoveryPlayerOverlayUiModel.PlayerState.Playing(muted = true, progress = 0.5f)), 16f / 9f, sink))

        assertNotNull(root.find(PlayerTag.SURFACE_VIEW.name))
        assertNotNull(root.find(PlayerControlTag.PROGRESS.name))
        assertNotNull(root.find(PlayerControlTag.VOLUME.name))
        // single also requires exactly one push, so the surface is handed on once per composition.
        assertTrue(pushed.single() is SurfaceAttached)
    }

    @Test
    fun aStaticPlayerShowsThePosterWithoutSurfaceOrProgressAndMaximizeRunsItsAction() {
        val root = show(PlayerUiState2.Static(overlay(LiveDiscoveryPlayerOverlayUiModel.PlayerState.Static(AvatarImage.empty()))))

        assertNull(root.find(PlayerTag.SURFACE_VIEW.name))
        assertNull(root.find(PlayerControlTag.PROGRESS.name))
        assertNotNull(root.find(PlayerControlTag.BACKGROUND_IMAGE.name))
        // Without a surface nothing is pushed to the sink.
        assertTrue(pushed.isEmpty())

        // Runs the node's OnClick semantics action directly instead of sending a touch; the !!
        // fails if the button or its action is missing.
        root.find(PlayerControlTag.MAXIMIZE.name)!!.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, maximized)
    }

    @Test
    fun anErrorShowsTheErrorLayoutInsteadOfThePlayer() {
        val root = show(PlayerUiState2.Error(MobileErrorLayout.createGeneric(
            primaryButton = JoynButton(label = UiText.of("Retry"), style = JoynButton.ButtonStyle.flatText, action = {}),
        )))

        assertNotNull(root.find(PlayerTag.ERROR_LAYOUT.name))
        // The error layout replaces the whole player, so no overlay controls such as maximize are
        // present.
        assertNull(root.find(PlayerControlTag.MAXIMIZE.name))
    }
}
