/*
 * Loads the channel list off the main thread and turns it into a block of channel cards with a
 * favorites header action, or hides the block when the list is empty or loading fails.
 * Construction starts a collector that reruns load whenever the session availability emits or the
 * channel list changes later, so the block rebuilds itself. Card clicks emit an analytics teaser
 * event before the channel click action. A trailing EPG card sends its own navigation, and it
 * appears only when the list is not filtered to favorites and has more than ten channels.
 */
package app.discovery.channels

import app.analytics.events.TeaserClicked
import app.catalog2.Channel2
import app.favorites2.ChannelFilter
import app.favorites2.ChannelsRepository
import app.favorites2.LoadResult
import app.logging.untaggedDelegate
import app.page.BlockSpec
import app.page.PageViewModel
import app.page.ViewModelFactory
import resources.ResourceProvider
import app.session2.UserManager
import text.UiText
import de.ixviren.mobile.live.discovery.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.page.NavigationAction
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.EpgLiveBlock
import livepage.blocks.pageCount

class ChannelBlockPresenter(
    override val spec: BlockSpec,
    private val channelsInteractor: ChannelsRepository,
    private val userSessionManager: UserManager,
    private val ioDispatcher: CoroutineDispatcher,
    private val channelsBlockItemMapper: ChannelCardUiModelFactory,
    private val resourceProvider: ResourceProvider,
    ) : PageViewModel<EpgLiveBlock>() {
    private val logger by untaggedDelegate()

    /**
     * Placeholder shown before content arrives, sized to the same ten-card cap that limits the
     * unfiltered list.
     */
    override val fallbackContent: EpgLiveBlock = ChannelPlaceholderBlockUiModel(maxVisibleItems)

    init {
        PageBlockScopeIntoEvenet()
    }

    /**
     * Runs on ioDispatcher, and both a failed refresh and an empty success end in hide, so content
     * is shown only when there is at least one channel.
     */
    override suspend fun load() {
        withContext(ioDispatcher) {
            when (val result = channelsInteractor.refresh()) {
                is LoadResult.Success -> {
                    if (result.channels.isEmpty()) {
                        hide()
                    } else {
                        showContent(createBlock(result))
                    }
                }

                is LoadResult.Error -> {
                    // Only the cause name is logged, and the block disappears rather than showing
                    // an error state.
                    logger.logInfo(null) { "Error while loading channels. Cause: ${result.cause.name}" }
                    hide()
                }
            }
        }
    }

    private fun createBlock(channelsResult: LoadResult.Success): ChannelBlockUiModel {
        // True when the result is filtered to favorites, and this one flag picks the header
        // action, the title, whether the list is capped and whether the EPG card can be added.
        val isFavouritesEmpty = channelsResult.channelFilter == ChannelFilter.FAVORITES
        // The session check runs at click time, not when the block is built, so a later login
        // changes which action the same button emits.
        val clickAction: () -> Unit = {
            emitAction(
                if (userSessionManager.isInitialized()) {
                    FavoritesButtonClicked
                } else {
                    LoginRequested
                }
            )
        }
        val channelsBlockAction =
            if (isFavouritesEmpty) ChannelAction.Edit(UiText.res(R.string.edit_favorites), clickAction)
            else ChannelAction.Teaser(
                iconId = R.drawable.ic_teaser_heart_filled,
                title = UiText.res(R.string.favorites_button_header),
                subtitle = UiText.res(R.string.favorites_button_text),
                onClick = clickAction,
            )
        val title = UiText.res(if (isFavouritesEmpty) R.string.favourite_channels else R.string.all_channels)
        // The favorites list is never capped, while any other list shows at most ten cards: 14
        // channels give a limit of 10, and that limit is also reported as the teaser count.
        val limit = if (isFavouritesEmpty) channelsResult.channels.size else minOf(channelsResult.channels.size, maxVisibleItems)
        val blockItems: List<ChannelBlockSpec> = buildList {
            channelsResult.channels.take(limit).forEachIndexed { index, channel ->
                this += createChannelItem(channel, index, title, limit, isFavouritesEmpty)
            }
            // With 14 unfiltered channels this yields 10 channel cards plus the EPG card, 11 items
            // in all; with exactly 10 channels no EPG card is added.
            if (channelsResult.channels.size > maxVisibleItems && !isFavouritesEmpty) {
                this += createEpgMenuItem()
            }
        }

        return ChannelBlockUiModel(title, channelsBlockAction, blockItems)
    }

    private fun createChannelItem(
        item: Channel2,
        index: Int,
        blockTitle: UiText,
        itemsCount: Int,
        isFavourite: Boolean
    ) = channelsBlockItemMapper.create(item) {
        // Each card click emits two actions in order: first the teaser event, then the channel
        // click action.
        emitTeaserEvent(item, index, blockTitle, itemsCount, isFavourite)
        emitAction(ChannelItemClickAction(item))
    }

    private fun emitTeaserEvent(
        item: Channel2,
        index: Int,
        blockTitle: UiText,
        teasersCount: Int,
        isFavourite: Boolean,
    ) {
        emitAction(
            ChannelTeaserAction(
                TeaserClicked(
                    laneLabel = resourceProvider.resolve(blockTitle),
                    lanePosition = pageCount(),
                    teaserPosition = index,
                    teasersCount = teasersCount,
                    assetTitle = item.title,
                    livestreamId = item.path,
                    channelId = item.id,
                    isFavorite = isFavourite,
                )
            )
        )
    }

    private fun createEpgMenuItem() = EpgCardUiModel(
        iconId = R.drawable.ic_epg_menu,
        title = UiText.res(R.string.epg_card_title),
        onClick = { sendNavigation(EpgCardClicked) }
    )

    // Reloads the block whenever the session availability or the channel list changes
    private fun PageBlockScopeIntoEvenet() {
        scope.launch {
            // The first channelsFlow value is dropped, so only later list changes trigger a
            // reload, while every availability emission triggers one.
            merge(
                userSessionManager.observeAvailability(),
                channelsInteractor.channelsFlow.drop(1)
            ).collect { load() }
        }
    }

    // The block title outside composition, for the teaser event.
    private fun ResourceProvider.resolve(text: UiText): String = when (text) {
        is UiText.Plain -> text.value
        is UiText.Resource -> getFormattedString(text.resId, *text.args)
        // The block's titles are string resources; a plural has no string source here.
        else -> ""
    }

    interface Listener : ViewModelFactory

    private companion object {
        /**
         * Caps the unfiltered card count, sets the threshold for the EPG card and sizes the
         * placeholder.
         */
        const val maxVisibleItems = 10
    }
}
