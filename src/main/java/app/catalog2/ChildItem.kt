/*
 * Describes a titled asset that also holds a reference to its parent asset.
 */
package app.catalog2

interface ChildItem: TitledAsset {
    val parent: AssetRef
}
