/*
 * Fetches a single item by id in one request, asking the server for it both as an extra and as a
 * clip, and keeps whichever parts come back in Data. The four boolean flags do not change which
 * items are requested. They switch optional fields on or off through @include directives in the
 * query document. ExtraVariablesAdapter writes all five constructor values as variables, and
 * ClipExtraAdapter turns the response into Data. Equality, hashing and toString cover all five
 * values, so two queries are equal only when the id and every flag match.
 */
package app.graphql.query

import app.graphql.adapter.ClipExtraAdapter
import app.graphql.adapter.ExtraVariablesAdapter
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraFragment
import java.io.IOException
import apollo.api.d1_2
import apollo.api.j1_2

/**
 * The same extraId is used for both the extra(id:) and clip(id:) root fields, so one instance
 * looks the id up under both types at once.
 */
class GetExtraByIdQuery(
    val extraId: String,
    val includeAgeRating: Boolean,
    val includeResumePosition: Boolean,
    val includeWatchNext: Boolean,
    val includeBookmark: Boolean,
) : j1_2<GetExtraByIdQuery.Data> {
    // query document
    override fun b(): String = DOCUMENT
    override fun name(): String = "getExtraById"
    // hash identifying this operation
    override fun a(): String = "42ddd499061f626157bf99d61d15eaddfef2842a195ef5fa9695da0742f7045b"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        // The adapter reads the id and the four flags from this instance, and withDefaultValues is
        // passed through as the caller gave it.
        ExtraVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(ClipExtraAdapter, false, 1, null)

    /**
     * The fields are compared in declaration order, and the first mismatch returns false. The
     * fields used here are the same ones hashCode mixes, which keeps equal objects hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetExtraByIdQuery) return false
        if (extraId != other.extraId) return false
        if (includeAgeRating != other.includeAgeRating) return false
        if (includeResumePosition != other.includeResumePosition) return false
        if (includeWatchNext != other.includeWatchNext) return false
        return includeBookmark == other.includeBookmark
    }

    override fun hashCode(): Int {
        // This is a left fold in which each step multiplies by 31 and adds the next field's hash.
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, an extraId hashing
        // to 1 with all flags false gives 31^4 + 1237 * (31^3 + 31^2 + 31 + 1) = 923521 + 38079808
        // = 39003329. Larger id hashes can overflow, and the result wraps silently within Int.
        return (((extraId.hashCode() * 31 + includeAgeRating.hashCode()) * 31 + includeResumePosition.hashCode()) * 31 +
            includeWatchNext.hashCode()) * 31 + includeBookmark.hashCode()
    }

    override fun toString(): String = "GetExtraByIdQuery(extraId=$extraId, includeAgeRating=$includeAgeRating, includeResumePosition=$includeResumePosition, includeWatchNext=$includeWatchNext, includeBookmark=$includeBookmark)"

    companion object {
        /**
         * includeAgeRating guards only ExtraFragment's ageRating, since every other ageRating is
         * unconditional. includeResumePosition guards resumePosition in the episode and
         * sports-match covers. includeWatchNext guards watchNext in the series and sports-match
         * covers. includeBookmark guards isBookmarked in the movie, series and compilation covers.
         * The cover fragments are reached through the clip's linkedParents, where __typename tells
         * the parent types apart.
         */
        val DOCUMENT: String
            get() = "query getExtraById(\$extraId: ID!, \$includeAgeRating: Boolean!, \$includeResumePosition: Boolean!, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!) { extra(id: \$extraId) { __typename ...ExtraFragment } clip(id: \$extraId) { __typename ...ClipCoverFragment } }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment ExtraFragment on Extra { id title parent { __typename ... on SportsMatch { id title sportsCompetition { id title description } } } type video { id duration audioLanguages { name } markers { type end start source } } brands { id logo { id url accentColor } title logoOpacity path } tracking { __typename ...TrackingFragment } ageRating @include(if: \$includeAgeRating) { __typename ...AgeRatingFragment } }  fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: \$includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: \$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season { id }  fragment ClipCoverFragment on Clip { id clipType: type title path description markings linkedParents { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } brands { id title logo { url } logoOpacity path } video { id duration audioLanguages { name } markers { type end start source } } endsAt }"
    }

    /**
     * Either root field can be null, for example when the id matches only one of the two types, so
     * callers must handle extra and clip separately.
     */
    data class Data(
        val extra: Extra?,
        val clip: Clip?,
    ) : d1_2.a_2

    /**
     * __typename records the concrete type the server returned, and the selected fields are held
     * in the generated ExtraFragment.
     */
    data class Extra(
        val __typename: String,
        val extraFragment: ExtraFragment,
    )

    /**
     * The clip is split the same way into __typename and its ClipCoverFragment data, which carries
     * the linked parents.
     */
    data class Clip(
        val __typename: String,
        val clipCoverFragment: ClipCoverFragment,
    )
}
