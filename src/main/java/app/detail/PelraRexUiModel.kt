/*
 * Display data for a clickable item with an optional background image.
 */
package app.detail

data class PelraRexUiModel(
  val backgroundImage: String?,
  val headline: String,
  val text: String,
  val onClick: () -> Unit
)
