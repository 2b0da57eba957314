// Stand-in for the player SDK's aspect-ratio frame (not served): a frame that keeps the video's aspect ratio
// (width / height) when its resize mode is 0 (fit); the other modes (zoom) fill the frame.
package com.velririx.vvsplayer.widget.video.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class VvsAspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var aspectRatio = 0f
    var resizeMode = 0
        private set

    fun setAspectRatio(aspectRatio: Float) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            requestLayout()
        }
    }

    fun setResizeMode(resizeMode: Int) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (aspectRatio <= 0f || resizeMode != 0 || measuredWidth == 0 || measuredHeight == 0) return
        var width = measuredWidth
        var height = measuredHeight
        if (width.toFloat() / height > aspectRatio) width = (height * aspectRatio).toInt() else height = (width / aspectRatio).toInt()
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
