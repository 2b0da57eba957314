/*
 * Checks that EditorialPageViewModel reads its arguments from the SavedStateHandle under
 * "pageArgs". A title in the arguments gives a title item in the first state, and no title gives
 * none. Missing arguments make construction fail.
 */
package app.navigation4

import androidx.lifecycle.SavedStateHandle
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class EditorialPageViewModelTest {

    /**
     * A null args gives an empty handle, so the failure test builds the view model the same way.
     */
    private fun viewModel(args: EditorialPageArgs?) = EditorialPageViewModel(
        SavedStateHandle(if (args == null) emptyMap() else mapOf("pageArgs" to args)),
        MobileMediaRouteButton(null),
    )

    @Test
    fun aPageWithoutTitleGetsNoTitleItemAndOneWithATitleGetsOne() {
        assertNull(viewModel(EditorialPageArgs("/sport", "Sport", "sport-page")).state.value.title)
        assertNotNull(viewModel(EditorialPageArgs("/sport", "Sport", "sport-page", title = "Sport")).state.value.title)
    }

    @Test(expected = IllegalArgumentException::class)
    fun withoutPageArgumentsTheViewModelCannotBeCreated() {
        viewModel(null)
    }
}
