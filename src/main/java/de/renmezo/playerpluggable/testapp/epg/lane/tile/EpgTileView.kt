/*
 * Renders one programme-guide tile. The child views are bound once after inflation and stored in a
 * holder, and every later call reads them back through getBinding. Each render either shows the
 * programme's title, time, progress and instant-restart marker, or hides those views and shows a
 * no-data title instead. On large screens the tile measures itself at half the width it is
 * offered.
 */
package de.renmezo.playerpluggable.testapp.epg.lane.tile

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import cd0.LazyViewModel
import ff0.FeatureFlags
import gg0.ViewUtils
import q30.LinkifyUtils
import tb0.EpgTileBinding
import w80.BindingHolder
import w80.BindingOwner
import zc0.EpgData
import zc0.EpgTileState

class EpgTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    LazyViewModel, BindingOwner<EpgTileBinding> {

    /**
     * Filled in onFinishInflate, so render and setContentAlpha rely on inflation having finished
     * before they run.
     */
    private val bindingDelegate = BindingHolder<EpgTileBinding>()

    /**
     * Returns the formatted time value when the epg data has one, otherwise its plain time text.
     */
    private fun formatEpgText(epgData: EpgData): CharSequence =
        if (epgData.hasTimeValue()) {
            LinkifyUtils.format(this, epgData.timeValue())
        } else {
            epgData.timeText()
        }

    override fun initBinding(
        bindingOwner: BindingOwner<EpgTileBinding>,
        binding: EpgTileBinding
    ): EpgTileBinding = bindingDelegate.initBinding(bindingOwner, binding)

    override fun getBinding(bindingOwner: BindingOwner<EpgTileBinding>): EpgTileBinding =
        bindingDelegate.getBinding(bindingOwner)

    /**
     * Both branches set the visibility of all five views explicitly, so switching a tile between
     * data and no data leaves no stale views showing. The instant-restart view is the only one
     * whose visibility depends on a flag (hasInstantRestart) rather than being shown outright.
     */
    fun render(state: EpgTileState) {
        state.epgData()?.let { epgData ->
            getBinding(this).epgTitle.apply {
                text = epgData.title()
                ViewUtils.show(this)
            }
            getBinding(this).epgTime.apply {
                text = formatEpgText(epgData)
                ViewUtils.show(this)
            }
            getBinding(this).epgInstantRestart.apply {
                ViewUtils.setVisible(this, epgData.hasInstantRestart())
            }
            getBinding(this).epgProgress.apply {
                progress = epgData.progress()
                ViewUtils.show(this)
            }
            getBinding(this).noEpgDataTitle.apply {
                ViewUtils.gone(this)
            }
        } ?: getBinding(this).noEpgDataTitle.apply {
            ViewUtils.show(this)
            // Inside the noEpgDataTitle apply block, this is that TextView, so the label
            // this@EpgTileView is needed to reach the tile's own getBinding.
            getBinding(this@EpgTileView).epgTime.apply {
                ViewUtils.gone(this)
            }
            getBinding(this@EpgTileView).epgTitle.apply {
                ViewUtils.gone(this)
            }
            getBinding(this@EpgTileView).epgInstantRestart.apply {
                ViewUtils.gone(this)
            }
            getBinding(this@EpgTileView).epgProgress.apply {
                ViewUtils.gone(this)
            }
        }
    }

    /**
     * Only the three text views take the alpha; the instant-restart view and the progress bar keep
     * their own.
     */
    override fun setContentAlpha(alpha: Float) {
        getBinding(this).epgTime.alpha = alpha
        getBinding(this).epgTitle.alpha = alpha
        getBinding(this).noEpgDataTitle.alpha = alpha
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must follow super.onFinishInflate, because only then do the inflated children
        // exist for bind to find.
        val binding = EpgTileBinding.bind(this)
        initBinding(
            this,
            binding
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMS = widthMeasureSpec

        if (FeatureFlags.isLargeScreen()) {
            // the tile only takes half of the available width
            val mode = MeasureSpec.getMode(widthMeasureSpec)
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The mode is kept and only the size halved. For example, EXACTLY 1080 becomes EXACTLY
            // 540, and AT_MOST 1200 becomes AT_MOST 600.
            widthMS = MeasureSpec.makeMeasureSpec(width / 2, mode)
        }

        super.onMeasure(widthMS, heightMeasureSpec)
    }
}
