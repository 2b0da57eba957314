/*
 * Binds a promotional card whose button label comes from one of four string resources, picked by
 * two independent choices: whether the item view is on a phone and the free-trial flag given at
 * construction. bind sets that label and a click listener, then fits the headline.
 */
package app.cover.holder

import uihelpers.fitMaxLines
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.AlsalorCover
import de.renmezo.prirodor.R
import app.ui.binding.AlsalorItemBinding
import app.ui.util.getStringResource
import device2.DevicePlatform
import app.cover.base.BaseCoverViewHolder

/**
 * Alsalor card whose button text depends on the device class and on whether the user has a free
 * trial.
 */
class AlsalorCardViewHolder(
    override val binding: AlsalorItemBinding,
    private val hasUserFreeTrial: Boolean,
    private val onItemClicked: (TrackableCover, Int) -> Unit
) : BaseCoverViewHolder<AlsalorCover, AlsalorItemBinding>(binding) {

    /**
     * Resolved on every access, so the platform check uses the item view at bind time. Example: a
     * tablet with hasUserFreeTrial true gets the 7-days string.
     */
    private val buttonTextRes
        get() =
            if (DevicePlatform.fromView(itemView).isPhone) phoneButtonTextRes
            else tabletButtonTextRes

    private val phoneButtonTextRes
        get() =
            if (hasUserFreeTrial) R.string.phone_alsalor_card_button_free_trial_available
            else R.string.phone_alsalor_card_button_free_trial_not_available

    private val tabletButtonTextRes
        get() =
            if (hasUserFreeTrial) R.string.tablet_alsalor_card_button_free_trial_available_7_days
            else R.string.tablet_alsalor_card_button_free_trial_not_available

    override fun bind(cover: AlsalorCover) {
        binding.nowTestButton.apply {
            text = getStringResource(buttonTextRes)
            setOnClickListener {
                // The text is read when the click happens and copied into the cover, so the
                // callback receives the exact label the user saw.
                onItemClicked(cover.copy(ctaButtonText = text.toString()), adapterPosition)
            }
        }
        binding.headline.fitMaxLines()
    }
}
