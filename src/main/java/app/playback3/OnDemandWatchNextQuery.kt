/*
 * Describes one GraphQL query that asks for the "watch next" asset and position for a given asset
 * id. The operation is identified by a fixed id and the name OnDemandWatchNext, and its full text
 * comes from the companion object. Writing the assetId variable is handed to
 * WatchNextVariablesAdapter. Reading the response is handed to WatchNextFieldAdapter, which
 * produces Data, then WatchNext, then Asset. Changing the query text means these adapters and the
 * nested data classes must still match the fields it selects.
 */
package app.playback3

import app.graphql.adapters.OnDemandPlaybackContentFragment
import app.playlist.adapter.WatchNextFieldAdapter
import app.playlist.adapter.WatchNextVariablesAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.obj
import tb.JsonWriter

/**
 * As a data class, two queries for the same assetId are equal. assetId supplies the required
 * $assetId: ID! variable declared in the document.
 */
data class OnDemandWatchNextQuery(val assetId: String) : Query<OnDemandWatchNextQuery.Data> {
    /**
     * This is a constant, not something derived from document() here. Editing the query text does
     * not change this value.
     */
    override fun id(): String = "317e2b1f93a949fb95102cb3b3741b36d935ab73e7ca8c85903ce9ee9b26d31b"

    override fun name(): String = "OnDemandWatchNext"

    override fun document(): String = QueryDocument.document()

    override fun adapter(): Adapter<Data> = WatchNextFieldAdapter.obj()

    /**
     * Passes this query object to the adapter. assetId is the only property it holds, so it is the
     * only variable value available to write. withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = WatchNextVariablesAdapter.toJson(
        writer, this, customScalarAdapters, withDefaultValues
    )

    /**
     * watchNext is nullable, so callers must handle a response that has no next asset.
     */
    data class Data(val watchNext: WatchNext?) : Operation.Data

    /**
     * position mirrors the "position" field selected next to asset in the query. Both properties
     * are nullable and may be missing independently.
     */
    data class WatchNext(val asset: Asset?, val position: Int?)

    /**
     * __typename is always selected alongside the fragment, so it is non-null here. The fragment
     * data is nullable, so callers must check it even when a type name is present.
     */
    data class Asset(val __typename: String, val onDemandPlaybackContentFragment: OnDemandPlaybackContentFragment?)

    /**
     * Naming the companion QueryDocument lets document() above be called as
     * QueryDocument.document().
     */
    companion object QueryDocument {
        /**
         * Single-line query text holding every fragment it references, directly or through other
         * fragments. Each $ is escaped so Kotlin does not read $assetId as a string template. The
         * watchNext call always passes returnFallback: true, and assetId is the only variable.
         * resumePosition is selected only for the concrete types CompilationItem, SportsMatch,
         * Movie and Episode. Other playable types, such as extras and clips, come back without
         * resume data.
         */
        fun document(): String = "query OnDemandWatchNext(\$assetId: ID!) { watchNext(assetId: \$assetId, returnFallback: true) { asset { __typename ...OnDemandPlaybackContentFragment } position } }  fragment _GenreFragment on Genre { id name type }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment InitialPlaybackPositionFragment on ResumePosition { position watchedPercentage }  fragment OnDemandPlaybackContentFragment on Asset { __typename ...PlayableVodAssetFragment ... on CompilationItem { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Movie { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on Episode { resumePosition { __typename ...InitialPlaybackPositionFragment } } ... on SportsMatch { resumePosition { __typename ...InitialPlaybackPositionFragment } } }"
    }
}
