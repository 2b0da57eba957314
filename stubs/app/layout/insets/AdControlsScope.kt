// Stand-in for Compose foundation-layout's BoxScope under the renamed name
// app.layout.insets.AdControlsScope, which can't be had under that name: the real scope.
package app.layout.insets

typealias AdControlsScope = androidx.compose.foundation.layout.BoxScope
