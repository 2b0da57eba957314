/*
 * Renders an editorial page as a Compose fragment whose title, app bar actions, block config and
 * visibility flag all come from the view model's state. The back button and every block event go
 * to the same navigator. The content box fills the screen beneath a gradient overlay. The
 * navigator must be assigned before the content is composed.
 */
package de.ixviren.mobile.app.editorial.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import navigation.BaseComposeFragment
import app.navigation4.EditorialNavigator
import app.navigation4.EditorialPageViewModel
import app.navigation3.EditorialBlocks
import app.navigation3.NavigationEvent
import app.orientation.isPhone
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.AppBarItems
import de.ixviren.mobile.ui.widget.JoynAppBarDefaults
import de.ixviren.mobile.ui.widget.joynAppBarComposable
import de.renmezo.prirodor.R

class EditorialPageFragment : BaseComposeFragment() {
    /**
     * Read by both the back button and EditorialBlocks; if it is unassigned when either reads it,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var eventHandler: EditorialNavigator

    private val viewModel: EditorialPageViewModel by viewModels()

    @Composable
    override fun Content() {
        // Collection follows this fragment's lifecycle, so each new state recomposes the title,
        // actions and blocks only while that lifecycle is active.
        val state by viewModel.state.collectAsStateWithLifecycle(lifecycleOwner = this)
        // remember keeps a single Brush across recompositions, with colour stops at 0, 0.5 and 1
        // of the overlay's height.
        val background = remember {
            Brush.verticalGradient(
                0.00f to ColorPalette.gradientStart,
                0.50f to ColorPalette.gradientMiddle,
                1.00f to ColorPalette.gradientEnd
            )
        }

        // The Scaffold's inner padding is consumed rather than applied, so the content extends
        // behind the top bar. Only the navigation bar inset and the bottom navigation height pad
        // the bottom.
        Scaffold(
            topBar = {
                joynAppBarComposable(
                    title = state.title,
                    navigation = AppBarItems.createBackButton { eventHandler.onEvent(NavigationEvent.NavigateBack) },
                    actions = state.actions
                )
            },
            content = {
                val bottomPadding = dimensionResource(R.dimen.bottom_navigation_view_height)
                Box(
                    Modifier
                        .fillMaxSize()
                        .navigationBarsPadding()
                        .consumeWindowInsets(it)
                        .padding(bottom = bottomPadding)
                ) {
                    // A top content padding equal to the bar's expanded height starts the first
                    // block below the bar, while scrolled blocks can still pass under it.
                    EditorialBlocks(
                        state.config,
                        eventHandler,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    listOf(ColorPalette.contentGradientStart, ColorPalette.gradientEnd)
                                )
                            ),
                        contentPadding = PaddingValues(top = JoynAppBarDefaults.expandedHeight),
                        ignorePartiallyVisibleItems = state.ignorePartiallyVisibleItems
                    )
                    // Gradient overlay at the top of the blocks, smaller on phones
                    val lightBackgroundBottom = if (isPhone()) 88 else 120
                    // Box draws its children in order, so this overlay paints over the top of the
                    // blocks. It adds no input handling.
                    Box(Modifier.fillMaxWidth().height(lightBackgroundBottom.dp).background(background))
                }
            }
        )
    }
}
