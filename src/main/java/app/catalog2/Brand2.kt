/*
 * Brand value implementing TitledAsset, with a nullable path and brandCode.
 */
package app.catalog2

data class Brand2(
    override val id: String,
    override val title: String,
    val logoUrl: String,
    val colors: AssetColors,
    val path: String?,
    val brandCode: String?,
) : TitledAsset {
    /**
     * The printed name is Brand rather than Brand2.
     */
    override fun toString(): String =
        "Brand(id=$id, title=$title, logoUrl=$logoUrl, colors=$colors, path=$path, brandCode=$brandCode)"
}
