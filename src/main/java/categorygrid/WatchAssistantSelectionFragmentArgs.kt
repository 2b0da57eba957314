package categorygrid

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the watch assistant's selection screen: the id it loads the selection by (the path
 * of its WatchAssistantSelectionPage) and the deep link it was opened from ("" when none).
 */
data class WatchAssistantSelectionFragmentArgs(val categoryId: String, val url: String = "") : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("categoryId", categoryId)
        putString("url", url)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchAssistantSelectionFragmentArgs {
            bundle.classLoader = WatchAssistantSelectionFragmentArgs::class.java.classLoader
            return WatchAssistantSelectionFragmentArgs(
                bundle.getString("categoryId") ?: throw IllegalArgumentException("Argument \"categoryId\" is missing or null"),
                bundle.getString("url") ?: "",
            )
        }
    }
}
