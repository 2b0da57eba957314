package com.velririx.vvsplayer.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageButton

/**
 * The controls' fullscreen toggle: it keeps whether the player is in fullscreen and shows it as its selected state.
 */
@Keep
open class FullscreenButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageButton(context, attrs) {

    @JvmField
    var isFullscreen: Boolean = false

    open fun enterFullscreen() {
        isFullscreen = true
        isSelected = true
    }

    open fun exitFullscreen() {
        isFullscreen = false
        isSelected = false
    }
}
