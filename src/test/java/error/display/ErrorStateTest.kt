/*
 * Creates an ErrorState from a player error under Robolectric and compares its errorMessage with
 * the string resource expected for that error.
 */
package error.display

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.error.AgeRestrictedError
import de.renmezo.oasisplayer.error.OasisError
import errors2.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own application class, so building these states only
 * needs resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorStateTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun ageRestrictionOf18HasItsOwnMessage() {
        val state = ErrorState.create(context, AgeRestrictedError(18))
        assertEquals(context.getString(R.string.error_message_fsk_18), state.errorMessage)
    }

    @Test
    fun everyOtherAgeRestrictionGetsThe16Message() {
        // An age of 12 still gets the 16 message, not a message of its own.
        val state = ErrorState.create(context, AgeRestrictedError(12))
        assertEquals(context.getString(R.string.error_message_fsk_16), state.errorMessage)
    }

    @Test
    fun otherErrorsShowTheMessageOfTheirType() {
        // A non-age error is looked up by its ErrorCode: geoblocking shows the geolocation
        // message.
        val state = ErrorState.create(context, OasisError(ErrorCode.CONTENT_GEOBLOCKING))
        assertEquals(context.getString(R.string.error_message_geolocation), state.errorMessage)
    }
}
