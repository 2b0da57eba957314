/*
 * Shows a block's items as a Compose list and turns the view model's navigation events into
 * NavController actions. onCreate starts loading with the block id from the navigation arguments.
 * Content renders the collected list state under a back toolbar and reports page changes to the
 * view model. onViewCreated collects the view model's events inside launchWithLifecycle and
 * navigates for each one.
 */
package de.ixviren.illy.block.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import blocklist.BlockList
import blockstate.collectBlockListState
import dimens.Dimens
import navigation.BlockDirections
import scopes.launchWithLifecycle
import screens.ComposeFragment
import screens.MediaBlockListArgs
import theme.AppTheme
import toolbar.BackToolbar

class MediaBlockListFragment : ComposeFragment() {
    private val viewModel: MediaBlockViewModel by viewModels()
    private val args by navArgs<MediaBlockListArgs>()
    companion object

    @Composable
    @Suppress("ModifierMissing")
    override fun Content() {
        // The list state is collected from viewModel.items() with this fragment passed along with
        // it.
        val state = collectBlockListState(viewModel.items(), this)
        val cells = B.b_2.a_2(Dimens.cellSize)
        val arrangement = z.b_2.a.o(AppTheme.spacing)

        BlockList(
            state,
            topBar = {
                BackToolbar(
                    args.title,
                    onClick = { findNavController().b0() }
                )
            },
            cells = cells,
            arrangement = arrangement,
            onPageChanged = { page, _ -> viewModel.onPageChanged(page) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so recreating the view from the back stack
        // does not start another load.
        viewModel.load(args.blockId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.tag = "MediaBlockListFragment"
        view.fitsSystemWindows = true
        // The event source is fetched once for each view creation, before collection begins.
        val events = viewModel.events()
        launchWithLifecycle {
            events.collect {
                it.handle { event ->
                    when (event) {
                        is BlockEvent.BlockEventNavigateTo -> {
                            // NavigateTo passes the event's category and page id to the generated
                            // direction, while NavigateBack below passes only the event's id.
                            findNavController().W(BlockDirections.actionNavigateTo(
                                event.category,
                                event.pageId
                            ))
                        }

                        is BlockEvent.BlockEventNavigateBack -> findNavController().W(BlockDirections.actionNavigateBack(event.id))
                    }
                }
            }
        }
    }
}
