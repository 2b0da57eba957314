/*
 * Renders the cards built by SolreTraMapper and InteractivityBlockMapper in a real
 * ComponentActivity under Robolectric, then inspects the Compose semantics tree. show mounts the
 * content and idles the main looper so composition completes. findRoot locates the Compose root in
 * the view tree, and the all, texts and tags helpers flatten its unmerged semantics into lists
 * that the assertions search. The SolreTra test also fires the action button's click and records
 * what the card hands to its callback.
 */
package app.editorial

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.browse2.Teaser
import app.catalog2.AssetColors
import app.catalog2.AssetImages
import app.catalog2.ImageType
import app.catalog2.InteractivityItem
import app.catalog2.PageTeaser
import app.catalog2.VibrantColor
import app.editorial.interactivity.InteractivityBlockMapper
import app.editorial.solretra.SolreTraMapper
import editorial.block.SolreTraClickedAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Editorial block cards built by their mappers from catalog items, as the block loaders build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorialBlockCardsTest {

    // Each card in an activity of its own: a second setContent on one activity is not recomposed after other tests.
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        // setup() takes the activity through to resumed, so setContent has a live window to attach
        // to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        // Idling the main looper runs the pending composition and layout; without it the semantics
        // tree may not reflect the content yet.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps each node's own text and tags, so they are not folded into
        // clickable ancestors. The !! fails the test if no Compose root was found.
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first search of the view hierarchy that returns the first view implementing
     * ViewRootForTest, the interface through which Compose exposes its semantics owner.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order flattening: the node itself comes first, then each child's subtree in turn.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * A node can carry several text entries. orEmpty makes nodes without a Text property
     * contribute nothing instead of null.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.tags(): List<String> =
        all().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

    private val colors = AssetColors(VibrantColor(0xFF336699.toInt()), VibrantColor(0xFF112233.toInt()))
    private val images = AssetImages(mapOf(ImageType.PRIMARY to "https://img.example/p"))

    /**
     * Only the description varies, so one fixture serves both the described teaser and the bare
     * one.
     */
    private fun pageTeaser(description: String?) = PageTeaser(
        id = "t-1", title = "Sommer am See", description = description, information = null,
        colors = colors, images = images, markings = emptySet(),
        path = "/sommer", pathText = "Zur Sammlung",
    )

    @Test
    fun theSolreTraCardShowsTheTeaserAndItsActionOpensThePagesPath() {
        val clicks = mutableListOf<SolreTraClickedAction>()
        // clicks::add is the card's callback, so every action the card emits is recorded in order.
        val card = SolreTraMapper().toUiModel(Teaser(pageTeaser("Die schönsten Filme")), clicks::add)
        val root = show { card.Content(Modifier) }

        assertTrue(root.texts().containsAll(listOf("Sommer am See", "Die schönsten Filme", "Zur Sammlung")))
        // The action button (the innermost clickable holding its label) hands on the page's path and title.
        root.all().filter { SemanticsActions.OnClick in it.config }
            .last { "Zur Sammlung" in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Exactly one action, built from the teaser's path and title, shows the click reached the
        // callback once.
        assertEquals(listOf(SolreTraClickedAction(path = "/sommer", title = "Sommer am See")), clicks)

        // A teaser without a description shows an empty description, not the word "null".
        val bare = show { SolreTraMapper().toUiModel(Teaser(pageTeaser(null))) {}.Content(Modifier) }
        assertFalse(bare.texts().any { it.contains("null") })
        // Alongside the check for "null", this confirms that a description node still exists and
        // holds an empty string.
        assertTrue(bare.texts().contains(""))
    }

    private fun interactivityItem(markings: Set<InteractivityItem.Marking>) = InteractivityItem(
        id = "i-1", title = "Quiz", productId = "p-1", images = images, markings = markings,
        colors = colors, headline = "Rate mit!", showTitle = "Die Show",
    )

    @Test
    fun anInteractivityCardCarriesTheLiveTagOnlyForALiveItem() {
        // The LIVE marking is expected to show up as a test tag, not as visible text.
        val live = show { InteractivityBlockMapper().map(interactivityItem(setOf(InteractivityItem.Marking.LIVE))) {}.Content(Modifier) }
        assertTrue(live.texts().containsAll(listOf("Rate mit!", "Die Show")))
        assertTrue("LIVE" in live.tags())

        // HD is a different marking. Its missing tag shows that the tag follows LIVE specifically
        // rather than any marking.
        val notLive = show { InteractivityBlockMapper().map(interactivityItem(setOf(InteractivityItem.Marking.HD))) {}.Content(Modifier) }
        assertFalse("LIVE" in notLive.tags())
    }
}
