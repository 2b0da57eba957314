/*
 * Builds a GraphQL query that loads one asset by ID and selects its playback content through
 * OnDemandPlaybackContentFragment. The query object holds only assetId and takes its text from the
 * companion. It lets AssetVariablesAdapter write its variables and names AssetFieldAdapter as the
 * adapter for Data. Data holds the nullable asset, and Asset pairs the asset's __typename with a
 * fragment value that, unlike the asset itself, may not be null. Equality and hashing on every
 * class here are by value over all constructor fields.
 */
package app.playback3

import app.playlist.adapter.AssetFieldAdapter
import app.playlist.adapter.AssetVariablesAdapter
import app.graphql.adapters.OnDemandPlaybackContentFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * assetId is the only state. The query text declares a single variable, $assetId of type ID!, and
 * the non-null String type keeps a null ID from being passed in.
 */
class OnDemandPlaybackContentQuery(
    val assetId: String
) : j1_2<OnDemandPlaybackContentQuery.Data> {
    override fun a(): String = "793ddb7a180acbb0639e2971542d69168d59b38a996542623d77d8ec2e168f8d"

    /**
     * Follows the same pattern as the playlist query but with AssetFieldAdapter. The result is not
     * stored, so each call repeats the b_2.d call.
     */
    override fun adapter(): a_2<Data> = b_2.d(AssetFieldAdapter, false)

    /**
     * name() returns OnDemandPlaybackContent, the same name that follows the query keyword in this
     * text.
     */
    override fun b(): String = QueryDocument.document()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDemandPlaybackContentQuery) return false
        if (assetId != other.assetId) return false
        return true
    }

    /**
     * Hashing only assetId matches equals, which compares only assetId; with a single field no 31
     * factor is needed.
     */
    override fun hashCode(): Int {
        return assetId.hashCode()
    }

    override fun name(): String = "OnDemandPlaybackContent"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // This adapter's method is toJson rather than writeVariables. Like the playlist query, it
        // receives the whole query rather than assetId alone.
        AssetVariablesAdapter.toJson(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    /**
     * Shows assetId, the only value that decides equality, so two printed queries that look the
     * same are equal.
     */
    override fun toString(): String {
        return "OnDemandPlaybackContentQuery(assetId=$assetId)"
    }

    companion object QueryDocument {
        fun document(): String {
            // Uses the same \$ escaping as the playlist query. The fragments spread here also
            // appear, in a different order, in NextPlaylistItemQuery's text, which adds
            // _PlaylistFragment. The two strings are separate literals, so a change to a shared
            // fragment has to be made in both.
            return "query OnDemandPlaybackContent(\$assetId: ID!) { asset(id: \$assetId) { __typename ...OnDemandPlaybackContentFragment } }  fragment _GenreFragment on Genre { id name type }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment InitialPlaybackPositionFragment on ResumePosition { position watchedPercentage }  fragment OnDemandPlaybackContentFragment on Asset { __typename ...PlayableVodAssetFragment ... on CompilationItem { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Movie { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Episode { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } }"
        }
    }

    /**
     * A Data with a null asset hashes to 0 and equals any other Data whose asset is null.
     */
    class Data(
        val asset: Asset?
    ) : d1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (asset != other.asset) return false
            return true
        }

        override fun hashCode(): Int {
            return asset?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(asset=$asset)"
        }
    }

    /**
     * Here the fragment is non-null, so hashCode needs no null branch. For example, a __typename
     * hash h and a fragment hash f give 31*h + f.
     */
    class Asset(
        val __typename: String,
        val onDemandPlaybackContentFragment: OnDemandPlaybackContentFragment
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
            result = 31 * result + onDemandPlaybackContentFragment.hashCode()
            return result
        }

        /**
         * Prints the fragment through its own toString, so the output is only as detailed as that
         * type's toString.
         */
        override fun toString(): String {
            return "Asset(__typename=${__typename}, onDemandPlaybackContentFragment=$onDemandPlaybackContentFragment)"
        }
    }
}
