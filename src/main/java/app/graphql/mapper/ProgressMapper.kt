/*
 * Declares conversion of an asset-parent fragment into an AssetParent.
 */
package app.graphql.mapper

import app.catalog2.AssetParent
import app.graphql.response.AssetParentFragment

interface ProgressMapper {

    fun mapProgress(fragment: AssetParentFragment): AssetParent
}
