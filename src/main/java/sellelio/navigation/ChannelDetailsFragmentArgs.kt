/*
 * Reads the one required "cover" argument out of a navigation Bundle and wraps it in a NavArgs
 * value whose equality and hash depend on the cover alone. fromBundle throws
 * IllegalArgumentException when the key is absent or holds null, and throws
 * UnsupportedOperationException when ChannelCover is neither Parcelable nor Serializable.
 */
package sellelio.navigation

import android.os.Bundle
import android.os.Parcelable
import de.renmezo.pluggable.core.cover.ChannelCover
import androidx.navigation.NavArgs
import java.io.Serializable

class ChannelDetailsFragmentArgs(
    val cover: ChannelCover
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelDetailsFragmentArgs) return false

        if (cover != other.cover) return false

        return true
    }

    override fun hashCode(): Int {
        return cover.hashCode()
    }

    override fun toString(): String {
        return "PelvetecDetailsFragmentArgs(cover=$cover)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelDetailsFragmentArgs {
            // Points the Bundle at this class's loader so that a parcelled ChannelCover can be
            // resolved when bundle.get unparcels it.
            bundle.classLoader = ChannelDetailsFragmentArgs::class.java.classLoader
            val __cover : ChannelCover?
            if (bundle.containsKey("cover")) {
                // This tests the declared ChannelCover type, not the stored value, so every call
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(ChannelCover::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    __cover = bundle.get("cover") as ChannelCover?
                } else {
                    throw UnsupportedOperationException(ChannelCover::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected the same way as a missing
                // key.
                if (__cover == null) {
                    throw IllegalArgumentException("Argument \"cover\" is marked as non-null but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"cover\" is missing and does not have" +
                        " an android:defaultValue")
            }

            return ChannelDetailsFragmentArgs(__cover)
        }
    }
}
