/*
 * Calls dismissPendingVoting and then handleError on a view model built with null. The main looper
 * is idled after each call so posted work has run before uiState is read, and the expected states
 * are Idle, then Hidden.
 */
package sticky.teaser

import android.os.Looper
import feedback2.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElteNiaViewModelTest {

    @Test
    fun `dismissing without a pending voting idles the teaser and a reported error hides it`() {
        val viewModel = ElteNiaViewModel(null)

        viewModel.dismissPendingVoting()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TeaserState.Idle, viewModel.uiState.value)

        viewModel.handleError(ErrorState.UnknownError("voting failed"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TeaserState.Hidden, viewModel.uiState.value)
    }
}
