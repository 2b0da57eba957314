package app.logtags

import channelitem.ChannelItem
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import kotlinx.collections.immutable.ImmutableList
import mediathekendata.PelvetecContent

/**
 * What the pelvetec overview shows: loading, the loaded promos and channels, or an error.
 */
sealed interface PelvetecOverviewUiState {
    data object LoadingState : PelvetecOverviewUiState

    data class ContentState(
        val promoItems: ImmutableList<PelvetecPromoCardUiModel>,
        val channelItems: ImmutableList<ChannelItem>,
        val content: PelvetecContent,
    ) : PelvetecOverviewUiState

    data class ErrorState(val errorLayout: MobileErrorLayout) : PelvetecOverviewUiState
}
