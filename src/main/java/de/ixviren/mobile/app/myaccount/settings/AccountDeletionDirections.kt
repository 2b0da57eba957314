/*
 * Builds navigation directions for two actions: one with no arguments to the benefits destination,
 * and one that carries an AccountDeletionUserStatus. Callers get both through the companion
 * factories, which return the NavDirections interface and keep the implementing class private. The
 * navigation controller then reads actionId and arguments from the returned object.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.account.AccountDeletionUserStatus
import java.io.Serializable

class AccountDeletionDirections {
    private class ActionAccountDeletionFragment(
        private val userStatus: AccountDeletionUserStatus
    ) : NavDirections {
        override val actionId = R.id.action_accountDeletionFragment
        override val arguments: Bundle
            @Suppress("TooGenericExceptionThrown")
            get() {
                val result = Bundle()
                // The branch depends on the declared type AccountDeletionUserStatus, not on the
                // value passed in, so every call takes the same branch. Parcelable is checked
                // first, so a type that implements both interfaces is stored as Parcelable under
                // the key userStatus.
                if (Parcelable::class.java
                        .isAssignableFrom(AccountDeletionUserStatus::class.java)
                ) {
                    result.putParcelable("userStatus", userStatus as Parcelable)
                } else if (Serializable::class.java
                        .isAssignableFrom(AccountDeletionUserStatus::class.java)
                ) {
                    result.putSerializable("userStatus", userStatus as Serializable)
                } else {
                    // Runs only when the type implements neither interface. The exception is
                    // thrown each time arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        "${AccountDeletionUserStatus::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Equality and hashCode both depend only on userStatus, so two actions built from equal
         * statuses are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ActionAccountDeletionFragment) return false
            if (userStatus != other.userStatus) return false

            return true
        }

        override fun hashCode(): Int {
            return userStatus.hashCode()
        }

        override fun toString(): String {
            return "ActionAccountDeletionFragment(userStatus=$userStatus)"
        }
    }

    companion object {
        fun createActionBenefitsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_benefitsFragment)

        fun createActionAccountDeletionFragment(
            userStatus: AccountDeletionUserStatus
        ): NavDirections = ActionAccountDeletionFragment(userStatus)
    }
}
