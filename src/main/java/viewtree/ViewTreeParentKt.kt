package viewtree

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.R

/**
 * Returns the parent, falling back to the disjoint-parent tag, otherwise null.
 */
fun View.findViewTreeParent(): ViewParent? {
  return parent ?: getTag(R.id.view_tree_disjoint_parent) as? ViewParent
}
