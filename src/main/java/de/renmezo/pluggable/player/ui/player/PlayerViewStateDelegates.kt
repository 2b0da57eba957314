package de.renmezo.pluggable.player.ui.player

import android.view.View
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Resolves the presenter on first read and returns that same instance afterwards.
 */
fun <V : View> V.playerViewState(): ReadOnlyProperty<V, PlayerViewStateProvider> {
    return object : ReadOnlyProperty<V, PlayerViewStateProvider> {
        /**
         * Lazy, so the host fragment is looked up on first access rather than when the delegate is
         * created.
         */
        private val presenter = lazy { resolvePresenter(this@playerViewState, this) }
        private fun currentPresenter() = presenter.value

        override fun getValue(thisRef: V, property: KProperty<*>): PlayerViewStateProvider {
            return currentPresenter()
        }
    }
}

/**
 * Throws IllegalStateException unless the host fragment implements
 * PlayerViewStateProvider.Factory.
 */
private fun resolvePresenter(view: View, delegate: Any): PlayerViewStateProvider {
    return when (val fragment = view.findHostFragment()) {
        is PlayerViewStateProvider.Factory -> {
            fragment.presenter
        }
        else -> throw IllegalStateException("View ${delegate::class.java.name} is not attached to a PlayerViewStateProvider.Factory fragment, but is attempting to request a PlayerViewStateProvider")
    }
}

/**
 * The fragment whose inflater made the view (its context wraps the fragment, as the injectable
 * fragments' inflaters do), so the lookup works while the view is inflated; else the fragment whose
 * view holds it (throws IllegalStateException when there is none).
 */
fun View.findHostFragment(): Fragment =
    generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<cx.g_2.FragmentContextWrapper>()
        .firstOrNull()?.fragment ?: findFragment()
