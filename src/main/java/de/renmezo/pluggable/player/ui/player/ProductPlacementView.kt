/*
 * Shows a brand logo loaded from a URL and fades itself in or out. When there is product
 * placement, it also shows a divider, a static logo and static text. The view starts GONE with
 * alpha 0. animateVisibility fades it and uses two listeners: one sets VISIBLE when a fade-in
 * starts, the other sets GONE when a fade-out ends. setProductPlacement sets the children's
 * visibility, then loads the logo with Glide. It records the video id and URL only after a load
 * succeeds, so a repeated call with the same pair does nothing.
 */
package de.renmezo.pluggable.player.ui.player

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import de.renmezo.pluggable.player.mobile.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.teaser2.VasId
import zd.h_2
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class ProductPlacementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val brandLogo: ImageView by lazy { findViewById<ImageView>(R.id.product_placement_brand_logo) }
    private val divider: View by lazy { findViewById<View>(R.id.product_placement_divider) }
    private val staticLogo: ImageView by lazy { findViewById<ImageView>(R.id.product_placement_static_logo) }
    private val staticText: TextView by lazy { findViewById<TextView>(R.id.product_placement_static_text) }
    /**
     * One animator is reused for both directions, and each new fade cancels the running one first.
     */
    private val fadeAnimator: ViewPropertyAnimator = animate()

    // Brand whose logo finished loading; the same brand is not loaded again
    private var currentBrand: Pair<VasId?, String?>? = null

    private val showListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        // Sets VISIBLE before alpha rises, so the fade-in can be drawn at all.
        override fun onAnimationStart(animation: Animator) {
            visibility = VISIBLE
        }
    }

    private val hideListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Sets GONE once alpha reaches 0, so the hidden view no longer takes layout space.
            visibility = GONE
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    init {
        View.inflate(context, R.layout.psdpp_product_placement, this)
        brandLogo.visibility = GONE
        divider.visibility = GONE
        staticLogo.visibility = GONE
        staticText.visibility = GONE
        visibility = GONE
        // Starts transparent, so the first fade-in runs from 0 to 1.
        alpha = 0f
    }

    fun animateVisibility(previousVisibility: Boolean, newVisibility: Boolean) {
        // Only a change of state animates: (false, true) fades to alpha 1 over 200 ms, (true,
        // false) fades to 0, and equal arguments do nothing.
        if (!previousVisibility && newVisibility) {
            fadeAnimator.cancel()
            fadeAnimator.apply {
                alpha(1f)
                duration = 200L
                setListener(showListener)
                interpolator = AccelerateInterpolator()
                start()
            }
        } else if (previousVisibility && !newVisibility) {
            fadeAnimator.cancel()
            fadeAnimator.apply {
                alpha(0f)
                duration = 200L
                setListener(hideListener)
                interpolator = AccelerateInterpolator()
                start()
            }
        }
    }

    fun setProductPlacement(videoId: VasId?, brandLogoUrl: String?, hasProductPlacement: Boolean?) {
        // A null or empty URL changes nothing, and the children keep their earlier visibility.
        if (!brandLogoUrl.isNullOrEmpty()) {
            // On the first call currentBrand is null, and a non-empty URL never equals null, so
            // loading always proceeds.
            if (currentBrand?.first == videoId && currentBrand?.second == brandLogoUrl) {
                return
            }

            brandLogo.visibility = View.VISIBLE
            // A null hasProductPlacement counts as false, leaving only the brand logo visible.
            divider.visibility = if (hasProductPlacement == true) VISIBLE else GONE
            staticLogo.visibility = if (hasProductPlacement == true) View.VISIBLE else View.GONE
            staticText.visibility = if (hasProductPlacement == true) VISIBLE else GONE

            Glide.with(context)
                .load(brandLogoUrl)
                .transition(DrawableTransitionOptions().crossFade())
                .listener(object : h_2<Drawable> {
                    // This override receives the GlideException and returns true without touching
                    // currentBrand, so a later call with the same pair tries again.
                    override fun g(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return true
                    }

                    override fun b(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Recorded only once a resource has arrived, which is what the duplicate
                        // check above compares against.
                        currentBrand = Pair(videoId, brandLogoUrl)
                        return false
                    }
                }).into(brandLogo)
        }
    }
}
