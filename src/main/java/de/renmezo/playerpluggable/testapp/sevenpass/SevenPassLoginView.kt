/*
 * Renders the login wall with login, register and skip buttons and a loading indicator.
 * onFinishInflate builds one merged stream of SevenPassIntent values from the three buttons,
 * tracking each click before mapping it, and loads the illustration. onAttachedToWindow passes
 * that stream through the view model, used as an Rx transformer, and renders each resulting
 * SevenPassViewState on the main thread until the view is detached. Because intents is lateinit,
 * the view must be inflated from XML before it is attached.
 */
package de.renmezo.playerpluggable.testapp.sevenpass

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bumptech.glide.RequestManager
import com.jakewharton.rxbinding2.view.clicks
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.live.LiveArguments
import de.renmezo.playerpluggable.testapp.mediaplayer.PlaybackArgs
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.pluggable.core.view.setViewsVisible
import de.renmezo.pluggable.core.view.setVisible
import de.renmezo.tracking.api.Tracker
import de.renmezo.tracking.api.TrackingEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import kotlinx.android.synthetic.main.seven_pass_login_view.view.*

class SevenPassLoginView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    // Obtained through the call chain below and cast; the same pattern supplies tracker and
    // requestManager.
    private val viewModel: SevenPassViewModel =
            b.b.a.a.a_2.a(this).b(b.b.a.g(SevenPassViewModel::class.java, null)).a(Unit) as SevenPassViewModel
    private val tracker: Tracker = b.b.a.a.a_2.a(this).b(b.b.a.g(Tracker::class.java, null)).a(Unit) as Tracker
    private val requestManager: RequestManager = b.b.a.a.a_2.a(this).b(b.b.a.g(RequestManager::class.java, null)).a(Unit) as RequestManager

    /* The skip button is only offered on the media player screen */
    val isMediaPlayerScreen = Navigator.currentArguments(this) is PlaybackArgs

    private var disposable: Disposable? = null
    // Set only in onFinishInflate; if the view is attached without that having run, reading it in
    // onAttachedToWindow throws UninitializedPropertyAccessException.
    private lateinit var intents: Observable<SevenPassIntent>

    override fun onFinishInflate() {
        super.onFinishInflate()

        // LiveArguments pick the livestream wording; any other arguments, including PlaybackArgs,
        // pick the videos wording, which fills the headline format string.
        val mediaName = if (Navigator.currentArguments(this) is LiveArguments) {
            context.getString(R.string.seven_pass_login_livestream)
        } else {
            context.getString(R.string.seven_pass_login_videos)
        }

        seven_pass_login_headline.text = context.getString(R.string.seven_pass_login_headline, mediaName)

        /* Listen for clicks on the buttons */
        val loginClicks = seven_pass_login_login_button.clicks()
                .doOnNext {
                    // The button's current label is the tracked value, so changing the string
                    // resource changes what the tracker receives.
                    tracker.track(TrackingEvent.ButtonClick(seven_pass_login_login_button.text.toString()))
                }
                .map(LoginClickMapper)

        val registerClicks = seven_pass_login_register_button.clicks()
                .doOnNext {
                    tracker.track(TrackingEvent.ButtonClick(seven_pass_login_register_button.text.toString()))
                }
                .map(RegisterClickMapper)

        val skipClicks = seven_pass_login_skip_button.clicks()
                .doOnNext {
                    tracker.track(TrackingEvent.SkipClick)
                }
                .map(SkipClickMapper)

        // Once merged, the three streams share one subscription, so disposing it stops tracking
        // and intents for all buttons together.
        intents = Observable.merge(loginClicks, registerClicks, skipClicks)

        // Load the regwall image
        requestManager.load(R.drawable.tv_illustration)
                .into(seven_pass__login_regwall_image)
    }

    /**
     * Compose the ui intents and the view model, whenever the view gets attached to its window
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This is the actual binding
        disposable = intents.compose(viewModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::render)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops tracking and intent delivery; reattaching composes the same intents stream with
        // the view model again.
        disposable?.dispose()
    }

    // Example: with loading true, only the spinner shows. With loading false on a playback screen,
    // the headline, image, login, register and skip buttons all show; on any other screen the skip
    // button stays hidden.
    private fun render(state: SevenPassViewState) {

        with(state) {
            seven_pass_login_loading_indicator.setVisible(loading)

            // Show the rest if not loading
            setViewsVisible(!loading,
                    seven_pass_login_headline,
                    seven_pass__login_regwall_image,
                    seven_pass_login_login_button,
                    seven_pass_login_register_button)

            seven_pass_login_skip_button.setVisible(!loading && isMediaPlayerScreen)
        }
    }

    private object LoginClickMapper : Function<Unit, SevenPassIntent> {
        override fun apply(t: Unit): SevenPassIntent {
            return SevenPassIntent.Login
        }
    }

    private object RegisterClickMapper : Function<Unit, SevenPassIntent> {
        override fun apply(t: Unit): SevenPassIntent {
            return SevenPassIntent.Register
        }
    }

    private object SkipClickMapper : Function<Unit, SevenPassIntent> {
        override fun apply(t: Unit): SevenPassIntent {
            return SevenPassIntent.Skip
        }
    }
}
