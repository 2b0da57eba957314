/*
 * Creates NavDirections for three navigation actions. Each factory in the companion returns a
 * directions object with a fixed resource action id. The editorial-page and search actions are
 * private classes that build a fresh Bundle every time arguments is read. They compare and hash by
 * their single argument, so two actions with equal arguments are equal. Feature flags uses the
 * library's ActionOnlyNavDirections, which carries no arguments.
 */
package app.navigation.editorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.renmezo.pluggable.navigation.mobile.R
import java.io.Serializable

class EditorialNavDirections {

    private class EditorialPageAction(private val pageArgs: EditorialPageArgs) : NavDirections {
        override val actionId = R.id.action_editorialPageFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditorialPageAction) return false
            if (pageArgs != other.pageArgs) return false
            return true
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the EditorialPageArgs class, not the instance, so the same
                // branch runs for every call. If the type is neither Parcelable nor Serializable,
                // the exception is thrown when arguments is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putParcelable("pageArgs", this.pageArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putSerializable("pageArgs", this.pageArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(EditorialPageArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * The hash uses only pageArgs, the same field equals compares, so equal actions hash
         * alike.
         */
        override fun hashCode(): Int {
            return pageArgs.hashCode()
        }

        override fun toString(): String {
            return "ActionEditorialPageFragment(pageArgs=$pageArgs)"
        }
    }

    private class SearchAction(private val uri: String) : NavDirections {
        override val actionId = R.id.action_searchFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SearchAction) return false
            if (uri != other.uri) return false
            return true
        }

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The uri is always stored under "uri", even when it is the empty default.
                result.putString("uri", this.uri)
                return result
            }

        override fun hashCode(): Int {
            return uri.hashCode()
        }

        override fun toString(): String {
            return "ActionSearchFragment(uri=$uri)"
        }
    }

    /**
     * Creates the directions of the editorial navigation actions.
     */
    companion object {
        /**
         * @return action to navigate to the editorial page fragment
         */
        fun editorialPage(pageArgs: EditorialPageArgs): NavDirections {
            // Every call returns a new object, and it counts as equal to another
            // EditorialPageAction only when their pageArgs are equal.
            return EditorialPageAction(pageArgs)
        }

        /**
         * @return action to navigate to the feature flags fragment
         */
        fun featureFlags(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_featureFlagsFragment)
        }

        /**
         * @return action to navigate to the search fragment
         */
        fun search(uri: String = ""): NavDirections {
            // With no argument, uri defaults to the empty string, so the Bundle still contains the
            // "uri" key.
            return SearchAction(uri)
        }

    }
}
