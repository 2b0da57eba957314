/*
 * Describes one GraphQL query that fetches every brand with a livestream, each livestream's logo,
 * identifiers and a window of program guide events. A query instance carries only the two
 * variables, first and fromTime, which also decide its equality, hash and text form. When the
 * query is sent, serializeVariables hands those variables to VariablesAdapter, and adapter()
 * builds the reader for the response from BrandsAdapter. The nested data classes mirror the
 * selection in DOCUMENT: Data holds Brand2 entries, and those hold Logo and Livestream; a
 * Livestream holds BrandChannel, LogoImage, EpgEvent and ExternalIds.
 */
package app.lorberio

import app.data.adapter.BrandsAdapter
import app.data.adapter.VariablesAdapter
import app.epg.EpgEventFragment
import app.graphql.BrandMarking
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamType
import app.graphql.SubscriptionTier
import app.graphql.VideoQuality
import app.graphql.response.ChannelFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import com.apollographql.apollo3.api.Optional
import apollo.api.j1_2
import tb.g_2

/**
 * first is declared Int! in DOCUMENT, so it is non-null here. fromTime is an Apollo Optional:
 * Absent leaves the variable out, while Present(null) sends an explicit null for the Timestamp.
 */
class ChannelProgramGuideQuery(
    val first: Int,
    val fromTime: Optional<Long?>,
) : j1_2<ChannelProgramGuideQuery.Data> {
  // Operation id
  override fun a(): String =
      "0dab9b3360b83240529a1c438d8fb66a12c8b07b644c9fce6f7321f6946063fa"

  // Query document
  override fun b(): String = DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Any IOException thrown by the writer passes straight through to the caller. withDefaultValues
   * is forwarded unchanged.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // VariablesAdapter receives the whole query object and reads first and fromTime from it.
    VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * A new adapter is built from BrandsAdapter on every call. The response is read into Data
   * through it.
   */
  override fun adapter(): a_2<Data> =
      b_2.d(BrandsAdapter, false, 1, null)

  /**
   * Two queries are equal when both variables match, even if they are separate instances, so the
   * same variables identify the same request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other is ChannelProgramGuideQuery) {
      if (this.first != other.first) return false
      // This compares with Optional's equals, so an absent fromTime and a present null count as
      // different.
      if (this.fromTime != other.fromTime) return false
      return true
    }
    return false
  }

  /**
   * Mixes the same two fields that equals compares, which keeps the two consistent. For example,
   * with first = 10 and a fromTime hash of h, the result is (0*31 + 10)*31 + h = 310 + h.
   */
  override fun hashCode(): Int {
    var result = 0
    result = result * 31 + first.hashCode()
    result = result * 31 + fromTime.hashCode()
    return result
  }

  /**
   * For example, first = 20 yields "ChannelProgramGuideQuery(first=20, fromTime=" followed by
   * Optional's own toString and ")".
   */
  override fun toString(): String =
      "ChannelProgramGuideQuery" +
          "(" +
          "first=" + first + ", " +
          "fromTime=" + fromTime +
          ")"

  /**
   * One entry of the top-level brands list. The logo is required, while the markings and
   * livestreams lists and their elements may all be null.
   */
  data class Brand2(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?,
    val markings: List<BrandMarking?>?,
    val livestreams: List<Livestream?>?,
  )

  /**
   * vibrantColor and darkVibrantColor both come from the accentColor field, selected with
   * different type arguments and given these names through aliases.
   */
  data class Logo(
    val url: String,
    val vibrantColor: String,
    val darkVibrantColor: String,
  )

  /**
   * The element types differ from Brand2: epgEvents is never null, but its elements may be. Here
   * markings holds SubscriptionTier values, while Brand2 uses BrandMarking.
   */
  data class Livestream(
    val id: String,
    val type: LivestreamType?,
    val agofCode: String?,
    val brand: BrandChannel?,
    val gracenoteId: String?,
    val logo: LogoImage,
    val epgEvents: List<EpgEvent?>,
    val quality: VideoQuality?,
    val markings: List<SubscriptionTier?>?,
    val title: String,
    val eventStream: Boolean?,
    val liveStreamGroups: List<LiveStreamGroup?>?,
    val externalIds: ExternalIds?,
  )

  /**
   * Pairs the __typename with the data read through ChannelFragment, matching the brand {
   * __typename ...ChannelFragment } selection.
   */
  data class BrandChannel(
    val __typename: String,
    val channelFragment: ChannelFragment,
  )

  /**
   * Has the same fields and aliases as Logo, but is a separate type for a livestream's own logo.
   */
  data class LogoImage(
    val url: String,
    val vibrantColor: String,
    val darkVibrantColor: String,
  )

  /**
   * The number of these events per livestream comes from the first variable, and their starting
   * point comes from fromTime, through the epgEvents arguments.
   */
  data class EpgEvent(
    val __typename: String,
    val epgEventFragment: EpgEventFragment,
  )

  /**
   * ait is filled from the AIT field through an alias. Every identifier may be null.
   */
  data class ExternalIds(
    val ait: String?,
    val onId: String?,
    val tsId: String?,
    val svcId: String?,
  )

  /**
   * The response root. brands is null when the field itself is null, and any element may be null
   * as well.
   */
  data class Data(
    val brands: List<Brand2?>?,
  ) : d1_2.a_2

  /**
   * Holds the document text and the operation name that a() and name() rely on.
   */
  companion object {
    /**
     * The ${'$'} sequences put a literal dollar sign into the text, because a bare $first would be
     * read as a Kotlin string template. The aliases vibrantColor and darkVibrantColor must keep
     * matching the property names of Logo and LogoImage. Every fragment pulled in through
     * EpgEventFragment, even indirectly, has to stay in the text or the document is incomplete.
     * The getter returns this string on every access.
     */
    val DOCUMENT: String
      get() = "query GetChannelProgramGuide(${'$'}first: Int!, ${'$'}fromTime: Timestamp) { brands(filterLivestreamsTypes: [LINEAR,EVENT,ON_DEMAND], hasLivestream: true) { id title logo { url vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) } logoOpacity markings livestreams { id type agofCode brand { __typename ...ChannelFragment } gracenoteId logo { url vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) } epgEvents(first: ${'$'}first, from: ${'$'}fromTime) { __typename ...EpgEventFragment } quality markings title eventStream liveStreamGroups externalIds { ait: AIT onId tsId svcId } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _LivestreamFragment on Livestream { id title quality agofCode title logo { __typename url ..._AccentColorFragment } }  fragment ChannelFragment on Brand { id brandCode title livestreams { __typename ..._LivestreamFragment type liveStreamGroups } logo { __typename url ..._AccentColorFragment } markings path }  fragment _AssetImageFragment on Image { type url }  fragment GenreV2Fragment on GenreV2 { type names { type text } }  fragment EpgEntryFragment on EpgEntry { __typename id title secondaryTitle startDate endDate images { __typename ..._AssetImageFragment } epgGenres: genres { __typename ...GenreV2Fragment } }  fragment _GenreFragment on Genre { id name type }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment ProgramFragment on EpgProgram { __typename ...EpgEntryFragment ...PlayableVodAssetFragment }  fragment EpgEventFragment on EpgEvent { startDate endDate program { __typename ...ProgramFragment } }"

    /**
     * Must keep matching the name written after "query" at the start of DOCUMENT. name() returns
     * this constant.
     */
    const val OPERATION_NAME: String = "GetChannelProgramGuide"
  }
}
