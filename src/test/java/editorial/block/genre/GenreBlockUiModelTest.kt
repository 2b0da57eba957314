/*
 * Composes a GenreBlockUiModel with two cards in a bare ComponentActivity while frames are paused
 * and lets 200 ms of looper time pass. It records every range passed to onVisibleIndexesUpdate,
 * and the last range must cover both cards.
 */
package editorial.block.genre

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.BlockHeader
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import text.UiText
import java.time.Duration

/** The genre block's row of cards and the visible card indexes it reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenreBlockUiModelTest {

    @After
    fun resumeFrames() {
        // Clears the static paused flag so later tests get frames again.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * A card whose id doubles as its title, with an empty avatar and a click that does nothing.
     */
    private fun card(id: String) = GenreItemCardUiModel(id, AvatarImage.empty(), UiText.of(id)) {}

    @Test
    fun onAPhoneBothCardsOfTheFirstColumnAreReportedVisible() {
        // Every report is kept, but only the last one counts, as the range may be reported more
        // than once while layout settles.
        val reported = mutableListOf<IntRange>()
        val block = GenreBlockUiModel(
            header = BlockHeader(headline = UiText.of("Genres")),
            cards = persistentListOf(card("Krimi"), card("Comedy")),
            onVisibleIndexesUpdate = { reported += it },
        )

        // Robolectric's default screen is a phone's (smallest width 320dp): both cards share the first column.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { block.Content(Modifier) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        assertEquals(0..1, reported.last())
    }
}
