/*
 * Holds the account-deletion fragment's single navigation argument and rebuilds it from a Bundle
 * through the static fromBundle. fromBundle throws if the key is missing, if the status type is
 * neither Parcelable nor Serializable, or if the stored value is null.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import java.io.Serializable

data class AccountDeletionFragmentArgs(
    val userStatus: AccountDeletionUserStatus,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountDeletionFragmentArgs {
            // The class loader is set before reading so the stored status can be unmarshalled with
            // this app's classes.
            bundle.classLoader = AccountDeletionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userStatus")) {
                throw IllegalArgumentException("Required argument \"userStatus\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AccountDeletionUserStatus::class.java) &&
                !Serializable::class.java.isAssignableFrom(AccountDeletionUserStatus::class.java)
            ) {
                throw UnsupportedOperationException(
                    AccountDeletionUserStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key that holds null still fails, since the argument is non-null.
            val userStatus = bundle.get("userStatus") as AccountDeletionUserStatus?
                ?: throw IllegalArgumentException("Argument \"userStatus\" is marked as non-null but was passed a null value.")
            return AccountDeletionFragmentArgs(userStatus = userStatus)
        }
    }
}
