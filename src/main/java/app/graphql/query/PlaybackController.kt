/*
 * Defines one GraphQL query that fetches a playlist by id, along with the variables it sends and
 * the nested classes its response is read into. A caller builds PlaybackController with the three
 * variables, and the GraphQL client works through the Query interface. It takes the operation text
 * from document(), writes the variables through PlaylistVariablesAdapter and parses the reply with
 * the adapter that adapter() returns. The response lands in Data, whose nullable playlist leads to
 * OnPlaylist with the current item and up to 100 playlist items. Each nested class mirrors one
 * selection set of the query text, so the text and these classes must be changed together.
 */
package app.graphql.query

import app.graphql.ClipType2
import app.graphql.ExtraType
import app.graphql.PlaylistItemType
import app.graphql.adapter.PlaylistAdapter2
import app.graphql.adapter.PlaylistVariablesAdapter
import adapter.MediaItemEpisode
import adapter.CompilationFragment
import adapter.ExtraItemParent
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.j1_2 as Query
import apollo.api.json.JsonWriter
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import java.io.IOException

data class PlaybackController(
    val playlistId: String,
    val includeClipsAssets: Boolean,
    val supportedPlaylistItemTypes: List<PlaylistItemType>
) :
    Query<PlaybackController.Data> {

    /**
     * Returns the fixed operation id from the companion; it is a constant and is not derived from
     * document, so editing the query text leaves it unchanged.
     */
    override fun id(): String {
        return OPERATION_ID
    }

    /**
     * Returns the full query text, with every fragment it spreads appended, as built in the
     * companion.
     */
    override fun document(): String {
        return document
    }

    /**
     * Returns the operation name, which matches the name written inside document.
     */
    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Writes the three constructor values as JSON variables by delegating to
     * PlaylistVariablesAdapter; an IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        PlaylistVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Supplies the adapter that reads the response JSON into Data, as returned by
     * PlaylistAdapter2.obj().
     */
    override fun adapter(): Adapter<Data> {
        return PlaylistAdapter2.obj()
    }

    /**
     * Prints the operation name rather than the class name, so log lines show
     * PlayerPlaylistMetadataByPlaylistIdQuery with the three variables.
     */
    override fun toString(): String =
        "PlayerPlaylistMetadataByPlaylistIdQuery(playlistId=$playlistId, includeClipsAssets=$includeClipsAssets, " +
            "supportedPlaylistItemTypes=$supportedPlaylistItemTypes)"


    /**
     * Keeps the values that id(), name() and document() return in one place so they stay in step.
     */
    companion object {
        /**
         * Opaque operation id handed out by id(); treat it as paired with this exact document.
         */
        const val OPERATION_ID = "5031fa1f108fe5c49338ac37744051df9795b6122efba9dd9688fed66bbfc300"

        /**
         * Must equal the operation name written after "query" in document.
         */
        const val OPERATION_NAME = "PlayerPlaylistMetadataByPlaylistIdQuery"

        /** GraphQL document sent for this query, including the fragments it uses */
        val document: String
            get() = ("query PlayerPlaylistMetadataByPlaylistIdQuery(\$playlistId: ID!, \$includeClipsAssets: Boolean!, "
                    + "\$supportedPlaylistItemTypes: [PlaylistItemType]!) { playlist(playlistId: \$playlistId) "
                    + "{ __typename ... on Playlist { __typename id title path currentPlaylistItem(playlistItemTypes: \$supportedPlaylistItemTypes) "
                    + "{ asset { __typename ... on Clip @include(if: \$includeClipsAssets) { video { id } } "
                    + "... on Extra { video { id } } ... on CompilationItem { video { id } } } } "
                    + "playlistImage: image { vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "posterImage: image(type: PRIMARY) { url } "
                    + "playlistItems(first: 100, offset: 0, playlistItemTypes: \$supportedPlaylistItemTypes) "
                    + "{ asset { __typename ... on Clip @include(if: \$includeClipsAssets) "
                    + "{ __typename id title clipType: type video { id duration } "
                    + "linkedParents { __typename ...ClipItemParent } ageRating { __typename ...AgeRatingFragment } "
                    + "brands { title path } image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "tracking { __typename ...TrackingFragment } } ... on Extra { __typename id title type video { id duration } "
                    + "parent { __typename ...ExtraItemParent } ageRating { __typename ...AgeRatingFragment } "
                    + "brands { title path } image(type: HERO_LANDSCAPE) "
                    + "{ accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "tracking { __typename ...TrackingFragment } } ... on CompilationItem { id title productPlacement "
                    + "ageRating { __typename ...AgeRatingFragment } video { id duration } tracking { __typename ...TrackingFragment } "
                    + "stillImage: image(type: PRIMARY) { url } compilation { __typename ...CompilationFragment } } } } } } }  "
                    + "fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  "
                    + "fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  "
                    + "fragment ClipItemParent on Asset { __typename ... on Episode { series "
                    + "{ id image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating "
                    + "{ __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) "
                    + "{ url } title cast { name } } tracking { __typename ...TrackingFragment } } "
                    + "... on Season { series { id image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating "
                    + "{ __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) "
                    + "{ url } title genres { name } cast { name } } } ... on Series { __typename path id image(type: HERO_LANDSCAPE) "
                    + "{ accentColor } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url } title genres { name } cast { name } } ... on Movie { __typename path id "
                    + "image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating "
                    + "{ __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url } title tracking { __typename ...TrackingFragment } cast { name } } "
                    + "... on Compilation { __typename path id image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url } title genres { name } } ... on SportsCompetition { __typename path id image(type: HERO_LANDSCAPE) "
                    + "{ accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) "
                    + "{ url vibrantColor: accentColor(type: DARK_VIBRANT) accentColor } title } "
                    + "... on SportsMatch { __typename path id ageRating { __typename ...AgeRatingFragment } image(type: HERO_LANDSCAPE) "
                    + "{ accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url vibrantColor: accentColor(type: DARK_VIBRANT) accentColor } "
                    + "title tracking { __typename ...TrackingFragment } } }  fragment ExtraItemParent on ExtraParent { __typename ... on Episode { series "
                    + "{ id image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) "
                    + "{ url } stillImage: image(type: PRIMARY) { url } title cast { name } } tracking { __typename ...TrackingFragment } } "
                    + "... on Season { series { id image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } "
                    + "titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title genres { name } cast { name } } } ... on Series { __typename path "
                    + "id image(type: HERO_LANDSCAPE) { accentColor } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) "
                    + "{ url } title genres { name } cast { name } } ... on Movie { __typename path id image(type: HERO_LANDSCAPE) "
                    + "{ accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } "
                    + "titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title tracking { __typename ...TrackingFragment } "
                    + "cast { name } } ... on Compilation { __typename path id image(type: HERO_LANDSCAPE) "
                    + "{ accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } "
                    + "stillImage: image(type: PRIMARY) { url } title genres { name } } ... on SportsCompetition { __typename path id image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url vibrantColor: accentColor(type: DARK_VIBRANT) accentColor } "
                    + "title } ... on SportsMatch { __typename path id ageRating { __typename ...AgeRatingFragment } "
                    + "image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url "
                    + "vibrantColor: accentColor(type: DARK_VIBRANT) accentColor } title tracking { __typename ...TrackingFragment } } } "
                    + " fragment CompilationFragment on Compilation { title id brands { title logo { url } path } genres { name } "
                    + "titleImage: image(type: ART_LOGO) { url } image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } "
                    + "stillImage: image(type: PRIMARY) { url } genres { name } features }")
    }

    /** PlaybackController query data*/
    data class Data(val playlist: Playlist?) : Query.Data

    /** Playlist*/
    data class Playlist(
        val __typename: String,
        val onPlaylist: OnPlaylist,
    )

    /**
     * Holds the fields selected under the "... on Playlist" branch. playlistImage and posterImage
     * are aliases of image: playlistImage carries only the DARK_VIBRANT accent color, and
     * posterImage carries the PRIMARY image URL. playlistItems is requested with first: 100 and
     * offset: 0, so it holds at most the first 100 items of the supported types; both the list and
     * its entries may be null.
     */
    data class OnPlaylist (
        val __typename: String,
        /** The ID of an object*/
        val id: String,
        /** List title*/
        val title: String,
        val path: String?,
        val currentPlaylistItem: CurrentPlaylistItem?,
        val playlistImage: PlaylistImage?,
        val posterImage: PosterImage?,
        /** Items in the list*/
        val playlistItems: List<PlaylistItem?>?
    )

    /**
     * PRIMARY image of the playlist, read from the posterImage alias.
     */
    data class PosterImage(
        /** URL of the image*/
        val url: String
    )

    /** Playlist item*/
    data class PlaylistItem(
        /** Asset included in the list item*/
        val asset: AssetAlt?
    )

    /**
     * The playlist's current item, filtered by supportedPlaylistItemTypes; only the video id of
     * its asset is selected.
     */
    data class CurrentPlaylistItem(
        val asset: Asset?,
    )

    /**
     * Asset of the current item. The three branches correspond to the inline fragments on Clip,
     * Extra and CompilationItem. A branch is null when the asset is not of that type, and onClip
     * is also null when includeClipsAssets is false.
     */
    data class Asset(
        val __typename: String,
        val onClip: OnClip?,
        val onExtra: OnExtra?,
        val onCompilationItem: OnCompilationItem?,
    )

    /**
     * Clip branch of the current item; the query selects only the video id here.
     */
    data class OnClip(
        val video: Video?
    )

    /**
     * Extra branch of the current item, holding only the video id.
     */
    data class OnExtra(
        val video: VideoAlt?
    ) {
        override fun toString(): String = "OnExtra(video=$video)"
    }

    /**
     * CompilationItem branch of the current item, holding only the video id.
     */
    data class OnCompilationItem(
        val video: VideoAlt2?
    )


    /**
     * Video id of the current item's CompilationItem asset.
     */
    data class VideoAlt2(
        val id: String,
    ) {
        /**
         * Logs as Video2, not VideoAlt2, so search logs by that name.
         */
        override fun toString(): String = "Video2(id=$id)"
    }

    /**
     * Asset of one entry in playlistItems, carrying the full selection for each type, unlike
     * Asset, which carries only video ids. The same rules apply: a branch is null when the asset
     * is not of that type, and onClip also needs includeClipsAssets.
     */
    data class AssetAlt(
        val __typename: String,
        val onClip: OnClipAlt?,
        val onExtra: OnExtraAlt?,
        val onCompilationItem: OnCompilationItemAlt?
    ) {
        /**
         * Logs as Asset1.
         */
        override fun toString(): String =
            "Asset1(__typename=$__typename, onClip=$onClip, onExtra=$onExtra, onCompilationItem=$onCompilationItem)"
    }

    /**
     * Full clip selection for a playlist item. clipType is the schema field type under an alias.
     * image is the HERO_LANDSCAPE image, titleImage the ART_LOGO image and stillImage the PRIMARY
     * image. linkedParents entries are read through the ClipItemParent fragment, and brands is a
     * non-null list whose entries may be null.
     */
    data class OnClipAlt(
        val __typename: String,
        val id: String,
        /** Title*/
        val title: String,
        val clipType: ClipType2?,
        /** Video of a clip*/
        val video: VideoWithDuration?,
        val linkedParents: List<LinkedParent?>?,
        val ageRating: AgeRating2?,
        val brands: List<Brand2?>,
        val image: Image2?,
        val titleImage: TitleImage?,
        val stillImage: StillImage?,
        val tracking: Tracking?
    ) {
        /**
         * Logs as OnClip1.
         */
        override fun toString(): String =
            "OnClip1(__typename=$__typename, id=$id, title=$title, clipType=$clipType, video=$video, " +
                "linkedParents=$linkedParents, ageRating=$ageRating, brands=$brands, image=$image, " +
                "titleImage=$titleImage, stillImage=$stillImage, tracking=$tracking)"
    }

    /**
     * Full extra selection for a playlist item. It mirrors OnClipAlt, except that it has type
     * where OnClipAlt has the clipType alias, and a single parent read through ExtraItemParent
     * where OnClipAlt has linkedParents.
     */
    data class OnExtraAlt(
        val __typename: String,
        val id: String,
        /** Title*/
        val title: String,
        val type: ExtraType?,
        val video: VideoWithDurationAlt?,
        val parent: Parent?,
        val ageRating: AgeRatingAlt?,
        val brands: List<BrandAlt?>,
        val image: ImageAlt?,
        val titleImage: TitleImageAlt?,
        val stillImage: StillImageAlt?,
        val tracking: TrackingAlt?
    ) {
        /**
         * Logs as OnExtra1.
         */
        override fun toString(): String =
            "OnExtra1(__typename=$__typename, id=$id, title=$title, type=$type, video=$video, " +
                "parent=$parent, ageRating=$ageRating, brands=$brands, image=$image, titleImage=$titleImage, " +
                "stillImage=$stillImage, tracking=$tracking)"
    }

    /**
     * Video id of the current item's Extra asset.
     */
    data class VideoAlt(
        val id: String,
    ) {
        /**
         * Logs as Video1.
         */
        override fun toString(): String = "Video1(id=$id)"
    }

    /**
     * CompilationItem selection for a playlist item. It has no __typename because the query
     * selects none in this branch, and its still image carries only a URL. productPlacement may be
     * null, and compilation is read through CompilationFragment.
     */
    data class OnCompilationItemAlt(
        val id: String,
        /** Title*/
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRatingOther?,
        val video: VideoWithDurationAlt2?,
        val tracking: TrackingOther?,
        val stillImage: StillImageSimple?,
        val compilation: Compilation?
    ) {
        /**
         * Logs as OnCompilationItem1.
         */
        override fun toString(): String =
            "OnCompilationItem1(id=$id, title=$title, productPlacement=$productPlacement, ageRating=$ageRating, " +
                "video=$video, tracking=$tracking, stillImage=$stillImage, compilation=$compilation)"
    }

    /**
     * PRIMARY still image of a compilation item; only url is selected, unlike StillImage and
     * StillImageAlt.
     */
    data class StillImageSimple(
        val url: String
    ) {
        /**
         * Logs as StillImage2.
         */
        override fun toString(): String = "StillImage2(url=$url)"
    }

    /**
     * Wraps the compilation of a compilation item; its fields live in CompilationFragment, next to
     * the __typename the query requests beside the spread.
     */
    data class Compilation(
        val __typename: String,
        val compilationFragment: CompilationFragment,
    )

    /**
     * Tracking data of a clip, held as TrackingFragment plus the __typename selected with it.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    /**
     * Tracking data of a compilation item, with the same shape as Tracking.
     */
    data class TrackingOther(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    ) {
        /**
         * Logs as Tracking2.
         */
        override fun toString(): String =
            "Tracking2(__typename=$__typename, trackingFragment=$trackingFragment)"
    }

    /**
     * Parent of an extra, read through the ExtraItemParent fragment together with its __typename.
     */
    data class Parent(
        val __typename: String,
        val extraItemParent: ExtraItemParent,
    )

    /**
     * Image under the playlistImage alias; vibrantColor is the accentColor field requested with
     * type DARK_VIBRANT, and it is non-null.
     */
    data class PlaylistImage(
        /** Accent color of the image*/
        val vibrantColor: String,
    )

    /**
     * Brand of a clip; path may be null, while title may not.
     */
    data class Brand2(
        /** Brand title*/
        val title: String,
        val path: String?
    ) {
        /**
         * Logs as Brand, without the 2.
         */
        override fun toString(): String = "Brand(title=$title, path=$path)"
    }

    /**
     * Brand of an extra, with the same fields as Brand2.
     */
    data class BrandAlt(
        /** Brand title*/
        val title: String,
        val path: String?
    ) {
        /**
         * Logs as Brand1.
         */
        override fun toString(): String = "Brand1(title=$title, path=$path)"
    }

    /**
     * PRIMARY still image of an extra; accentColor is the default accent color and vibrantColor
     * the DARK_VIBRANT one, and both are non-null.
     */
    data class StillImageAlt(
        /** URL of the image*/
        val url: String,
        /** Accent color of the image*/
        val accentColor: String,
        val vibrantColor: String
    ) {
        /**
         * Logs as StillImage1.
         */
        override fun toString(): String =
            "StillImage1(url=$url, accentColor=$accentColor, vibrantColor=$vibrantColor)"
    }

    /**
     * Video of a clip in playlistItems; unlike Video, it also carries duration, which may be null.
     */
    data class VideoWithDuration(
        val id: String,
        val duration: Int?
    ) {
        /**
         * Logs as Video3.
         */
        override fun toString(): String = "Video3(id=$id, duration=$duration)"
    }

    /**
     * Linked parent of a clip, read through the ClipItemParent fragment; its fields are held as
     * MediaItemEpisode under the property clipItemParent.
     */
    data class LinkedParent(
        val __typename: String,
        val clipItemParent: MediaItemEpisode,
    )

    /**
     * PRIMARY still image of a clip, with its URL, default accent color and DARK_VIBRANT color.
     */
    data class StillImage(
        /** URL of the image*/
        val url: String,
        /** Accent color of the image*/
        val accentColor: String,
        val vibrantColor: String
    )

    /**
     * Video of an extra in playlistItems, with a nullable duration.
     */
    data class VideoWithDurationAlt(
        val id: String,
        val duration: Int?
    ) {
        /**
         * Logs as Video4.
         */
        override fun toString(): String = "Video4(id=$id, duration=$duration)"
    }

    /**
     * Video of a compilation item in playlistItems, with a nullable duration.
     */
    data class VideoWithDurationAlt2(
        val id: String,
        val duration: Int?
    ) {
        /**
         * Logs as Video5.
         */
        override fun toString(): String = "Video5(id=$id, duration=$duration)"
    }

    /**
     * HERO_LANDSCAPE image of a clip; no URL is selected, only the two colors.
     */
    data class Image2(
        /** Accent color of the image*/
        val accentColor: String,
        val vibrantColor: String
    ) {
        /**
         * Logs as Image, without the 2.
         */
        override fun toString(): String = "Image(accentColor=$accentColor, vibrantColor=$vibrantColor)"
    }

    /**
     * HERO_LANDSCAPE image of an extra, with the same shape as Image2.
     */
    data class ImageAlt(
        /** Accent color of the image*/
        val accentColor: String,
        val vibrantColor: String
    ) {
        /**
         * Logs as Image1.
         */
        override fun toString(): String = "Image1(accentColor=$accentColor, vibrantColor=$vibrantColor)"
    }

    /**
     * Video id of the current item's Clip asset, present only when includeClipsAssets is true and
     * the asset is a Clip.
     */
    data class Video(
        val id: String,
    )

    /**
     * ART_LOGO image URL of a clip.
     */
    data class TitleImage(
        /** URL of the image*/
        val url: String
    )

    /**
     * ART_LOGO image URL of an extra.
     */
    data class TitleImageAlt(
        /** URL of the image*/
        val url: String
    ) {
        /**
         * Logs as TitleImage1.
         */
        override fun toString(): String = "TitleImage1(url=$url)"
    }

    /**
     * Age rating of a clip, held as AgeRatingFragment with its __typename.
     */
    data class AgeRating2(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    ) {
        /**
         * Logs as AgeRating, without the 2.
         */
        override fun toString(): String =
            "AgeRating(__typename=$__typename, ageRatingFragment=$ageRatingFragment)"
    }

    /**
     * Age rating of an extra, with the same shape as AgeRating2.
     */
    data class AgeRatingAlt(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    ) {
        /**
         * Logs as AgeRating1.
         */
        override fun toString(): String =
            "AgeRating1(__typename=$__typename, ageRatingFragment=$ageRatingFragment)"
    }

    /**
     * Age rating of a compilation item, with the same shape as AgeRating2.
     */
    data class AgeRatingOther(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    ) {
        /**
         * Logs as AgeRating2, which is also the class name of the clip's age rating, so AgeRating2
         * in a log line means this class and not that one.
         */
        override fun toString(): String =
            "AgeRating2(__typename=$__typename, ageRatingFragment=$ageRatingFragment)"
    }

    /**
     * Tracking data of an extra, with the same shape as Tracking.
     */
    data class TrackingAlt(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    ) {
        /**
         * Logs as Tracking1.
         */
        override fun toString(): String =
            "Tracking1(__typename=$__typename, trackingFragment=$trackingFragment)"
    }
}
