package personalization

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the selection info screen, under the keys that PersonalizationInfoDirections
 * puts them; each is required.
 */
data class SelectionInfoContent(
    val title: String,
    val description: String,
    val artLogoUrl: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectionInfoContent {
            bundle.classLoader = SelectionInfoContent::class.java.classLoader
            return SelectionInfoContent(bundle.required("title"), bundle.required("description"), bundle.required("art_logo_url"))
        }

        private fun Bundle.required(key: String): String =
            getString(key) ?: throw IllegalArgumentException("Argument \"$key\" is missing or null")
    }
}
