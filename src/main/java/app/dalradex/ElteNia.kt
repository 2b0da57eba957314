/*
 * Renders a teaser whose look follows the TeaserState that a view model exposes as a flow. The
 * state is collected with lifecycle awareness, so each new state recomposes this function and
 * selects one of three layouts: a divider, a bottom sheet, or a voting dialog. User actions in the
 * sheet and dialog go back to the view model through resetState, triggerActionButton,
 * dismissPendingVoting and handleError. Those calls can change the state again, which redraws the
 * teaser.
 */
package app.dalradex

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.layout.insets.DividerComposable
import app.rubik.icon.ButtonIcon
import app.rubik.ui.BottomSheet
import app.rubik.ui.BottomSheetContentInformationActionViewModel
import app.rubik.ui.BottomSheetHeaderViewModel
import app.rubik.ui.BottomSheetViewModel
import app.tag.TagViewModel
import app.ui.title.TitleViewModel
import logging.Logger
import sticky.teaser.ElteNiaViewModel
import sticky.teaser.TeaserState

/**
 * When no view model is passed in, one is created from the client through ElteNiaViewModel's
 * factory. The modifier is only applied in the divider branch; the bottom sheet's Box does not
 * receive it.
 */
@Composable
fun ElteNia(
    modifier: Modifier = Modifier,
    client: DalraDexClient,
    onClick: (() -> Unit)? = null,
    viewModel: ElteNiaViewModel = viewModel(
        factory = ElteNiaViewModel.createFactory(
            client
        )
    )
) {
    // Collection pauses while the lifecycle is below STARTED. Because state is a delegated
    // property, reading it inside this function is what subscribes the composition to changes.
    val state: TeaserState by viewModel.uiState.collectAsStateWithLifecycle()

    // This runs on every recomposition, not only when the state changes.
    Logger.tag("Interactive SDK")
        .debug("Rendering ElteNia with state = $state")

    // The state is copied into a local val because a delegated property cannot be smart-cast, and
    // the branches below need the subtype's fields.
    when (val _state =
        state) {

        is TeaserState.Idle, TeaserState.Hidden -> DividerComposable(modifier = modifier)

        is TeaserState.ElteNia -> {
            Logger.tag("Interactive SDK")
                .debug("Rendering ElteNia in Teaser state")

            // If votingId is null, tapping the sheet's button does nothing.
            Box(contentAlignment = Alignment.Center) {
                // The header always holds exactly one tag, built from the teaser's disclaimer. The content
                // always holds a single button, which triggers the action for this teaser's
                // votingId.
                BottomSheet(
                    tokens = _state.tokens, viewModel = BottomSheetViewModel(
                        backgroundImageUrl = _state.image,
                        headerViewModel = BottomSheetHeaderViewModel(
                            tags = listOf(
                                TagViewModel(
                                    text = _state.disclaimerData
                                )
                            ), action = {
                                // Without a caller-provided handler the teaser falls back to resetting its state
                                onClick?.invoke() ?: run {
                                    viewModel.resetState()
                                }
                            }
                        ), titleViewModel = TitleViewModel(
                            overline = _state.header,
                            descriptionHeadline = _state.description,
                            description = null,
                            caption = null
                        ), actions = listOf(
                            BottomSheetContentInformationActionViewModel(
                                type = BottomSheetContentInformationActionViewModel.ActionType.Button,
                                text = _state.label,
                                iconIdentifier = ButtonIcon.InteractionHigh,
                                action = {
                                    _state.votingId?.let { viewModel.triggerActionButton(it) }
                                })
                        )
                    )
                )
            }
        }

        is TeaserState.VotingAction -> {
            // The dialog opens the interaction link from the state. Dismissing it clears the
            // pending voting, and errors are passed to the view model instead of being handled
            // here.
            VotingDialog(
                interactionLink = _state.link, onDismiss = {
                    viewModel.dismissPendingVoting()
                },
                onError = { error -> viewModel.handleError(error) }
            )
        }
    }
}
