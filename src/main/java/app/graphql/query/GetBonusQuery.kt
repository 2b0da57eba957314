/*
 * Describes one paged request for a series' bonus extras and the typed shape of its reply. The
 * request carries seriesId, first and offset. serializeVariables hands the instance to
 * SeriesPageVariablesAdapter, while adapter() supplies the reader that builds BonusData, which
 * nests Series, Extra, Video, Image2, Tracking and AgeRating2. Every class defines value equality
 * and a 31-based hash over all its fields. So two queries with the same three arguments, or two
 * results with equal contents, compare equal.
 */
package app.graphql.query

import app.graphql.adapter.SeriesContainerAdapter
import app.graphql.adapter.SeriesPageVariablesAdapter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2
import app.graphql.ExtraType
import app.graphql.ImageType

/** Fetch series bonus content: "Extra" elements */
class GetBonusQuery(
    val seriesId: String,
    val first: Int,
    val offset: Int
) : j1_2<GetBonusQuery.BonusData> {
    /**
     * Returns the same fixed constant for every instance, whatever seriesId, first and offset
     * hold, so it cannot tell pages apart; the variables travel separately through
     * serializeVariables.
     */
    override fun a(): String { return "cf8b580f76dfc2b1325066f4ce72089725877342a7595b2f1ff88b470165c278" }
    /**
     * The reply is read by SeriesContainerAdapter, passed with false to b_2.d, so any field added
     * to BonusData or its nested classes needs matching handling in that adapter.
     */
    override fun adapter(): a_2<BonusData> {
        return b_2.d(
            SeriesContainerAdapter,
            false
        )
    }
    /**
     * Returns exactly what queryText() returns, so the companion function and this override never
     * diverge.
     */
    override fun b(): String { return queryText() }
    /**
     * Writing the variables is left to SeriesPageVariablesAdapter, which receives this instance,
     * so renaming or retyping a constructor field has to be matched there. In the query text all
     * three variables are non-null (ID!, Int!, Int!), so each has to be sent.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) { SeriesPageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues) }
    /**
     * Matches the operation name getBonus declared at the head of queryText.
     */
    override fun name(): String { return "getBonus" }
    /**
     * The series id is requested even though it is also the $seriesId argument. extras is paged
     * with first and offset. AgeRating and JalveRix come in through named fragments, which is
     * why their wrappers carry __typename.
     */
    companion object BonusQueryCompanion { fun queryText(): String { return "query getBonus(\$seriesId: ID!, \$first: Int!, \$offset: Int!) { series(id: \$seriesId) { id ageRating { __typename ...AgeRatingFragment } extras(first: \$first, offset: \$offset) { type id title video { duration id } images { id copyright type url accentColor } tracking { __typename ...TrackingFragment } } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }" } }
    /**
     * Pairs the named AgeRatingFragment with the __typename the query selects next to it.
     * ageRating is nullable on Series, but when it is present both parts are non-null.
     */
    class AgeRating2(val __typename: String, val ageRatingFragment: AgeRatingFragment) {
        /**
         * Equal only when both __typename and the fragment match; the fragment's own equals
         * decides the second test.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AgeRating2) return false
            if (__typename != other.__typename) return false
            if (ageRatingFragment != other.ageRatingFragment) return false
            return true
        }
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + ageRatingFragment.hashCode()
            return result
        }
        /**
         * The printed label is AgeRating, without the 2, so logs show the GraphQL type name rather
         * than this class name.
         */
        override fun toString(): String { return "AgeRating(__typename=" + __typename + ", ageRatingFragment=" + ageRatingFragment + ")" }
    }
    /**
     * Holds the tracking block spread from TrackingFragment, whose type condition is JalveRix,
     * while this class and its toString label use Tracking.
     */
    class Tracking(val __typename: String, val trackingFragment: TrackingFragment) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tracking) return false
            if (__typename != other.__typename) return false
            if (trackingFragment != other.trackingFragment) return false
            return true
        }
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + trackingFragment.hashCode()
            return result
        }
        override fun toString(): String { return "Tracking(__typename=" + __typename + ", trackingFragment=" + trackingFragment + ")" }
    }
    class Image2(val id: String, val copyright: String?, val type: ImageType, val url: String, val accentColor: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Image2) return false
            if (id != other.id) return false
            if (copyright != other.copyright) return false
            if (type != other.type) return false
            if (url != other.url) return false
            if (accentColor != other.accentColor) return false
            return true
        }
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (copyright?.hashCode() ?: 0)
            result = 31 * result + type.hashCode()
            result = 31 * result + url.hashCode()
            result = 31 * result + accentColor.hashCode()
            return result
        }
        override fun toString(): String { return "Image(id=" + id + ", copyright=" + copyright + ", type=" + type + ", url=" + url + ", accentColor=" + accentColor + ")" }
    }
    /**
     * Only the duration may be absent; id is always set.
     */
    class Video(val duration: Int?, val id: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Video) return false
            if (duration != other.duration) return false
            if (id != other.id) return false
            return true
        }
        /**
         * A null duration starts the fold at 0. Video(null, "x") hashes to 31 * 0 + "x".hashCode()
         * = 120, while Video(5, "x") gives 31 * 5 + 120 = 275.
         */
        override fun hashCode(): Int {
            var result = duration?.hashCode() ?: 0
            result = 31 * result + id.hashCode()
            return result
        }
        override fun toString(): String { return "Video(duration=" + duration + ", id=" + id + ")" }
    }
    /**
     * One bonus item from extras. type, video and tracking may each be missing, and images may
     * contain null entries. Equality compares images element by element in order, as List equality
     * does.
     */
    class Extra(val type: ExtraType?, val id: String, val title: String, val video: Video?, val images: List<Image2?>, val tracking: Tracking?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Extra) return false
            if (type != other.type) return false
            if (id != other.id) return false
            if (title != other.title) return false
            if (video != other.video) return false
            if (images != other.images) return false
            if (tracking != other.tracking) return false
            return true
        }
        override fun hashCode(): Int {
            var result = type?.hashCode() ?: 0
            result = 31 * result + id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (video?.hashCode() ?: 0)
            result = 31 * result + images.hashCode()
            result = 31 * result + (tracking?.hashCode() ?: 0)
            return result
        }
        override fun toString(): String { return "Extra(type=" + type + ", id=" + id + ", title=" + title + ", video=" + video + ", images=" + images + ", tracking=" + tracking + ")" }
    }
    /**
     * extras is the page requested with first and offset; the list and its entries are non-null,
     * though the list may be empty.
     */
    class Series(val id: String, val ageRating: AgeRating2?, val extras: List<Extra>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Series) return false
            if (id != other.id) return false
            if (ageRating != other.ageRating) return false
            if (extras != other.extras) return false
            return true
        }
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (ageRating?.hashCode() ?: 0)
            result = 31 * result + extras.hashCode()
            return result
        }
        override fun toString(): String { return "Series(id=" + id + ", ageRating=" + ageRating + ", extras=" + extras + ")" }
    }
    /**
     * Root of the reply. series is nullable; two empty replies are equal, and hashCode then
     * returns 0.
     */
    class BonusData(val series: Series?) : d1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BonusData) return false
            if (series != other.series) return false
            return true
        }
        override fun hashCode(): Int { return series?.hashCode() ?: 0 }
        override fun toString(): String { return "Data(series=" + series + ")" }
    }
    /**
     * Queries are equal only when seriesId, first and offset all match, so offset 0 and offset 10
     * of the same series are different queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBonusQuery) return false
        if (seriesId != other.seriesId) return false
        if (first != other.first) return false
        if (offset != other.offset) return false
        return true
    }
    /**
     * Example: seriesId "s" (hash 115), first 10 and offset 0 give ((115 * 31) + 10) * 31 + 0 =
     * 3575 * 31 = 110825.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + offset.hashCode()
        return result
    }
    override fun toString(): String { return "GetBonusQuery(seriesId=" + seriesId + ", first=" + first + ", offset=" + offset + ")" }
}
