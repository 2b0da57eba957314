// Stand-in for Compose foundation-layout's BoxScope under the minified name app.layout.insets.i_2,
// which can't be had under that name: the real scope of androidx.compose.foundation.layout.
package app.layout.insets

typealias i_2 = androidx.compose.foundation.layout.BoxScope
