/*
 * Shows a short message as a dialog pinned to the top of the window, with a transparent background
 * and an animation style, and closes it after a timer. Callers go through show or showMessage,
 * which build a new dialog, set the text and call showWithDuration. That method lays out the
 * window and margins, starts the timer unless the duration is indefinite, and only then shows the
 * dialog. The timer's Disposable is kept, so cancelling the dialog also stops the timer.
 */
package de.ixviren.mobile.app.legacyui

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.core2.isLandscape
import app.core2.isPortrait
import app.ui.binding.HintDialogBinding
import de.renmezo.prirodor.R
import device2.DevicePlatform
import io.reactivex.Observable
import op0.a_2
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ToastDialog(context: Context) : Dialog(context) {

    private val binding = HintDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Held so the cancel listener can dispose the pending dismiss timer.
     */
    private var subscription: Disposable? = null

    init {
        setContentView(binding.root)
        setOnCancelListener { subscription?.dispose() }
    }

    enum class Duration(val durationMillis: Long) {
        LENGTH_LONG(4000),
        LENGTH_SHORT(2000),
        /**
         * A negative marker: showWithDuration never schedules a timer for it, so the dialog stays
         * until it is dismissed or cancelled.
         */
        LENGTH_INDEFINITE(-1)
    }

    companion object {
        fun show(
            context: Context,
            @StringRes message: Int,
            duration: Duration = Duration.LENGTH_SHORT,
        ) {
            showMessage(context, context.getString(message), duration)
        }

        fun showMessage(context: Context, message: String, duration: Duration) {
            ToastDialog(context)
                .setMessage(message)
                .showWithDuration(duration)
        }
    }

    private fun computeDialogWidth(): Int {
        val platform = DevicePlatform.fromContext(context)
        return when {
            // Portrait phones fill the width, landscape phones take two thirds of the system width
            // (e.g. 2400px gives 1600px), and other platforms wrap content.
            platform.isPhone && context.isPortrait() ->
                ViewGroup.LayoutParams.MATCH_PARENT
            platform.isPhone && context.isLandscape() ->
                (Resources.getSystem().displayMetrics.widthPixels / 1.5).roundToInt()
            else ->
                ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun computeTopInset(): Int {
        val insetTop = context.resources.getDimensionPixelOffset(R.dimen.dialog_inset_top)
        val sdkVersion = Build.VERSION.SDK_INT

        // Notched devices above API 29 and devices below API 28 add the status bar height
        return when {
            // E.g. an 80px status bar with a 16px inset gives a 96px top margin; API 28 and 29 use
            // the inset alone.
            sdkVersion > Build.VERSION_CODES.Q && hasNotch -> statusBarHeight + insetTop
            sdkVersion < Build.VERSION_CODES.P -> statusBarHeight + insetTop
            else -> insetTop
        }
    }

    private val statusBarHeight: Int
        get() = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        ).takeIf { it > 0 }?.let {
            context.resources.getDimensionPixelSize(it)
        } ?: 0

    private val hasNotch: Boolean
        get() = statusBarHeight > context.resources.getDimensionPixelOffset(R.dimen.non_notch_status_bar_height)

    private fun applyWindowLayout() {
        window?.apply {
            attributes?.windowAnimations = R.style.TopDialogAnimation
            setGravity(Gravity.TOP)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(computeDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val insetTop = computeTopInset()
        val insetLeft = context.resources.getDimensionPixelOffset(R.dimen.dialog_inset_left)
        val insetRight = context.resources.getDimensionPixelOffset(R.dimen.dialog_inset_right)
        val insetBottom = context.resources.getDimensionPixelOffset(R.dimen.dialog_inset_bottom)

        binding.root.apply {
            // Margins are set only when the root already has margin parameters; other layouts keep
            // their own.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    insetLeft, insetTop, insetRight, insetBottom
                )
                requestLayout()
            }
        }
    }

    private fun scheduleDismiss(duration: Long) {
        subscription = Observable.timer(duration, TimeUnit.MILLISECONDS)
            .subscribeOn(a_2.a())
            .subscribe { dismiss() }
    }

    fun setMessage(msg: String) = apply {
        binding.toastMessage.text = msg
    }

    fun showWithDuration(duration: Duration) {
        applyWindowLayout()
        if (Duration.LENGTH_INDEFINITE != duration) {
            scheduleDismiss(duration.durationMillis)
        }
        // Calls the Dialog implementation directly, because the show override would re-enter this
        // method.
        super.show()
    }

    override fun show() {
        // Plain show calls get the long 4000ms timeout.
        showWithDuration(Duration.LENGTH_LONG)
    }
}
