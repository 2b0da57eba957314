package de.ixviren.player.core.models

/**
 * Holds the title resource id of the PlayNextButton.
 */
data class PlayNextButtonData(
    val titleId: Int,
) {
    companion object {
        /**
         * Sentinel titleId meaning no usable title resource id.
         */
        const val INCORRECT_TITLE_ID = -1
    }
}
