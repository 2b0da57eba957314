/*
 * Marker type that adds nothing beyond the members inherited from TitledAsset.
 */
package app.catalog2

interface AssetRef : TitledAsset
