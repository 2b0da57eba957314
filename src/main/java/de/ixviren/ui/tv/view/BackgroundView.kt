/*
 * Crossfades a full-screen background between two stacked covers. The alpha of cover 2 alone
 * decides which cover is current and which is next. setDrawable puts the new images on the next
 * cover and posts a 500 ms crossfade, while setDrawablesImmediately cancels any fade and gives
 * both covers the same images. When a fade ends or is cancelled, the cover that is next at that
 * moment has its images cleared.
 */
package de.ixviren.ui.tv.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.R

class BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.background_gradient)
    @SuppressLint("NonConstantResourceId")
    lateinit var backgroundGradient: AppCompatImageView

    @BindView(R.id.background_cover_1)
    @SuppressLint("NonConstantResourceId")
    lateinit var backgroundCover1: DarkenedImageView

    @BindView(R.id.background_cover_2)
    @SuppressLint("NonConstantResourceId")
    lateinit var backgroundCover2: DarkenedImageView

    private var animatorSet: AnimatorSet? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The covers and the gradient are this view's children from the layout.
        ButterKnife.bind(this)
    }

    /**
     * Cancelling fires onAnimationCancel, which clears whichever cover is next at that moment.
     */
    private fun cancelAnimation() {
        animatorSet?.apply {
            if (isRunning || isStarted) {
                cancel()
            }
        }
    }

    private fun startCrossfade() {
        // Read once up front, because both getters change as the alphas move during the fade.
        val currentView = currentView
        val nextView = nextView

        // Set up the animation.
        val animationList = ArrayList<Animator>()
        // Each fade starts from the cover's current alpha, so a fade interrupted earlier carries
        // on from where it stopped.
        val fadeOutAnimator = ObjectAnimator.ofFloat(currentView, "alpha", currentView.alpha, 0f)
        animationList.add(fadeOutAnimator)
        val fadeInAnimator = ObjectAnimator.ofFloat(nextView, "alpha", nextView.alpha, 1f)
        animationList.add(fadeInAnimator)

        val animatorSet = AnimatorSet().also {
            this.animatorSet = it
        }
        animatorSet.apply {
            duration = 500
            addListener(object : Animator.AnimatorListener {
                // Example: cover 2 at alpha 0 fades to 1, so at the end cover 2 is current and
                // cover 1, now next, is cleared.
                override fun onAnimationEnd(animation: Animator) {
                    this@BackgroundView.nextView.setImages(null, null)
                }

                override fun onAnimationCancel(animation: Animator) {
                    this@BackgroundView.nextView.setImages(null, null)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            playTogether(animationList)
            start()
        }
    }

    // The fully opaque cover is the one currently shown.
    private val currentView: DarkenedImageView
        get() = if (backgroundCover2.alpha < 1f) backgroundCover1 else backgroundCover2

    /**
     * Only cover 2's alpha is checked; at 0.5 partway through a fade, cover 2 counts as next
     * whatever cover 1's alpha is.
     */
    private val nextView: DarkenedImageView
        get() = if (backgroundCover2.alpha < 1f) backgroundCover2 else backgroundCover1

    /**
     * True only while the current cover's image view holds a drawable.
     */
    val hasDrawable: Boolean
        get() = currentView.imageView.drawable != null

    fun setDrawablesImmediately(imageDrawable: Drawable?, darkeningDrawable: Drawable? = null) {
        cancelAnimation()
        // Both covers get the same images, so the result looks the same whichever cover counts as
        // current.
        backgroundCover1.setImages(imageDrawable, darkeningDrawable)
        backgroundCover2.setImages(imageDrawable, darkeningDrawable)
    }

    fun setDrawable(imageDrawable: Drawable?, darkeningDrawable: Drawable? = null) {
        cancelAnimation()
        nextView.setImages(imageDrawable, darkeningDrawable)
        // Posted so the crossfade starts on a later main-thread pass, after the new images have
        // been set on the next cover.
        post { startCrossfade() }
    }

    companion object
}
