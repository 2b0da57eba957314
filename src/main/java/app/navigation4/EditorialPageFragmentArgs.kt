/*
 * Rebuilds the required pageArgs argument from a Bundle or a SavedStateHandle. Both paths first
 * require the key to be present, then require EditorialPageArgs to be Parcelable or Serializable,
 * and finally reject a stored null, each with its own exception.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import de.ixviren.legacy.navigation.EditorialPageArgs
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Holds the one required argument. As a data class it compares by the contained pageArgs.
 */
data class EditorialPageFragmentArgs(val pageArgs: EditorialPageArgs) : NavArgs {

    companion object {

        /**
         * Throws IllegalArgumentException when the key is missing or holds null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditorialPageFragmentArgs {
            // The class loader is set before any read so that stored Parcelable values are
            // unmarshalled with this class's loader.
            bundle.classLoader = EditorialPageFragmentArgs::class.java.classLoader
            // Presence is checked separately from null, so a key that exists with a null value
            // reaches the null check below.
            if (bundle.containsKey("pageArgs").not()) {
                throw IllegalArgumentException("Required argument \"pageArgs\" is missing and does not have an android:defaultValue")
            } else {
                // This checks the declared type, not the stored value, so it gives the same result
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java).not() &&
                    Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java).not()
                ) {
                    throw UnsupportedOperationException(
                        EditorialPageArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast turns a stored null into the exception below. A value of
                // another type would fail the cast with ClassCastException instead.
                val pageArgs = bundle["pageArgs"] as EditorialPageArgs?
                    ?: throw IllegalArgumentException("Argument \"pageArgs\" is marked as non-null but was passed a null value.")

                return EditorialPageFragmentArgs(pageArgs)
            }
        }

        /**
         * Same checks as fromBundle, but without the class loader step, because values are read
         * directly from the handle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditorialPageFragmentArgs {
            if (savedStateHandle.contains("pageArgs").not()) {
                throw IllegalArgumentException("Required argument \"pageArgs\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java).not() &&
                    Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java).not()
                ) {
                    throw UnsupportedOperationException(
                        EditorialPageArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // get returns null both for a stored null and for a value stored as null. Either
                // case leads to this exception.
                val pageArgs = savedStateHandle.get<EditorialPageArgs?>("pageArgs")
                    ?: throw IllegalArgumentException("Argument \"pageArgs\" is marked as non-null but was passed a null value")

                return EditorialPageFragmentArgs(pageArgs)
            }
        }
    }
}
