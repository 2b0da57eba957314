/*
 * Renders StandardAssetCardUiModel.Content in a fresh Robolectric activity and inspects the
 * Compose semantics tree instead of views. The show helper finds the Compose root inside the decor
 * view and flattens its unmerged semantics nodes into one list, which the texts and tags helpers
 * then read. The model's onClick lambda counts taps in a field, so the test can check that a click
 * ran the model's action.
 */
package asset

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import de.ixviren.mobile.ui.widget.AvatarImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import text.UiText

/** The standard asset card drawn from its UI model: which markings show, and its tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandardAssetCardUiModelTest {

    /**
     * Incremented by the onClick of every model built here, and shared by all cards shown within
     * one test.
     */
    private var taps = 0

    private fun model(plus: Boolean, info: String?) = StandardAssetCardUiModel(
        backgroundImage = AvatarImage.empty(),
        showPlusMarking = plus,
        showWithAdsMarking = false,
        channelLogo = AvatarImage.empty(),
        infoMarking = info?.let { UiText.of(it) },
        title = UiText.of("Der Film"),
        artLogo = AvatarImage.empty(),
        vibrantColor = Color.Red,
        darkVibrantColor = Color.Black,
        subtitle = UiText.of("Drama"),
        onClick = { taps++ },
    )

    private fun show(model: StandardAssetCardUiModel): List<SemanticsNode> {
        // setup() drives the activity through creation to resume, so the content attaches to a
        // live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { model.Content(Modifier.width(160.dp)) }
        // Idling the main looper lets composition and layout run before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Unmerged nodes keep each text and tag on its own node instead of folding them into a
        // clickable parent.
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /**
     * Depth-first search of the view tree for the first view that implements ViewRootForTest;
     * returns null if none is found.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order flattening: the node itself first, then the subtree of each child in turn.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Collects the strings of every node's Text property; nodes without text add nothing.
     */
    private fun List<SemanticsNode>.texts() =
        flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun List<SemanticsNode>.tags() = mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    @Test
    fun theMarkingsFollowTheModelAndATapOnTheCardRunsItsAction() {
        var nodes = show(model(plus = true, info = "Neu"))
        assertTrue("PLUS" in nodes.tags())
        assertTrue(nodes.texts().containsAll(listOf("Neu", "Drama")))
        // Runs the OnClick action of the first clickable node directly, without a touch event; the
        // model's onClick should raise taps from 0 to 1.
        nodes.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, taps)

        // A second activity with plus and info turned off, to show that both markings depend on
        // the model.
        nodes = show(model(plus = false, info = null))
        assertFalse("PLUS" in nodes.tags())
        assertFalse("Neu" in nodes.texts())
    }
}
