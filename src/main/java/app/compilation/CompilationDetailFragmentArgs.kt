/*
 * Rebuilds the compilation detail screen's navigation arguments from a Bundle. fromBundle checks
 * and reads each key in turn. A non-null cover is required. The flags, player key and uri fall
 * back to the constructor defaults when their keys are absent.
 */
package app.compilation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable

data class CompilationDetailFragmentArgs(
    val cover: CompilationCover,
    val requiresSubscription: Boolean = false,
    val requiresRegWallRegistration: Boolean = false,
    val mediaPlayerKey: MediaPlayerKey? = null,
    val uri: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompilationDetailFragmentArgs {
            // The bundle's class loader is set before any read so the parcelled cover and player
            // key can be unmarshalled into this app's classes.
            bundle.classLoader = CompilationDetailFragmentArgs::class.java.classLoader
            // cover has no default value, so a missing key fails at once instead of producing a
            // partial args object.
            if (!bundle.containsKey("cover")) {
                throw IllegalArgumentException("Required argument \"cover\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CompilationCover::class.java) && !Serializable::class.java.isAssignableFrom(CompilationCover::class.java)) {
                throw UnsupportedOperationException("${CompilationCover::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null is distinct from a missing key, and it is
                // rejected just below.
                val cover = bundle.get("cover") as CompilationCover?
                if (cover == null) {
                    throw IllegalArgumentException("Argument \"cover\" is marked as non-null but was passed a null value.")
                } else {
                    // The containsKey checks make the false default explicit for both flags.
                    val requiresSubscription = if (bundle.containsKey("requiresSubscription")) bundle.getBoolean("requiresSubscription") else false
                    val requiresRegWallRegistration = if (bundle.containsKey("requiresRegWallRegistration")) bundle.getBoolean("requiresRegWallRegistration") else false
                    // For this nullable argument, an absent key gives null, and a present key
                    // holding null also gives null without an error.
                    val mediaPlayerKey: MediaPlayerKey? = if (!bundle.containsKey("mediaPlayerKey")) {
                        null
                    } else if (!Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) && !Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
                        throw UnsupportedOperationException("${MediaPlayerKey::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        bundle.get("mediaPlayerKey") as MediaPlayerKey?
                    }

                    // Unlike mediaPlayerKey, uri is non-null. A present key holding null throws,
                    // while an absent key gives the empty string.
                    val uri = if (bundle.containsKey("uri")) {
                        bundle.getString("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
                    } else ""
                    return CompilationDetailFragmentArgs(cover, requiresSubscription, requiresRegWallRegistration, mediaPlayerKey, uri)
                }
            }
        }
    }
}
