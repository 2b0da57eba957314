/*
 * Declares a GraphQL query that asks for brands with livestreams, together with their upcoming EPG
 * events, in three groups. The six variables are held as constructor properties.
 * serializeVariables passes the whole instance to BrandPageInputAdapter for writing. adapter()
 * supplies the parser that turns the response into Data. The three brand lists in Data match the
 * three aliased brands fields in document, which filter on the DEFAULT, SPORTS and PUBLIC_VALUE
 * livestream groups.
 */
package app.graphql.query

import app.graphql.BrandVisibilityFilter
import app.graphql.adapter.BrandPageInputAdapter
import app.graphql.adapter.BrandsResponseAdapter2
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragment
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class GetEpgEventsQuery(
    val first: Int,
    val brandVisibilityFilter: BrandVisibilityFilter,
    val includeWatchNext: Boolean,
    val includeBookmark: Boolean,
    val includeResumePosition: Boolean,
    val includeLivestreamInEpgFragment: Boolean,
) : j1_2<GetEpgEventsQuery.Data> {
    /**
     * One element of the unaliased brands field, which is the DEFAULT livestream group with
     * LINEAR, EVENT and ON_DEMAND stream types. It keeps __typename next to the parsed
     * EpgEventBrandFragment.
     */
    data class Brand(
        val __typename: String,
        val epgEventBrandFragment: EpgEventBrandFragment,
    )

    /**
     * The property names match the response keys brands, sportBrands and publicValueBrands, so
     * renaming either side breaks the mapping. Each list is nullable, so a null list in the
     * response can be held without failing.
     */
    data class Data(
        val brands: List<Brand>?,
        val sportBrands: List<SportBrand>?,
        val publicValueBrands: List<PublicValueBrand>?,
    ) :
        d1_2.a_2

    /**
     * One element of the publicValueBrands alias. It uses the PUBLIC_VALUE group, and its
     * filterLivestreamsTypes lists only LINEAR, so it can return fewer streams than the other two
     * lists.
     */
    data class PublicValueBrand(
        val __typename: String,
        val epgEventBrandFragment: EpgEventBrandFragment,
    )

    /**
     * One element of the sportBrands alias, which uses the SPORTS livestream group with the same
     * three stream types as brands.
     */
    data class SportBrand(
        val __typename: String,
        val epgEventBrandFragment: EpgEventBrandFragment,
    )
    /**
     * Returns a fixed string that does not depend on the variables, unlike serializeVariables
     * below.
     */
    override fun a(): String = "0faef8b6918ef39650c1a5d7a3465028f6e4f6bfc489913f67e52b8f7f2473d2"
    /**
     * Reads the companion getter, so the full query text comes back on every call.
     */
    override fun b(): String = document
    /**
     * This must stay equal to the operation name after "query" in document.
     */
    override fun name(): String = "getEpgEvents"
    /**
     * Hands over the whole query instance rather than single fields, so the writer reads all six
     * properties itself. withDefaultValues and customScalarAdapters are forwarded unchanged, and
     * the expression body returns whatever writeBrandPageInput returns.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) =
        BrandPageInputAdapter.writeBrandPageInput(writer, value = this, customScalarAdapters, withDefaultValues)
    /**
     * Each call invokes BrandsResponseAdapter2.d() again. The parser it returns must fill Data's
     * three lists from the three response keys.
     */
    override fun adapter(): a_2<Data> = BrandsResponseAdapter2.d()
    /**
     * document is a getter, not a stored property, so the literal is returned on each access. The
     * backslash-dollar escapes keep the variable names literal instead of becoming Kotlin string
     * templates. EpgEventBrandFragment is the root fragment. Its epgEvents program selection
     * branches on seven types into their cover fragments. The Extra and Clip covers then spread
     * eight cover fragments again for their parent items. Any fragment added to a spread must also
     * be defined in this same string.
     */
    companion object {
        // Full GraphQL document of this query, including every fragment it uses
        val document: String
            get() = "query getEpgEvents(\$first: Int!, \$brandVisibilityFilter: BrandVisibilityFilter!, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!, \$includeResumePosition: Boolean!, \$includeLivestreamInEpgFragment: Boolean!) { brands(hasLivestream: true, liveStreamGroupFilter: DEFAULT, visibilityFilter: \$brandVisibilityFilter, filterLivestreamsTypes: [LINEAR,EVENT,ON_DEMAND]) { __typename ...EpgEventBrandFragment } sportBrands: brands(hasLivestream: true, liveStreamGroupFilter: SPORTS, visibilityFilter: \$brandVisibilityFilter, filterLivestreamsTypes: [LINEAR,EVENT,ON_DEMAND]) { __typename ...EpgEventBrandFragment } publicValueBrands: brands(hasLivestream: true, liveStreamGroupFilter: PUBLIC_VALUE, visibilityFilter: \$brandVisibilityFilter, filterLivestreamsTypes: [LINEAR]) { __typename ...EpgEventBrandFragment } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: \$includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: \$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  fragment LivestreamFragment on Livestream { id markings quality liveStreamLogo: logo { url } brand { id logo { url type accentColor } title logoOpacity path } gracenoteId }  fragment EpgFragment on EpgEntry { id startDate endDate images { type url lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) } title secondaryTitle livestream @include(if: \$includeLivestreamInEpgFragment) { __typename ...LivestreamFragment } }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: \$includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season { id }  fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { __typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { __typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt }  fragment ClipCoverFragment on Clip { id clipType: type title path description markings linkedParents { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } brands { id title logo { url } logoOpacity path } video { id duration audioLanguages { name } markers { type end start source } } endsAt }  fragment EpgEventBrandFragment on Brand { id markings livestream { id markings title agofCode quality eventStream gracenoteId liveStreamGroups logo { url } epgEvents(first: \$first) { startDate endDate program { __typename ... on CompilationItem { __typename ...CompilationItemCoverFragment } ... on SportsMatch { __typename ...SportsMatchCoverFragment } ... on EpgEntry { __typename ...EpgFragment } ... on Movie { __typename ...MovieCoverFragment } ... on Episode { __typename ...EpisodeCoverFragment } ... on Extra { __typename ...ExtraCoverFragment } ... on Clip { __typename ...ClipCoverFragment } } } externalIds { ait: AIT onId tsId svcId } } logo { accentColor url } hasVodContent title path }"
    }
}
