/*
 * Builds navigation directions from the live screen to the authentication and Alsalor
 * destinations. Each one puts its single argument into a Bundle under a fixed key when the
 * navigation component reads the arguments. Callers go through the companion factories, and the
 * private data classes compare equal when their arguments are equal.
 */
package de.ixviren.mobile.app.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable

class LiveFragmentDirections private constructor() {
  private data class ActionAuthenticationFragment(
    private val authFragmentArgs: AuthenticationArgs,
  ) : NavDirections {
    override val actionId: Int = R.id.action_authenticationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check tries Parcelable first, then Serializable, and the destination finds the
        // value under the key "authFragmentArgs".
        if (Parcelable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          result.putParcelable("authFragmentArgs", this.authFragmentArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AuthenticationArgs::class.java)) {
          result.putSerializable("authFragmentArgs", this.authFragmentArgs as
              Serializable)
        } else {
          // Throws only when the argument type is neither Parcelable nor Serializable. The failure
          // comes when the arguments are read, not when the direction is created.
          throw UnsupportedOperationException(AuthenticationArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAlsalorFragment(
    private val entryPoint: AlsalorEntryPoint,
  ) : NavDirections {
    override val actionId: Int = R.id.action_alsalorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable choice as the authentication action and
        // stores the value under the key "entryPoint".
        if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
          result.putParcelable("entryPoint", this.entryPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
          result.putSerializable("entryPoint", this.entryPoint as Serializable)
        } else {
          throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun authenticationAction(authFragmentArgs: AuthenticationArgs): NavDirections =
        ActionAuthenticationFragment(authFragmentArgs)

    public fun alsalorAction(entryPoint: AlsalorEntryPoint): NavDirections =
        ActionAlsalorFragment(entryPoint)
  }
}
