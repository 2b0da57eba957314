/*
 * Describes the SingleBlock GraphQL operation. The constructor properties are its variables, the
 * nested data classes form the response tree, and the companion holds the name, the document text
 * and its hash. b() and a() return the document and its hash, serializeVariables writes the
 * variables, and adapter() returns the parser that produces Data. Block carries the fields shared
 * by every lane plus one nullable part per lane type, and any element of an asset list may be
 * null. In the document, ResumeMovieCoverFragment and MovieCoverFragment both have the type
 * condition Movie. The per-type asset lists are aliased as heroLaneAssets, highlightLaneAssets,
 * playlistAssets and InteractivityLaneAssets so they do not collide with the paged assets field.
 */
package app.graphql.query

import app.graphql.ImageType
import app.graphql.InteractivityItemMarking
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.PlaylistItemType
import app.graphql.VideoQuality
import app.graphql.adapter.BlockAdapter
import app.graphql.adapter.BlockVariablesAdapter
import apollo.api.a_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import apollo.api.obj
import com.apollographql.apollo3.api.Optional
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.BrandCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragment
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.GenreItemCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragment
import de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment
import de.ixviren.graphql.schema.fragment.PlaylistFragment
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragment
import de.ixviren.graphql.schema.fragment.SportFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import de.ixviren.graphql.schema.fragment.TeaserCoverFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import tb.g_2

/**
 * Fetches one lane (block) by its id with a page of its assets: the cover fragments of the assets and,
 * by the lane's type, its hero, highlight, playlist, interactivity, upselling (Alsalor) or start
 * personalisation part. The fields and types are those that the adapters of app.graphql.adapter read
 * and write; the variables are written by BlockVariablesAdapter.
 */
data class SingleBlockQuery(
    val blockId: String,
    val offset: Int,
    val first: Int,
    val includeResumePosition: Boolean,
    val includeWatchNext: Boolean,
    val includeLivestreamInEpgFragment: Boolean,
    val includeAgeRating: Boolean,
    val includeBookmark: Boolean,
    val supportedPlaylistItemTypes: Optional<List<PlaylistItemType?>> = Optional.Absent,
    val includeClipsAssets: Boolean,
) : j1_2<SingleBlockQuery.Data> {

    /**
     * a() returns the SHA-256 hash of the document, which is computed once on first use.
     */
    override fun a(): String = OPERATION_ID

    /**
     * b() returns the full document text, including every fragment, and the getter builds it again
     * on each call.
     */
    override fun b(): String = OPERATION_DOCUMENT

    /**
     * The name returned is the one declared after query in the document, SingleBlock, not the
     * class name.
     */
    override fun name(): String = OPERATION_NAME

    /**
     * adapter() applies obj() to BlockAdapter to get the parser that turns the response into Data.
     */
    override fun adapter(): a_2<Data> = BlockAdapter.obj()

    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        BlockVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * block is nullable, so callers must handle a Data that has no lane. When block is present,
     * PageLaneAdapter uses Block.typename to decide which of the six lane parts it reads.
     */
    data class Data(
        val block: Block?,
    ) : d1_2.a_2

    /** The lane; the part of its own type is set when __typename is that type, the others stay null. */
    data class Block(
        val typename: String,
        val id: String,
        val assets: List<BlockAsset?>,
        val heroLane: HeroLane?,
        val highlightLane: HighlightLane?,
        val playlistLane: PlaylistLane?,
        val interactivityLane: InteractivityLane?,
        val alsalorLane: AlsalorLane?,
        val startPersonalizationSelectionLane: StartPersonalizationLane?,
    )

    /** An asset of the lane: the cover fragment of its type is set, the others are null. */
    data class BlockAsset(
        val typename: String,
        val resumeMovieCoverFragment: ResumeMovieCoverFragment?,
        val movieCoverFragment: MovieCoverFragment?,
        val seriesCoverFragment: SeriesCoverFragment?,
        val brandCoverFragment: BrandCoverFragment?,
        val episodeCoverFragment: EpisodeCoverFragment?,
        val epgFragment: EpgFragment?,
        val compilationCoverFragment: CompilationCoverFragment?,
        val teaserCoverFragment: TeaserCoverFragment?,
        val genreItemCoverFragment: GenreItemCoverFragment?,
        val sportsMatchCoverFragment: SportsMatchCoverFragment?,
        val sportFragment: SportFragment?,
        val extraCoverFragment: ExtraCoverFragment?,
        val clipCoverFragment: ClipCoverFragment?,
        val pageTeaserCoverFragment: PageTeaserCoverFragment?,
        val playlistFragment: PlaylistFragment?,
    )

    /**
     * heroLaneAssets is selected without offset or first, so the paging variables shape only
     * Block.assets and not this list. Any element of the list may be null.
     */
    data class HeroLane(
        val assets: List<HeroLaneAsset?>,
    )

    /**
     * In a hero asset, extra comes from the Extra branch, and clip comes from the Clip branch,
     * which is skipped when includeClipsAssets is false. The three WatchNextHero fragments have
     * the type conditions Series, Movie and Compilation. The Series and Movie ones request
     * watchNext with returnFallback: true, while the Compilation one passes no argument.
     */
    data class HeroLaneAsset(
        val typename: String,
        val extra: ExtraHeroAsset?,
        val clip: ClipHeroAsset?,
        val seriesWatchNextHeroFragment: SeriesWatchNextHeroFragment?,
        val movieWatchNextHeroFragment: MovieWatchNextHeroFragment?,
        val compilationWatchNextHeroFragment: CompilationWatchNextHeroFragment?,
    )

    /**
     * The Extra branch selects ExtraCoverFragment unconditionally, so the fragment is non-null
     * whenever this object exists. This class names its type field typename, while ClipHeroAsset
     * uses __typename.
     */
    data class ExtraHeroAsset(
        val typename: String,
        val extraCoverFragment: ExtraCoverFragment,
    )

    /**
     * This has the same shape as ExtraHeroAsset but for the Clip branch, and it can only be
     * present when includeClipsAssets was true.
     */
    data class ClipHeroAsset(
        val __typename: String,
        val clipCoverFragment: ClipCoverFragment,
    )

    /**
     * The document aliases assets as highlightLaneAssets. The data class stores the list as
     * highlightLaneAssets_, so the constructor, equals, hashCode and copy all use that name.
     */
    data class HighlightLane(
        val highlightLaneAssets_: List<HighlightLaneAsset?>,
    ) {
        // This read-only view returns the same list as highlightLaneAssets_. It is not a
        // constructor property, so it plays no part in equality or copy.
        val assets: List<HighlightLaneAsset?> get() = highlightLaneAssets_
    }

    /**
     * series, movie and compilation each correspond to one inline fragment of the highlight lane
     * selection, on Series, Movie and Compilation respectively.
     */
    data class HighlightLaneAsset(
        val __typename: String,
        val series: SeriesHighlight?,
        val movie: MovieHighlight?,
        val compilation: CompilationHighlight?,
    )

    /**
     * bookmarked carries isBookmarked, which the highlight lane selects without the
     * includeBookmark condition. watchNext is also selected unconditionally here, unlike in
     * SeriesCoverFragment.
     */
    data class SeriesHighlight(
        val id: String,
        val bookmarked: Boolean?,
        val watchNext: SeriesWatchNext?,
    )

    /**
     * subscriptionRequired and registrationRequired carry isSubscriptionRequired and
     * isRegistrationRequired. The asset has its own __typename and selects fields only in its
     * Episode branch.
     */
    data class SeriesWatchNext(
        val label: String?,
        val subscriptionRequired: Boolean?,
        val registrationRequired: Boolean?,
        val asset: EpisodeAsset?,
    )

    /**
     * Only the ... on Episode branch selects fields under asset, so for any other asset type the
     * response carries nothing beyond __typename.
     */
    data class EpisodeAsset(
        val typename: String,
        val episode: EpisodeData?,
    )

    /**
     * Mirrors the Episode selection of the highlight lane. title is non-null, and genres and
     * licenseTypes are non-null lists with nullable elements. markings may be null as a whole, and
     * number, season and airdate are fields that MovieData lacks.
     */
    data class EpisodeData(
        val id: String,
        val markings: List<MarkingType?>?,
        val resumePosition: EpisodeResumePosition?,
        val ageRating: EpisodeAgeRating?,
        val video: EpisodeVideo?,
        val number: Int?,
        val season: Season?,
        val title: String,
        val endsAt: Long?,
        val genres: List<EpisodeGenre?>,
        val licenseTypes: List<LicenseType?>,
        val tracking: EpisodeTracking?,
        val airdate: Long?,
        val productPlacement: Boolean?,
    )

    /**
     * This object exists only when the response includes resumePosition, and position is then
     * required.
     */
    data class EpisodeResumePosition(
        val position: Int,
    )

    /**
     * Pairs the age rating's __typename with AgeRatingFragment, which selects description, minAge,
     * ratingSystem, descriptorsText and type.
     */
    data class EpisodeAgeRating(
        val typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    /**
     * The video id is required, while duration and quality may each be null.
     */
    data class EpisodeVideo(
        val id: String,
        val duration: Int?,
        val quality: VideoQuality?,
    )

    /**
     * season is nullable on the episode, and its number is nullable too, so both levels need a
     * null check.
     */
    data class Season(
        val number: Int?,
    )

    /**
     * name and type may each be null, and the genres list itself may contain null entries.
     */
    data class EpisodeGenre(
        val name: String?,
        val type: String?,
    )

    /**
     * Pairs __typename with TrackingFragment, whose type condition in the document is JalveRix.
     */
    data class EpisodeTracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    /**
     * This is the Movie counterpart of SeriesHighlight, with the same field mapping and the same
     * unconditional isBookmarked and watchNext selection.
     */
    data class MovieHighlight(
        val id: String,
        val bookmarked: Boolean?,
        val watchNext: MovieWatchNext?,
    )

    /**
     * Has the same flags as SeriesWatchNext, and asset is filled through the ... on Movie branch.
     */
    data class MovieWatchNext(
        val label: String?,
        val subscriptionRequired: Boolean?,
        val registrationRequired: Boolean?,
        val asset: MovieAsset?,
    )

    /**
     * movie is set from the Movie branch under asset. MovieData here means
     * SingleBlockQuery.MovieData, which is distinct from the MovieData nested in PageQuery.
     */
    data class MovieAsset(
        val typename: String,
        val movie: MovieData?,
    )

    /**
     * Like EpisodeData but without number, season and airdate. The same nullability rules apply to
     * title, genres, licenseTypes and markings.
     */
    data class MovieData(
        val id: String,
        val markings: List<MarkingType?>?,
        val resumePosition: MovieResumePosition?,
        val ageRating: MovieAgeRating?,
        val video: MovieVideo?,
        val title: String,
        val endsAt: Long?,
        val genres: List<MovieGenre?>,
        val licenseTypes: List<LicenseType?>,
        val tracking: MovieTracking?,
        val productPlacement: Boolean?,
    )

    /**
     * position is required whenever resumePosition is present.
     */
    data class MovieResumePosition(
        val position: Int,
    )

    /**
     * Holds the same content as EpisodeAgeRating, but the type field is named __typename here, so
     * constructor calls for the two differ.
     */
    data class MovieAgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    /**
     * Same shape as EpisodeVideo, kept as a separate type for this branch, so the two are not
     * interchangeable.
     */
    data class MovieVideo(
        val id: String,
        val duration: Int?,
        val quality: VideoQuality?,
    )

    /**
     * Same as EpisodeGenre: both fields are optional, and the list may hold null entries.
     */
    data class MovieGenre(
        val name: String?,
        val type: String?,
    )

    /**
     * Holds the same content as EpisodeTracking, but the type field is named typename rather than
     * __typename.
     */
    data class MovieTracking(
        val typename: String,
        val trackingFragment: TrackingFragment,
    )

    /**
     * This is the Compilation counterpart of SeriesHighlight, and bookmarked and watchNext are
     * again selected unconditionally.
     */
    data class CompilationHighlight(
        val id: String,
        val bookmarked: Boolean?,
        val watchNext: CompilationWatchNext?,
    )

    /**
     * Unlike the Series and Movie versions, the flags keep their is prefix. The asset field is
     * named compilationItemAsset, matching the alias compilationItemAsset: asset in the document.
     */
    data class CompilationWatchNext(
        val label: String?,
        val isSubscriptionRequired: Boolean?,
        val isRegistrationRequired: Boolean?,
        val compilationItemAsset: CompilationItemAsset2?,
    )

    /**
     * compilationItem is set through the ... on CompilationItem branch, and any other asset type
     * yields only __typename.
     */
    data class CompilationItemAsset2(
        val __typename: String,
        val compilationItem: CompilationItemData?,
    )

    /**
     * Like MovieData but without productPlacement, which the CompilationItem selection does not
     * request.
     */
    data class CompilationItemData(
        val id: String,
        val markings: List<MarkingType?>?,
        val resumePosition: CompilationItemResumePosition?,
        val ageRating: CompilationItemAgeRating?,
        val video: CompilationItemVideo?,
        val title: String,
        val endsAt: Long?,
        val genres: List<CompilationItemGenre?>,
        val licenseTypes: List<LicenseType?>,
        val tracking: CompilationItemTracking?,
    )

    /**
     * position is required whenever resumePosition is present, as in the Episode and Movie
     * branches.
     */
    data class CompilationItemResumePosition(
        val position: Int,
    )

    /**
     * Pairs the type field, named typename here, with AgeRatingFragment.
     */
    data class CompilationItemAgeRating(
        val typename: String,
        val ageRatingFragment: AgeRatingFragment,
    )

    data class CompilationItemVideo(
        val id: String,
        val duration: Int?,
        val quality: VideoQuality?,
    )

    data class CompilationItemGenre(
        val name: String?,
        val type: String?,
    )

    /**
     * Pairs __typename with TrackingFragment for the compilation item branch.
     */
    data class CompilationItemTracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    /**
     * playlistAssets passes supportedPlaylistItemTypes, and PlaylistFragment passes it again to
     * label, isFullyWatched and currentPlaylistItem. The property defaults to Optional.Absent,
     * while the document declares [EXTRA,COMPILATION_ITEM] as the variable's default, which a
     * GraphQL server applies when no value is provided.
     */
    data class PlaylistLane(
        val assets: List<PlaylistAssets?>,
    )

    /**
     * Each playlist asset selects only __typename and PlaylistFragment, which is non-null here.
     * PlaylistFragmentRefAdapter reads and writes it.
     */
    data class PlaylistAssets(
        val __typename: String,
        val playlistFragment: PlaylistFragment,
    )

    /**
     * id is required and personalized carries isPersonalized. assets comes from the alias
     * InteractivityLaneAssets, which, unlike the other lane aliases, begins with a capital letter.
     */
    data class InteractivityLane(
        val id: String,
        val anchorId: String?,
        val headline: String?,
        val personalized: Boolean?,
        val blockGroupId: String?,
        val ctaTitle: String?,
        val ctaCompactTitle: String?,
        val description: String?,
        val assets: List<InteractivityLaneAsset?>,
    )

    /**
     * interactivityItem is filled only from the ... on InteractivityItem branch, and other types
     * yield just __typename.
     */
    data class InteractivityLaneAsset(
        val __typename: String,
        val interactivityItem: InteractivityItem?,
    )

    /**
     * markings and images may be null as a whole and may contain null entries, and only id is
     * required.
     */
    data class InteractivityItem(
        val id: String,
        val markings: List<InteractivityItemMarking?>?,
        val productInteractivityId: String?,
        val images: List<InteractivityImage?>?,
        val headline: String?,
        val showTitle: String?,
    )

    data class InteractivityImage(
        val id: String,
        val url: String,
        val copyright: String?,
        val accentColor: String,
    )

    /**
     * teasers may be null as a whole, unlike the asset lists of the other lane types, which are
     * non-null lists.
     */
    data class AlsalorLane(
        val id: String,
        val teasers: List<Teaser?>?,
    )

    /**
     * id and title are required, and images is a non-null list that may contain null entries.
     */
    data class Teaser(
        val id: String,
        val title: String,
        val relatedPath: String?,
        val description: String?,
        val relatedPathText: String?,
        val images: List<Image2?>,
        val information: String?,
    )

    /**
     * Every field is required, including type, which holds an ImageType value.
     */
    data class Image2(
        val id: String,
        val type: ImageType,
        val accentColor: String,
        val url: String,
    )

    /**
     * Comes from the StartPersonalizationSelectionLane branch, though the Kotlin class drops
     * Selection from that name. Only id is required, and targetLink is an object that holds just
     * url.
     */
    data class StartPersonalizationLane(
        val id: String,
        val headline: String?,
        val description: String?,
        val buttonLabel: String?,
        val userHasSelectedItems: Boolean?,
        val targetLink: TargetLink?,
    )

    /**
     * url is required whenever targetLink is present.
     */
    data class TargetLink(
        val url: String,
    )

    /**
     * Keeps the operation's constants together, so that a(), b() and name() always read the same
     * name, document and hash.
     */
    companion object {
        // The document below lists the operation first, then every fragment it spreads, including
        // nested ones such as AgeRatingFragment, TrackingFragment, LivestreamFragment and
        // CompilationItemCoverFragment. Any edit to that text changes OPERATION_ID.
        const val OPERATION_NAME: String = "SingleBlock"

        /** The query document: the block, a page of its assets and the parts of each lane type, with the fragments it spreads. */
        val OPERATION_DOCUMENT: String
            get() = "query SingleBlock(\$blockId: String!, \$offset: Int!, \$first: Int!, \$includeResumePosition: Boolean!, " +
                "\$includeWatchNext: Boolean!, \$includeLivestreamInEpgFragment: Boolean!, \$includeAgeRating: Boolean!, " +
                "\$includeBookmark: Boolean!, \$supportedPlaylistItemTypes: [PlaylistItemType] = [EXTRA,COMPILATION_ITEM], " +
                "\$includeClipsAssets: Boolean!) { block(id: \$blockId) { __typename id " +
                "assets(offset: \$offset, first: \$first) { __typename ...ResumeMovieCoverFragment ...MovieCoverFragment " +
                "...SeriesCoverFragment ...BrandCoverFragment ...EpisodeCoverFragment ...EpgFragment ...CompilationCoverFragment " +
                "...TeaserCoverFragment ...GenreItemCoverFragment ...SportsMatchCoverFragment ...SportFragment " +
                "...ExtraCoverFragment ...ClipCoverFragment @include(if: \$includeClipsAssets) ...PageTeaserCoverFragment ...PlaylistFragment } " +
                "... on HeroLane { heroLaneAssets: assets { __typename ... on Extra { __typename ...ExtraCoverFragment } " +
                "... on Clip @include(if: \$includeClipsAssets) { __typename ...ClipCoverFragment } ...SeriesWatchNextHeroFragment " +
                "...MovieWatchNextHeroFragment ...CompilationWatchNextHeroFragment } } " +
                "... on HighlightLane { highlightLaneAssets: assets { __typename " +
                "... on Series { id isBookmarked watchNext { label isSubscriptionRequired isRegistrationRequired asset { __typename ... on Episode { id markings resumePosition { position } ageRating { __typename ...AgeRatingFragment } video { id duration quality } number season { number } title endsAt genres { name type } licenseTypes tracking { __typename ...TrackingFragment } airdate productPlacement } } } } " +
                "... on Movie { id isBookmarked watchNext { label isSubscriptionRequired isRegistrationRequired asset { __typename ... on Movie { id markings resumePosition { position } ageRating { __typename ...AgeRatingFragment } video { id duration quality } title endsAt genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement } } } } " +
                "... on Compilation { id isBookmarked watchNext { label isSubscriptionRequired isRegistrationRequired compilationItemAsset: asset { __typename ... on CompilationItem { id markings resumePosition { position } ageRating { __typename ...AgeRatingFragment } video { id duration quality } title endsAt genres { name type } licenseTypes tracking { __typename ...TrackingFragment } } } } } } } " +
                "... on PlaylistLane { playlistAssets: assets(playlistItemTypes: \$supportedPlaylistItemTypes) { __typename ...PlaylistFragment } } " +
                "... on InteractivityLane { id anchorId headline isPersonalized blockGroupId ctaTitle ctaCompactTitle description " +
                "InteractivityLaneAssets: assets { __typename ... on InteractivityItem { id markings productInteractivityId images { id url copyright accentColor } headline showTitle } } } " +
                "... on AlsalorLane { id teasers { id title relatedPath description relatedPathText images { id type accentColor url } information } } " +
                "... on StartPersonalizationSelectionLane { id headline description buttonLabel userHasSelectedItems targetLink { url } } } }" +
                " " +
                "fragment ResumeMovieCoverFragment on Movie { id markings endsAt keywords brands { id title logo { url } logoOpacity path } images { " +
                "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration " +
                "markers { type end start source } } resumePosition { position } description genres { name } keywords licenseTypes ageRating { __typename " +
                "...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement } " +
                "fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: " +
                "accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end " +
                "start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename " +
                "...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) } " +
                "fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: " +
                "accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path " +
                "keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { " +
                "__typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id " +
                "duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) } " +
                "fragment BrandCoverFragment on Brand { id title path logo { type lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: " +
                "accentColor(type: DARK_VIBRANT) url } livestream { id quality } isRadio audioStreams { url } } " +
                "fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: \$includeResumePosition) { " +
                "position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id " +
                "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { " +
                "url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { " +
                "name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement } " +
                "fragment EpgFragment on EpgEntry { id startDate endDate images { type url lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: " +
                "accentColor(type: DARK_VIBRANT) } title secondaryTitle livestream @include(if: \$includeLivestreamInEpgFragment) { __typename " +
                "...LivestreamFragment } } " +
                "fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { " +
                "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { " +
                "__typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) " +
                "} " +
                "fragment TeaserCoverFragment on Teaser {   id   title   description   relatedPathText   relatedPath   path   information   keywords   " +
                "teaserImages: images {     lightAccentColor: accentColor(type: VIBRANT)     darkAccentColor: accentColor(type: DARK_VIBRANT)     type     url " +
                "}   teaserStartDate: startDate   teaserEndDate: endDate   teaserBrands: brands {     id     livestream {       id       liveStreamGroups      " +
                "agofCode       title       quality       markings     }     logo {       accentColor       darkAccentColor: accentColor(type: DARK_VIBRANT)   " +
                "url     }     hasVodContent     title     logoOpacity     path   } } " +
                "fragment GenreItemCoverFragment on GenreItem {   id   title   accentColor   image {     lightAccentColor: accentColor(type: VIBRANT)     " +
                "darkAccentColor: accentColor(type: DARK_VIBRANT)     type     url   }   path } " +
                "fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: " +
                "\$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { " +
                "__typename ...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId position watchedPercentage } brands { id " +
                "title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) " +
                "type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title " +
                "description } sportsStage { id title } } " +
                "fragment SportFragment on Sport { id title description keywords targetLink { title type url } images { lightAccentColor: accentColor(type: " +
                "VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } " +
                "fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
                "DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment " +
                "...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { " +
                "__typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { " +
                "__typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt } " +
                "fragment ClipCoverFragment on Clip { id clipType: type title path description markings linkedParents { __typename ...EpisodeCoverFragment " +
                "...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment " +
                "...SportsStageCoverFragment ...SeasonCoverFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment " +
                "} images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } brands { id title logo { " +
                "url } logoOpacity path } video { id duration audioLanguages { name } markers { type end start source } } endsAt } " +
                "fragment PageTeaserCoverFragment on PageTeaser {   id   title   description   relatedPathText   relatedPath   path   information   keywords   " +
                "teaserImages: images {     lightAccentColor: accentColor(type: VIBRANT)     darkAccentColor: accentColor(type: DARK_VIBRANT)     type     url " +
                "}   teaserStartDate: startDate   teaserEndDate: endDate   teaserBrands: brands {     id     livestream {       id       liveStreamGroups      " +
                "agofCode       title       quality       markings     }     logo {       accentColor       url     }     hasVodContent     title     " +
                "logoOpacity     path   }   label } " +
                "fragment PlaylistFragment on Playlist { id title  label(playlistItemTypes: \$supportedPlaylistItemTypes)  isFullyWatched(playlistItemTypes: " +
                "\$supportedPlaylistItemTypes) images { url type  accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) } keywords  " +
                "description ageRating { __typename ...AgeRatingFragment } currentPlaylistItem(playlistItemTypes:  \$supportedPlaylistItemTypes) { playlistId " +
                "asset { __typename  ...CompilationItemCoverFragment ...ExtraFragment ...ClipCoverFragment } } } " +
                "fragment SeriesWatchNextHeroFragment on Series {   id   watchNext(returnFallback: true) {     label     isSubscriptionRequired     " +
                "isRegistrationRequired     asset {       __typename       ... on Episode {         id         markings         preview         resumePosition " +
                "{           position         }         ageRating {           __typename           ...AgeRatingFragment         }         video {           id " +
                "duration           quality         }         number         season {           number         }         title         endsAt         genres { " +
                "name           type         }         licenseTypes         tracking {           __typename           ...TrackingFragment         }         " +
                "airdate         productPlacement       }     }   } } " +
                "fragment MovieWatchNextHeroFragment on Movie {   id   watchNext(returnFallback: true) {     label     isSubscriptionRequired     " +
                "isRegistrationRequired     asset {       __typename       ... on Movie {         id         markings         resumePosition {           " +
                "position         }         ageRating {           __typename           ...AgeRatingFragment         }         video {           id           " +
                "duration           quality         }         title         endsAt         genres {           name           type         }         " +
                "licenseTypes         tracking {           __typename           ...TrackingFragment         }         productPlacement       }     }   } } " +
                "fragment CompilationWatchNextHeroFragment on Compilation {   id   watchNext {     label     isSubscriptionRequired     isRegistrationRequired " +
                "compilationItemAsset: asset {       __typename       ... on CompilationItem {         id         markings         resumePosition {           " +
                "position         }         ageRating {           __typename           ...AgeRatingFragment         }         video {           id           " +
                "duration           quality         }         title         endsAt         genres {           name           type         }         " +
                "licenseTypes         tracking {           __typename           ...TrackingFragment         }       }     }   } } " +
                "fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type } " +
                "fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url } " +
                "fragment LivestreamFragment on Livestream { id markings quality liveStreamLogo: logo { url } brand { id logo { url type accentColor } title " +
                "logoOpacity path } gracenoteId } " +
                "fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } " +
                "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } } " +
                "fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } " +
                "sports { id title } } " +
                "fragment SeasonCoverFragment on Season { id } " +
                "fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id " +
                "agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: " +
                "DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { " +
                "accentColor type url } path resumePosition @include(if: \$includeResumePosition) { position } startsAt title video { id duration licenses { " +
                "startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes } " +
                "fragment ExtraFragment on Extra { id title parent { __typename ... on SportsMatch { id title sportsCompetition { id title description } } } " +
                "type video { id duration audioLanguages { name } markers { type end start source } } brands { id logo { id url accentColor } title " +
                "logoOpacity path } tracking { __typename ...TrackingFragment } ageRating @include(if: \$includeAgeRating) { __typename ...AgeRatingFragment } " +
                "}"

        /** SHA-256 of the document, the id under which the server knows this operation. */
        val OPERATION_ID: String by lazy {
            // Hashes the UTF-8 bytes of OPERATION_DOCUMENT once, on first access, and renders the
            // 32 digest bytes as 64 lowercase hex characters. "%02x" gives two digits per byte, so
            // a byte of 10 becomes 0a and a byte of -1 becomes ff. Any change to the document,
            // even in whitespace, yields a different id.
            java.security.MessageDigest.getInstance("SHA-256").digest(OPERATION_DOCUMENT.toByteArray())
                .joinToString("") { "%02x".format(it) }
        }
    }
}
