/*
 * Describes one GraphQL query that fetches a brand by ID together with its livestream and a window
 * of EPG events. It supplies the pieces an executing client needs: a fixed operation ID, the query
 * text, the operation name, a response adapter and a variable writer. The constructor properties
 * are the variables, and serializeVariables passes the whole instance to EpgVariablesWriter.
 * Response parsing is handed to BrandAdapter through Adapters.obj. The nested data classes mirror
 * the selection set in getQueryText: Data holds Brand, Brand holds Livestream, and Livestream
 * holds Logo and EpgEvent. Each level that spreads a fragment carries __typename plus that
 * fragment's own class, so renaming a field in the text without changing the matching class, or
 * the reverse, leaves them out of step.
 */
package app.lorberio

import app.data.adapter.BrandAdapter
import app.data.adapter.EpgVariablesWriter
import app.epg.EpgEventFragment
import app.graphql.LivestreamType
import app.graphql.SubscriptionTier
import app.graphql.response.AccentColorFragment
import app.graphql.response.ChannelFragment
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import com.apollographql.apollo3.api.Optional
import apollo.api.Query2
import json.JsonWriter2

/**
 * Being a data class, two instances with the same channelId, first and fromTime compare equal.
 * channelId feeds brand(id:), while first and fromTime feed epgEvents(first:, from:) inside the
 * livestream selection.
 */
data class ChannelProgramsQuery(
  val channelId: String,
  val first: Int,
  val fromTime: Optional<Long>
) : Query2<ChannelProgramsQuery.Data> {
  /**
   * A fixed 64-character hex string returned as is; nothing here derives it from document(), so
   * editing the query text does not change it.
   */
  override fun operationId(): String =
      "96d051af5b9eecd387f89a46f0ca8960c0a2ef8776e5643cf01c5bfdfa440884"

  /**
   * Parsing of the response into Data is delegated to BrandAdapter, wrapped by Adapters.obj with
   * false as its second argument; the field mapping lives there, not in this class.
   */
  override fun adapter(): Adapter<Data> = Adapters.obj(BrandAdapter, false)

  /**
   * Returns the same literal text as the companion's getQueryText, so both give an identical
   * document.
   */
  override fun document(): String = getQueryText()

  /**
   * Matches the operation name written after "query" in the document text.
   */
  override fun name(): String = "ChannelPrograms"

  /**
   * Variables map to $channelId (ID!), $first (Int!) and $fromTime (Timestamp). Only $fromTime is
   * nullable, which is why it is the only Optional property.
   */
  override fun serializeVariables(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = EpgVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * brand is nullable, so callers must check it before reaching the livestream or its epgEvents.
   */
  data class Data(
    val brand: Brand?
  ) : Operation.Data

  /**
   * Combines the brand's __typename and the ChannelFragment fields, which are spread into the
   * brand selection, with the livestream that is selected directly; livestream may be null even
   * when brand is present.
   */
  data class Brand(
    val __typename: String,
    val livestream: Livestream?,
    val channelFragment: ChannelFragment
  )

  /**
   * Nullability follows the fields: type and markings may be null, and so may each markings entry.
   * logo and the epgEvents list are always present, though single events in that list may be null.
   * epgEvents holds the result of epgEvents(first: $first, from: $fromTime).
   */
  data class Livestream(
    val id: String,
    val type: LivestreamType?,
    val logo: Logo,
    val markings: List<ChannelMarking?>?,
    val epgEvents: List<EpgEvent?>
  )

  /**
   * Only __typename is selected alongside the spread, so all event data (startDate, endDate and
   * the program with its nested asset fragments) is read through epgEventFragment.
   */
  data class EpgEvent(
    val __typename: String,
    val epgEventFragment: EpgEventFragment
  )

  /**
   * The colors come from _AccentColorFragment, which aliases accentColor twice, as vibrantColor
   * and darkVibrantColor; the property keeps the fragment's leading underscore.
   */
  data class Logo(
    val __typename: String,
    val url: String,
    val _accentColorFragment: AccentColorFragment
  )
  /**
   * getQueryText returns the operation followed by every fragment it reaches through spreads. For
   * example, EpgEventFragment leads to ProgramFragment, which pulls in EpgEntryFragment and
   * PlayableVodAssetFragment with its six asset fragments. GraphQL validation rejects a document
   * that spreads an undefined fragment or defines one that nothing spreads, so adding or dropping
   * a spread means editing the fragment list too.
   */
  companion object {
    /**
     * The GraphQL document sent for this operation.
     */
    fun getQueryText() : String =
        "query ChannelPrograms(\$channelId: ID!, \$first: Int!, \$fromTime: Timestamp) { brand(id: \$channelId) { __typename ...ChannelFragment livestream { id type logo { __typename url ..._AccentColorFragment } markings epgEvents(first: \$first, from: \$fromTime) { __typename ...EpgEventFragment } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _LivestreamFragment on Livestream { id title quality agofCode title logo { __typename url ..._AccentColorFragment } }  fragment ChannelFragment on Brand { id brandCode title livestreams { __typename ..._LivestreamFragment type liveStreamGroups } logo { __typename url ..._AccentColorFragment } markings path }  fragment _AssetImageFragment on Image { type url }  fragment GenreV2Fragment on GenreV2 { type names { type text } }  fragment EpgEntryFragment on EpgEntry { __typename id title secondaryTitle startDate endDate images { __typename ..._AssetImageFragment } epgGenres: genres { __typename ...GenreV2Fragment } }  fragment _GenreFragment on Genre { id name type }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment ProgramFragment on EpgProgram { __typename ...EpgEntryFragment ...PlayableVodAssetFragment }  fragment EpgEventFragment on EpgEvent { startDate endDate program { __typename ...ProgramFragment } }"
  }
}
