// Stand-in for Compose foundation-layout's RowScope under the minified name app.layout.insets.k1_2,
// which can't be had under that name: the real scope of androidx.compose.foundation.layout.
package app.layout.insets

typealias k1_2 = androidx.compose.foundation.layout.RowScope
