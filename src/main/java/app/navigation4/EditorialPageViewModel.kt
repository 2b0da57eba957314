/*
 * Builds one EditorialPageState when the ViewModel is created, from the pageArgs in the
 * SavedStateHandle and the given media route button, and exposes it as a read-only StateFlow.
 * Nothing shown here updates the state after construction.
 */
package app.navigation4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.ComposeContentBase
import de.ixviren.mobile.ui.widget.MobileMediaRouteButton
import editorial.EditorialConfig
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EditorialPageViewModel(
    savedStateHandle: SavedStateHandle,
    mediaRouteButton: MobileMediaRouteButton
) : ViewModel() {

    /**
     * The initial state is computed during construction. If pageArgs is missing or null,
     * fromSavedStateHandle throws and the ViewModel cannot be created.
     */
    private val mutableState = MutableStateFlow(
        createInitialState(
            savedStateHandle = savedStateHandle,
            mediaRouteButton = mediaRouteButton
        )
    )
    /**
     * Consumers get a read-only view, so only this class can replace the state.
     */
    val state: StateFlow<EditorialPageState> = mutableState.asStateFlow()

    private fun createInitialState(
        savedStateHandle: SavedStateHandle,
        mediaRouteButton: MobileMediaRouteButton
    ): EditorialPageState {
        val args = EditorialPageFragmentArgs.fromSavedStateHandle(savedStateHandle).pageArgs
        // A null title gives a null title item, so no text is created for it.
        val title = args.title?.let { AppBarItems.createText(text = it) }
        // The actions list always holds exactly one item, the media route button.
        return EditorialPageState(
            title = title,
            actions = persistentListOf<ComposeContentBase>(
                AppBarItems.createButtonItem(button = mediaRouteButton)
            ),
            ignorePartiallyVisibleItems = args.ignorePartiallyVisibleItems,
            config = EditorialPageConfig(args)
        )
    }

    /**
     * Copies path, screen name and error cluster from the args once, when the state is built, so
     * later code reads them through the EditorialConfig interface.
     */
    private class EditorialPageConfig(args: EditorialPageArgs) : EditorialConfig {
        override val path = args.path
        override val screenName = args.screenName
        override val errorClusterValue = args.errorClusterValue
    }
}
