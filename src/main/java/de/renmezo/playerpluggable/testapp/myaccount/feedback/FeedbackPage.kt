/*
 * Shows the feedback page and, while attached to a window, watches its view model's state stream,
 * calling the feedback navigator once a Sent state arrives. The view model and navigator are
 * fetched when the view is built. The subscription opens in onAttachedToWindow and is disposed in
 * onDetachedFromWindow, so states are only handled while the page is on screen.
 */
package de.renmezo.playerpluggable.testapp.myaccount.feedback

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import b.b.a.a.a
import b.b.a.g
import de.renmezo.pluggable.core.viewmodel.StateViewModel
import de.renmezo.playerpluggable.testapp.navigator.FeedbackNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Page for feedback
 * Notifies the navigator once the feedback has been sent
 *
 */
class FeedbackPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewModel: StateViewModel<FeedbackAction, FeedbackState> =
        a.a(this).b(FeedbackPageProvider()).a(Unit) as StateViewModel<FeedbackAction, FeedbackState>
    private val navigator: FeedbackNavigator =
        a.a(this).b(g(FeedbackNavigator::class.java, null)).a(Unit) as FeedbackNavigator
    /**
     * Starts as an already-disposed handle, so dispose on detach does no harm even if attach never
     * ran.
     */
    private var subscription: Disposable = Disposables.disposed()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscription = viewModel.toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handle(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription.dispose()
    }

    /**
     * Handle state
     *
     * @param state New view model state
     */
    private fun handle(state: FeedbackState) {
        // Every other state is ignored. A repeated Sent emission calls the navigator again.
        if (state is FeedbackState.Sent) navigator.onFeedbackSent()
    }
}
