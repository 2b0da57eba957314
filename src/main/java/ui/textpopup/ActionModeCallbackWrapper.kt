/*
 * Adapts a TextActionModeCallback to the platform's floating action mode callback, forwarding each
 * menu event unchanged. The only translation is the content rect, where the delegate's float
 * Compose Rect becomes the integer platform Rect the system uses to place the toolbar.
 */
package ui.textpopup

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlin.math.roundToInt

private class ActionModeCallbackWrapper(
  private val delegate: TextActionModeCallback
) : ActionMode.Callback2() {

  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    return delegate.onActionItemClicked(mode, item)
  }

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return delegate.onCreateActionMode(mode, menu)
  }

  override fun onDestroyActionMode(mode: ActionMode?) {
    delegate.onDestroyActionMode(mode)
  }

  override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
    val rect: androidx.compose.ui.geometry.Rect = delegate.getContentRect(mode, view)

    // outRect is asserted non-null, and each edge rounds to the nearest integer, so 10.5 becomes
    // 11.
    outRect!!.set(
      rect.left.roundToInt(),
      rect.top.roundToInt(),
      rect.right.roundToInt(),
      rect.bottom.roundToInt()
    )
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return delegate.onPrepareActionMode(mode, menu)
  }
}
