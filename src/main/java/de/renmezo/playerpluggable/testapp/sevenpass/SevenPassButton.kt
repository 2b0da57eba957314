/*
 * Shows either a login or a logout button, depending on the SevenPassViewState it renders. Login
 * clicks go straight to the EventDispatcher as SevenPassEvent.LoginRequested. Logout clicks become
 * SevenPassIntent.Logout and pass through the view model, which acts as an Rx transformer from
 * intents to view states. The subscription lives only between onAttachedToWindow and
 * onDetachedFromWindow, and states are rendered on the main thread.
 */
package de.renmezo.playerpluggable.testapp.sevenpass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.view.clicks
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.event.EventDispatcher
import de.renmezo.pluggable.core.view.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.seven_pass_button.view.*

class SevenPassButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    // Obtained through the call chain below and cast; a wrong type throws ClassCastException while
    // the view is being constructed.
    private val viewModel: SevenPassViewModel =
            b.b.a.a.a_2.a(this).b(b.b.a.g(SevenPassViewModel::class.java, null)).a(Unit) as SevenPassViewModel
    private val interactor: EventDispatcher =
            b.b.a.a.a_2.a(this).b(b.b.a.g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher

    private var disposable: Disposable? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.seven_pass_button, this)
    }

    private object LogoutClickMapper : Function<Unit, SevenPassIntent> {
        override fun apply(t: Unit): SevenPassIntent {
            return SevenPassIntent.Logout
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        /* Listen for clicks on the buttons */
        val logoutClicks = seven_pass_logout_button.clicks().map(LogoutClickMapper)
        // Login does not pass through the view model, so it produces no intent in the stream that
        // drives render.
        seven_pass_login_button.setOnClickListener {
            interactor.dispatch(SevenPassEvent.LoginRequested)
        }

        /* Render the view state */
        disposable = logoutClicks.compose(viewModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Ends the subscription so it does not outlive the window; a later attach builds a fresh
        // one.
        disposable?.dispose()
    }

    private fun render(state: SevenPassViewState) {
        // Only one of the two buttons is shown, depending on the login state
        with(state) {
            seven_pass_login_button.setVisible(!userLoggedIn)
            seven_pass_logout_button.setVisible(userLoggedIn)
        }
    }
}
