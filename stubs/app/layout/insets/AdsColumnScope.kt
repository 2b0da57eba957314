// Stand-in for Compose foundation-layout's RowScope under the renamed name
// app.layout.insets.AdsColumnScope, which can't be had under that name: the real scope (the card
// slots typed with it are the Row slots of StandardAssetCard and PlayableTeaserCard).
package app.layout.insets

typealias AdsColumnScope = androidx.compose.foundation.layout.RowScope
