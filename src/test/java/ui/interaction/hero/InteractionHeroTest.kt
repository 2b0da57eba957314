/*
 * Composes InteractionHeroContent in a Robolectric ComponentActivity and idles the main looper so
 * composition runs. It then finds the Compose root by walking the window's view tree and flattens
 * the unmerged semantics tree. Texts are read from each node's Text property. Each node with an
 * OnClick action is invoked directly. Only the cta carries an action, so both the hero surface and
 * its button are expected to increment the same counter.
 */
package ui.interaction.hero

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.rubik.ui.RubikButtonViewModel
import app.theme.TokensBuilder
import app.ui.title.TitleViewModel
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The interaction hero built from its view model: title, call to action, and the hero's own tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractionHeroTest {

    /**
     * Flattens in pre-order: the node itself, then each child's subtree in turn.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Depth-first search for the first view that implements ViewRootForTest. It returns null if
     * there is none, and the !! at the call site turns that into a test failure.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theHeroAndItsButtonBothRunTheCallToAction() {
        val tokens = TokensBuilder().build(TokensBuilder.ThemeMode.DARK)
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            InteractionHeroContent(
                tokens = tokens,
                size = ComponentSizeSmMdLg.Lg,
                viewModel = InteractionHeroViewModel(
                    imageUrl = null,
                    foregroundImageUrl = null,
                    title = TitleViewModel("Live", "Das Finale", null, null),
                    cta = RubikButtonViewModel("Jetzt ansehen", null, action = { taps++ }),
                    liveBadge = false,
                    topAction = null,
                    glowColor = null,
                    buttonColorOverrides = null,
                ),
            )
        }
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree does not fold descendants into clickable parents, so each text is read
        // from the node that set it.
        val nodes = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.containsAll(listOf("Das Finale", "Jetzt ansehen")))

        val clickables = nodes.filter { SemanticsActions.OnClick in it.config }
        // Exactly two clickables are expected: the hero surface and its button.
        assertEquals(2, clickables.size)
        // Each click lambda is invoked directly, with no touch input; both lead to the cta action,
        // so taps reaches 2.
        clickables.forEach { it.config[SemanticsActions.OnClick].action!!() }
        assertEquals(2, taps)
    }
}
