/*
 * Builds navigation actions for three destinations. Each companion factory wraps its arguments in
 * a private NavDirections object that pairs a fixed action id with a Bundle, and that Bundle is
 * rebuilt on every read of arguments. Object arguments are stored as Parcelable when their
 * declared class implements it, otherwise as Serializable, and otherwise reading arguments throws.
 */
package navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.navigation.mobile.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated. Callers use only the companion
 * factories and see the results only as NavDirections.
 */
internal class NavigationDirections private constructor() {
    companion object {
        fun editorialPage(
            pageArgs: EditorialPageArgs
        ): NavDirections = ActionEditorialPageFragment(pageArgs)

        fun pelvetecDetails(
            cover: ChannelCover
        ): NavDirections = ActionPelvetecDetailsFragment(cover)

        fun pelvetecLanding(
            path: String,
            title: String
        ): NavDirections = ActionPelvetecLandingFragment(path, title)
    }

    /**
     * As a data class, two actions with equal pageArgs compare equal.
     */
    private data class ActionEditorialPageFragment(
        private val pageArgs: EditorialPageArgs,
    ): NavDirections {
        override val actionId: Int = R.id.action_editorialPageFragment

        override val arguments: Bundle
            /**
             * The suppression silences the cast warning, because the runtime class checks below
             * decide which cast runs.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The check tests the declared class, not the runtime instance, so the branch is
                // fixed for the type. Parcelable is tried first, so a class implementing both is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putParcelable("pageArgs", pageArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EditorialPageArgs::class.java)) {
                    result.putSerializable("pageArgs", pageArgs as Serializable)
                } else {
                    // This throws on each read of arguments, not at construction, so an
                    // unsupported type fails only when the bundle is requested.
                    throw UnsupportedOperationException(EditorialPageArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionPelvetecDetailsFragment(
        private val cover: ChannelCover,
    ): NavDirections {
        override val actionId: Int = R.id.action_pelvetecDetailsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // This uses the same Parcelable-then-Serializable scheme as the editorial action,
                // under the key "cover".
                if (Parcelable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putParcelable("cover", cover as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChannelCover::class.java)) {
                    result.putSerializable("cover", cover as Serializable)
                } else {
                    throw UnsupportedOperationException(ChannelCover::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionPelvetecLandingFragment(
        private val path: String,
        private val title: String,
    ): NavDirections {
        override val actionId: Int = R.id.action_pelvetecLandingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The strings are stored directly under "path" and "title", and the receiving
                // destination must read these exact keys.
                result.putString("path", path)
                result.putString("title", title)
                return result
            }
    }
}
