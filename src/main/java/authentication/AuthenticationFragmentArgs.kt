/*
 * Reads the one required navigation argument, an AuthenticationArgs stored under the key
 * "authFragmentArgs", from either a Bundle or a SavedStateHandle and wraps it in a NavArgs holder.
 * Both factories check in the same order: the key must be present, the argument type must be
 * Parcelable or Serializable, and the stored value must be non-null. Each failed check throws its
 * own exception, and a missing key always fails because there is no default.
 */
package authentication

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import java.io.Serializable
import androidx.navigation.NavArgs

public data class AuthenticationFragmentArgs(
    public val authFragmentArgs: AuthenticationArgs
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AuthenticationFragmentArgs {
            // The bundle needs a class loader that knows the app's classes before it can unparcel
            // a custom Parcelable such as AuthenticationArgs.
            bundle.setClassLoader(AuthenticationFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("authFragmentArgs")) {
                // The test is on the declared class, not on the stored value, so it gives the same
                // answer on every call.
                if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)
                ) {
                    // If the key holds null, the elvis throws. If it holds a value of another
                    // type, the cast throws ClassCastException instead.
                    val authFragmentArgs = bundle.get("authFragmentArgs") as AuthenticationArgs? ?:
                            throw IllegalArgumentException("Argument \"authFragmentArgs\" is marked as non-null but was passed a null value.")
                    AuthenticationFragmentArgs(authFragmentArgs)
                } else {
                    throw UnsupportedOperationException("${AuthenticationArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authFragmentArgs\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AuthenticationFragmentArgs {
            // Follows the same checks and exceptions as fromBundle, but has no class-loader step.
            return if (savedStateHandle.contains("authFragmentArgs")) {
                if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)
                ) {
                    val authFragmentArgs = savedStateHandle.get<AuthenticationArgs?>("authFragmentArgs") ?:
                            throw IllegalArgumentException("Argument \"authFragmentArgs\" is marked as non-null but was passed a null value")
                    AuthenticationFragmentArgs(authFragmentArgs)
                } else {
                    throw UnsupportedOperationException("${AuthenticationArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"authFragmentArgs\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
