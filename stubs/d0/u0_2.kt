// Stand-in for Compose foundation's LazyListState under its minified name d0.u0_2: hands on to
// androidx.compose.foundation.lazy.LazyListState.
package d0

typealias u0_2 = androidx.compose.foundation.lazy.LazyListState
