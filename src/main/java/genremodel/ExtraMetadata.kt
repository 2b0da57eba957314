package genremodel

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args used in LegacyGenreGridFragment, as the directions of action_legacyGenreGridFragment write them:
 * the genre page's path ("path") and the grid's topic ("title"), both nullable.
 */
data class ExtraMetadata(
    val genreUrl: String?,
    val topic: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExtraMetadata {
            bundle.classLoader = ExtraMetadata::class.java.classLoader
            return ExtraMetadata(bundle.getString("path"), bundle.getString("title"))
        }
    }
}
