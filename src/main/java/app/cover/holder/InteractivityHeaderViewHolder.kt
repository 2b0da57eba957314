/*
 * Sizes and fills a lane header card that holds a call-to-action button and a description. It is
 * square on phones and wider elsewhere. Each view is hidden when its text is empty. The button
 * press is forwarded to the supplied callback.
 */
package app.cover.holder

import android.view.View
import app.ui.binding.InteractivityHeaderItemBinding
import app.ui.util.setGone
import app.ui.util.show
import app.cover.base.BaseCoverViewHolder
import uihelpers.fitMaxLines
import de.renmezo.pluggable.core.cover.InteractivityItemHeader
import de.renmezo.prirodor.R
import device2.DevicePlatform

class InteractivityHeaderViewHolder(
    override val binding: InteractivityHeaderItemBinding,
    private val onCtaClicked: () -> Unit
) : BaseCoverViewHolder<InteractivityItemHeader, InteractivityHeaderItemBinding>(binding) {

    override fun setSize(size: Pair<Int, Int>) {
        itemView.layoutParams.apply {
            height = size.second
            // Height comes from size.second. Off phones, the width spans two cards plus two
            // margins: with a height of 300 and a 16 px margin, the width is 632.
            width = if (DevicePlatform.fromView(itemView).isPhone) {
                size.second
            } else {
                (size.second * 2) + itemView.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
            }
        }
    }

    override fun bind(data: InteractivityItemHeader) {
        binding.headerButton.apply {
            // Only tablets get the full title. Every other device uses the compact one.
            text = if (DevicePlatform.fromView(this).isTablet) {
                data.ctaTitle
            } else {
                data.ctaCompactTitle
            }
            if (text.isEmpty()) setGone() else show()
            // headerButtonLayout can be null, and its visibility then stays unchanged.
            binding.headerButtonLayout?.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { onCtaClicked() }
        }
        binding.headerDescription.apply {
            text = data.description
            if (text.isEmpty()) setGone() else {
                // The lines are fitted before the view is shown, and only when the description is
                // non-empty.
                fitMaxLines()
                show()
            }
        }
    }
}
