/*
 * Fetches one brand by id, together with its livestream, the livestream's EPG events and the cover
 * data for each event's program, and models the reply as nested immutable classes. A caller builds
 * WatchNextQuery with six variables. serializeVariables writes them through ListVariablesAdapter,
 * and b supplies the document from queryString, which declares the same six variables. adapter
 * returns the adapter that reads a response into Data. Data leads to Brand, then Livestream, then
 * EpgEvent, then Program, whose On* wrappers each carry one imported cover fragment. The query and
 * every nested class get value equality, a matching hash and a readable toString, so replies or
 * queries with equal fields compare equal.
 */
package app.graphql.query

import app.graphql.adapter.BrandAdapter
import app.graphql.adapter.ListVariablesAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.Query
import apollo.obj
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import java.io.IOException
import json.JsonWriter
import app.graphql.LiveStreamGroup
import app.graphql.BrandMarking
import app.graphql.VideoQuality

/**
 * The six properties are the query's variables and match by name $brandId, $first, $from,
 * $includeWatchNext, $includeBookmark and $includeResumePosition in queryString. first and from
 * become the arguments of epgEvents. includeBookmark gates isBookmarked in the movie, series and
 * compilation fragments. includeResumePosition gates resumePosition in the episode, sports match
 * and compilation item fragments. includeWatchNext gates watchNext in the series and sports match
 * fragments.
 */
class WatchNextQuery(
    val brandId: String,
    val first: Int,
    val from: Long,
    val includeWatchNext: Boolean,
    val includeBookmark: Boolean,
    val includeResumePosition: Boolean
) : Query<WatchNextQuery.Data> {
  /**
   * Returns an adapter typed for Data; the reading of response fields is done by BrandAdapter, not
   * by this class.
   */
  override fun adapter(): Adapter<Data> = BrandAdapter.obj()

  /**
   * Writes the variable values into the request JSON; an IOException from the writer propagates to
   * the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance so the adapter can read all six properties; the scalar adapters and the
    // withDefaultValues flag are forwarded unchanged.
    ListVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the same constant for every instance, whatever the variable values.
   */
  override fun id(): String = "8d14fe1e9613ddb67c0d42d01af2eb4486768ffeee7d0886a900ba299a9fc55d"

  /**
   * Delegates to the companion, so every instance shares one document text.
   */
  override fun b(): String = Companion.queryString()

  /**
   * Matches the operation name written after the keyword query in queryString.
   */
  override fun name(): String = "getOdcWatchNextForBrand"

  /**
   * Compares all six variables field by field; an object of any other type is never equal, even
   * with the same values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WatchNextQuery) return false
    if (brandId != other.brandId) return false
    if (first != other.first) return false
    if (from != other.from) return false
    if (includeWatchNext != other.includeWatchNext) return false
    if (includeBookmark != other.includeBookmark) return false
    return includeResumePosition == other.includeResumePosition
  }

  /**
   * Folds the six field hashes as result = 31 * result + next, in the same order equals checks
   * them, so equal queries always hash alike; overflow wraps in Int arithmetic.
   */
  override fun hashCode(): Int {
    var result = brandId.hashCode()
    result = 31 * result + first.hashCode()
    result = 31 * result + from.hashCode()
    result = 31 * result + includeWatchNext.hashCode()
    result = 31 * result + includeBookmark.hashCode()
    result = 31 * result + includeResumePosition.hashCode()
    return result
  }

  /**
   * Prints all six variable values and reads no other state.
   */
  override fun toString(): String =
      """GetOdcWatchNextForBrandQuery(brandId=$brandId, first=$first, from=$from, includeWatchNext=$includeWatchNext, includeBookmark=$includeBookmark, includeResumePosition=$includeResumePosition)"""

  /**
   * Built from the brand(id: $brandId) selection. logo and title are non-null here, while
   * hasVodContent, livestream and path are nullable and must be checked by callers.
   */
  class Brand(
    val id: String,
    val hasVodContent: Boolean?,
    val livestream: Livestream?,
    val logo: Logo,
    val title: String,
    val path: String?
  ) {
    /**
     * Equal only when all six fields match; nullable fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Brand) return false
      if (id != other.id) return false
      if (hasVodContent != other.hasVodContent) return false
      if (livestream != other.livestream) return false
      if (logo != other.logo) return false
      if (title != other.title) return false
      if (path != other.path) return false
      return true
    }

    /**
     * A null field adds 0, so a null and a value whose hash is 0 collide at that step; equals
     * still tells them apart.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (hasVodContent?.hashCode() ?: 0)
      result = 31 * result + (livestream?.hashCode() ?: 0)
      result = 31 * result + logo.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (path?.hashCode() ?: 0)
      return result
    }

    /**
     * Nested livestream and logo print through their own toString.
     */
    override fun toString(): String =
        """Brand(id=$id, hasVodContent=$hasVodContent, livestream=$livestream, logo=$logo, title=$title, path=$path)"""
  }

  /**
   * The only list here that can never be null is epgEvents, though its entries may be; its first
   * and from arguments come from the query's variables of the same names.
   */
  class Livestream(
    val id: String,
    val agofCode: String?,
    val quality: VideoQuality?,
    val markings: List<BrandMarking?>?,
    val eventStream: Boolean?,
    val liveStreamGroups: List<LiveStreamGroup?>?,
    val epgEvents: List<EpgEvent?>,
    val externalIds: ExternalIds?
  ) {
    /**
     * Lists compare with List.equals, element by element and in order, so the same events in
     * another order make two livestreams unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Livestream) return false
      if (id != other.id) return false
      if (agofCode != other.agofCode) return false
      if (quality != other.quality) return false
      if (markings != other.markings) return false
      if (eventStream != other.eventStream) return false
      if (liveStreamGroups != other.liveStreamGroups) return false
      if (epgEvents != other.epgEvents) return false
      if (externalIds != other.externalIds) return false
      return true
    }

    /**
     * Worked example: when every nullable field is null, the result is 31^7 * id.hashCode() + 31 *
     * epgEvents.hashCode(), wrapped into Int range.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (agofCode?.hashCode() ?: 0)
      result = 31 * result + (quality?.hashCode() ?: 0)
      result = 31 * result + (markings?.hashCode() ?: 0)
      result = 31 * result + (eventStream?.hashCode() ?: 0)
      result = 31 * result + (liveStreamGroups?.hashCode() ?: 0)
      result = 31 * result + epgEvents.hashCode()
      result = 31 * result + (externalIds?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        """Livestream(id=$id, agofCode=$agofCode, quality=$quality, markings=$markings, eventStream=$eventStream, liveStreamGroups=$liveStreamGroups, epgEvents=$epgEvents, externalIds=$externalIds)"""
  }

  /**
   * Root of the response; brand is nullable, so a reply without a brand for the requested id still
   * yields a Data.
   */
  class Data(
    /**
     * Retrieves a brand by ID
     */
    val brand: Brand?
  ) : Operation.Data {
    /**
     * Two Data values with null brands are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (brand != other.brand) return false
      return true
    }

    /**
     * Uses the brand's hash directly, giving 0 for a null brand.
     */
    override fun hashCode(): Int = brand?.hashCode() ?: 0

    override fun toString(): String = """Data(brand=$brand)"""
  }

  /**
   * Represents an epg event
   */
  class EpgEvent(
    val startDate: Long,
    val endDate: Long,
    val program: Program?
  ) {
    /**
     * startDate and endDate are Long, the same type the from variable uses for the Timestamp
     * scalar, and program is nullable. Two events are equal only when both times and the program
     * match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EpgEvent) return false
      if (startDate != other.startDate) return false
      if (endDate != other.endDate) return false
      if (program != other.program) return false
      return true
    }

    /**
     * Worked example: startDate 1, endDate 2 and a null program give 31 * 1 + 2 = 33, then 31 * 33
     * + 0 = 1023.
     */
    override fun hashCode(): Int {
      var result = startDate.hashCode()
      result = 31 * result + endDate.hashCode()
      result = 31 * result + (program?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """EpgEvent(startDate=$startDate, endDate=$endDate, program=$program)"""
  }

  /**
   * ait is filled from the schema field AIT through the alias "ait: AIT" in queryString. All four
   * fields are nullable, and null pairs compare equal.
   */
  class ExternalIds(
    val ait: String?,
    val onId: String?,
    val tsId: String?,
    val svcId: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ExternalIds) return false
      if (ait != other.ait) return false
      if (onId != other.onId) return false
      if (tsId != other.tsId) return false
      if (svcId != other.svcId) return false
      return true
    }

    /**
     * With all four fields null the hash is 0, because each step computes 31 * 0 + 0.
     */
    override fun hashCode(): Int {
      var result = ait?.hashCode() ?: 0
      result = 31 * result + (onId?.hashCode() ?: 0)
      result = 31 * result + (tsId?.hashCode() ?: 0)
      result = 31 * result + (svcId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = """ExternalIds(ait=$ait, onId=$onId, tsId=$tsId, svcId=$svcId)"""
  }

  /**
   * Selected as logo { accentColor url } on the brand; both fields are non-null, so equality and
   * hashing need no null checks.
   */
  class Logo(
    val accentColor: String,
    val url: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo) return false
      if (accentColor != other.accentColor) return false
      if (url != other.url) return false
      return true
    }

    /**
     * Equals 31 * accentColor.hashCode() + url.hashCode(), wrapping on overflow.
     */
    override fun hashCode(): Int {
      var result = accentColor.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString(): String = """Logo(accentColor=$accentColor, url=$url)"""
  }

  /**
   * Pairs __typename with the data from the "... on CompilationItem" branch. Both fields are
   * non-null, so an instance always carries a fragment.
   */
  class OnCompilationItem(
    val __typename: String,
    val compilationItemCoverFragment: CompilationItemCoverFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnCompilationItem) return false
      if (__typename != other.__typename) return false
      if (compilationItemCoverFragment != other.compilationItemCoverFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + compilationItemCoverFragment.hashCode()
      return result
    }

    override fun toString(): String =
        """OnCompilationItem(__typename=$__typename, compilationItemCoverFragment=$compilationItemCoverFragment)"""
  }

  /**
   * Holds the data from the "... on Episode" branch. That data includes resumePosition only when
   * includeResumePosition is true.
   */
  class OnEpisode(
    val __typename: String,
    val episodeCoverFragment: EpisodeCoverFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEpisode) return false
      if (__typename != other.__typename) return false
      if (episodeCoverFragment != other.episodeCoverFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + episodeCoverFragment.hashCode()
      return result
    }

    override fun toString(): String =
        """OnEpisode(__typename=$__typename, episodeCoverFragment=$episodeCoverFragment)"""
  }

  /**
   * Holds the data from the "... on Extra" branch. Its parent selection spreads eight other cover
   * fragments.
   */
  class OnExtra(
    val __typename: String,
    val extraCoverFragment: ExtraCoverFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnExtra) return false
      if (__typename != other.__typename) return false
      if (extraCoverFragment != other.extraCoverFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + extraCoverFragment.hashCode()
      return result
    }

    override fun toString(): String =
        """OnExtra(__typename=$__typename, extraCoverFragment=$extraCoverFragment)"""
  }

  /**
   * Holds the data from the "... on Movie" branch. That data includes isBookmarked only when
   * includeBookmark is true.
   */
  class OnMovie(
    val __typename: String,
    val movieCoverFragment: MovieCoverFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnMovie) return false
      if (__typename != other.__typename) return false
      if (movieCoverFragment != other.movieCoverFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + movieCoverFragment.hashCode()
      return result
    }

    override fun toString(): String =
        """OnMovie(__typename=$__typename, movieCoverFragment=$movieCoverFragment)"""
  }

  /**
   * Holds the data from the "... on SportsMatch" branch. That data is affected by both the
   * includeWatchNext and includeResumePosition flags.
   */
  class OnSportsMatch(
    val __typename: String,
    val sportsMatchCoverFragment: SportsMatchCoverFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSportsMatch) return false
      if (__typename != other.__typename) return false
      if (sportsMatchCoverFragment != other.sportsMatchCoverFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + sportsMatchCoverFragment.hashCode()
      return result
    }

    override fun toString(): String =
        """OnSportsMatch(__typename=$__typename, sportsMatchCoverFragment=$sportsMatchCoverFragment)"""
  }

  /**
   * The program of an epg event; holds the fragment matching its concrete type
   */
  class Program(
    val __typename: String,
    val onMovie: OnMovie?,
    val onEpisode: OnEpisode?,
    val onExtra: OnExtra?,
    val onCompilationItem: OnCompilationItem?,
    val onSportsMatch: OnSportsMatch?
  ) {
    /**
     * Compares __typename first, then the five wrappers null-safely, with two nulls counting as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Program) return false
      if (__typename != other.__typename) return false
      if (onMovie != other.onMovie) return false
      if (onEpisode != other.onEpisode) return false
      if (onExtra != other.onExtra) return false
      if (onCompilationItem != other.onCompilationItem) return false
      if (onSportsMatch != other.onSportsMatch) return false
      return true
    }

    /**
     * Worked example: with only onMovie set, the result is 31^5 * __typename.hashCode() + 31^4 *
     * onMovie.hashCode(), because each later null adds 0 and multiplies by 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onMovie?.hashCode() ?: 0)
      result = 31 * result + (onEpisode?.hashCode() ?: 0)
      result = 31 * result + (onExtra?.hashCode() ?: 0)
      result = 31 * result + (onCompilationItem?.hashCode() ?: 0)
      result = 31 * result + (onSportsMatch?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        """Program(__typename=$__typename, onMovie=$onMovie, onEpisode=$onEpisode, onExtra=$onExtra, onCompilationItem=$onCompilationItem, onSportsMatch=$onSportsMatch)"""
  }

  /**
   * The document carries the operation plus every fragment it reaches, directly or through other
   * fragments. ExtraCoverFragment's parent pulls in the series, compilation, sports competition,
   * stage and season fragments, and many fragments spread AgeRatingFragment and TrackingFragment.
   * GraphQL rejects a document with an unused or an undefined fragment, so adding or removing a
   * spread requires updating the fragment list to match. ${'$'} yields a literal dollar sign,
   * since a bare $ would start Kotlin string interpolation.
   */
  companion object {
    /**
     * The query document
     */
    fun queryString(): String =
        """query getOdcWatchNextForBrand(${'$'}brandId: ID!, ${'$'}first: Int!, ${'$'}from: Timestamp!, ${'$'}includeWatchNext: Boolean!, ${'$'}includeBookmark: Boolean!, ${'$'}includeResumePosition: Boolean!) { brand(id: ${'$'}brandId) { id hasVodContent livestream { id agofCode quality markings eventStream liveStreamGroups epgEvents(first: ${'$'}first, from: ${'$'}from) { startDate endDate program { __typename ... on Movie { __typename ...MovieCoverFragment } ... on Episode { __typename ...EpisodeCoverFragment } ... on Extra { __typename ...ExtraCoverFragment } ... on CompilationItem { __typename ...CompilationItemCoverFragment } ... on SportsMatch { __typename ...SportsMatchCoverFragment } } } externalIds { ait: AIT onId tsId svcId } } logo { accentColor url } hasVodContent title path } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: ${'$'}includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: ${'$'}includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: ${'$'}includeBookmark) }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: ${'$'}includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: ${'$'}includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season { id }  fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { __typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { __typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: ${'$'}includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }"""
  }
}
