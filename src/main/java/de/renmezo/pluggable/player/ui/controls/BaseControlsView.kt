package de.renmezo.pluggable.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import components.ComponentHolder
import components.ComponentManager

/**
 * The controls views' generated injecting base (ControlsContainerView, EmbeddedControlsView,
 * FullscreenControlsView): a frame that injects the view's members from its activity's component
 * (ControlsViewInjector) once, when it is made, so they are set before the view is attached.
 */
abstract class BaseControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {

    private val componentManager by lazy { ComponentManager(this, false) }

    final override fun componentManager(): ComponentManager = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        if (!isInEditMode) {
            (generatedComponent() as ControlsViewInjector).injectControlsView(this)
        }
    }
}
