/*
 * Reads the alsalor fragment's navigation argument from a Bundle; when the key is absent, the
 * entry point defaults to NAVIGATION.
 */
package app.alsalor

import android.os.Bundle
import android.os.Parcelable
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable
import androidx.navigation.NavArgs

data class PlusAlsalorFragmentArgs(
    val entryPoint: AlsalorEntryPoint = AlsalorEntryPoint.NAVIGATION
) :
    NavArgs {
    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlusAlsalorFragmentArgs {
            // Sets the class loader so that the bundle can unmarshal the entry point's class
            // before it is read.
            bundle.classLoader = PlusAlsalorFragmentArgs::class.java.classLoader
            val __entryPoint: AlsalorEntryPoint?
            if (bundle.containsKey("entryPoint")) {
                // The entry point can only be read back if its type is Parcelable or Serializable
                // (enums are Serializable); any other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java) ||
                    Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)
                ) {
                    __entryPoint = bundle.get("entryPoint") as AlsalorEntryPoint?
                } else {
                    throw UnsupportedOperationException(AlsalorEntryPoint::class.java
                        .name + " must implement Parcelable or Serializable" +
                        " or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than defaulted; only a
                // missing key gives NAVIGATION.
                if (__entryPoint == null) {
                    throw IllegalArgumentException("Argument \"entryPoint\" is marked as non-null but was passed a null value.")
                }
            } else {
                __entryPoint = AlsalorEntryPoint.NAVIGATION
            }
            return PlusAlsalorFragmentArgs(__entryPoint)
        }
    }
}
