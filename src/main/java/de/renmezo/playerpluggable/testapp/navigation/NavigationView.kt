/*
 * Hosts a content container and a bottom navigation bar, and hides the bar whenever the window
 * state from navigationInteractor is anything but Normal. While attached, it holds one Rx
 * subscription that applies state changes on the main thread; detaching disposes it, and each
 * attach subscribes anew. Incoming insets are split so the bar gets no top inset while the content
 * keeps all of them.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.interactor.window.NavigationInteractor
import de.renmezo.pluggable.core.interactor.window.WindowState
import de.renmezo.pluggable.core.navigation.AppSettings
import de.renmezo.pluggable.core.ui.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class NavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once at construction under the named qualifier; a result of any other type fails
     * the cast, and the view cannot be created.
     */
    private val navigationInteractor = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(NavigationInteractor::class.java, "LEGACY_WINDOW_INTERACTOR_NAVIGATION_ACTIVITY"))
        .a(Unit) as NavigationInteractor
    private val appSettings = io.jentz.winter.s.a.a(this)
        .b(io.jentz.winter.f(AppSettings::class.java, null))
        .a(Unit) as AppSettings

    lateinit var contentContainer: ViewGroup
    lateinit var bottomNavigationView: BottomNavigationView
    private var stateSubscription: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout must contain both IDs, and these lateinit fields throw if they are read
        // before inflation finishes.
        contentContainer = findViewById(R.id.content_container)
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
    }

    companion object {
        private fun updateBottomNavVisibility(view: NavigationView, state: WindowState.WindowStateValue) {
            view.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).apply {
                visible = state == WindowState.WindowStateValue.Normal
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // debounce emits on a background scheduler, so observeOn brings updates back to the main
        // thread before views are touched; a state that repeats in a row is dropped, and only a
        // state that holds for 100 ms is applied.
        stateSubscription = navigationInteractor.observeWindowState()
            .map { windowState: WindowState -> windowState.value }
            .distinctUntilChanged()
            .debounce(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> updateBottomNavVisibility(this, state) })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateSubscription?.dispose()
    }

    @SuppressLint("NewApi")
    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (insets.isConsumed) {
            return insets
        }

        // Example: left 0, top 24, right 0, bottom 48 becomes 0, 0, 0, 48 for the bar.
        val bottomNavInsets = insets.replaceSystemWindowInsets(
            insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).dispatchApplyWindowInsets(
            bottomNavInsets
        )

        // The content gets the unmodified insets, and its result is what this view hands back to
        // its parent.
        return findViewById<FrameLayout>(R.id.content_container).dispatchApplyWindowInsets(insets)
    }
}
