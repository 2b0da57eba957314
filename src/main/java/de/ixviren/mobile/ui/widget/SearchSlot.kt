/*
 * Lists four slot tags: the search root, icon, hint and voice search.
 */
package de.ixviren.mobile.ui.widget

public enum class SearchSlot {
  SEARCH_ROOT,
  SEARCH_ICON,
  SEARCH_HINT,
  VOICE_SEARCH,
}
