// Stand-in for Compose foundation-layout's ColumnScope under the minified name app.layout.insets.p_2,
// which can't be had under that name: the real scope of androidx.compose.foundation.layout.
package app.layout.insets

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
