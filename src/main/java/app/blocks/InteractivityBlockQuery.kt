/*
 * Defines a GraphQL query that fetches one block by id and reads lane fields and items only when
 * that block is an InteractivityLane. InteractivityLaneBlockAdapter.d() maps the response into
 * InteractivityBlockData, whose nested classes hold one nullable "on…" field for each inline
 * fragment. Equality, hashing and toString depend on blockId alone.
 */
package app.blocks

import app.graphql.adapters2.BlockIdJsonWriter
import app.graphql.adapters2.InteractivityLaneBlockAdapter
import app.graphql.response.InteractivityItemFragment
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * blockId fills the only variable, $blockId, which the query declares as a non-null String.
 */
class InteractivityBlockQuery(val blockId: String) : j1_2<InteractivityBlockQuery.InteractivityBlockData> {
    // Operation id
    override fun a(): String = "8d3f6cc4ccc6cb2c36905a3bc833bb29214ee66a0d0ac9fd10956388217e03c7"
    override fun adapter(): a_2<InteractivityBlockData> = InteractivityLaneBlockAdapter.d()
    // Query document
    override fun b(): String = InteractivityBlockDocument.queryText()
    /**
     * Compares only blockId, because that is the only value that varies the query.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is InteractivityBlockQuery -> false
        blockId != other.blockId -> false
        else -> true
    }

    /**
     * Uses the same single value as equals, so equal queries hash alike.
     */
    override fun hashCode(): Int {
        return blockId.hashCode()
    }

    /**
     * Must match the operation name "InteractivityBlock" in queryText.
     */
    override fun name(): String = "InteractivityBlock"
    /**
     * BlockIdJsonWriter reads blockId from this query to write the $blockId variable.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) = BlockIdJsonWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    override fun toString(): String {
        return "InteractivityBlockQuery(blockId=$blockId)"
    }

    companion object InteractivityBlockDocument {
        /**
         * Escaped \$ keeps the variable literal. A block of any other type returns only
         * __typename, and within a lane only InteractivityItem assets get item fields.
         */
        fun queryText(): String =
            "query InteractivityBlock(\$blockId: String!) { block(id: \$blockId) { __typename ... on InteractivityLane { headline ctaCompactTitle description isPersonalized assets { __typename ... on InteractivityItem { __typename ...InteractivityItemFragment } } } } }  fragment _AssetImageFragment on Image { type url }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment InteractivityItemFragment on InteractivityItem { __typename id productInteractivityId images { __typename ..._AssetImageFragment } accentColors: images { __typename ..._AccentColorFragment } markings headline showTitle }"
    }

    /**
     * onInteractivityItem is nullable because assets of any type other than InteractivityItem
     * carry only __typename.
     */
    data class InteractivityAsset(
        val typename: String,
        val onInteractivityItem: OnInteractivityItem?
    ) {
        override fun toString(): String =
            "Asset(__typename=$typename, onInteractivityItem=$onInteractivityItem)"
    }

    /**
     * The fragment is non-null because the spread targets the same type as the enclosing inline
     * fragment, so it always applies once this object exists.
     */
    data class OnInteractivityItem(
        val typename: String,
        val interactivityItemFragment: InteractivityItemFragment
    ) {
        override fun toString(): String =
            "OnInteractivityItem(__typename=$typename, interactivityItemFragment=$interactivityItemFragment)"
    }

    /**
     * onInteractivityLane is nullable because its fields come from the inline fragment on
     * InteractivityLane.
     */
    data class InteractivityBlockContent(
        val typename: String,
        val onInteractivityLane: OnInteractivityLane?
    ) {
        override fun toString(): String =
            "Block(__typename=$typename, onInteractivityLane=$onInteractivityLane)"
    }

    /**
     * The scalar lane fields may be absent, but assets is declared as a non-null list.
     */
    data class OnInteractivityLane(
        val headline: String?,
        val ctaCompactTitle: String?,
        val description: String?,
        val isPersonalized: Boolean?,
        val assets: List<InteractivityAsset>
    )

    /**
     * block is nullable, so a response without a block still produces an InteractivityBlockData.
     */
    data class InteractivityBlockData(val block: InteractivityBlockContent?) : d1_2.a_2 {
        override fun toString(): String = "Data(block=$block)"
    }
}
