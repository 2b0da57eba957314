/*
 * Binds a clip cover into a card. The card shows the image, an optional resume progress bar,
 * either a with-ads tag or a premium tag, the title, the description, the duration in minutes and
 * a background colour taken from the cover. The adapter supplies two lambdas. shouldShowWithAdsTag
 * is asked afresh on each bind, and onItemClicked receives the cover with the holder's position as
 * read when the click happens.
 */
package app.cover.holder

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.ClipItemBinding
import app.ui.util.loadImageWithPlaceholders
import app.cover.base.BaseCoverViewHolder
import de.renmezo.pluggable.core.cover.ClipCover
import de.renmezo.pluggable.core.cover.CoverPlacement
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.core.cover.getDescriptionText
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import java.util.concurrent.TimeUnit

class ClipCoverViewHolder(
    override val binding: ClipItemBinding,
    private val shouldShowWithAdsTag: () -> Boolean,
    private val onItemClicked: (cover: TrackableCover, position: Int) -> Unit
) : BaseCoverViewHolder<ClipCover, ClipItemBinding>(binding) {

    override fun bind(cover: ClipCover) {
        binding.run {
            coverImage.loadImageWithPlaceholders(cover.images?.getPrimaryImageUrl(CoverPlacement.STANDARD_LANE))

            // Recycled views keep their old state, so the null branch must hide the bar explicitly
            // rather than leave it as a previous clip set it.
            cover.resumePosition?.let { resumePosition ->
                videoProgress.run {
                    progress = resumePosition.percentage
                    visibility = View.VISIBLE
                }
            } ?: run {
                videoProgress.visibility = View.GONE
            }

            // Only one tag family can show at a time; the tag of the other family is always set to
            // GONE.
            if (shouldShowWithAdsTag()) {
                withAdsTag.isVisible = cover.isWithAds
                premiumTag.visibility = View.GONE
            } else {
                premiumTag.isVisible = cover.isPremium
                withAdsTag.visibility = View.GONE
            }

            videoTitle.text = cover.texts?.getTitleText()
            videoDescription.text = cover.texts?.getDescriptionText()

            // Milliseconds are truncated to whole minutes, so 150000 becomes 2, and a missing
            // duration shows as 0.
            val duration = cover.duration?.let { TimeUnit.MILLISECONDS.toMinutes(it.toLong()) } ?: 0L
            videoTime.text = itemView.resources.getString(R.string.duration_in_min, duration)

            clipCardView.setCardBackgroundColor(cover.vibrantColorInt)
        }
        itemView.run {
            setOnClickListener {
                onItemClicked(cover, adapterPosition)
            }
            contentDescription = cover.texts?.getTitleText()
        }
    }
}
