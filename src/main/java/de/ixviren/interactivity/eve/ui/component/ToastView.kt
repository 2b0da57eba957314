/*
 * Shows a text message that hides itself after two seconds. Each `showMessage` sets the text,
 * makes the view opaque, plays the enter animation if no animation is attached, and restarts the
 * timer. The single `disposable` is shared by show, hide and detach, so at most one pending hide
 * exists.
 */
package de.ixviren.interactivity.eve.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import de.ixviren.interactivity.eve.R
import java.util.concurrent.TimeUnit

class ToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var disposable: Disposable? = null

    override fun onDetachedFromWindow() {
        disposable?.dispose()
        super.onDetachedFromWindow()
    }

    fun showMessage(message: Int) {
        showMessage(context.getString(message))
    }

    fun showMessage(message: String) {
        text = message
        // Cancels a fade-out still running from `hide`; otherwise it would override the alpha
        // reset just below.
        animate().cancel()
        alpha = 1f

        // The enter animation starts only when the view has no animation attached.
        if (animation == null) {
            val anim = AnimationUtils.loadAnimation(context, R.anim.toast_enter_anim)
            startAnimation(anim)
        }

        // Drops the previous timer so an earlier message cannot hide this newer one early.
        disposable?.dispose()
        disposable = Single.timer(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { hide() },
                { hide() }
            )
    }

    fun hide() {
        disposable?.dispose()
        animate()
            .alpha(0f)
            .setDuration(300)
            .start()
        // The text is cleared at once rather than after the 300 ms fade.
        text = ""
    }
}
