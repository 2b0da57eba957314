package app.landing

import app.landing.adapter.PageAdapter
import app.landing.adapter.PathJsonWriter
import apollo.api.d1_2
import apollo.api.j1_2
import data.block.BlockFragment

/**
 * The landing page at [path] with its blocks' configuration (the BlockFragment of each block);
 * read by the adapters of app.landing.adapter.
 */
class LandingPageModels(
    val path: String,
) : j1_2<LandingPageModels.Data> {
    // operation id
    override fun a(): String = ID

    override fun name(): String = NAME

    // operation document
    override fun b(): String = DOCUMENT

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(PageAdapter, false, 1, null)

    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        PathJsonWriter.writePath(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val page: Page?) : d1_2.a_2

    /** landingPage is null for a page of another type. */
    data class Page(val typename: String, val landingPage: LandingPage?)

    data class LandingPage(val id: String, val title: String?, val blocks: List<Block?>)

    data class Block(val typename: String, val blockFragment: BlockFragment)

    companion object {
        const val ID = "475a9217c17bc2773cf6464129517ec062ebc3af998b76cdc3e252387f260ecc"
        const val NAME = "LandingPageModels"
        val DOCUMENT = "query LandingPageModels(${'$'}path: String!) { page(path: ${'$'}path) { __typename ... on LandingPage { id title blocks { __typename ...BlockFragment } } } }" +
            " fragment BlockFragment on Block { __typename id headline anchorId blockGroupId isPersonalized }"
    }
}
