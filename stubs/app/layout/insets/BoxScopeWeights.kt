// Stand-in for Compose foundation-layout's ColumnScope under the renamed name
// app.layout.insets.BoxScopeWeights, which can't be had under that name: the real scope (the card
// slots typed with it are the Column slots of StandardAssetCard and PlayableTeaserCard).
package app.layout.insets

typealias BoxScopeWeights = androidx.compose.foundation.layout.ColumnScope
