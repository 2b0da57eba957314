/*
 * Builds the navigation action that opens the personalization selection info screen. The companion
 * factory returns a private NavDirections implementation that carries a title, a description and
 * an art logo URL, and hands them to the navigation component as a Bundle. Equality and hashing
 * are value-based over the three strings, so two actions with the same text compare equal.
 */
package de.ixviren.mobile.app.personalization

import android.os.Bundle
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R

class PersonalizationInfoDirections {

    companion object {
        /**
         * Callers only ever see the NavDirections interface, so the concrete class can stay
         * private and be built only through this factory.
         */
        fun actionPersonalizationSelectionInfoFragment(title: String, description: String, artLogoUrl: String): NavDirections =
            ActionToSelectionInfo(title, description, artLogoUrl)
    }

    private class ActionToSelectionInfo(
        private val title: String,
        private val description: String,
        private val artLogoUrl: String,
    ) : NavDirections {

        override val actionId: Int = R.id.action_personalizationSelectionInfoFragment

        /**
         * A new Bundle is built on every read, so changing a returned Bundle never alters the
         * action; the keys here must match the ones the destination reads its arguments under.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", title)
                putString("description", description)
                putString("art_logo_url", artLogoUrl)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSelectionInfo) return false

            if (title != other.title) return false
            if (description != other.description) return false
            if (artLogoUrl != other.artLogoUrl) return false

            return true
        }

        /**
         * Combines the three field hashes in the same order equals compares them with the usual 31
         * multiplier, so equal actions always hash alike.
         */
        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + artLogoUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionPersonalizationSelectionInfoFragment(title=$title, description=$description, artLogoUrl=$artLogoUrl)"
        }

    }

}
