/*
 * Full-screen cast controls that close themselves once casting is over. On inflation the toolbar
 * gets the ic_keyboard_arrow_down_24dp navigation icon, its menu and a back action. While the view
 * is attached, it listens to CastStatePresenter states on the main thread. An ended cast that
 * carries a pending event hands that event to AppSettings through post; other ended casts, and
 * states that are both idle and finished, navigate back. The subscription is disposed on detach.
 */
package de.renmezo.playerpluggable.testapp.chromecast

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.ToolbarView
import de.renmezo.playerpluggable.testapp.navigation.ViewNavigation
import de.renmezo.pluggable.core.events.Event
import de.renmezo.pluggable.core.events.AppSettings
import io.jentz.winter.f
import io.jentz.winter.s
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ChromecastExpandedControls @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val presenter = s.a(this).b(f(CastStatePresenter::class.java, null)).a(Unit) as CastStatePresenter
    private val viewModel = s.a(this).b(f(AppSettings::class.java, null)).a(Unit) as AppSettings
    private var subscription: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ToolbarView>(R.id.chromecast_toolbar).navigationIcon = AppCompatResources.b(context, R.drawable.ic_keyboard_arrow_down_24dp)
        findViewById<ToolbarView>(R.id.chromecast_toolbar).showMenuLegacy()
        findViewById<ToolbarView>(R.id.chromecast_toolbar).setNavigationOnClickListener { ViewNavigation.navigateBack(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscription = presenter.states.observeOn(AndroidSchedulers.mainThread()).subscribe {
            when {
                // Order matters: the first matching branch wins, so an ended cast with a pending
                // event posts that event and does not navigate back here.
                it.castEnded && it.pendingEvent != null -> viewModel.post(it.pendingEvent as Event)
                // Parsed as castEnded || (isIdle && isFinished), because && binds tighter than ||;
                // for example castEnded false with isIdle and isFinished both true still navigates
                // back, while isIdle true and isFinished false does nothing.
                it.castEnded || it.isIdle && it.isFinished -> ViewNavigation.navigateBack(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops states from posting or navigating after the view has left the window; every
        // attach creates a new subscription, so each one must be disposed here.
        subscription?.dispose()
    }
}
