package pelvetec

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The channel landing page's arguments, as the directions to it (NavigationDirections'
 * ActionPelvetecLandingFragment) put them: the page's "path" and its "title", both required.
 */
data class PelvetecLandingArgs(
    val path: String,
    val pageTitle: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelvetecLandingArgs {
            bundle.setClassLoader(PelvetecLandingArgs::class.java.classLoader)
            val path = requireNotNull(bundle.getString("path")) { "Required argument \"path\" is missing or null" }
            val title = requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing or null" }
            return PelvetecLandingArgs(path = path, pageTitle = title)
        }
    }
}
