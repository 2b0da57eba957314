/*
 * Renders one programme-guide tile in one of two layouts: a filled layout with title, time or
 * duration, an instant-restart marker and a progress bar, or a single no-data message. applyState
 * picks the layout from a TileState. setLaneAlpha fades the tile's text together with its lane.
 * The binding is only attached in onFinishInflate, so both methods depend on inflation having
 * finished. On tablets the measured width is halved before normal layout runs.
 */
package de.ixviren.mobile.app.epg.lane.tile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.EpgTileViewBinding
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.lane.LaneAlphaListener
import de.renmezo.prirodor.R
import device2.DevicePlatform
import epg2.formatDurationInMinutes
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner

class EpgTileView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LaneAlphaListener,
    ViewBindingOwner<EpgTileViewBinding> by BindingHolder() {

    /**
     * Each branch sets the visibility of all five views, so a reused tile never keeps views left
     * over from a previous state.
     */
    internal fun applyState(state: TileState) {
        val epgData = state.epgData
        if (epgData != null) {
            binding.epgTitle.text = epgData.tvShowTitle
            binding.epgTitle.visibility = View.VISIBLE
            binding.epgTime.text = formatDescription(epgData)
            binding.epgTime.visibility = View.VISIBLE
            binding.epgInstantRestart.visibility = if (epgData.hasInstantRestart) View.VISIBLE else View.GONE
            binding.epgProgress.progress = epgData.progress
            binding.epgProgress.visibility = View.VISIBLE
            binding.noEpgDataTitle.visibility = View.GONE
        } else {
            // Only an explicit true picks the break message; false or null shows the no-info
            // message.
            val noDataText = if (state.isEventStream == true) R.string.live_epg_break else R.string.live_epg_no_info
            binding.noEpgDataTitle.setText(noDataText)
            binding.noEpgDataTitle.visibility = View.VISIBLE
            binding.epgTime.visibility = View.GONE
            binding.epgTitle.visibility = View.GONE
            binding.epgInstantRestart.visibility = View.GONE
            binding.epgProgress.visibility = View.GONE
        }
    }

    /**
     * Only the three text views are faded; the progress bar and the instant-restart marker keep
     * full opacity.
     */
    override fun setLaneAlpha(alpha: Float) {
        binding.epgTime.alpha = alpha
        binding.epgTitle.alpha = alpha
        binding.noEpgDataTitle.alpha = alpha
    }

    /**
     * On-demand channels show the length in minutes instead of a time slot; any value other than
     * true shows the time string.
     */
    private fun formatDescription(epgData: EpgData) = when(epgData.isOnDemandChannel) {
        true -> formatDurationInMinutes(epgData.duration)
        else -> epgData.time
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bind(EpgTileViewBinding.bind(this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        // On tablets a tile only takes half of the offered width
        if (DevicePlatform.fromView(this).isTablet) {
            val mode = View.MeasureSpec.getMode(widthMeasureSpec)
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // The mode is kept and only the size is halved by integer division, for example 801 px
            // offered becomes 400 px.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width / 2, mode)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
