/*
 * Contract for a channel asset covering styling, logo, path, HD and live flags, and categories.
 */
package app.catalog2

interface Channel2 : TitledAsset {
    val colors: AssetColors
    val path: String
    val logoUrl: String
    val isHD: Boolean
    val categories: Set<Category>

    val isLive: Boolean

    enum class Category {
        SPORTS,
        PUBLIC_VALUE
    }
}
