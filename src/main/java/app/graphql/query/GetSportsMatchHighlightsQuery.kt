/*
 * Describes a GraphQL query that looks up one asset by id and, when it is a sports match, collects
 * its highlight extras with images, tracking data, video duration and licenses.
 * AssetIdVariablesAdapter writes assetId as the query variable. The text sent comes from the
 * companion Document. The response is read through the adapter into the nested classes from Data
 * down to License.
 */
package app.graphql.query

import app.graphql.ExtraType
import app.graphql.LicenseType
import app.graphql.adapter.AssetIdVariablesAdapter
import app.graphql.adapter.AssetWrapperResponseAdapter
import de.ixviren.graphql.schema.fragment.TrackingFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class GetSportsMatchHighlightsQuery(
    val assetId: String
) : j1_2<GetSportsMatchHighlightsQuery.Data> {
    override fun adapter(): a_2<Data> = AssetWrapperResponseAdapter.d()

    // Operation id
    override fun a(): String =
        "990b5b90697a5de78ee5fdf0caeb630beed1b159959d5b31abb9a5ca2c129245"

    override fun name(): String = "getSportsMatchHighlights"

    // Operation document
    override fun b(): String = Document.query

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) = AssetIdVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val asset: Asset?,
    ) : d1_2.a_2

    /**
     * __typename is requested next to the inline fragment on SportsMatch; onSportsMatch holds that
     * fragment's fields, which GraphQL only returns when the asset's type is SportsMatch.
     */
    data class Asset(
        val __typename: String,
        val id: String,
        val title: String,
        val onSportsMatch: OnSportsMatch?,
    )

    data class OnSportsMatch(
        val extras: List<Extra?>,
    )

    /**
     * Only highlight extras appear here, because the query passes type: HIGHLIGHTS to the extras
     * field.
     */
    data class Extra(
        val id: String,
        val title: String,
        val type: ExtraType?,
        val images: List<Image?>,
        val tracking: Tracking?,
        val video: Video?,
    )

    data class Image(
        val id: String,
        val url: String,
    )

    data class Tracking(
        val __typename: String,
        val trackingFragment: TrackingFragment,
    )

    data class Video(
        val id: String,
        val licenses: List<License?>?,
        val duration: Int?,
    )

    data class License(
        val type: LicenseType?,
        val startDate: Long?,
        val endDate: Long?,
    )

    companion object Document {
        /**
         * Each read builds the string anew, and ${'$'} puts a literal dollar sign in it.
         * TrackingFragment is defined in the same document because GraphQL needs every fragment a
         * query spreads to be sent with it.
         */
        val query: String
            get() = "query getSportsMatchHighlights(${'$'}assetId: ID!) { asset(id: ${'$'}assetId) { __typename id title ... on SportsMatch { extras(type: HIGHLIGHTS) { id title type images { id url } tracking { __typename ...TrackingFragment } video { id licenses { type startDate endDate } duration } } } } }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }"
    }
}
