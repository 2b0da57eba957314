/*
 * Describes the GraphQL query that fetches EPG events between two timestamps, limited by first and
 * optionally filtered by genre categories and by whether current events are excluded. The five
 * constructor values are the query's variables. serializeVariables hands this object to
 * EventFilterWriter to write them, and adapter() supplies the EpgEventsV2Adapter parser that reads
 * the response into Data. Instances are compared and hashed on all five variables, so two queries
 * built with the same arguments count as the same request. The nested classes follow the selection
 * path from items through livestream to brand, with the event fields carried by EpgEvent2Fragment.
 */
package app.lorberio

import app.data.adapter.EpgEventsV2Adapter
import app.data.adapter.EventFilterWriter
import app.epg.EpgEvent2Fragment
import app.graphql.response.ChannelFragment
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import apollo.api.j1_2 as Query
import tb.g_2 as JsonWriter
import apollo.obj
import java.io.IOException

/**
 * first, from and to are declared required in the query text (Int! and Timestamp!), so they are
 * plain non-null values. genres and excludeCurrentEvents are nullable variables, so Optional lets
 * a caller leave them absent, which is distinct from sending an explicit null.
 */
class GetEpgEventsV2Query(
    val first: Int,
    val from: Long,
    val to: Long,
    val genres: Optional<List<String?>?>,
    val excludeCurrentEvents: Optional<Boolean?>
) : Query<GetEpgEventsV2Query.Data> {
    override fun adapter(): Adapter<Data> = EpgEventsV2Adapter.obj()

    override fun document(): String = Companion.document()

    /**
     * Compares every variable. genres and excludeCurrentEvents go through Optional's own equals,
     * so both the presence and the value must match for two queries to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is GetEpgEventsV2Query) return false
        if(first != other.first) return false
        if(from != other.from) return false
        if(to != other.to) return false
        if(genres != other.genres) return false
        if(excludeCurrentEvents != other.excludeCurrentEvents) return false
        return true
    }

    /**
     * Folds each variable into a 31-multiplier hash in the same order that equals checks them, so
     * equal queries hash alike. Example: first = 2 and from = 5 give 2 * 31 + 5 = 67, then to = 7
     * gives 67 * 31 + 7 = 2084, before the two Optional hashes are added. Int overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = first
        result = result * 31 + from.hashCode()
        result = result * 31 + to.hashCode()
        result = result * 31 + genres.hashCode()
        result = result * 31 + excludeCurrentEvents.hashCode()
        return result
    }

    override fun name(): String = "GetEpgEventsV2"

    /**
     * A fixed identifier string returned alongside name(); it does not depend on the variables.
     */
    override fun id(): String = "22dbd01a4b8452fc9d3022a260173f25ef8f146d31eb51dd3c0f9b372947929f"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        EventFilterWriter.write(writer,this,customScalarAdapters,withDefaultValues)
    }

    /**
     * Prints every variable that equals compares, so distinct requests can be told apart in
     * output.
     */
    override fun toString(): String =
        "GetEpgEventsV2Query(first=$first, from=$from, to=$to, genres=$genres, excludeCurrentEvents=$excludeCurrentEvents)"

    /**
     * Has the same shape as GetChannelsQuery.Brand but is a separate type, and the brand is
     * expanded through ChannelFragment.
     */
    data class Brand(
        val __typename: String,
        val channelFragment: ChannelFragment
    ) {
    }

    /**
     * Root of the response. epgEventsV2, its items list and each item can all be null, so callers
     * must check each level.
     */
    data class Data(
        val epgEventsV2: EpgEventsV2?
    ) : Query.Data {
    }

    data class EpgEventsV2(
        val items: List<Item?>?
    ) {
    }

    /**
     * Each item carries its own __typename, the brand reached through its livestream, and the
     * fields selected by EpgEvent2Fragment: start, end and program.
     */
    data class Item(
        val __typename: String,
        val livestream: Livestream?,
        val epgEvent2Fragment: EpgEvent2Fragment
    ) {
    }

    /**
     * Only brand is selected under livestream, which is why this class has no other field.
     */
    data class Livestream(
        val brand: Brand?
    ) {
    }

    companion object {
        /**
         * The variables declared here must match the constructor properties that EventFilterWriter
         * writes. $genres is passed to the genreCategories argument, and every fragment that
         * EpgEvent2Fragment and ChannelFragment rely on is appended to the same string.
         */
        fun document(): String = "query GetEpgEventsV2(\$first: Int!, \$from: Timestamp!, \$to: Timestamp!, \$genres: [String], \$excludeCurrentEvents: Boolean) { epgEventsV2(first: \$first, genreCategories: \$genres, from: \$from, to: \$to, excludeCurrentEvents: \$excludeCurrentEvents) { items { __typename livestream { brand { __typename ...ChannelFragment } } ...EpgEvent2Fragment } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _LivestreamFragment on Livestream { id title quality agofCode title logo { __typename url ..._AccentColorFragment } }  fragment ChannelFragment on Brand { id brandCode title livestreams { __typename ..._LivestreamFragment type liveStreamGroups } logo { __typename url ..._AccentColorFragment } markings path }  fragment _AssetImageFragment on Image { type url }  fragment GenreV2Fragment on GenreV2 { type names { type text } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment EpgEntry2Fragment on EpgEntryV2 { __typename id title secondaryTitle images { __typename ..._AssetImageFragment } epgGenres: genres { __typename ...GenreV2Fragment } ageRating { __typename ...AgeRatingFragment } }  fragment _GenreFragment on Genre { id name type }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment Program2Fragment on EpgProgramV2 { __typename ...EpgEntry2Fragment ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment EpgEvent2Fragment on EpgEventV2 { start end program { __typename ...Program2Fragment } }"
    }
}
