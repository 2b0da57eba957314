package app.blocks

import app.graphql.adapters2.BlockDataAdapter
import app.graphql.adapters2.BlockVariablesWriter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.ClipFragment
import app.graphql.response.CompilationItemFragment
import app.graphql.response.EpisodeFragment
import app.graphql.response.ExtraFragment2
import app.graphql.response.MovieFragment2
import app.graphql.response.ResumePosition as ResumePositionFragment
import app.graphql.response.SportsMatchFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

class LandscapeBlockQuery(
    val blockId: String,
    val itemsCount: Int,
    val isPersonalized: Boolean
) : j1_2<LandscapeBlockQuery.Data> {
    // Operation id
    override fun a(): String = OPERATION_ID

    override fun adapter(): a_2<Data> = b_2.d(BlockDataAdapter)

    // Query document
    override fun b(): String = Companion.document()

    /**
     * Equality covers exactly the three variables, so two instances built with the same values
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandscapeBlockQuery) return false
        if (blockId != other.blockId) return false
        if (itemsCount != other.itemsCount) return false
        if (isPersonalized != other.isPersonalized) return false
        return true
    }

    /**
     * This hash uses the same three fields as equals and must stay in step with it, or equal
     * queries could hash differently.
     */
    override fun hashCode(): Int {
        var result = blockId.hashCode()
        result = 31 * result + itemsCount.hashCode()
        result = 31 * result + isPersonalized.hashCode()
        return result
    }

    /**
     * This must equal the operation name declared in document(), "query LandscapeBlock".
     */
    override fun name(): String = "LandscapeBlock"

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,
    ) {
        // The names written here must match the $blockId, $itemsCount and $isPersonalized
        // variables declared in document(). All three are non-null in the query, so none may be
        // skipped.
        BlockVariablesWriter.writeBlockFields(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun toString(): String =
        "LandscapeBlockQuery(blockId=${blockId}, itemsCount=${itemsCount}, isPersonalized=$isPersonalized)"

    /**
     * The inline fragments are on distinct concrete types, so a given asset matches at most one of
     * the on* fields. An asset of any other type, such as Series, leaves all six null and carries
     * only __typename.
     */
    data class Asset(
        val __typename: String,
        val onCompilationItem: OnCompilationItem?,
        val onSportsMatch: OnSportsMatch?,
        val onMovie: OnMovie?,
        val onExtra: OnExtra?,
        val onEpisode: OnEpisode?,
        val onClip: OnClip?,
        val assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset?,
    )

    /**
     * The assets list is requested with first: itemsCount, so it holds at most that many entries.
     * It may be empty. A null headline is passed through as is.
     */
    data class Block(
        val headline: String?,
        val assets: List<Asset>,
    )

    /**
     * Block is null when the response carries no block for blockId, so callers must handle a
     * missing block.
     */
    data class Data(
        val block: LandscapeBlockQuery.Block?,
    ) : d1_2.a_2

    /**
     * The query selects no resumePosition for clips, so this type has none.
     */
    data class OnClip(
        val __typename: String,
        val _clipFragment: ClipFragment,
    )

    /**
     * resumePosition is null whenever isPersonalized is false, even if a position exists.
     */
    data class OnCompilationItem(
        val __typename: String,
        val resumePosition: LandscapeBlockQuery.ResumePosition?,
        val _compilationItemFragment: CompilationItemFragment,
    )

    data class OnEpisode(
        val __typename: String,
        val resumePosition: LandscapeBlockQuery.ResumePosition3?,
        val _episodeFragment: EpisodeFragment,
    )

    /**
     * The query selects no resumePosition for extras, so this type has none.
     */
    data class OnExtra(
        val __typename: String,
        val _extraFragment: ExtraFragment2,
    )

    data class OnMovie(
        val __typename: String,
        val resumePosition: LandscapeBlockQuery.ResumePosition2?,
        val _movieFragment: MovieFragment2,
    )

    data class OnSportsMatch(
        val __typename: String,
        val resumePosition: LandscapeBlockQuery.ResumePosition1?,
        val _sportsMatchFragment: SportsMatchFragment,
    )

    /**
     * The four ResumePosition classes have the same shape, one per parent selection. They are
     * distinct types and cannot be assigned to one another.
     */
    data class ResumePosition(
        val __typename: String,
        val _resumePositionFragment: ResumePositionFragment,
    )

    data class ResumePosition1(
        val __typename: String,
        val _resumePositionFragment: ResumePositionFragment,
    )

    data class ResumePosition2(
        val __typename: String,
        val _resumePositionFragment: ResumePositionFragment,
    )

    data class ResumePosition3(
        val __typename: String,
        val _resumePositionFragment: ResumePositionFragment,
    )

    companion object {
        /**
         * This id travels as a pair with document(). Any edit to the query text needs a matching
         * new id, or the id and the text sent for this operation will disagree.
         */
        const val OPERATION_ID: String =
            "a7e31f8bed0664c3e8a37614e9f5866f65fa6c1cb20894c1ba71b0a19746b05b"

        fun document(): String = "query LandscapeBlock(\$blockId: String!, \$itemsCount: Int!, \$isPersonalized: Boolean!) { block(id: \$blockId) { headline assets(first: \$itemsCount) { __typename ...AssetRestrictionFragmentOnAsset @include(if: \$isPersonalized) ... on CompilationItem { __typename ..._CompilationItemFragment resumePosition @include(if: \$isPersonalized) { __typename ..._ResumePositionFragment } } ... on SportsMatch { __typename ..._SportsMatchFragment resumePosition @include(if: \$isPersonalized) { __typename ..._ResumePositionFragment } } ... on Movie { __typename ..._MovieFragment resumePosition @include(if: \$isPersonalized) { __typename ..._ResumePositionFragment } } ... on Extra { __typename ..._ExtraFragment } ... on Episode { __typename ..._EpisodeFragment resumePosition @include(if: \$isPersonalized) { __typename ..._ResumePositionFragment } } ... on Clip { __typename ..._ClipFragment } } } }  fragment AssetRestrictionFragment on WatchNext { isRegistrationRequired isSubscriptionRequired }  fragment ExtraParentOnAssetFragment on Extra { parent { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Series { watchNext { __typename ...AssetRestrictionFragment } } } }  fragment AssetRestrictionFragmentOnAsset on Asset { __typename ... on Series { watchNext { __typename ...AssetRestrictionFragment } } ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Playlist { currentPlaylistItem { asset { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Extra { __typename ...ExtraParentOnAssetFragment } } } } ... on Extra { __typename ...ExtraParentOnAssetFragment } }  fragment _GenreFragment on Genre { id name type }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _ResumePositionFragment on ResumePosition { position watchedPercentage isFullyWatched asset { __typename ... on Clip { video { id } } ... on CompilationItem { video { id } } ... on Episode { video { id } } ... on Extra { video { id } } ... on Movie { video { id } } ... on SportsMatch { video { id } } } }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }"
    }
}
