/*
 * Holds the options (Dimensions) of one vote and applies one click at a time under the min and max
 * counts from allowedVotes. It flips the selected flag on the stored Dimension objects in place.
 * toggleDimension uses single-choice rules when allowedVotes is null or its max is 1, and
 * multi-choice rules otherwise; both report the outcome as a ClickResult. Dimensions are matched
 * by id, so the clicked object need not be the instance held in the list.
 */
package voting2

import de.ixviren.interactivity.eve.EveException
import de.ixviren.interactivity.eve.model.AllowedVotesJson
import de.ixviren.interactivity.eve.model.Dimension

class VoteSelector(var dimensions: ArrayList<Dimension>, private val allowedVotes: AllowedVotesJson?) {
    /**
     * Falls back to 1 when allowedVotes or its max is null. If allowedVotes is present but max is
     * null, toggleDimension still takes the multi-choice path, which then returns the empty
     * result.
     */
    val maxVotes: Int = allowedVotes?.max ?: 1

    val selectedDimensions: List<Dimension>
        get() = dimensions.filter { it.selected }

    /**
     * forceSelect is read only on the single-choice path, where it reselects an already selected
     * dimension instead of clearing it.
     */
    fun toggleDimension(clickedDimension: Dimension, forceSelect: Boolean = false): ClickResult {
        return if (isSingleChoice()) {
            toggleSingleSelect(clickedDimension, forceSelect)
        } else if (isMultiChoice()) {
            toggleMultiSelect(clickedDimension)
        } else {
            throw EveException.EveMessageException("Voting does not clearly specify min/max amount of votes")
        }
    }

    fun isSelected(dimension: Dimension): Boolean {
        return dimensions.find { it.id == dimension.id }?.selected ?: return false
    }

    private fun toggleMultiSelect(clickedDimension: Dimension): ClickResult {
        // Any missing quota value returns the empty result and leaves the selection unchanged.
        val allowedVotes = allowedVotes ?: return ClickResult.getEmpty()
        val max = allowedVotes.max ?: return ClickResult.getEmpty()
        val min = allowedVotes.min ?: return ClickResult.getEmpty()
        val selectedDimensions = dimensions.filter { it.selected }
        val selectedClickedDimension = selectedDimensions.find { it.id == clickedDimension.id }
        return if (selectedClickedDimension != null) {
            // Deselecting is allowed only if the remaining count still meets min. With min 1 and
            // two selected, 1 >= 1 clears it; with one selected, 0 < 1 refuses with
            // minQuotaReached.
            if ((selectedDimensions.size - 1) >= min) {
                selectedClickedDimension.selected = false
                ClickResult(maxQuotaReached = false, minQuotaReached = false, maxVotes = max, success = true)
            } else {
                ClickResult(maxQuotaReached = false, minQuotaReached = true, maxVotes = max, success = false)
            }
        } else if (selectedDimensions.size < max) {
            // Both branches give the same success result, so an id missing from dimensions reports
            // success without selecting anything.
            dimensions.find { it.id == clickedDimension.id }
                    ?.also {
                        it.selected = true
                    }?.let {
                        ClickResult(maxQuotaReached = false, minQuotaReached = false, maxVotes = max, success = true)
                    } ?: ClickResult(maxQuotaReached = false, minQuotaReached = false, maxVotes = max, success = true)
        } else {
            ClickResult(maxQuotaReached = true, minQuotaReached = false, maxVotes = max, success = false)
        }
    }

    private fun toggleSingleSelect(clickedDimension: Dimension, forceSelect: Boolean): ClickResult {
        val allowedVotes = allowedVotes ?: return ClickResult.getEmpty()
        // A null allowedVotes also arrives here as single choice, so it returns the empty result
        // before any change.
        val min = allowedVotes.min ?: return ClickResult.getEmpty()
        val max = allowedVotes.max ?: return ClickResult.getEmpty()
        val selected = dimensions.find { it.id == clickedDimension.id }?.selected ?: false
        return if (!selected || forceSelect) {
            // single select only one possible dimension at a time
            dimensions.forEach { it.selected = (it.id == clickedDimension.id) }
            ClickResult(maxQuotaReached = false, minQuotaReached = false, maxVotes = max, success = true)
        } else {
            // With min 0, a second click on the chosen dimension clears it and leaves nothing
            // selected.
            if (min == 0) {
                dimensions.find { it.id == clickedDimension.id }
                    ?.also { it.selected = false }?.let { ClickResult(maxQuotaReached = false, minQuotaReached = false, maxVotes = max, success = true) }
                    ?: ClickResult(maxQuotaReached = false, minQuotaReached = false, maxVotes = max, success = true)
            } else {
                //click on single not possible. dimension is required and already selected
                ClickResult(maxQuotaReached = false, minQuotaReached = true, maxVotes = max, success = false)
            }
        }
    }

    private fun isMultiChoice(): Boolean {
        return !isSingleChoice()
    }

    private fun isSingleChoice(): Boolean {
        return (allowedVotes == null || allowedVotes.max == 1)
    }

}
