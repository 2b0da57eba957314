/*
 * Holds the three navigation arguments of the player fragment and rebuilds them from a Bundle.
 * fromBundle reads each key in turn: joynPlayerData and mediaPlayerKey are required and non-null,
 * and uri is optional. Any failed check throws before the object is built, so a returned instance
 * always has both required fields set.
 */
package de.ixviren.mobile.app.mediaplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable

public data class JoynPlayerFragmentArgs(

  public val joynPlayerData: JoynPlayerData,

  public val mediaPlayerKey: MediaPlayerKey,

  public val uri: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): JoynPlayerFragmentArgs {
      // The class loader is set before any read so that Parcelable values of app classes can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(JoynPlayerFragmentArgs::class.java.classLoader)
      val __joynPlayerData : JoynPlayerData?
      if (bundle.containsKey("joynPlayerData")) {
        // The assignability check runs at runtime on the declared type. If the type is neither
        // Parcelable nor Serializable, the bundle cannot carry it, so this path throws
        // UnsupportedOperationException instead of reading.
        if (Parcelable::class.java.isAssignableFrom(JoynPlayerData::class.java) ||
            Serializable::class.java.isAssignableFrom(JoynPlayerData::class.java)) {
          __joynPlayerData = bundle.get("joynPlayerData") as JoynPlayerData?
        } else {
          throw UnsupportedOperationException(JoynPlayerData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, because
        // the constructor field is non-null.
        if (__joynPlayerData == null) {
          throw IllegalArgumentException("Argument \"joynPlayerData\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing required key ends construction here.
        throw IllegalArgumentException("Required argument \"joynPlayerData\" is missing and does not have an android:defaultValue")
      }
      val __mediaPlayerKey : MediaPlayerKey?
      if (bundle.containsKey("mediaPlayerKey")) {
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          __mediaPlayerKey = bundle.get("mediaPlayerKey") as MediaPlayerKey?
        } else {
          throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mediaPlayerKey == null) {
          throw IllegalArgumentException("Argument \"mediaPlayerKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaPlayerKey\" is missing and does not have an android:defaultValue")
      }
      // An absent key and a stored null both give null here, which matches the constructor default
      // for uri.
      val __uri : String?
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri")
      } else {
        __uri = null
      }
      return JoynPlayerFragmentArgs(__joynPlayerData, __mediaPlayerKey, __uri)
    }
  }
}
