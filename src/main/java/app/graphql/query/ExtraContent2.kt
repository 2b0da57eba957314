/*
 * Holds one search result entry made up of a type name plus optional extra and clip cover
 * fragments. Equality, hashing and text output are all based on those three fields.
 */
package app.graphql.query

import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment

class ExtraContent2 {
    private var __typename: String? = null
    var extraCoverFragment: ExtraCoverFragment? = null
        private set
    var clipCoverFragment: ClipCoverFragment? = null
        private set

    /**
     * Two instances are equal only when the type name and both fragments match, with each fragment
     * compared by its own equals. Two instances whose fields are all null are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ExtraContent2) return false
        if (this.__typename != other.__typename) return false
        if (this.extraCoverFragment != other.extraCoverFragment) return false
        if (this.clipCoverFragment != other.clipCoverFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.__typename!!.hashCode()
        result = 31 * result + (this.extraCoverFragment?.hashCode() ?: 0)
        result = 31 * result + (this.clipCoverFragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ExtraContent(__typename=${this.__typename}, extraCoverFragment=${this.extraCoverFragment}, clipCoverFragment=${this.clipCoverFragment})"
}
