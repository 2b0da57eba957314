/*
 * Builds the navigation request for the Alsalor screen: createAction wraps an entry point in a
 * private NavDirections value, whose action id and argument bundle the navigation library reads.
 */
package de.ixviren.mobile.app.mediaplayer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import java.io.Serializable

class MobilePlayerNavigationDirections {
    companion object {
        fun createAction(entryPoint: AlsalorEntryPoint): NavDirections = ActionAlsalorFragment(entryPoint)
    }

    private data class ActionAlsalorFragment(private val entryPoint: AlsalorEntryPoint) : NavDirections {
        override val actionId: Int get() = R.id.action_alsalorFragment

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is on the declared AlsalorEntryPoint class rather than the instance, so
            // every call takes the same branch. Each read of arguments builds a fresh Bundle
            // holding the entry point under the key entryPoint.
            if (Parcelable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                result.putParcelable("entryPoint", this.entryPoint as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlsalorEntryPoint::class.java)) {
                result.putSerializable("entryPoint", this.entryPoint as Serializable)
            } else {
                throw UnsupportedOperationException(AlsalorEntryPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
