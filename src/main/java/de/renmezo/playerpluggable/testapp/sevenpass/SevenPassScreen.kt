/*
 * Shows a view that, while attached to a window, renders each view-model state on the main thread
 * and calls Navigator.navigate whenever a state has navigate set; attach subscribes and detach
 * disposes.
 */
package de.renmezo.playerpluggable.testapp.sevenpass

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import b.b.a.a.a_2
import b.b.a.g
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class SevenPassScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val viewModel = a_2.a(this).b(g(SevenPassViewModel::class.java, null)).a(Unit) as SevenPassViewModel
    private var subscription: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach makes a new subscription; delivery on the main thread lets render touch the
        // view.
        subscription = viewModel.states.observeOn(AndroidSchedulers.mainThread()).subscribe(::render)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops render from running after the view leaves the window.
        subscription?.dispose()
    }

    private fun render(state: SevenPassViewState) {
        // States with navigate false change nothing.
        if (state.navigate) {
            Navigator.navigate(this)
        }
    }
}
