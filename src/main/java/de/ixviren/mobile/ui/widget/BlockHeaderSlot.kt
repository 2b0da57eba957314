/*
 * Names the three tagged regions of a block header: root, headline and action.
 */
package de.ixviren.mobile.ui.widget

public enum class BlockHeaderSlot {
  ROOT,
  HEADLINE,
  ACTION,
}
