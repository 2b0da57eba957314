package de.renmezo.pluggable.player.ui.watchnext

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import components.ComponentHolder
import components.ComponentManager

/**
 * The watch-next recommendation overlay's generated injecting base: it injects the overlay's members from its
 * activity's component (WatchNextRecommendationOverlayViewInjector) once, when the view is made.
 */
abstract class BaseWatchNextRecommendationOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentHolder {

    private val componentManager by lazy { ComponentManager(this, false) }

    final override fun componentManager(): ComponentManager = componentManager

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    init {
        // Injection is skipped in the layout editor; the injected fields then stay unset.
        if (!isInEditMode) {
            (generatedComponent() as WatchNextRecommendationOverlayViewInjector)
                .injectWatchNextRecommendationOverlayView(this as WatchNextRecommendationOverlayView)
        }
    }
}
