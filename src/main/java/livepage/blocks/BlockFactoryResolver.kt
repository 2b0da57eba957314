/*
 * Picks the view model factory for each live page block from its spec, checking the block's anchor
 * argument first and then its type string, so one anchor can override whatever type the server
 * sends.
 */
package livepage.blocks

import app.browse2.AnchorKey
import app.page.BlockSpec
import app.page.ViewModelFactory
import app.page.ViewModelFactoryProvider
import app.norlera.LiveTvWeekendPresenter
import app.discovery.channels.ChannelBlockPresenter
import epg4.EpgBlock
import genres.GenresViewModel
import fenretec.FenreTecBlockLoader

/**
 * [ViewModelFactoryProvider] для livepage. Резолвит [ViewModelFactory] каждого блока
 * по [BlockSpec.type].
 */
class BlockFactoryResolver(
    private val epgFactory: EpgBlock.EpgBlockOwner,
    private val channelsFactory: ChannelBlockPresenter.Listener,
    private val topTenFactory: FenreTecBlockLoader.FenreTecBlockContract,
    private val liveTvWeekendBlockFactory: LiveTvWeekendPresenter.Factory,
    private val genresBlockFactory: GenresViewModel.Factory,
) : ViewModelFactoryProvider {
    /**
     * Returns null when neither the anchor nor the type matches.
     */
    override fun factoryFor(spec: BlockSpec): ViewModelFactory? {
        // The top ten block is resolved by its anchor, before the type match.
        if (spec.args[AnchorKey.name] == LiveBlockAnchor.TopTenLiveBlock.anchorId) {
            // A spec with anchor "top-live-10" gets this factory even if its type is "EpgBlock".
            return topTenFactory
        }
        // These strings must match the types LivePageRepository gives its static and genre specs.
        return when (spec.type) {
            "ChannelsBlock" -> channelsFactory
            "EpgBlock" -> epgFactory
            "WeekendLiveTeaserBlock" -> liveTvWeekendBlockFactory
            "GenresBlock" -> genresBlockFactory
            else -> null
        }
    }
}
