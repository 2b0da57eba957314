// Stand-in for the minified Compose name b0.p_2: the column scope that bottom-sheet content is
// laid out in; hands on to androidx.compose.foundation.layout.ColumnScope.
package b0

typealias p_2 = androidx.compose.foundation.layout.ColumnScope
