/*
 * Describes a GraphQL query with no variables that fetches the list of brands, each with its
 * livestreams, logo, VOD flag, title and path, and hands response parsing to
 * BrandsResponseAdapter. The nested data classes mirror the selection set in DOCUMENT field for
 * field.
 */
package app.graphql.query

import app.graphql.adapter.BrandsResponseAdapter
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2
import app.graphql.VideoQuality

class BrandsQuery : j1_2<BrandsQuery.Data> {
    // Operation id (hash of the document)
    override fun a(): String = "04811baaf56daae7882dd471002a3481bda0e7ad54f4092ba68103220a324e8c"

    override fun adapter(): a_2<Data> = BrandsResponseAdapter.d()

    // Operation document
    override fun b(): String = DOCUMENT

    /**
     * With no variables, every instance is interchangeable, so equality depends on the runtime
     * class alone, and hashCode below stays consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun name(): String = "getBrands"

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // The query has no variables.
    }

    data class Data(val brands: List<Brand>?) : d1_2.a_2

    data class Brand(
        val id: String,
        val livestreams: List<Livestream?>?,
        val logo: Logo,
        val hasVodContent: Boolean?,
        val title: String,
        val path: String?
    )

    data class Logo(
        val accentColor: String,
        val url: String
    )

    data class Livestream(
        val id: String,
        val agofCode: String?,
        val title: String,
        val quality: VideoQuality?,
        val externalIds: ExternalIds?
    )

    /**
     * Property ait receives the schema field AIT, which DOCUMENT aliases to lowercase ait.
     */
    data class ExternalIds(
        val ait: String?,
        val onId: String?,
        val tsId: String?,
        val svcId: String?
    )

    companion object {
        val DOCUMENT: String
            get() = "query getBrands { brands { id livestreams { id agofCode title quality externalIds { ait: AIT onId tsId svcId } } logo { accentColor url } hasVodContent title path } }"
    }
}
