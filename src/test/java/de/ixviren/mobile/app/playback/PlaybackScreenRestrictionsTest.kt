package de.ixviren.mobile.app.playback

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.session.PlayerSession
import asset.model.PinInvalid
import asset.model.PlayerState
import asset.model.RequiredState
import asset.model.SubscriptionRestricted
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.engine.StandInPlaybackController
import zalvalor.StandInAlsalorLayoutFactory

/**
 * A player error shows its restriction screen through the first commit's mappers (PlaybackLayoutMapper,
 * PlaybackErrorMapper2, ErrorCategoryMapper, PlaybackErrorUiMapper): a PIN needed asks for it, and the PIN
 * entered starts the content again, which plays; a wrong PIN asks again with its error; a subscribers-only
 * content shows the paywall (the user stays unpaid: the stand-in offers nothing).
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackScreenRestrictionsTest : PlaybackScreenTestBase() {
    @Test
    fun aPinRestrictionAsksForThePinWhichPlaysAndSubscribersOnlyShowsThePaywall() {
        val activity = startPlayback("m-1").get()
        activity.waitFor(text("Der stille Fluss"))
        val engine = (controller.session as PlayerSession<*, *>).getPlayer() as StandInPlaybackController

        engine.fail(PinInvalid)
        activity.waitFor(text(app.getString(R.string.age_restriction_pin_entry_invalid_pin_error)))
        engine.fail(RequiredState)
        activity.waitFor(text(app.getString(R.string.age_restriction_pin_entry_title)))
        "1234".forEach { digit ->
            val field = activity.waitFor { it.config.getOrNull(SemanticsActions.SetText) != null && it.isEmptyField() }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(digit.toString()))
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.waitFor(text("Der stille Fluss"))
        assertEquals(PlayerState.PlayingState, playerState)

        engine.fail(SubscriptionRestricted)
        activity.waitFor(text(StandInAlsalorLayoutFactory.NO_OFFER))
    }

    private fun SemanticsNode.isEmptyField(): Boolean =
        config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text.isNullOrEmpty()
}
