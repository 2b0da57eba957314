/*
 * Reads the series detail screen's arguments out of a navigation Bundle into an immutable data
 * class. fromBundle checks each key in turn, and absent optional keys fall back to the constructor
 * defaults. cover must be present and non-null, or an IllegalArgumentException is thrown. uri may
 * be absent, but it may not be present with a null value.
 */
package navigation.args

import android.os.Bundle
import android.os.Parcelable
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * seasonNumber has no default, so direct construction must pass it. fromBundle supplies null when
 * the season_number key is missing.
 */
data class FormatSeriesDetailFragmentArgs(
    val cover: SeriesCover,
    val uri: String = "",
    val seasonNumber: String?,
    val requiresSubscription: Boolean = false,
    val requiresRegWallRegistration: Boolean = false,
    val mediaPlayerKey: MediaPlayerKey? = null,
    val ignoreUserState: Boolean = false,
    val deeplinkAction: String? = null
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormatSeriesDetailFragmentArgs {
            // Setting the class loader first lets the Bundle restore the custom SeriesCover and
            // MediaPlayerKey values read below.
            bundle.classLoader = FormatSeriesDetailFragmentArgs::class.java.classLoader
            val __cover : SeriesCover?
            val __uri : String
            // A present key holding null fails here, unlike season_number and deeplinkAction,
            // which accept null.
            if (bundle.containsKey("uri")) {
                __uri = bundle.getString("uri")
                    ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            } else {
                __uri = ""
            }
            if (bundle.containsKey("cover")) {
                // The check is on the class, not on the stored value, so the cast below is reached
                // only when SeriesCover can live in a Bundle.
                if (Parcelable::class.java.isAssignableFrom(SeriesCover::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeriesCover::class.java)){
                    // A stored value of another type makes this cast throw ClassCastException. A
                    // null passes the cast and is rejected just below.
                    __cover = bundle.get("cover") as SeriesCover?

                } else {
                    throw UnsupportedOperationException(SeriesCover::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cover\" is missing and does not have an android:defaultValue")
            }
            if (__cover == null) {
                throw IllegalArgumentException("Argument \"cover\" is marked as non-null but was passed a null value.")
            }
            val __season_number : String?
            if (bundle.containsKey("season_number")) {
                __season_number = bundle.getString("season_number")
            } else {
                __season_number = null
            }
            val __requiresSubscription : Boolean
            if (bundle.containsKey("requiresSubscription")) {
                // getBoolean returns false for a value of another type, so such a value reads the
                // same as the default.
                __requiresSubscription = bundle.getBoolean("requiresSubscription")
            } else {
                __requiresSubscription = false
            }
            val __requiresRegWallRegistration : Boolean
            if (bundle.containsKey("requiresRegWallRegistration")) {
                __requiresRegWallRegistration = bundle.getBoolean("requiresRegWallRegistration")
            } else {
                __requiresRegWallRegistration = false
            }
            val __mediaPlayerKey : MediaPlayerKey?
            if (bundle.containsKey("mediaPlayerKey")) {
                if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ||
                    Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)){
                    // Unlike cover, mediaPlayerKey may be null or absent.
                    __mediaPlayerKey = bundle.get("mediaPlayerKey") as MediaPlayerKey?

                } else {
                    throw UnsupportedOperationException(MediaPlayerKey::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mediaPlayerKey = null
            }
            val __ignoreUserState : Boolean
            if (bundle.containsKey("ignoreUserState")) {
                __ignoreUserState = bundle.getBoolean("ignoreUserState")
            } else {
                __ignoreUserState = false
            }
            val __deeplinkAction : String?
            if (bundle.containsKey("deeplinkAction")) {
                __deeplinkAction = bundle.getString("deeplinkAction")
            } else {
                __deeplinkAction = null
            }
            // Arguments are positional and must follow the constructor's parameter order.
            return FormatSeriesDetailFragmentArgs(__cover, __uri, __season_number, __requiresSubscription, __requiresRegWallRegistration, __mediaPlayerKey, __ignoreUserState, __deeplinkAction)
        }
    }
}
