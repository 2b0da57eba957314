/*
 * Builds AssetColors from an optional accent-color fragment; both colors go through
 * VibrantColor.parseOrDefault, which is passed null when the fragment is null.
 */
package app.mapper4

import app.catalog2.AssetColors
import app.catalog2.VibrantColor
import app.graphql.response.AccentColorFragment

class AccentColorMapper : app.graphql.mapper.AccentColorMapper {
    override fun mapAccentColor(
        accentColorFragment: AccentColorFragment?,
    ): AssetColors =
        AssetColors(
            light = VibrantColor.parseOrDefault(accentColorFragment?.vibrantColor),
            dark = VibrantColor.parseOrDefault(accentColorFragment?.darkVibrantColor),
        )
}
