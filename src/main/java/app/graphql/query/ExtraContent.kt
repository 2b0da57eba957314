/*
 * Holds a response object's __typename plus two optional cover fragments, each null unless
 * supplied.
 */
package app.graphql.query

import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment

data class ExtraContent(
    val __typename: String,
    val extraCoverFragment: ExtraCoverFragment? = null,
    val clipCoverFragment: ClipCoverFragment? = null,
)
