/*
 * Names the four screen corners where a cutout spacer can be placed.
 */
package ui.cutout

enum class Corner {
  TopLeft,
  TopRight,
  BottomLeft,
  BottomRight,
}
