/*
 * Renders GenresBlocks and single program cards as Compose content in a Robolectric
 * ComponentActivity, then reads the semantics tree to check texts and test tags and to run click
 * actions. Every callback in the UI models appends a label to clicks, so a test sees which action
 * a click reached and in what order. The tall screen qualifier leaves room for the lazy column to
 * compose all the rows these tests look for.
 */
package genres

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.genrefilter.GenreFilterChipUiModel
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.LazyBlocksColumn
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import text.UiText

/** The live page's genre block drawn from its UI state: its programmes, its filter button and its states. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h3000dp")
class GenresBlocksTest {

    /**
     * Kept across the calls to show within a test; the second test clears it before the error
     * state.
     */
    private val clicks = mutableListOf<String>()

    /**
     * Progress is 0.5 only for a live card. A null reminder builds no ReminderState and so no
     * reminder button.
     */
    private fun card(title: String, live: Boolean = false, vod: Boolean = false, plus: Boolean = false,
                     reminder: Boolean? = null) = GenresProgramCardUiModel(
        id = title, title = UiText.of(title), subtitle = UiText.of("Sender $title"), vibrantColor = Color.Blue,
        channelLogo = AvatarImage.empty(), backgroundImage = AvatarImage.empty(),
        programDuration = UiText.of("20:15 – 21:45"), progress = if (live) 0.5f else null,
        showLiveTag = live, showVodTag = vod, showPlusTag = plus,
        reminderState = reminder?.let { on -> GenresProgramCardUiModel.ReminderState(on) { clicks += "reminder $title" } },
        onClicked = { clicks += "card $title" },
    )

    private fun info() = GenresInfoSectionUiModel(UiText.of("Mehr im TV-Programm"), UiText.of("Alle Sendungen"), { clicks += "epg" })

    /**
     * Without chips, the selected chips are null. Given chips are all SELECTED, and the teaser is
     * present only when asked for.
     */
    private fun block(state: ProgramsBlocksState, teaser: Boolean = false, chips: List<String>? = null) =
        GenresBlocks(uiState = MutableStateFlow(GenresBlocksUiModel(
            firstBlockTitle = UiText.of("Live nach Genre"),
            onHeaderVisible = {},
            filterButton = GenresFilterButtonUiModel(UiText.of("Filter (2)")) { clicks += "filter" },
            infoTeaserUiModel = if (teaser) GenresInfoTeaserUiModel { clicks += "teaser" } else null,
            selectedChips = chips?.map { GenreFilterChipUiModel(it, it, GenreFilterChipUiModel.ChipState.SELECTED, {}) },
            programsBlocksState = state,
        )))

    /**
     * Each call builds a new activity, so nodes from earlier calls belong to earlier screens.
     */
    private fun show(content: ComposableContent): List<SemanticsNode> {
        // frames only as the clock advances: the loading shimmers animate for ever
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content.Content(Modifier) }
        // Advances the paused clock by 200 ms so that frames run and the content is composed and
        // laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The unmerged tree keeps each node's own text and tag apart. The !! fails the test when
        // no Compose root exists.
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /**
     * A depth-first search of the view tree that returns the first Compose root found.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order flattening: the node itself comes before all its descendants.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * A node's Text property is a list, so one node may add several strings.
     */
    private fun List<SemanticsNode>.texts() = flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun List<SemanticsNode>.tags() = mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
    /**
     * Runs the click of the first node with the tag; the !! fails when that node has no click
     * action.
     */
    private fun List<SemanticsNode>.click(tag: String) =
        first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!()
    /** Clicks the innermost clickable node that holds [text]. */
    private fun List<SemanticsNode>.clickText(text: String) =
        last { SemanticsActions.OnClick in it.config && text in it.all().texts() }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun theBlockShowsTheProgrammesOfItsStateAndItsFilterButton() {
        // A Programs state: "now" and "next" titles with their cards, the next row ending in a
        // guide card, then the info section.
        val genres = block(
            ProgramsBlocksState.Programs(UiText.of("Jetzt im TV"), listOf(card("Tatort", live = true), card("Soko")),
                UiText.of("Gleich im TV"), listOf(card("Wilsberg"), GenresEpgCardUiModel { clicks += "guide" }), info()),
            chips = listOf("Krimi"),
        )
        // in the live page's column of blocks, as LiveDiscoveryFragment lays them out
        val nodes = show(object : ComposableContent {
            @Composable
            override fun Content(modifier: Modifier) = LazyBlocksColumn(listOf(genres))
        })
        val texts = nodes.texts()
        // The texts found serve as the failure message, to show what was drawn.
        assertTrue(texts.toString(), texts.containsAll(listOf("Live nach Genre", "Filter (2)", "Krimi", "Jetzt im TV", "Tatort",
            "Soko", "Gleich im TV", "Wilsberg", "Mehr im TV-Programm", "Alle Sendungen")))
        // Chips given without the info teaser draw the chips block.
        assertTrue("CHIPS_BLOCK" in nodes.tags())
        nodes.clickText("Filter (2)")
        nodes.clickText("Tatort")
        // Each click reached only its own callback, in the order clicked.
        assertEquals(listOf("filter", "card Tatort"), clicks)
    }

    @Test
    fun theCardsMarkingsReminderAndTheBlocksStatesFollowTheirRules() {
        // live wins over VOD, plus shows beside it; the reminder button shows its state and runs only its own action
        var nodes = show(card("Tatort", live = true, vod = true, plus = true, reminder = true))
        // A card that is both live and VOD shows only the live tag.
        assertTrue("LIVE" in nodes.tags())
        assertFalse("VOD" in nodes.tags())
        assertTrue("PLUS" in nodes.tags())
        assertTrue("REMINDER_ICON_BUTTON_ON" in nodes.tags())
        // Only the reminder's action runs, not the card's.
        nodes.click("REMINDER_ICON_BUTTON_ON")
        assertEquals(listOf("reminder Tatort"), clicks)
        nodes = show(card("Soko", vod = true, reminder = false))
        assertTrue("VOD" in nodes.tags() && "REMINDER_ICON_BUTTON_OFF" in nodes.tags() && "PLUS" !in nodes.tags())
        // A card without reminder state shows no reminder button at all.
        assertFalse(show(card("Wilsberg")).tags().any { it.startsWith("REMINDER_ICON_BUTTON") })

        // an empty programme list leaves out its row and title; with the info teaser the row is the teaser's (before the chips)
        nodes = show(block(ProgramsBlocksState.Programs(UiText.of("Jetzt im TV"), emptyList(),
            UiText.of("Gleich im TV"), listOf(card("Wilsberg")), info()), teaser = true, chips = listOf("Krimi")))
        // The empty "now" list drops its title as well as its row.
        assertFalse("Jetzt im TV" in nodes.texts())
        // With the teaser present, the chips block is left out.
        assertTrue("INFO_TEASER" in nodes.tags() && "CHIPS_BLOCK" !in nodes.tags())
        assertTrue("Gleich im TV" in nodes.texts())

        // loading draws two placeholder rows; empty only the info section; an error its reload button
        assertEquals(2, show(block(ProgramsBlocksState.Loading)).tags().count { it == "PLACEHOLDER_ROOT" })
        nodes = show(block(ProgramsBlocksState.Empty(info())))
        assertTrue(nodes.texts().containsAll(listOf("Mehr im TV-Programm", "Alle Sendungen")))
        // Empty shows only its info section, with no programmes block.
        assertFalse(nodes.tags().any { it == "PROGRAMS_BLOCK" })
        clicks.clear()
        nodes = show(block(ProgramsBlocksState.Error { clicks += "retry" }))
        assertTrue("ERROR_ROOT" in nodes.tags())
        // The reload button runs the error state's retry callback.
        nodes.click("RELOAD_BUTTON")
        assertEquals(listOf("retry"), clicks)
    }
}
