/*
 * Describes one GraphQL read that fetches player metadata for a single asset by id and defines the
 * Kotlin shape of its result. The query object holds the two variables and hands out a fixed
 * operation id, document text and name. It writes its variables through VariablesAdapter and
 * supplies an adapter built on AssetAdapter for reading the response into Data. Data holds one
 * nullable Asset, whose six nullable on* fields follow the six inline type branches of the
 * document. Below them, each nested selection gets its own class, so equal shapes at different
 * positions appear as numbered twins such as Video, Video1 and Video2.
 */
package app.graphql.query

import adapter.CompilationFragment
import adapter.ExtraItemParent
import adapter.SeriesEpisodeData
import app.graphql.ExtraType
import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.adapter.AssetAdapter
import app.graphql.adapter.VariablesAdapter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.ResumePositionFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class PlayerMetadataByAssetIdQuery(
    val id: String,
    val includeClipsAssets: Boolean
) :
    j1_2<PlayerMetadataByAssetIdQuery.Data> {
    /**
     * Returns the OPERATION_ID constant, so the value is the same whatever id and flag this
     * instance holds.
     */
    override fun a(): String = OPERATION_ID

    /**
     * Returns the whole document text: the operation followed by the six fragment definitions its
     * spreads name. No variable values are spliced into it; they travel separately through
     * serializeVariables.
     */
    override fun b(): String = QUERY_DOCUMENT

    /**
     * Returns OPERATION_NAME, which equals the name written after the query keyword in
     * QUERY_DOCUMENT.
     */
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // Passes the whole query object rather than single values, so the variables writer gets id
        // and includeClipsAssets from this instance. The writer, scalar adapters and
        // withDefaultValues flag are forwarded unchanged.
        VariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Third argument is the default-argument mask: the flag keeps its default value
    override fun adapter(): a_2<Data> = b_2.d(AssetAdapter, false, 1, null)

    /**
     * Root of the response. asset is nullable, so callers must handle a Data whose asset is null.
     */
    data class Data(
        val asset: Asset?
    ) : d1_2.a_2

    /**
     * The response object has one concrete type, named in __typename, and the six branch types are
     * distinct. So at most one of the six inline branches in the document applies to a given
     * asset, and an asset of any other type carries only __typename.
     */
    data class Asset(
        val __typename: String,
        val onClip: OnClip?,
        val onExtra: OnExtra?,
        val onEpisode: OnEpisode?,
        val onMovie: OnMovie?,
        val onCompilationItem: OnCompilationItem?,
        val onSportsMatch: OnSportsMatch?
    )

    data class OnClip(
        val __typename: String,
        val id: String,
        val title: String,
        val video: Video?,
        val ageRating: AgeRating?,
        val brands: List<Brand?>,
        val image: Image?,
        val titleImage: TitleImage?,
        val stillImage: StillImage?,
        val tracking: Tracking?
    )

    /**
     * type is nullable ExtraType. parent wraps the ExtraItemParent fragment, whose own branches
     * cover seven parent kinds, from Episode to SportsMatch.
     */
    data class OnExtra(
        val __typename: String,
        val id: String,
        val title: String,
        val type: ExtraType?,
        val parent: Parent?,
        val video: Video1?,
        val ageRating: AgeRating1?,
        val brands: List<Brand1?>,
        val image: Image1?,
        val titleImage: TitleImage1?,
        val stillImage: StillImage1?,
        val tracking: Tracking1?
    )

    /**
     * nextEpisode repeats almost every Episode field but has no nextEpisode of its own, so the
     * chain stops one step ahead. licenseTypes is a non-null list that may hold null entries,
     * while cast itself may be null.
     */
    data class OnEpisode(
        val __typename: String,
        val id: String,
        val number: Int?,
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRating2?,
        val resumePosition: ResumePosition?,
        val season: Season?,
        val video: Video2?,
        val tracking: Tracking2?,
        val licenseTypes: List<LicenseType?>,
        val series: Series?,
        val stillImage: StillImage2?,
        val nextEpisode: NextEpisode?,
        val cast: List<Cast1?>?
    )

    /**
     * image here is Image2 with only the DARK_VIBRANT alias, unlike Clip and Extra, which also
     * read the plain accentColor. brands use Brand2, which adds a non-null logo.
     */
    data class OnMovie(
        val __typename: String,
        val id: String,
        val resumePosition: ResumePosition2?,
        val title: String,
        val video: Video4?,
        val tracking: Tracking4?,
        val cast: List<Cast2?>?,
        val ageRating: AgeRating4?,
        val image: Image2?,
        val titleImage: TitleImage2?,
        val stillImage: StillImage4?,
        val brands: List<Brand2?>,
        val productPlacement: Boolean?,
        val features: List<FeatureType?>
    )

    /**
     * Has no __typename field because the CompilationItem branch of the document does not request
     * one, unlike the other five branches.
     */
    data class OnCompilationItem(
        val id: String,
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRating5?,
        val resumePosition: ResumePosition3?,
        val video: Video5?,
        val tracking: Tracking5?,
        val stillImage: StillImage5?,
        val compilation: Compilation?,
        val nextCompilationItem: NextCompilationItem?
    )

    /**
     * heroLandscapeImage and titleImage are aliases of image with HERO_LANDSCAPE and ART_LOGO.
     * sportsStage reaches the competition only through the nullable sportsCompetition inside it.
     */
    data class OnSportsMatch(
        val __typename: String,
        val id: String,
        val title: String,
        val ageRating: AgeRating7?,
        val resumePosition: ResumePosition5?,
        val stillImage: StillImage7?,
        val heroLandscapeImage: HeroLandscapeImage?,
        val titleImage: TitleImage3?,
        val licenseTypes: List<LicenseType?>,
        val sportsStage: SportsStage?,
        val video: Video7?,
        val tracking: Tracking7?,
        val brands: List<Brand3?>
    )

    /**
     * id is non-null but duration may be null even when a video object is present. Video1 to
     * Video7 share this exact shape.
     */
    data class Video(
        val id: String,
        val duration: Int?
    )

    /**
     * Shows the wrapper pattern used by every class holding __typename plus a fragment object. The
     * document selects __typename ...AgeRatingFragment, so description, minAge, ratingSystem,
     * descriptorsText and type live in ageRatingFragment, not directly here.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    /**
     * Both values come from one image(type: HERO_LANDSCAPE) field. accentColor is the
     * argument-free accent, and vibrantColor is the alias for accentColor(type: DARK_VIBRANT).
     */
    data class Image(
        val accentColor: String,
        val vibrantColor: String
    )

    /**
     * Maps the alias titleImage: image(type: ART_LOGO), of which only url is selected.
     */
    data class TitleImage(
        val url: String
    )

    /**
     * Maps stillImage: image(type: PRIMARY). Only the Clip and Extra branches also read both
     * colors here; the other still image classes carry url alone.
     */
    data class StillImage(
        val url: String,
        val accentColor: String,
        val vibrantColor: String
    )

    /**
     * trackingFragment carries agofCode, externalAssetId, brand, genres and url as selected by the
     * TrackingFragment definition.
     */
    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    /**
     * The ExtraItemParent fragment selects different fields per parent type. For example, its
     * Season branch reaches the series and its genres but requests no tracking.
     */
    data class Parent(
        val __typename: String,
        val extraItemParent: ExtraItemParent
    )

    data class Video1(
        val id: String,
        val duration: Int?
    )

    data class AgeRating1(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Image1(
        val accentColor: String,
        val vibrantColor: String
    )

    data class TitleImage1(
        val url: String
    )

    data class StillImage1(
        val url: String,
        val accentColor: String,
        val vibrantColor: String
    )

    data class Tracking1(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class AgeRating2(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    /**
     * resumePositionFragment holds position and watchedPercentage from ResumePositionFragment.
     */
    data class ResumePosition(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment
    )

    /**
     * number is nullable, so a season can arrive with id and title but no number. Season1 repeats
     * this for nextEpisode.
     */
    data class Season(
        val id: String,
        val title: String,
        val number: Int?
    )

    data class Video2(
        val id: String,
        val duration: Int?
    )

    data class Tracking2(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    /**
     * seriesEpisodeData holds the SeriesEpisodeData fragment: series id, title, brands with logos,
     * three images, genres, cast and features.
     */
    data class Series(
        val __typename: String,
        val seriesEpisodeData: SeriesEpisodeData
    )

    data class StillImage2(
        val url: String
    )

    /**
     * Same selection as OnEpisode minus nextEpisode. Because of that, reading further ahead needs
     * another query with this episode's id.
     */
    data class NextEpisode(
        val __typename: String,
        val id: String,
        val number: Int?,
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRating3?,
        val resumePosition: ResumePosition1?,
        val season: Season1?,
        val video: Video3?,
        val tracking: Tracking3?,
        val licenseTypes: List<LicenseType?>,
        val series: Series1?,
        val stillImage: StillImage3?,
        val cast: List<Cast?>?
    )

    data class Cast1(
        val name: String
    )

    data class ResumePosition2(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment
    )

    data class Video4(
        val id: String,
        val duration: Int?
    )

    data class Tracking4(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class Cast2(
        val name: String
    )

    data class AgeRating4(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    /**
     * Only vibrantColor exists because the Movie branch selects nothing but the DARK_VIBRANT alias
     * from its HERO_LANDSCAPE image.
     */
    data class Image2(
        val vibrantColor: String
    )

    data class TitleImage2(
        val url: String
    )

    data class StillImage4(
        val url: String
    )

    /**
     * logo is non-null here, while path may be null. Brand3 repeats this for SportsMatch.
     */
    data class Brand2(
        val title: String,
        val logo: Logo,
        val path: String?
    )

    data class AgeRating5(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class ResumePosition3(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment
    )

    data class Video5(
        val id: String,
        val duration: Int?
    )

    data class Tracking5(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class StillImage5(
        val url: String
    )

    /**
     * compilationFragment holds CompilationFragment, which lists genres { name } twice in its
     * selection; both request the same field.
     */
    data class Compilation(
        val __typename: String,
        val compilationFragment: CompilationFragment
    )

    /**
     * Mirrors OnCompilationItem but has no nextCompilationItem, so the chain stops one item ahead,
     * like nextEpisode.
     */
    data class NextCompilationItem(
        val id: String,
        val title: String,
        val productPlacement: Boolean?,
        val ageRating: AgeRating6?,
        val resumePosition: ResumePosition4?,
        val video: Video6?,
        val tracking: Tracking6?,
        val stillImage: StillImage6?,
        val compilation: Compilation1?
    )

    /**
     * Only the competition's id and title are selected; the stage itself contributes no fields of
     * its own.
     */
    data class SportsStage(
        val sportsCompetition: SportsCompetition?
    )

    data class AgeRating7(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class ResumePosition5(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment
    )

    data class StillImage7(
        val url: String
    )

    /**
     * Maps heroLandscapeImage: image(type: HERO_LANDSCAPE), reading only the DARK_VIBRANT alias.
     */
    data class HeroLandscapeImage(
        val vibrantColor: String
    )

    data class TitleImage3(
        val url: String
    )

    data class Video7(
        val id: String,
        val duration: Int?
    )

    data class Tracking7(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class Brand3(
        val title: String,
        val logo: Logo1,
        val path: String?
    )

    /**
     * Has no logo because the Clip and Extra branches select only title and path for brands.
     * Brand1 has the same shape.
     */
    data class Brand(
        val title: String,
        val path: String?
    )

    data class Brand1(
        val title: String,
        val path: String?
    )

    data class Season1(
        val id: String,
        val title: String,
        val number: Int?
    )

    data class Series1(
        val __typename: String,
        val seriesEpisodeData: SeriesEpisodeData
    )

    data class Cast(
        val name: String
    )

    data class AgeRating3(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class StillImage3(
        val url: String
    )

    data class ResumePosition1(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment
    )

    data class SportsCompetition(
        val id: String,
        val title: String
    )

    data class Video3(
        val id: String,
        val duration: Int?
    )

    data class Tracking3(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    data class AgeRating6(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    data class Compilation1(
        val __typename: String,
        val compilationFragment: CompilationFragment
    )

    data class Video6(
        val id: String,
        val duration: Int?
    )

    data class ResumePosition4(
        val __typename: String,
        val resumePositionFragment: ResumePositionFragment
    )

    data class StillImage6(
        val url: String
    )

    data class Tracking6(
        val __typename: String,
        val trackingFragment: TrackingFragment
    )

    /**
     * Logo and Logo1 are identical single-url shapes, one for Movie brands and one for SportsMatch
     * brands.
     */
    data class Logo(
        val url: String
    )

    data class Logo1(
        val url: String
    )

    companion object {
        // Constant returned by a(). Nothing in this class computes it or checks it against
        // QUERY_DOCUMENT.
        const val OPERATION_ID: String =
            "6b3ff27251342d52dfff50acdc17f88c81ead74722faccb19d617499a31e05c6"

        // ${'$'} yields a literal dollar sign, so $id and $includeClipsAssets stay GraphQL
        // variables instead of becoming Kotlin string templates.
        val QUERY_DOCUMENT: String
            get() = "query PlayerMetadataByAssetIdQuery(${'$'}id: ID!, ${'$'}includeClipsAssets: Boolean!) { asset(id: ${'$'}id) { __typename ... on Clip @include(if: ${'$'}includeClipsAssets) { __typename id title video { id duration } ageRating { __typename ...AgeRatingFragment } brands { title path } image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } tracking { __typename ...TrackingFragment } } ... on Extra { __typename id title type parent { __typename ...ExtraItemParent } video { id duration } ageRating { __typename ...AgeRatingFragment } brands { title path } image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } tracking { __typename ...TrackingFragment } } ... on Episode { __typename id number title productPlacement ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } season { id title number } video { id duration } tracking { __typename ...TrackingFragment } licenseTypes series { __typename ...SeriesEpisodeData } stillImage: image(type: PRIMARY) { url } nextEpisode { __typename id number title productPlacement ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } season { id title number } video { id duration } tracking { __typename ...TrackingFragment } licenseTypes series { __typename ...SeriesEpisodeData } stillImage: image(type: PRIMARY) { url } cast { name } } cast { name } } ... on Movie { __typename id resumePosition { __typename ...ResumePositionFragment } title video { id duration } tracking { __typename ...TrackingFragment } cast { name } ageRating { __typename ...AgeRatingFragment } image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } brands { title logo { url } path } productPlacement features } ... on CompilationItem { id title productPlacement ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } video { id duration } tracking { __typename ...TrackingFragment } stillImage: image(type: PRIMARY) { url } compilation { __typename ...CompilationFragment } nextCompilationItem { id title productPlacement ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } video { id duration } tracking { __typename ...TrackingFragment } stillImage: image(type: PRIMARY) { url } compilation { __typename ...CompilationFragment } } } ... on SportsMatch { __typename id title ageRating { __typename ...AgeRatingFragment } resumePosition { __typename ...ResumePositionFragment } stillImage: image(type: PRIMARY) { url } heroLandscapeImage: image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } licenseTypes sportsStage { sportsCompetition { id title } } video { id duration } tracking { __typename ...TrackingFragment } brands { title logo { url } path } } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment ExtraItemParent on ExtraParent { __typename ... on Episode { series { id image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title cast { name } } tracking { __typename ...TrackingFragment } } ... on Season { series { id image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title genres { name } cast { name } } } ... on Series { __typename path id image(type: HERO_LANDSCAPE) { accentColor } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title genres { name } cast { name } } ... on Movie { __typename path id image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title tracking { __typename ...TrackingFragment } cast { name } } ... on Compilation { __typename path id image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } ageRating { __typename ...AgeRatingFragment } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url } title genres { name } } ... on SportsCompetition { __typename path id image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url vibrantColor: accentColor(type: DARK_VIBRANT) accentColor } title } ... on SportsMatch { __typename path id ageRating { __typename ...AgeRatingFragment } image(type: HERO_LANDSCAPE) { accentColor vibrantColor: accentColor(type: DARK_VIBRANT) } titleImage: image(type: ART_LOGO) { url } stillImage: image(type: PRIMARY) { url vibrantColor: accentColor(type: DARK_VIBRANT) accentColor } title tracking { __typename ...TrackingFragment } } }  fragment ResumePositionFragment on ResumePosition { position watchedPercentage }  fragment SeriesEpisodeData on Series { id brands { title logo { url } path } title titleImage: image(type: ART_LOGO) { url } image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } stillImage: image(type: PRIMARY) { url } genres { name } cast { name } features }  fragment CompilationFragment on Compilation { title id brands { title logo { url } path } genres { name } titleImage: image(type: ART_LOGO) { url } image(type: HERO_LANDSCAPE) { vibrantColor: accentColor(type: DARK_VIBRANT) } stillImage: image(type: PRIMARY) { url } genres { name } features }"

        // Equals the operation name inside QUERY_DOCUMENT and is returned by name().
        const val OPERATION_NAME: String = "PlayerMetadataByAssetIdQuery"
    }
}
