package de.renmezo.pluggable.player.ui.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import components.ComponentHolder
import components.ComponentManager

/**
 * The frame a player view inflates its surface, subtitles and overlays into; it is told when the played
 * item has ended. As the player view's generated injecting base, it injects the view's members from its
 * activity's component (PlayerViewInjector) once, when it is made.
 */
abstract class BasePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ComponentHolder {

    private val componentManager by lazy { ComponentManager(this, false) }

    final override fun componentManager(): ComponentManager = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        // Injection is skipped in the layout editor; the injected fields then stay unset.
        if (!isInEditMode) {
            (generatedComponent() as PlayerViewInjector).injectPlayerView(this as PlayerView)
        }
    }

    abstract fun onPlaybackCompleted()
}
