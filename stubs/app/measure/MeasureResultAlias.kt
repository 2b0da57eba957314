// Stand-in: Compose ui's MeasureResult under the renamed name app/layout/insets/RowColumnMeasurePolicy imports.
package app.measure

typealias HighlightLaneAssetMapper = androidx.compose.ui.layout.MeasureResult
