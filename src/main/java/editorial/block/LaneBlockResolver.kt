/*
 * Maps a page block spec to the view model factory that renders it, or to null when no factory
 * applies. The one method first reads the spec's anchor argument, which can choose a factory by
 * itself, and falls back to the block type string only when no anchor branch matched. Both lookups
 * compare against the private lane enum: anchors against its optional anchor ids, types against
 * its constant names. Some lanes depend on feature flags or on an initialized user session, and
 * when those conditions fail they yield null rather than another factory.
 */
package editorial.block

import app.browse.BrowseViewModel
import app.browse2.AnchorKey
import app.cache.landscape.LandscapeBlockMapper
import app.editorial.solretra.SolreTraBlockLoader
import app.editorial.featured.FeaturedBlockProvider
import app.editorial.grid.GridBlockPresenter
import app.editorial.interactivity.SolreTraPresenter
import app.editorial.playlist.PlaylistBlockLoader
import app.editorial.topten.TopTenBlockViewModel
import app.page.BlockSpec
import app.page.ViewModelFactory
import app.page.ViewModelFactoryProvider
import app.radio.block.RadioChannelBlockViewModel
import app.session2.UserManager
import channelblock.ChannelBlockLoader
import config.FeatureFlags
import editorial.CollectionBlockLoader
import editorial.block.genre.GenreBlockViewModel
import editorial.block.resume.ResumeBlockViewModel
import editorial.block.teaser.TeaserBlockLoader
import editorial.block2.StandardBlockLoader
import editorial.live.LiveBlockPresenter
import features.FeatureFlag
import hero2.HeroBlockPresenter

/**
 * Resolves page model [BlockSpec]s to view model factories.
 */
internal class LaneBlockResolver(
    private val userSessionManager: UserManager,
    private val featureFlags: FeatureFlags,
    private val heroBlockFactory: HeroBlockPresenter.Dependencies,
    private val topTenBlockFactory: TopTenBlockViewModel.BlockEvents,
    private val standardBlockFactory: StandardBlockLoader.Factory,
    private val resumeBlockFactory: ResumeBlockViewModel.Dependencies,
    private val bookmarkBlockFactory: BrowseViewModel.BrowseContract,
    private val featuredBlockFactory: FeaturedBlockProvider.FeaturedBlockListener,
    private val solreTraBlockFactory: SolreTraBlockLoader.BlockLoaderListener,
    private val channelBlockFactory: ChannelBlockLoader.LoaderContract,
    private val liveBlockFactory: LiveBlockPresenter.BlockView,
    private val interactivityBlockFactory: SolreTraPresenter.Dependencies,
    private val radioBlockFactory: RadioChannelBlockViewModel.RadioChannelBlockListener,
    private val playlistBlockFactory: PlaylistBlockLoader.Listener,
    private val collectionBlockFactory: CollectionBlockLoader.CollectionBlockDependencies,
    private val teaserBlockFactory: TeaserBlockLoader.Contract,
    private val gridBlockFactory: GridBlockPresenter.GridBlockEvents,
    private val landscapeBlockFactory: LandscapeBlockMapper.UiEvent,
    private val genreBlockFactory: GenreBlockViewModel.GenreBlockEvent,
) : ViewModelFactoryProvider {

    /**
     * The anchor lookup runs first and returns early, so a spec whose anchor is "top-10" gets the
     * top ten factory whatever its type says. A missing or non-String anchor value casts to null,
     * matches no branch and falls through to the type lookup.
     */
    override fun factoryFor(spec: BlockSpec): ViewModelFactory? {
        // Anchor-key-based
        when (spec.args[AnchorKey.name] as? String) {
            LaneType.TopTenLane.anchorId -> {
                return topTenBlockFactory
            }

            LaneType.RadioLane.anchorId -> {
                if (featureFlags.isEnabled(flag = FeatureFlag.RADIO_LANE)) {
                    return radioBlockFactory
                }
                // With the radio flag off this returns null at once instead of falling through, so
                // the block type cannot supply a factory for a radio-anchored spec.
                return null
            }

            else -> {} // NOOP; handled by block type instead.
        }

        // Block-type-based
        return when (spec.type) {
            // Types are compared with enum constant names, so a spec of type "CollectionLane"
            // resolves here. Renaming a constant changes the type string it accepts.
            LaneType.CollectionLane.name ->
                if (featureFlags.isEnabled(FeatureFlag.COLLECTION_LANE)) collectionBlockFactory else null

            LaneType.GenreLane.name -> genreBlockFactory
            LaneType.LandscapeLane.name -> landscapeBlockFactory
            LaneType.StandardLane.name -> standardBlockFactory
            LaneType.HeroLane.name -> heroBlockFactory
            LaneType.SolreTraLane.name -> solreTraBlockFactory
            LaneType.ResumeLane.name -> resumeBlockFactory
            LaneType.LiveLane.name -> liveBlockFactory
            LaneType.FeaturedLane.name -> featuredBlockFactory
            LaneType.PlaylistLane.name -> playlistBlockFactory
            LaneType.ChannelLane.name -> channelBlockFactory
            LaneType.TeaserLane.name -> teaserBlockFactory
            LaneType.Grid.name -> gridBlockFactory

            // Before the session manager reports itself initialized, bookmark blocks get no
            // factory.
            LaneType.BookmarkLane.name ->
                if (userSessionManager.isInitialized()) bookmarkBlockFactory else null

            // All reco lanes are rendered as StandardLane.
            LaneType.RecoForYouLane.name -> standardBlockFactory

            // Either the mobile or the tablet interactivity flag is enough to enable this lane.
            // With both off, the block gets no factory.
            LaneType.InteractivityLane.name ->
                if (featureFlags.isEnabled(FeatureFlag.ENABLE_INTERACTIVITY_MOBILES) ||
                    featureFlags.isEnabled(FeatureFlag.ENABLE_INTERACTIVITY_TABLETS)
                ) {
                    interactivityBlockFactory
                } else {
                    null
                }

            else -> null
        }
    }

    /**
     * Only the top ten, live and radio lanes carry an anchor id, and the others default to null.
     * Of these three, only top ten and radio are checked in the anchor lookup, while live is
     * resolved by its type name.
     */
    private enum class LaneType(val anchorId: String? = null) {
        HeroLane,
        TopTenLane(anchorId = "top-10"),
        StandardLane,
        ResumeLane,
        BookmarkLane,
        FeaturedLane,
        SolreTraLane,
        ChannelLane,
        LiveLane(anchorId = "live_lane"),
        InteractivityLane,
        RecoForYouLane,
        RadioLane(anchorId = "radioplayer"),
        PlaylistLane,
        CollectionLane,
        TeaserLane,
        Grid,
        LandscapeLane, GenreLane
    }
}
