/*
 * Defines the PlaylistById GraphQL query. The six constructor values become the operation's
 * variables, which serializeVariables writes out through PlaylistVariablesAdapter2. document()
 * supplies the query text with every fragment it spreads, and id() supplies a fixed identifier. A
 * response is read by the adapter from adapter() into Data, whose nullable Playlist pairs the
 * returned __typename with a PlaylistFragment. The boolean flags switch @include directives in
 * that text, and the item-type list is passed as an argument to several playlist fields.
 */
package app.graphql.query

import app.graphql.PlaylistItemType
import app.graphql.adapter.PlaylistAdapter3
import app.graphql.adapter.PlaylistVariablesAdapter2
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.json.JsonWriter
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.PlaylistFragment
import java.io.IOException

/**
 * Each property feeds one variable of the document: playlistId becomes $id and the others keep
 * their own names. All are non-null Kotlin types, to match the document's required (!) variable
 * declarations, so every variable is always sent.
 */
class PlaylistByIdQuery(
  val playlistId: String,
  val includeAgeRating: Boolean,
  val supportedPlaylistItemTypes: List<PlaylistItemType>,
  val includeResumePosition: Boolean,
  val includeBookmark: Boolean,
  val includeWatchNext: Boolean
) : Query<PlaylistByIdQuery.Data> {
  /**
   * Returns the companion's constant identifier, which is the same for every instance whatever its
   * variable values.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Responses are parsed by PlaylistAdapter3 wrapped through obj(false). Whatever that adapter
   * builds must be a PlaylistByIdQuery.Data, because the Query type parameter fixes it.
   */
  override fun adapter(): Adapter<Data> = PlaylistAdapter3.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Equality holds only when all six variables match. The list is compared element by element in
   * order, so the same item types given in another order, or with one repeated, make two queries
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaylistByIdQuery) return false
    if (playlistId != other.playlistId) return false
    if (includeAgeRating != other.includeAgeRating) return false
    if (supportedPlaylistItemTypes != other.supportedPlaylistItemTypes) return false
    if (includeResumePosition != other.includeResumePosition) return false
    if (includeBookmark != other.includeBookmark) return false
    if (includeWatchNext != other.includeWatchNext) return false

    return true
  }

  /**
   * Folds all six values in the same order as equals, multiplying by 31 at each step. Boolean
   * hashes are 1231 for true and 1237 for false. So two queries that differ only in
   * includeBookmark differ in hash by 6 × 31 = 186, because one more multiplication follows that
   * step; Int overflow wraps but keeps that difference.
   */
  override fun hashCode(): Int{
    var result = playlistId.hashCode()
    result = 31 * result + includeAgeRating.hashCode()
    result = 31 * result + supportedPlaylistItemTypes.hashCode()
    result = 31 * result + includeResumePosition.hashCode()
    result = 31 * result + includeBookmark.hashCode()
    result = 31 * result + includeWatchNext.hashCode()
    return result
  }

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates variable writing entirely to PlaylistVariablesAdapter2, passing withDefaultValues
   * through unchanged. Any IOException from the writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PlaylistVariablesAdapter2.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Prints every variable, so two equal queries always print the same text.
   */
  override fun toString(): String{
    return "PlaylistByIdQuery(playlistId=$playlistId, includeAgeRating=$includeAgeRating, " +
        "supportedPlaylistItemTypes=$supportedPlaylistItemTypes, " +
        "includeResumePosition=$includeResumePosition, " +
        "includeBookmark=$includeBookmark, includeWatchNext=$includeWatchNext)"
  }

  /**
   * Root of a parsed response. playlist is null when the response carries no playlist for the
   * requested id.
   */
  class Data(
    val playlist: Playlist?
  ) : Operation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (playlist != other.playlist) return false

      return true
    }

    override fun hashCode(): Int{
      // A null playlist hashes to 0, so every Data with no playlist gets the same hash and all of
      // them compare equal.
      var result = playlist?.hashCode() ?: 0
      return result
    }

    override fun toString(): String{
      return "Data(playlist=$playlist)"
    }
  }

  /**
   * __typename keeps the concrete type name the server returned. playlistFragment holds every
   * field selected by PlaylistFragment, so the Playlist fields are read through it rather than
   * from this class directly.
   */
  class Playlist(
    val __typename: String,
    val playlistFragment: PlaylistFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Playlist) return false
      if (__typename != other.__typename) return false
      if (playlistFragment != other.playlistFragment) return false

      return true
    }

    override fun hashCode(): Int{
      var result = __typename.hashCode()
      result = 31 * result + playlistFragment.hashCode()
      return result
    }

    override fun toString(): String{
      return "Playlist(__typename=$__typename, playlistFragment=$playlistFragment)"
    }
  }

  companion object {
    /**
     * The getter returns the same literal on every call, and id() exposes it. Editing
     * OPERATION_DOCUMENT does not change this value by itself.
     */
    val OPERATION_ID: String
      get() = "b9b15058e1670bddaf3e5061baa38a121c3407692c9583967360756768ca9f3b"

    /**
     * const, so it is inlined wherever it is read. name() returns it, and it matches the operation
     * name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "PlaylistById"

    /**
     * Full query text, including every fragment reached from PlaylistFragment, for example the
     * cover fragments spread inside ClipCoverFragment.linkedParents. Each variable reference is
     * escaped as \$ so Kotlin does not treat it as string interpolation. includeResumePosition
     * gates resumePosition on compilation items, episodes and sports matches. includeBookmark
     * gates isBookmarked on movies, series and compilations. includeWatchNext gates watchNext on
     * series and sports matches. includeAgeRating gates ageRating only inside ExtraFragment, while
     * the other fragments always request ageRating. The item-type list is passed to label,
     * isFullyWatched and currentPlaylistItem.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query PlaylistById(\$id: ID!, \$includeAgeRating: Boolean!, \$supportedPlaylistItemTypes: " +
            "[PlaylistItemType]!, \$includeResumePosition: Boolean!, \$includeBookmark: Boolean!, " +
            "\$includeWatchNext: Boolean!) { playlist(playlistId: \$id) { __typename " +
            "...PlaylistFragment } }  fragment AgeRatingFragment on AgeRating { description minAge " +
            "ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { " +
            "agofCode externalAssetId brand genres url }  fragment CompilationItemCoverFragment on " +
            "CompilationItem { id compilation { id markings title brands { id logo { url } title " +
            "livestream { id agofCode title quality } logoOpacity path } path images { " +
            "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
            "DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings " +
            "description endsAt genres { name type } images { accentColor type url } path " +
            "resumePosition @include(if: \$includeResumePosition) { position } startsAt title " +
            "video { id duration licenses { startDate endDate type } } tracking { __typename " +
            "...TrackingFragment } productPlacement licenseTypes }  fragment ExtraFragment on " +
            "Extra { id title parent { __typename ... on SportsMatch { id title sportsCompetition " +
            "{ id title description } } } type video { id duration audioLanguages { name } markers " +
            "{ type end start source } } brands { id logo { id url accentColor } title " +
            "logoOpacity path } tracking { __typename ...TrackingFragment } ageRating @include(if: " +
            "\$includeAgeRating) { __typename ...AgeRatingFragment } }  fragment EpisodeCoverFragment " +
            "on Episode { id title number endsAt markings description resumePosition @include(if: " +
            "\$includeResumePosition) { position } season { number } video { id duration quality " +
            "licenses { startDate endDate type } markers { type end start source } } series { id " +
            "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: " +
            "accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } " +
            "logoOpacity path } title tagline description genres { name } licenseTypes path } " +
            "ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes " +
            "tracking { __typename ...TrackingFragment } productPlacement }  fragment " +
            "MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } " +
            "logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) " +
            "darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id " +
            "duration markers { type end start source } } description genres { name } keywords " +
            "licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename " +
            "...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment SeriesCoverFragment on " +
            "Series { id markings keywords brands { id title logo { url } logoOpacity path } " +
            "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
            "DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords " +
            "title tagline numberOfSeasons description genres { name } licenseTypes watchNext " +
            "@include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title " +
            "licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id " +
            "number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  fragment CompilationCoverFragment on " +
            "Compilation { id markings keywords brands { id title logo { url } logoOpacity path } " +
            "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
            "DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename " +
            "...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes " +
            "isBookmarked @include(if: \$includeBookmark) }  fragment SportsMatchCoverFragment on SportsMatch { " +
            "id title description keywords markings licenseTypes watchNext @include(if: " +
            "\$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } " +
            "ageRating { __typename ...AgeRatingFragment } tracking { __typename " +
            "...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId " +
            "position watchedPercentage } brands { id title logo { type url } logoOpacity } images { " +
            "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
            "DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } " +
            "startsAt endsAt path sports { id title } sportsCompetition { id title description } " +
            "sportsStage { id title } }  fragment SportsCompetitionFragment on SportsCompetition { " +
            "id title description keywords brands { id title logo { type url } logoOpacity } " +
            "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
            "DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on " +
            "SportsStage { id title sportsCompetition { id title brands { id title logo { type " +
            "url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season " +
            "{ id }  fragment ClipCoverFragment on Clip { id clipType: type title path description " +
            "markings linkedParents { __typename ...EpisodeCoverFragment ...MovieCoverFragment " +
            "...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment " +
            "...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } " +
            "ageRating { __typename ...AgeRatingFragment } tracking { __typename " +
            "...TrackingFragment } images { lightAccentColor: accentColor(type: VIBRANT) " +
            "darkAccentColor: accentColor(type: DARK_VIBRANT) type url } brands { id title logo { " +
            "url } logoOpacity path } video { id duration audioLanguages { name } markers { type end " +
            "start source } } endsAt }  fragment PlaylistFragment on Playlist { id title " +
            "label(playlistItemTypes: \$supportedPlaylistItemTypes) " +
            "isFullyWatched(playlistItemTypes: \$supportedPlaylistItemTypes) images { url type " +
            "accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) } keywords " +
            "description ageRating { __typename ...AgeRatingFragment } currentPlaylistItem(playlistItemTypes: " +
            "\$supportedPlaylistItemTypes) { playlistId asset { __typename " +
            "...CompilationItemCoverFragment ...ExtraFragment ...ClipCoverFragment } } }"
  }
}
