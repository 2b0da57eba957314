package ui.teaser

/**
 * The tags shown at the left and at the right of an interaction teaser's header.
 */
data class InteractionTeaserContentHeaderViewModel(
    val leftTags: List<TeaserTagState>,
    val rightTags: List<TeaserTagState>,
)
