/*
 * Composes InteractionTeaser variants with dark tokens and inspects the resulting semantics tree
 * directly. show gives each variant a fresh activity, idles the main looper and returns the
 * unmerged root. Helpers flatten that tree and collect its texts and its clickable nodes. Taps are
 * simulated by invoking a node's OnClick action, and counters record whether the teaser's action
 * or the call to action's own action ran.
 */
package ui.teaser

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rubik.ui.RubikButtonViewModel
import app.theme.TokensBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.TeaserSize

/** The interaction teaser with the app's design tokens: its tags, question, call to action and taps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractionTeaserTest {

    /**
     * JUnit creates a new instance for each test, so the tokens are built once per test.
     */
    private val tokens = TokensBuilder().build(TokensBuilder.ThemeMode.DARK)

    /** Each teaser is composed in its own activity, so the second one is a first composition too. */
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content() }
        // Idling runs the posted composition so the semantics tree exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth-first search for the view that owns the semantics; the !! in show fails the test if
     * none is found.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order flattening puts a parent before its descendants, which clickables().first() relies
     * on to reach the outermost teaser node.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Every text value of a node is taken; nodes without a Text property add nothing.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Keeps the pre-order of all(), so the outermost clickable comes first and the innermost
     * holding a text comes last.
     */
    private fun SemanticsNode.clickables() = all().filter { SemanticsActions.OnClick in it.config }

    /** The clickable whose own subtree holds the given text (the innermost one). */
    private fun SemanticsNode.clickableWith(text: String) =
        clickables().last { text in it.texts() }

    /**
     * The header tags and the question are fixed, so tests vary only the cta and the teaser's
     * action.
     */
    private fun teaser(cta: RubikButtonViewModel?, action: () -> Unit) = InteractionTeaserViewModel(
        content = InteractionTeaserContentViewModel(
            header = InteractionTeaserContentHeaderViewModel(
                leftTags = listOf(TeaserTagState.DefaultState("Quiz")),
                rightTags = listOf(TeaserTagState.Time("2 Min")),
            ),
            cta = cta,
            question = "Wer gewinnt heute?",
            image = null,
            buttonColorOverrides = null,
        ),
        action = action,
    )

    @Test
    fun aCallToActionWithoutItsOwnActionRunsTheTeasersActionAndOneWithItsOwnKeepsIt() {
        var teaserTaps = 0
        var ctaTaps = 0
        // root is reassigned below when the second variant replaces it with a new activity's tree.
        var root = show {
            // This cta has no action of its own; its click is expected to fall through to the
            // teaser's action.
            InteractionTeaser(tokens, TeaserSize.LG, teaser(RubikButtonViewModel("Mitmachen", null)) { teaserTaps++ }, null)
        }
        assertTrue(root.texts().containsAll(listOf("Quiz", "2 Min", "Wer gewinnt heute?", "Mitmachen")))
        root.clickableWith("Mitmachen").config[SemanticsActions.OnClick].action!!()
        assertEquals(1, teaserTaps)

        root = show {
            InteractionTeaser(
                tokens, TeaserSize.LG,
                teaser(RubikButtonViewModel("Mitmachen", null, action = { ctaTaps++ })) { teaserTaps++ }, null,
            )
        }
        // With its own action, the cta click is expected to count only ctaTaps, so teaserTaps
        // stays at 1 from the first variant.
        root.clickableWith("Mitmachen").config[SemanticsActions.OnClick].action!!()
        assertEquals(1, ctaTaps)
        assertEquals(1, teaserTaps)
        // The teaser itself (the outermost clickable) runs its own action.
        root.clickables().first().config[SemanticsActions.OnClick].action!!()
        assertEquals(2, teaserTaps)
    }

    @Test
    fun withoutACallToActionThereIsNoButtonAndADisabledTeaserIsDisabledThroughout() {
        val root = show {
            // SM size, no cta and enabled set to false.
            InteractionTeaser(tokens, TeaserSize.SM, teaser(null) {}, null, enabled = false)
        }
        val clickables = root.clickables()
        // Only the teaser surface is expected to be clickable, and it must carry the Disabled
        // property.
        assertEquals(1, clickables.size)
        assertNotNull(clickables.single().config.getOrNull(SemanticsProperties.Disabled))
        assertTrue("Mitmachen" !in root.texts())
    }
}
