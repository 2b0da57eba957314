/*
 * Holds one block's fields: __typename and id are required, and the rest may be null.
 */
package data.block

import apollo.api.t0_2

data class BlockFragment(
    val __typename: kotlin.String,
    val id: kotlin.String,
    val headline: kotlin.String?,
    val anchorId: kotlin.String?,
    val blockGroupId: kotlin.String?,
    val isPersonalized: kotlin.Boolean?,
) : t0_2
