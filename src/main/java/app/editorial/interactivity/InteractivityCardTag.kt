package app.editorial.interactivity

/** Test tags for components inside interactivity card. */
enum class InteractivityCardTag {
  /**
   * Applied via testTag to the matching composables in the card.
   */
  ROOT,
  BACKGROUND_GRADIENT,
  BACKGROUND_IMAGE,
  TITLE,
  SHOW_TITLE;
}
