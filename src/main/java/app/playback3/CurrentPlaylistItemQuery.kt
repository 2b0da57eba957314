/*
 * Describes a GraphQL query that loads a playlist by id together with its current item, plus the
 * typed result classes the response maps onto. The query object holds only playlistId.
 * serializeVariables hands it to PlaylistIdVariablesAdapter to fill the required $playlistId
 * variable, and adapter is built from PlaylistAdapter to turn the response into Data. Data holds
 * an optional Playlist, which carries the shared playlist fragment and an optional
 * CurrentPlaylistItem whose optional Asset carries the on-demand playback fragment. Every class
 * compares and hashes by all of its constructor fields, so instances with equal content are
 * interchangeable as map keys or set members.
 */
package app.playback3

import app.graphql.response.PlaylistFragment2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import app.playlist.adapter.PlaylistAdapter
import app.playlist.adapter.PlaylistIdVariablesAdapter
import app.graphql.adapters.OnDemandPlaybackContentFragment
import tb.g_2

/**
 * Fetches the current item of the playlist with the given id.
 */
class CurrentPlaylistItemQuery(
    val playlistId: String
) : j1_2<CurrentPlaylistItemQuery.Data> {
    /**
     * Returns a fixed 64-character hexadecimal string that does not depend on playlistId, so every
     * instance yields the same value.
     */
    override fun a(): String = "073f638937e7a0cd7139fefc567e827499249abda6576c66e3b7891c97226d1f"

    /**
     * The returned adapter is built from PlaylistAdapter, so the shape of Data and its nested
     * classes is tied to what that adapter produces.
     */
    override fun adapter(): a_2<Data> = b_2.d(PlaylistAdapter)

    /**
     * Returns the full query text from the companion object, including every fragment it spreads,
     * since GraphQL requires each referenced fragment to be defined in the same document.
     */
    override fun b(): String = document

    /**
     * Two queries are equal exactly when their playlistId strings are equal, so building a query
     * for the same playlist twice gives equal objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentPlaylistItemQuery) return false
        if (playlistId != other.playlistId) return false
        return true
    }

    /**
     * Hashes only playlistId, matching equals so that equal queries always share a hash.
     */
    override fun hashCode(): Int = playlistId.hashCode()

    /**
     * Returns the operation name, which matches the name written after the query keyword in
     * document.
     */
    override fun name(): String = "CurrentPlaylistItem"

    /**
     * Writes the variables by giving the whole query object to PlaylistIdVariablesAdapter;
     * document declares $playlistId as ID!, a non-null variable, so every request needs it.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) = PlaylistIdVariablesAdapter.writeVariables(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = this,
        withDefaultValues = withDefaultValues
    )

    override fun toString(): String =
        "CurrentPlaylistItemQuery(playlistId=$playlistId)"

    /**
     * Holds the current item of a playlist; asset is nullable, so an item can arrive without any
     * asset data.
     */
    class CurrentPlaylistItem(
        val asset: Asset?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CurrentPlaylistItem) return false
            if (asset != other.asset) return false
            return true
        }

        /**
         * A null asset hashes to 0, so two items without an asset are equal and share a hash.
         */
        override fun hashCode(): Int = asset?.hashCode() ?: 0
        override fun toString(): String = "CurrentPlaylistItem(asset=$asset)"
    }

    /**
     * Root of the parsed response; playlist is nullable, so callers must handle a response with no
     * playlist.
     */
    class Data(
        val playlist: Playlist?
    ) : d1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (playlist != other.playlist) return false
            return true
        }

        /**
         * A null playlist hashes to 0, consistent with equals treating two null playlists as
         * equal.
         */
        override fun hashCode(): Int = playlist?.hashCode() ?: 0
        override fun toString(): String = "Data(playlist=$playlist)"
    }

    /**
     * Keeps the GraphQL __typename next to the fragment data. The fragment is nullable here,
     * unlike in NextEpisodeQuery, so callers must handle an asset whose fragment fields are
     * absent.
     */
    class Asset(
        val __typename: String,
        val onDemandPlaybackContentFragment: OnDemandPlaybackContentFragment?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false
            if (__typename != other.__typename) return false
            if (onDemandPlaybackContentFragment != other.onDemandPlaybackContentFragment) return false
            return true
        }

        /**
         * Combines fields with the 31 multiplier. With typename hash h and a null fragment the
         * result is 31 * h + 0, so the order of the lines matters and swapping them changes every
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onDemandPlaybackContentFragment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Asset(__typename=$__typename, onDemandPlaybackContentFragment=$onDemandPlaybackContentFragment)"
    }

    /**
     * Keeps __typename, the optional current item and the non-null playlist fragment data; the
     * document requests that fragment through ..._PlaylistFragment on the same playlist selection.
     */
    class Playlist(
        val __typename: String,
        val currentPlaylistItem: CurrentPlaylistItem?,
        val _playlistFragment: PlaylistFragment2
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Playlist) return false
            if (__typename != other.__typename) return false
            if (currentPlaylistItem != other.currentPlaylistItem) return false
            if (_playlistFragment != other._playlistFragment) return false
            return true
        }

        /**
         * Folds the three fields left to right. It starts from h0 for __typename, then takes 31 *
         * h0 + h1, using 0 when currentPlaylistItem is null, then 31 times that plus the fragment
         * hash.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (currentPlaylistItem?.hashCode() ?: 0)
            result = 31 * result + _playlistFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Playlist(__typename=$__typename, currentPlaylistItem=$currentPlaylistItem, _playlistFragment=$_playlistFragment)"
    }

    companion object {
        /**
         * The currentPlaylistItem selection is limited to the six item types in its argument. The
         * _PlaylistFragment items field asks for up to 999 items of only CLIP, EXTRA and
         * COMPILATION_ITEM and selects nothing but __typename, so it yields types and a count, not
         * item details. Editing this text changes the operation sent, so the result classes above
         * and the adapter must be kept in step with any field change.
         */
        const val document: String = "query CurrentPlaylistItem(\$playlistId: ID!) { playlist(playlistId: \$playlistId) { __typename ..._PlaylistFragment currentPlaylistItem(playlistItemTypes: [EXTRA,MOVIE,CLIP,MATCH,EPISODE,COMPILATION_ITEM]) { asset { __typename ...OnDemandPlaybackContentFragment } } } }  fragment _AssetImageFragment on Image { type url }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _PlaylistFragment on Playlist { __typename id title description path isFullyWatched images { __typename ..._AssetImageFragment } playlistColors: images { __typename ..._AccentColorFragment } ageRating { __typename ...AgeRatingFragment } items: playlistItems(first: 999, playlistItemTypes: [CLIP,EXTRA,COMPILATION_ITEM]) { __typename } }  fragment _GenreFragment on Genre { id name type }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment InitialPlaybackPositionFragment on ResumePosition { position watchedPercentage }  fragment OnDemandPlaybackContentFragment on Asset { __typename ...PlayableVodAssetFragment ... on CompilationItem { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Movie { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Episode { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } }"
    }
}
