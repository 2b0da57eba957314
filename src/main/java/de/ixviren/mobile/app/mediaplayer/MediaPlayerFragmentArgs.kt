/*
 * Holds the arguments of the media player destination, a required MediaPlayerKey and a uri, and
 * rebuilds them from a navigation Bundle through fromBundle. equals, hashCode and toString give
 * value semantics over both fields, so two instances built from equal bundle contents compare
 * equal.
 */
package de.ixviren.mobile.app.mediaplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import java.io.Serializable

class MediaPlayerFragmentArgs(
  val mediaPlayerKey: MediaPlayerKey,
  val uri: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediaPlayerFragmentArgs) return false
    if (mediaPlayerKey != other.mediaPlayerKey) return false
    if (uri != other.uri) return false
    return true
  }

  /**
   * Combines both field hashes as 31 * keyHash + uriHash. For example, hashes 2 and 5 give 67.
   */
  override fun hashCode(): Int {
    var result = mediaPlayerKey.hashCode()
    result = 31 * result + uri.hashCode()
    return result
  }

  override fun toString(): String {
    return "MediaPlayerFragmentArgs(mediaPlayerKey=$mediaPlayerKey, uri=$uri)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MediaPlayerFragmentArgs {
      // Sets this class's loader so the bundle can unmarshal the custom MediaPlayerKey type when
      // it is read.
      bundle.classLoader = MediaPlayerFragmentArgs::class.java.classLoader
      val __uri : String
      // A missing "uri" key falls back to the empty string, but a present key holding null throws.
      if (bundle.containsKey("uri")) {
        __uri = bundle.getString("uri") ?:
            throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
      } else {
        __uri = ""
      }
      val __mediaPlayerKey : MediaPlayerKey
      // The key is required: it throws IllegalArgumentException when absent or null. A stored
      // value of another type fails the cast with ClassCastException instead.
      if (bundle.containsKey("mediaPlayerKey")) {
        if (Parcelable::class.java.isAssignableFrom(MediaPlayerKey::class.java) ||
            Serializable::class.java.isAssignableFrom(MediaPlayerKey::class.java)) {
          __mediaPlayerKey = bundle.get("mediaPlayerKey") as MediaPlayerKey? ?:
              throw IllegalArgumentException("Argument \"mediaPlayerKey\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(MediaPlayerKey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mediaPlayerKey\" is missing and does not have an android:defaultValue")
      }
      return MediaPlayerFragmentArgs(__mediaPlayerKey, __uri)
    }
  }
}
