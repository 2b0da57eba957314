package app.graphql.mapper

import app.catalog2.AssetColors
import app.graphql.response.AccentColorFragment

/**
 * Has a single abstract method, so a lambda can implement it; a missing fragment still gives colours.
 */
fun interface AccentColorMapper {

    fun mapAccentColor(accentColorFragment: AccentColorFragment?): AssetColors
}
