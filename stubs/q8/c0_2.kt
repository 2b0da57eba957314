// Stand-in for the TV lazy list state under its minified name q8.c0_2: hands on to
// androidx.tv.foundation.lazy.list.TvLazyListState (itself a stand-in in stubs/).
package q8

typealias c0_2 = androidx.tv.foundation.lazy.list.TvLazyListState
