// Stand-in for minified members of RecyclerView and its layout managers (m, k0, z0, B2, C2, x2, j0),
// which can't be had under those names: each hands on to the real member of androidx.recyclerview.
package androidx.recyclerview.widget

/** Adds a scroll listener. */
fun RecyclerView.m(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** The number of laid-out children. */
fun RecyclerView.LayoutManager.k0(): Int = childCount

/** The number of items of the adapter. */
fun RecyclerView.LayoutManager.z0(): Int = itemCount

/** The first (even partly) visible position. */
fun LinearLayoutManager.B2(): Int = findFirstVisibleItemPosition()

/** The first completely visible position. */
fun LinearLayoutManager.x2(): Int = findFirstCompletelyVisibleItemPosition()

/** The last completely visible position. */
fun LinearLayoutManager.C2(): Int = findLastCompletelyVisibleItemPosition()

/** The laid-out child at [index]. */
fun RecyclerView.LayoutManager.j0(index: Int): android.view.View? = getChildAt(index)
