/*
 * Builds one GraphQL query that, given a playlist ID and the ID of the item now playing, asks for
 * the playlist's own fields plus the item that follows the current one and that item's playable
 * asset. The query object holds the two IDs and takes its text from the companion. It hands
 * variable writing to PlaylistItemVariablesAdapter and names PlaylistItemAdapter as the adapter
 * for its Data result. Data, Playlist, NextPlaylistItem and Asset nest in the same order as the
 * query's selection: playlist, then nextPlaylistItem, then asset. Every class here compares and
 * hashes by all of its constructor values, so two queries with the same IDs are interchangeable as
 * hash-map keys.
 */
package app.playback3

import app.playlist.adapter.PlaylistItemAdapter
import app.playlist.adapter.PlaylistItemVariablesAdapter
import app.graphql.adapters.OnDemandPlaybackContentFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import app.graphql.response.PlaylistFragment2
import tb.g_2

/**
 * Fetches the next playlist item for a given playlist and current item ID.
 * Accepts playlistId and currentItemId directly as parameters
 */
class NextPlaylistItemQuery(
    val playlistId: String,
    val currentItemId: String
) : j1_2<NextPlaylistItemQuery.Data> {
    override fun a(): String = "69a281bdbee1b7c1f55a0ed19d5dfea186356675ac6b001c13a98214950c185e"

    /**
     * Passes PlaylistItemAdapter and false to b_2.d and returns that call's result as an a_2 of
     * Data; nothing here stores the result, so each call repeats the b_2.d call.
     */
    override fun adapter(): a_2<Data> = b_2.d(PlaylistItemAdapter, false)

    /**
     * Returns the companion's query text; the companion is named QueryDocument, which is why it is
     * called by that name rather than Companion.
     */
    override fun b(): String = QueryDocument.document()

    /**
     * Equality is by value over both IDs in their positions, so a query whose playlistId and
     * currentItemId are swapped is a different query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextPlaylistItemQuery) return false
        if (playlistId != other.playlistId) return false
        if (currentItemId != other.currentItemId) return false
        return true
    }

    /**
     * Combines the two hashes with the multiplier 31, using the same fields as equals so equal
     * queries hash alike; e.g. field hashes 2 and 5 give 2*31+5 = 67, while swapped they give
     * 5*31+2 = 157. Int overflow wraps silently, which changes the value but not the contract.
     */
    override fun hashCode(): Int {
        return playlistId.hashCode() * 31 + currentItemId.hashCode()
    }

    /**
     * Returns NextPlaylistItem, the same name that follows the query keyword in document().
     */
    override fun name(): String = "NextPlaylistItem"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // Hands the whole query instance to the adapter rather than the two IDs, and passes the
        // writer, scalar adapters and default-value flag through unchanged.
        PlaylistItemVariablesAdapter.writeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * Includes both IDs, so log output can tell apart queries for different items of the same
     * playlist.
     */
    override fun toString(): String {
        return "NextPlaylistItemQuery(playlistId=$playlistId, currentItemId=$currentItemId)"
    }

    /**
     * Keeps the GraphQL text behind a function; the literal is a compile-time constant, so each
     * call returns the same string without rebuilding it.
     */
    companion object QueryDocument {
        fun document(): String {
            // Each \$ stops Kotlin from reading $playlistId and $currentItemId as string
            // templates. The text declares both variables as ID!, so neither may be null.
            // nextPlaylistItem receives $currentItemId as playlistItemId and only the six listed
            // item types, and its asset is selected through OnDemandPlaybackContentFragment. The
            // fragments after the operation are the ones it spreads, directly or through other
            // fragments.
            return "query NextPlaylistItem(\$playlistId: ID!, \$currentItemId: ID!) { playlist(playlistId: \$playlistId) { __typename ..._PlaylistFragment nextPlaylistItem(playlistItemId: \$currentItemId, playlistItemTypes: [CLIP,MATCH,EPISODE,COMPILATION_ITEM,MOVIE,EXTRA]) { asset { __typename ...OnDemandPlaybackContentFragment } } } }  fragment _AssetImageFragment on Image { type url }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _PlaylistFragment on Playlist { __typename id title description path isFullyWatched images { __typename ..._AssetImageFragment } playlistColors: images { __typename ..._AccentColorFragment } ageRating { __typename ...AgeRatingFragment } items: playlistItems(first: 999, playlistItemTypes: [CLIP,EXTRA,COMPILATION_ITEM]) { __typename } }  fragment _GenreFragment on Genre { id name type }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment InitialPlaybackPositionFragment on ResumePosition { position watchedPercentage }  fragment OnDemandPlaybackContentFragment on Asset { __typename ...PlayableVodAssetFragment ... on CompilationItem { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Movie { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Episode { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } }"
        }
    }

    /**
     * Top of the result tree. playlist is nullable, and hashCode maps a null playlist to 0, so any
     * two Data with no playlist are equal and hash alike.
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

        override fun hashCode(): Int {
            return playlist?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(playlist=$playlist)"
        }
    }

    /**
     * Of its three fields only nextPlaylistItem may be null. equals compares __typename, then
     * nextPlaylistItem, then _playlistFragment, and stops at the first difference.
     */
    class Playlist(
        val __typename: String,
        val nextPlaylistItem: NextPlaylistItem?,
        val _playlistFragment: PlaylistFragment2
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Playlist) return false
            if (__typename != other.__typename) return false
            if (nextPlaylistItem != other.nextPlaylistItem) return false
            if (_playlistFragment != other._playlistFragment) return false
            return true
        }

        /**
         * Uses a 31-chain over the three fields. With a null nextPlaylistItem the middle step adds
         * 0, so the result is 961*h + f, where h and f are the hashes of __typename and
         * _playlistFragment, wrapping on overflow.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (nextPlaylistItem?.hashCode() ?: 0)
            result = 31 * result + _playlistFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Playlist(__typename=${__typename}, nextPlaylistItem=${nextPlaylistItem}, _playlistFragment=${_playlistFragment})"
        }
    }

    /**
     * Wraps only the asset. A present NextPlaylistItem with a null asset is distinct from a null
     * nextPlaylistItem on Playlist, so readers of the result have to check both levels.
     */
    class NextPlaylistItem(
        val asset: Asset?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextPlaylistItem) return false
            if (asset != other.asset) return false
            return true
        }

        override fun hashCode(): Int {
            return asset?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "NextPlaylistItem(asset=${asset})"
        }
    }

    /**
     * Unlike the Asset in OnDemandPlaybackContentQuery, this one has a nullable fragment, so an
     * instance may carry a __typename with no playback content. hashCode uses 0 for the missing
     * fragment.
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

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onDemandPlaybackContentFragment?.hashCode() ?: 0)
            return result
        }

        /**
         * Prints the nested fragment through its own toString, so the output is only as detailed
         * as that type's toString.
         */
        override fun toString(): String {
            return "Asset(__typename=${__typename}, onDemandPlaybackContentFragment=${onDemandPlaybackContentFragment})"
        }
    }
}
