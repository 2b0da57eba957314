/*
 * Builds a shimmering placeholder row of lane-card-sized items. The init block inflates the
 * shimmer container and then fills its content layout with generated card views. setShimmerColors
 * can be called afterwards to recolour the shimmer.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.facebook.shimmer.Shimmer
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.renmezo.prirodor.R
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import app.ui.binding.EpisodeListItemShimmerBinding
import app.ui.binding.EpisodesShimmerBinding
import app.ui.util.inflater as layoutInflater

class EpisodesShimmerLayout @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0)
	: FrameLayout(context, attrs, defStyle), ViewBindingOwner<EpisodesShimmerBinding> by BindingHolder() {

	init {
		val binding = EpisodesShimmerBinding.inflate(layoutInflater, this)
		bindView(binding)
		val margin = resources.getDimensionPixelSize(R.dimen.lane_card_margin)
		val cardWidth = LaneCardSizer.columnCountFor(context)
		val cardSize = LaneCardSizer(context, visibleItems = cardWidth).cardSizePx
		// One card more than the column count, so a count of 3 inflates 4 cards.
		val shimmerCount = cardWidth + 1
		repeat(shimmerCount) {
			val itemBinding = EpisodeListItemShimmerBinding.inflate(layoutInflater, this, false)
			val layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
			// The first card sits flush at the start and every card gets an end margin, so two
			// neighbouring cards are separated by two margins.
			if(it != 0) {
				layoutParams.marginStart = margin
			}
			layoutParams.marginEnd = margin
			layoutParams.width = cardSize.first
			layoutParams.height = cardSize.second
			itemBinding.root.layoutParams = layoutParams
			this.binding.contentLayout.addView(itemBinding.root)
		}
	}

	fun setShimmerColors(@ColorInt baseColor: Int?, @ColorInt highlightColor: Int?) {
		val layout = binding.shimmerLayout
		val builder = Shimmer.ColorHighlightBuilder()
		// A null colour leaves that builder setting at its default. The built configuration
		// replaces any shimmer that was set before.
		baseColor?.let { builder.setBaseColor(it) }
		highlightColor?.let { builder.setHighlightColor(highlightColor) }
		val configuration = builder.build()
		layout.setShimmer(configuration)
	}
}
