/*
 * Inflates the player's view holder layout into an aspect-ratio frame and exposes three surface
 * providers (DRM, clear and ad) along with the frame they attach to. The ad and shutter views come
 * from the inflated layout. Their setters toggle between VISIBLE and INVISIBLE, so the hidden
 * views keep their layout space.
 */
package com.velririx.vvsplayer.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velririx.vvsplayer.R
import com.velririx.vvsplayer.widget.video.layout.VvsAspectRatioFrameLayout
import surface.DefaultSurfaceProvider
import surface.DrmSurfaceProvider

internal open class DefaultSurfaceContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VvsAspectRatioFrameLayout(context, attrs, defStyleAttr), SurfaceContainerViewInterface {

    override val drmSurfaceProvider: SurfaceProvider = DrmSurfaceProvider(context)

    override val clearSurfaceProvider: SurfaceProvider = DefaultSurfaceProvider(context)

    override val adSurfaceProvider: SurfaceProvider = DefaultSurfaceProvider(context)

    private val adFrame: ViewGroup
    final override val surfaceFrame: ViewGroup

    init {
        // Inflating with attachToRoot true must run before the lookups below so that they find the
        // ad and surface frames in this layout.
        LayoutInflater.from(this.context).inflate(R.layout.vvs_player_view_holder, this, true)
        adFrame = findViewById(R.id.vvs_ad_frame)
        surfaceFrame = findViewById(R.id.vvs_surface_view)
        // The default ratio is width/height 16/9, which a 1920x1080 frame matches.
        setAspectRatio(ASPECT_RATIO_16_9)
    }

    override fun setAdVisible(visible: Boolean) {
        adFrame.visibility = if (visible) VISIBLE else INVISIBLE
    }

    override fun setShutterVisible(visible: Boolean) {
        // The shutter is looked up on each call rather than kept in a field.
        findViewById<View>(R.id.vvs_shutter_view).visibility =
            if (visible) VISIBLE else INVISIBLE
    }

    companion object {
        private const val ASPECT_RATIO_16_9 = 1.7777778f
    }
}
