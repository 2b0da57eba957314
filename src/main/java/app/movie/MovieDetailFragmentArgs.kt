/*
 * Rebuilds a movie-detail screen's navigation arguments from a Bundle. fromBundle reads each key,
 * falls back to a default for optional ones, and throws for a missing or null required value.
 */
package app.movie

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable

data class MovieDetailFragmentArgs(
    val cover: MovieCover,
    val uri: String,
    val requiresSubscription: Boolean,
    val requiresRegWallRegistration: Boolean,
    val mediaPlayerKey: MediaPlayerKey?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MovieDetailFragmentArgs {
            // Sets the class loader before any get call, so the stored MovieCover and
            // MediaPlayerKey objects can be read back as this module's classes.
            bundle.classLoader = MovieDetailFragmentArgs::class.java.classLoader
            var uri: String
            if (bundle.containsKey("uri")) {
                // A present key holding null throws. A missing key gives an empty string, so uri
                // is in effect optional.
                uri = bundle.getString("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                uri = ""
            }
            val cover: MovieCover?
            if (bundle.containsKey("cover")) {
                // Reflection test on the declared type, not the stored value. If MovieCover were
                // neither Parcelable nor Serializable, every read would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(MovieCover::class.java) || Serializable::class.java.isAssignableFrom(MovieCover::class.java)) {
                    cover = bundle.get("cover") as MovieCover?
                    if (cover == null) {
                        throw IllegalArgumentException("Argument \"cover\" is marked as non-null but was passed a null value.")
                    }
                } else
                    throw UnsupportedOperationException(MovieCover::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Cover is the only argument that must be present. Its absence throws
                // IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"cover\" is missing and does not have an android:defaultValue")
            }
            val requiresSubscription: Boolean
            if (bundle.containsKey("requiresSubscription")) {
                // Both boolean flags fall back to false when their key is absent.
                requiresSubscription = bundle.getBoolean("requiresSubscription")
            } else {
                requiresSubscription = false
            }
            val requiresRegWallRegistration: Boolean
            if (bundle.containsKey("requiresRegWallRegistration")) {
                requiresRegWallRegistration = bundle.getBoolean("requiresRegWallRegistration")
            } else {
                requiresRegWallRegistration = false
            }
            var mediaPlayerKey: MediaPlayerKey?
            if (bundle.containsKey("mediaPlayerKey")) {
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) || Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                    // Unlike cover, a stored null is accepted here. So mediaPlayerKey is null both
                    // when the key is missing and when it holds null.
                    mediaPlayerKey = bundle.get("mediaPlayerKey") as MediaPlayerKey?
                } else
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                mediaPlayerKey = null
            }
            // Arguments follow the constructor order, so cover comes first even though uri is read
            // first.
            return MovieDetailFragmentArgs(cover, uri, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey)
        }
    }
}
