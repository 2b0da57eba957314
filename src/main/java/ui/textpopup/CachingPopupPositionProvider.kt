/*
 * Sits in front of another PopupPositionProvider and calls it only on the first request or when
 * one of the cached inputs changes.
 */
package ui.textpopup

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Returns the delegate's last position again as long as the window size, layout direction
 * and popup content size are unchanged.
 */
private class CachingPopupPositionProvider(
  private val delegate: PopupPositionProvider
) : PopupPositionProvider {
  /**
   * Null until the first call, which forces the delegate to run once.
   */
  private var lastResult: IntOffset? = null
  private var lastWindowSize: IntSize? = null
  private var lastLayoutDirection: LayoutDirection? = null
  private var lastPopupContentSize: IntSize? = null

  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize
  ): IntOffset {
    // anchorBounds is not part of the key, so a moved anchor with the same three other inputs
    // still gets the cached offset.
    if (lastResult != null
      && lastWindowSize == windowSize
      && lastLayoutDirection == layoutDirection
      && lastPopupContentSize == popupContentSize
    ) {
      return lastResult!!
    }

    val result = delegate.calculatePosition(
      anchorBounds = anchorBounds,
      windowSize = windowSize,
      layoutDirection = layoutDirection,
      popupContentSize = popupContentSize
    )

    // All four fields are stored together after the delegate returns, so the cache always
    // describes one finished calculation.
    lastWindowSize = windowSize
    lastLayoutDirection = layoutDirection
    lastPopupContentSize = popupContentSize
    lastResult = result

    return result
  }
}
