/*
 * Holds a light and a dark VibrantColor with value semantics: two instances are equal only when
 * both colors match, and their hashes agree.
 */
package app.catalog2

/**
 * Light and dark colors of an asset.
 */
class AssetColors(val light: VibrantColor, val dark: VibrantColor) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetColors) return false

        if (light != other.light) return false
        if (dark != other.dark) return false

        return true
    }

    /**
     * Folds the two hashes as 31 * light + dark, so swapping the light and dark colors usually
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = light.hashCode()
        result = 31 * result + dark.hashCode()
        return result
    }

    override fun toString(): String {
        return "AssetColors(light=$light, dark=$dark)"
    }

}
