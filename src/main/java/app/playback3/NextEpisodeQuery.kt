/*
 * Describes a GraphQL query that asks for the episode following a given episode id, plus the typed
 * result classes its response maps onto. The query object stores only episodeId.
 * serializeVariables passes it through EpisodeIdVariablesAdapter to fill the required $episodeId
 * variable, and adapter builds the Data parser from NextEpisodeAdapter. Data holds an optional
 * NextEpisode, which pairs __typename with the non-null on-demand playback fragment. Each class
 * compares and hashes by all of its constructor fields.
 */
package app.playback3

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import app.playlist.adapter.EpisodeIdVariablesAdapter
import app.playlist.adapter.NextEpisodeAdapter
import app.graphql.adapters.OnDemandPlaybackContentFragment
import tb.g_2

/**
 * Fetches the episode that follows the episode with the given id.
 */
class NextEpisodeQuery(
    val episodeId: String
) : j1_2<NextEpisodeQuery.Data> {
    /**
     * Returns a fixed hexadecimal string that does not depend on episodeId and differs from the
     * one in CurrentPlaylistItemQuery.
     */
    override fun a(): String = "a6372e2e20b84a2084270ed2104d5732c81e3db95c2f934a15d2330a1c2f31bb"

    /**
     * Parsing of the response into Data is built from NextEpisodeAdapter, so Data and NextEpisode
     * are tied to the shape that adapter produces.
     */
    override fun adapter(): a_2<Data> = b_2.d(NextEpisodeAdapter)

    /**
     * Supplies the companion's document, which carries the query and every fragment it spreads,
     * because GraphQL requires fragments to be defined in the same document.
     */
    override fun b(): String = document

    /**
     * Equality rests on episodeId alone, so two queries for the same episode compare equal and
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextEpisodeQuery) return false
        if (episodeId != other.episodeId) return false
        return true
    }

    override fun hashCode(): Int = episodeId.hashCode()

    /**
     * Matches the operation name written after the query keyword in document.
     */
    override fun name(): String = "NextEpisode"

    /**
     * Gives the whole query object to EpisodeIdVariablesAdapter to write; $episodeId is declared
     * ID!, so every request needs it.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) = EpisodeIdVariablesAdapter.writeVariables(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues
    )

    override fun toString(): String =
        "NextEpisodeQuery(episodeId=$episodeId)"

    /**
     * Root of the response; nextEpisode is nullable, and a null value hashes to 0, so two empty
     * results are equal.
     */
    class Data(
        val nextEpisode: NextEpisode?
    ) : d1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (nextEpisode != other.nextEpisode) return false
            return true
        }

        override fun hashCode(): Int = nextEpisode?.hashCode() ?: 0
        override fun toString(): String = "Data(nextEpisode=$nextEpisode)"
    }

    /**
     * Unlike the Asset class of CurrentPlaylistItemQuery, the fragment here is non-null, so every
     * NextEpisode instance carries the playback fragment data.
     */
    class NextEpisode(
        val __typename: String,
        val onDemandPlaybackContentFragment: OnDemandPlaybackContentFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextEpisode) return false
            if (__typename != other.__typename) return false
            if (onDemandPlaybackContentFragment != other.onDemandPlaybackContentFragment) return false
            return true
        }

        /**
         * Combines typename hash h and fragment hash f as 31 * h + f; no null check is needed
         * because both fields are non-null.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + onDemandPlaybackContentFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "NextEpisode(__typename=$__typename, onDemandPlaybackContentFragment=$onDemandPlaybackContentFragment)"
    }

    companion object {
        /**
         * Selects nextEpisode directly with no type filter. Asset types covered by the fragment
         * spreads return their fields, while other types contribute only __typename. It defines
         * the same-named fragments as CurrentPlaylistItemQuery but not _PlaylistFragment.
         * resumePosition is added only for the asset types that OnDemandPlaybackContentFragment
         * names.
         */
        const val document: String = "query NextEpisode(\$episodeId: ID!) { nextEpisode(episodeId: \$episodeId) { __typename ...OnDemandPlaybackContentFragment } }  fragment _GenreFragment on Genre { id name type }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment InitialPlaybackPositionFragment on ResumePosition { position watchedPercentage }  fragment OnDemandPlaybackContentFragment on Asset { __typename ...PlayableVodAssetFragment ... on CompilationItem { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Movie { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Episode { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } }"
    }
}
