/*
 * Shows a shimmering placeholder for episode cards. While it is built, it inflates its binding and
 * gives every direct child of contentLayout the computed card width and height. The colours are
 * not set during construction; callers set them later through applyShimmerColors.
 */
package de.renmezo.playerpluggable.testapp.detail.series.format.tabs.folgen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.view.children
import com.facebook.shimmer.Shimmer
import bindingowner.BindingDelegate
import bindingowner.BindingOwner
import databinding.EpisodesShimmerBinding
import cardsize.CardSizeCalculator
import viewext.layoutInflater

class EpisodesShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    BindingOwner<EpisodesShimmerBinding> by BindingDelegate<EpisodesShimmerBinding>() {

    /**
     * Pair is (width, height), as the init block applies it; it is computed on first read.
     */
    private val episodeCardSize by lazy { createEpisodeCardSize(context) }

    init {
        // Binding has to happen first, because the next line reads binding.
        this bindWith EpisodesShimmerBinding.inflate(layoutInflater, this)
        binding.contentLayout.children.forEach {
            it.layoutParams.width = episodeCardSize.first
            it.layoutParams.height = episodeCardSize.second
        }
    }

    private fun createEpisodeCardSize(context: Context): Pair<Int, Int> {
        // A first calculator gives only the spacing, and a second one built with that spacing
        // gives the card size.
        val spacing = CardSizeCalculator(context).spacing()
        return CardSizeCalculator(context, spacing = spacing).cardSize()
    }

    fun applyShimmerColors(@ColorInt baseColor: Int?, @ColorInt highlightColor: Int?) {
        // A null colour skips its setter, so the builder's default stays for that colour.
        binding.shimmer.setShimmer(Shimmer.ColorHighlightBuilder().apply {
            baseColor?.run { setBaseColor(this) }
            highlightColor?.run { setHighlightColor(this) }
        }.build())
    }
}
