/*
 * Builds read-only field maps for the GraphQL type named "Query" on top of AbstractBuilder, which
 * receives the custom scalar adapters. Construction first runs the superclass constructor, then
 * fills fifty-nine private args maps with one createArgs call each, and only then sets the type
 * name. build returns a new ReadOnlyFieldMapB4 that wraps a further createArgs result. The
 * companion keeps property references to the args maps in declaration order.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters
import kotlin.reflect.KProperty1

/**
 * The scalar adapters are not kept as a property here; they go straight to the AbstractBuilder
 * constructor, which by Kotlin's rules finishes before any field below is initialized, so every
 * createArgs call below runs on an already constructed superclass.
 */
public class QueryAdapter(customScalarAdapters: CustomScalarAdapters) :
  AbstractBuilder<ReadOnlyFieldMapB4>(customScalarAdapters) {
  /**
   * Every args field follows one pattern: a private read-only Map from String to nullable values,
   * filled by its own createArgs call during construction and never reassigned afterwards.
   */
  private val accountPreferenceArgs: Map<String, Any?> = createArgs()

  private val accountPreferencesArgs: Map<String, Any?> = createArgs()

  private val advertisingIdArgs: Map<String, Any?> = createArgs()

  private val fskArgs: Map<String, Any?> = createArgs()

  private val fskFlowArgs: Map<String, Any?> = createArgs()

  private val dorteDexEligibilityArgs: Map<String, Any?> = createArgs()

  private val epgGridNavigationArgs: Map<String, Any?> = createArgs()

  private val liveStreamArgs: Map<String, Any?> = createArgs()

  private val liveStreamsArgs: Map<String, Any?> = createArgs()

  private val livestreamsV2Args: Map<String, Any?> = createArgs()

  private val contentFilterOptionsV2Args: Map<String, Any?> = createArgs()

  private val epgEventsV2Args: Map<String, Any?> = createArgs()

  private val isDownloadableArgs: Map<String, Any?> = createArgs()

  private val assetArgs: Map<String, Any?> = createArgs()

  private val bookmarksArgs: Map<String, Any?> = createArgs()

  private val clipArgs: Map<String, Any?> = createArgs()

  private val compilationArgs: Map<String, Any?> = createArgs()

  private val compilationItemArgs: Map<String, Any?> = createArgs()

  private val entitlementInfoArgs: Map<String, Any?> = createArgs()

  private val episodeArgs: Map<String, Any?> = createArgs()

  private val extraArgs: Map<String, Any?> = createArgs()

  private val mostWatchedAssetsArgs: Map<String, Any?> = createArgs()

  private val movieArgs: Map<String, Any?> = createArgs()

  private val moviesArgs: Map<String, Any?> = createArgs()

  private val nextPlaylistItemArgs: Map<String, Any?> = createArgs()

  private val playlistArgs: Map<String, Any?> = createArgs()

  private val nextEpisodeArgs: Map<String, Any?> = createArgs()

  private val nextEpisodeForSeriesArgs: Map<String, Any?> = createArgs()

  private val resumeListArgs: Map<String, Any?> = createArgs()

  private val resumePositionArgs: Map<String, Any?> = createArgs()

  private val resumePositionsArgs: Map<String, Any?> = createArgs()

  private val resumePositionsForSeasonArgs: Map<String, Any?> = createArgs()

  private val seasonArgs: Map<String, Any?> = createArgs()

  private val seriesArgs: Map<String, Any?> = createArgs()

  private val watchAssistantCategoryArgs: Map<String, Any?> = createArgs()

  private val watchAssistantCategoriesArgs: Map<String, Any?> = createArgs()

  private val allSeriesArgs: Map<String, Any?> = createArgs()

  private val watchNextForSeriesArgs: Map<String, Any?> = createArgs()

  private val watchNextArgs: Map<String, Any?> = createArgs()

  private val brandsArgs: Map<String, Any?> = createArgs()

  private val brandArgs: Map<String, Any?> = createArgs()

  private val navigationArgs: Map<String, Any?> = createArgs()

  private val blockArgs: Map<String, Any?> = createArgs()

  private val blocksArgs: Map<String, Any?> = createArgs()

  private val pageArgs: Map<String, Any?> = createArgs()

  private val recommendationForAssetArgs: Map<String, Any?> = createArgs()

  private val recommendationForYouArgs: Map<String, Any?> = createArgs()

  private val postRollRecommendationArgs: Map<String, Any?> = createArgs()

  private val searchArgs: Map<String, Any?> = createArgs()

  private val sportsEventArgs: Map<String, Any?> = createArgs()

  private val sportsCompetitionArgs: Map<String, Any?> = createArgs()

  private val sportsStageArgs: Map<String, Any?> = createArgs()

  private val sportsMatchArgs: Map<String, Any?> = createArgs()

  private val sportArgs: Map<String, Any?> = createArgs()

  private val meArgs: Map<String, Any?> = createArgs()

  private val segmentProfileTraitsArgs: Map<String, Any?> = createArgs()

  private val mostWatchedLiveBrandsArgs: Map<String, Any?> = createArgs()

  private val getSimilarClipsArgs: Map<String, Any?> = createArgs()

  /**
   * This is the last args field. The properties array in the companion pairs one-to-one with these
   * fields in the same order, so adding, removing or moving a field here needs the same change
   * there to keep that pairing.
   */
  private val searchApiKeyArgs: Map<String, Any?> = createArgs()

  /**
   * Kotlin runs property initializers and init blocks in textual order, so setTypeName is called
   * only after all fifty-nine createArgs calls above; moving this block above the fields would
   * reverse that order.
   */
  init {
    // Matches the conventional name of the root query type in GraphQL.
    setTypeName("Query")
  }

  /**
   * Each call makes a fresh createArgs call rather than reusing any stored args field, and passes
   * its result as __fields, so two build calls on one builder produce two distinct
   * ReadOnlyFieldMapB4 instances.
   */
  public override fun build(): ReadOnlyFieldMapB4 = ReadOnlyFieldMapB4(__fields = createArgs())

  public companion object {
    // Each entry is typed as a KProperty1 on QueryAdapter, so it is an unbound reference that
    // reads its args map from whatever instance is passed to get. Because it is private in the
    // companion, only this class can reach it.
    private val properties: kotlin.Array<KProperty1<QueryAdapter, *>> = arrayOf(
        QueryAdapter::accountPreferenceArgs,
        QueryAdapter::accountPreferencesArgs,
        QueryAdapter::advertisingIdArgs,
        QueryAdapter::fskArgs,
        QueryAdapter::fskFlowArgs,
        QueryAdapter::dorteDexEligibilityArgs,
        QueryAdapter::epgGridNavigationArgs,
        QueryAdapter::liveStreamArgs,
        QueryAdapter::liveStreamsArgs,
        QueryAdapter::livestreamsV2Args,
        QueryAdapter::contentFilterOptionsV2Args,
        QueryAdapter::epgEventsV2Args,
        QueryAdapter::isDownloadableArgs,
        QueryAdapter::assetArgs,
        QueryAdapter::bookmarksArgs,
        QueryAdapter::clipArgs,
        QueryAdapter::compilationArgs,
        QueryAdapter::compilationItemArgs,
        QueryAdapter::entitlementInfoArgs,
        QueryAdapter::episodeArgs,
        QueryAdapter::extraArgs,
        QueryAdapter::mostWatchedAssetsArgs,
        QueryAdapter::movieArgs,
        QueryAdapter::moviesArgs,
        QueryAdapter::nextPlaylistItemArgs,
        QueryAdapter::playlistArgs,
        QueryAdapter::nextEpisodeArgs,
        QueryAdapter::nextEpisodeForSeriesArgs,
        QueryAdapter::resumeListArgs,
        QueryAdapter::resumePositionArgs,
        QueryAdapter::resumePositionsArgs,
        QueryAdapter::resumePositionsForSeasonArgs,
        QueryAdapter::seasonArgs,
        QueryAdapter::seriesArgs,
        QueryAdapter::watchAssistantCategoryArgs,
        QueryAdapter::watchAssistantCategoriesArgs,
        QueryAdapter::allSeriesArgs,
        QueryAdapter::watchNextForSeriesArgs,
        QueryAdapter::watchNextArgs,
        QueryAdapter::brandsArgs,
        QueryAdapter::brandArgs,
        QueryAdapter::navigationArgs,
        QueryAdapter::blockArgs,
        QueryAdapter::blocksArgs,
        QueryAdapter::pageArgs,
        QueryAdapter::recommendationForAssetArgs,
        QueryAdapter::recommendationForYouArgs,
        QueryAdapter::postRollRecommendationArgs,
        QueryAdapter::searchArgs,
        QueryAdapter::sportsEventArgs,
        QueryAdapter::sportsCompetitionArgs,
        QueryAdapter::sportsStageArgs,
        QueryAdapter::sportsMatchArgs,
        QueryAdapter::sportArgs,
        QueryAdapter::meArgs,
        QueryAdapter::segmentProfileTraitsArgs,
        QueryAdapter::mostWatchedLiveBrandsArgs,
        QueryAdapter::getSimilarClipsArgs,
        QueryAdapter::searchApiKeyArgs,
    )
  }
}
