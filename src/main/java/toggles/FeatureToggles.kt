package toggles

import android.view.View
import de.renmezo.prirodor.R

/** The app's switches as a view reads them, from its resources. */
class FeatureToggles private constructor(val watchAssistantPlayerSubtitleEnabled: Boolean) {
    companion object {
        fun forView(view: View): FeatureToggles =
            FeatureToggles(view.resources.getBoolean(R.bool.watch_assistant_player_subtitle_enabled))
    }
}
