/*
 * Describes a fixed GraphQL query with no variables that asks for the resume list. For each entry
 * it asks for a position, a timestamp and an asset with its type name plus the fields of the
 * playable fragment that matches its type. The class supplies an identifier string, the operation
 * name and the query text, and takes its Data adapter from ResumeListAdapter. Results take the
 * shape of the nested Data, ResumeItem and Asset classes. The query holds no state and equality
 * goes by class alone, so all instances are interchangeable.
 */
package app.continuewatching

import app.graphql.response.PlayableVodAssetFragment
import graphql.resume.ResumeListAdapter
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

class ContinueWatchingQuery : j1_2<ContinueWatchingQuery.Data> {
    // Operation identifier.
    override fun a() = "62f71d21ab52454f27a376de36f74d24d43a0acedbf7e1724a1230777ad8f1ec"

    /**
     * Matches the operation name declared after the query keyword in queryText, so renaming one
     * means renaming the other.
     */
    override fun name() = "ContinueWatchingQuery"

    // Query document.
    override fun b(): String = queryText

    /**
     * Writes nothing, as the query text declares no variables; a variable added to the query would
     * also have to be written here.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
    }

    override fun adapter(): pb.a_2<Data> = ResumeListAdapter.d()

    /**
     * Root result: the list itself is required, but each of its entries may be null, so consumers
     * must skip null entries.
     */
    data class Data(val resumeList: List<ResumeItem?>) : d1_2.a_2

    /**
     * One resume entry; position is always present, while timestamp and asset may be null and need
     * handling by callers.
     */
    data class ResumeItem(val position: Int, val timestamp: Long?, val asset: Asset?)

    /**
     * playableVodAssetFragment is nullable, so an asset may arrive carrying only its type name and
     * no playable fields.
     */
    data class Asset(val __typename: String, val playableVodAssetFragment: PlayableVodAssetFragment?)

    companion object {
        /**
         * Holds the operation followed by every fragment it uses, directly or nested, on one line.
         * GraphQL rejects a document with an undefined fragment spread or an unused fragment, so
         * add or drop definitions together with their spreads. PlayableVodAssetFragment spreads
         * one inner fragment per asset type, so each asset gets the fields of its own type.
         * Aliases such as vibrantColor, extraType, clipType, accentColors and trailerExtras rename
         * fields in the response.
         */
        val queryText: String
            get() = "query ContinueWatchingQuery { resumeList { position timestamp asset { __typename ...PlayableVodAssetFragment } } }  fragment _GenreFragment on Genre { id name type }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }"
    }

    /**
     * True for any other ContinueWatchingQuery, since there are no fields to compare; comparing
     * exact classes keeps any other type from matching.
     */
    override fun equals(other: Any?) = other != null && other.javaClass == ContinueWatchingQuery::class.java
    /**
     * Derived from the class alone, so every instance hashes alike, consistent with equals.
     */
    override fun hashCode() = ContinueWatchingQuery::class.hashCode()
}
