/*
 * Declares combining a list of image fragments into one AssetImages value.
 */
package app.graphql.mapper

import app.catalog2.AssetImages
import app.graphql.response.AssetImageFragment

interface LabelMapper {

    fun mapLabels(fragments: List<AssetImageFragment>): AssetImages
}
