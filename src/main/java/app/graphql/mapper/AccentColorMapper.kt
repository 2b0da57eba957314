package app.graphql.mapper

import app.catalog2.AssetColors
import app.graphql.response.AccentColorFragment

/**
 * Has a single abstract method, so a lambda can implement it; the result may be null.
 */
fun interface AccentColorMapper {

    fun mapAccentColor(accentColorFragment: AccentColorFragment): AssetColors?
}
