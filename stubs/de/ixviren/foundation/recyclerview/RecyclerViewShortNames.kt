// Stand-in for minified member names of AndroidX RecyclerView as DecoratedRecyclerView calls them:
// LinearLayoutManager.h3 = setStackFromEnd, RecyclerView.i = addItemDecoration.
package de.ixviren.foundation.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal fun LinearLayoutManager.h3(stackFromEnd: Boolean) {
    this.stackFromEnd = stackFromEnd
}

internal fun RecyclerView.i(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
