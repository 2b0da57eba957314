/*
 * Defines one GraphQL query operation that fetches the first 100 live streams, each with its EPG
 * events inside a time window. The query object holds six variables. serializeVariables writes
 * them out through TimeRangeInputAdapter, QUERY carries the full document text, and adapter()
 * supplies the parser that turns the response into the nested Data, LiveStream and EpgEvent
 * classes. The four Boolean variables drive @include directives inside the fragments, so they
 * decide whether fields such as bookmarks, resume positions, watch-next data and the EPG
 * livestream appear in the response at all.
 */
package app.graphql.query

import app.graphql.BrandMarking
import app.graphql.ImageType
import app.graphql.LiveStreamGroup
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality
import app.graphql.adapter.LiveStreamsAdapter2
import app.graphql.adapter.TimeRangeInputAdapter
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

class GetPrimetimeEpgEventsQuery(
  val from: Long,
  val to: Long,
  val includeWatchNext: Boolean,
  val includeBookmark: Boolean,
  val includeResumePosition: Boolean,
  val includeLivestreamInEpgFragment: Boolean,
) : j1_2<GetPrimetimeEpgEventsQuery.Data> {
  /**
   * The returned adapter parses the response into Data, so it has to match the selection set
   * written in QUERY; any field added to or removed from the query text must also change here.
   */
  override fun adapter(): a_2<Data> = LiveStreamsAdapter2.d()

  // Query document sent to the server
  override fun b(): String = QUERY

  /**
   * Any IOException raised while writing to the writer propagates to the caller instead of being
   * handled here.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
    // The whole query object goes to the input adapter so it can read all six properties. The
    // names it writes have to match the $from, $to and $include… declarations in QUERY, or the
    // server rejects the request.
    TimeRangeInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Operation id
  override fun a(): String
          = "465730f7ddfc61363f3d86b262e378ad42dc7903f75271d5fbf398c9d0d49dce"

  /**
   * Must equal the operation name in the QUERY text, which is "query getPrimetimeEpgEvents".
   */
  override fun name(): String = "getPrimetimeEpgEvents"

  /**
   * The class is not a data class, so equality is written out by hand and covers every constructor
   * variable. Adding a variable without extending this check would make queries that differ only
   * in that variable compare equal.
   */
  override fun equals(other: Any?): Boolean =
    other is GetPrimetimeEpgEventsQuery &&
        this.from == other.from &&
      this.to == other.to &&
      this.includeWatchNext == other.includeWatchNext &&
      this.includeBookmark == other.includeBookmark &&
      this.includeResumePosition == other.includeResumePosition &&
      this.includeLivestreamInEpgFragment == other.includeLivestreamInEpgFragment


  /**
   * Combines the six hashes with the usual multiply-by-31 scheme, using the same fields as equals.
   * For example, from=0 and to=0 leave the result at 0, and a false includeWatchNext then adds
   * Boolean's hash 1237, giving 1237.
   */
  override fun hashCode(): Int {
    var result = from.hashCode()
  result = 31 * result + to.hashCode()
  result = 31 * result + includeWatchNext.hashCode()
  result = 31 * result + includeBookmark.hashCode()
  result = 31 * result + includeResumePosition.hashCode()
  result = 31 * result + includeLivestreamInEpgFragment.hashCode()
    return result
  }

  /**
   * Prints every variable, so two requests that differ only in a flag can be told apart in logs.
   */
  override fun toString(): String =
    "GetPrimetimeEpgEventsQuery(from=${this.from}, to=${this.to}, includeWatchNext=${this.includeWatchNext}, " +
    "includeBookmark=${this.includeBookmark}, includeResumePosition=${this.includeResumePosition}, " +
    "includeLivestreamInEpgFragment=${this.includeLivestreamInEpgFragment})"

  /**
   * Both the list and its items are nullable, so callers have to handle a missing list as well as
   * null entries.
   */
  data class Data(
    val liveStreams: List<LiveStream?>?,
  ) : d1_2.a_2

  /**
   * Mirrors one item of liveStreams in QUERY, which asks for the first 100 items ordered by
   * SORT_POSITION and limited to LINEAR, EVENT and ON_DEMAND streams. Only id, title, logo and
   * epgEvents are non-null.
   */
  data class LiveStream(
    val id: String,
    val title: String,
    val markings: List<SubscriptionTier?>?,
    val quality: VideoQuality?,
    val agofCode: String?,
    val eventStream: Boolean?,
    val gracenoteId: String?,
    val liveStreamGroups: List<LiveStreamGroup>?,
    val logo: Logo,
    val brand: Brand?,
    val epgEvents: List<EpgEvent>,
    val externalIds: ExternalIds?,
  )

  /**
   * An image
   */
  data class Logo(
    /**
     * The image url.
     */
    val url: String,
  )

  /**
   * Uses LogoWithAccent rather than Logo because the brand logo selection also asks for type and
   * accentColor.
   */
  data class Brand(
    val id: String,
    /**
     * Various flags for a brand.
     */
    val markings: List<BrandMarking?>?,
    val logo: LogoWithAccent,
    val title: String,
    val logoOpacity: Int?,
    val hasVodContent: Boolean?,
    /**
     * The relative path
     */
    val path: String?,
  )

  /**
   * An image
   */
  data class LogoWithAccent(
    /**
     * The image url.
     */
    val url: String,
    /**
     * Describes an image type
     */
    val type: ImageType,
    /**
     * The accent color of the image.
     */
    val accentColor: String,
  )

  /**
   * Only events in the from–to window are requested. The start and end dates arrive as Long values
   * of the Timestamp scalar.
   */
  data class EpgEvent(
    val startDate: Long,
    val endDate: Long,
    val program: Program?,
  )

  /**
   * __typename names the concrete program type. Every on… field is nullable because each matching
   * inline fragment in QUERY applies only when the program is of that type.
   */
  data class Program(
    val __typename: String,
    val onEpgEntry: OnEpgEntry?,
    val onMovie: OnMovie?,
    val onEpisode: OnEpisode?,
    val onExtra: OnExtra?,
    val onCompilationItem: OnCompilationItem?,
    val onSportsMatch: OnSportsMatch?,
  )

  /**
   * EpgFragment requests its livestream only when includeLivestreamInEpgFragment is true;
   * otherwise that part is missing from the response.
   */
  data class OnEpgEntry(
    val __typename: String,
    val epgFragment: EpgFragment,
  )

  /**
   * MovieCoverFragment requests isBookmarked only when includeBookmark is true.
   */
  data class OnMovie(
    val __typename: String,
    val movieCoverFragment: MovieCoverFragment,
  )

  /**
   * EpisodeCoverFragment requests resumePosition only when includeResumePosition is true.
   */
  data class OnEpisode(
    val __typename: String,
    val episodeCoverFragment: EpisodeCoverFragment,
  )

  /**
   * ExtraCoverFragment spreads eight fragments on its parent, so all three include flags can
   * affect this branch through the series, movie, episode and sports match parts.
   */
  data class OnExtra(
    val __typename: String,
    val extraCoverFragment: ExtraCoverFragment,
  )

  /**
   * CompilationItemCoverFragment requests resumePosition only when includeResumePosition is true.
   */
  data class OnCompilationItem(
    val __typename: String,
    val compilationItemCoverFragment: CompilationItemCoverFragment,
  )

  /**
   * SportsMatchCoverFragment gates watchNext on includeWatchNext and resumePosition on
   * includeResumePosition.
   */
  data class OnSportsMatch(
    val __typename: String,
    val sportsMatchCoverFragment: SportsMatchCoverFragment,
  )

  /**
   * In QUERY, ait is an alias for the server's AIT field, so the response key and this property
   * share the lowercase name.
   */
  data class ExternalIds(
    /**
     * The ait id of this channel.
     */
    val ait: String?,
    /**
     * The original network id of this channel.
     */
    val onId: String?,
    /**
     * The transport stream id of this channel.
     */
    val tsId: String?,
    /**
     * The service id of this channel.
     */
    val svcId: String?,
  )

  companion object {
    // Holds the operation together with every fragment it spreads, including those reached only
    // indirectly, such as LivestreamFragment through EpgFragment and AgeRatingFragment through the
    // cover fragments. Removing one of them would leave an unresolved spread. Each $ is escaped so
    // Kotlin leaves the GraphQL variable names untouched instead of interpolating them.
    val QUERY: String
      get() = "query getPrimetimeEpgEvents(\$from: Timestamp!, \$to: Timestamp!, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!, \$includeResumePosition: Boolean!, \$includeLivestreamInEpgFragment: Boolean!) { liveStreams(first: 100, orderBy: SORT_POSITION, filterLivestreamsTypes: [LINEAR,EVENT,ON_DEMAND]) { id title markings quality agofCode eventStream gracenoteId liveStreamGroups logo { url } brand { id markings logo { url type accentColor } title logoOpacity hasVodContent path } epgEvents(from: \$from, to: \$to) { startDate endDate program { __typename ... on EpgEntry { __typename ...EpgFragment } ... on Movie { __typename ...MovieCoverFragment } ... on Episode { __typename ...EpisodeCoverFragment } ... on Extra { __typename ...ExtraCoverFragment } ... on CompilationItem { __typename ...CompilationItemCoverFragment } ... on SportsMatch { __typename ...SportsMatchCoverFragment } } } externalIds { ait: AIT onId tsId svcId } } }  fragment LivestreamFragment on Livestream { id markings quality liveStreamLogo: logo { url } brand { id logo { url type accentColor } title logoOpacity path } gracenoteId }  fragment EpgFragment on EpgEntry { id startDate endDate images { type url lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) } title secondaryTitle livestream @include(if: \$includeLivestreamInEpgFragment) { __typename ...LivestreamFragment } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: \$includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: \$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season { id }  fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { __typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { __typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: \$includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }"

  }
}
