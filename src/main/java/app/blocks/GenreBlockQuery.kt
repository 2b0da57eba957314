/*
 * Describes a GraphQL query that loads a block by id and only the first of its assets, read as a
 * genre item with id, title, image, accent colour and path. serializeVariables passes the id to
 * IdSerializer, and adapter supplies BlockWrapperAdapter to map the response into Data, Block,
 * Asset and OnGenreItem.
 */
package app.blocks

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query2
import apollo.api.obj
import app.graphql.adapters2.BlockWrapperAdapter
import app.graphql.adapters2.IdSerializer
import app.graphql.response.GenreItemFragment
import java.io.IOException
import json.JsonWriter2

/**
 * id is the only variable, because queryDocument fixes the asset count at first: 1.
 */
data class GenreBlockQuery(
    val id: String,
) : Query2<GenreBlockQuery.Data> {
    override fun name(): String = "GenreBlock"

    override fun operationId(): String =
        "c241fc616d5edcc0a9240f5031c114b9f23fec59e1bb6eea261832004a9b5f25"

    override fun document(): String = queryDocument

    // Wraps the root data adapter as an object adapter.
    override fun adapter(): Adapter<Data> = BlockWrapperAdapter.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = IdSerializer.write(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val block: Block?
    ) : Operation.Data

    /**
     * Unlike FeaturedBlockQuery, headline and assets sit directly on the block, and assets is a
     * non-null list of non-null elements.
     */
    data class Block(
        val headline: String?,
        val assets: List<Asset>,
    )

    /**
     * onGenreItem is null when the asset's __typename is not GenreItem.
     */
    data class Asset(
        val __typename: String,
        val onGenreItem: OnGenreItem?,
    )

    /**
     * Once onGenreItem is present, genreItemFragment is non-null and can be read without a further
     * check.
     */
    data class OnGenreItem(
        val __typename: String,
        val genreItemFragment: GenreItemFragment,
    )

    companion object {
        // Full query text including all referenced fragments.
        val queryDocument: String
            get() = "query GenreBlock(\$id: String!) { block(id: \$id) { headline assets(first: 1) { __typename ... on GenreItem { __typename ...GenreItemFragment } } } }  fragment _AssetImageFragment on Image { type url }  fragment GenreItemFragment on GenreItem { id title image { __typename ..._AssetImageFragment } accentColor path }"
    }
}
