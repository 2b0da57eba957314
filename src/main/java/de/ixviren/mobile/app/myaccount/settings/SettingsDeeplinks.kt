/*
 * Creates navigation directions for the cmp and webpage destinations. Each direction carries a
 * title and a URL string. The companion factories return NavDirections and keep the implementing
 * classes private. The navigation controller reads the action id and a freshly built argument
 * bundle from each one, and the two classes compare by value.
 */
package de.ixviren.mobile.app.myaccount.settings

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import de.renmezo.pluggable.navigation.mobile.R

class SettingsDeeplinks {
    private class ActionCmpFragment(
        private val title : String,
        private val cmpUrl : String
    ) : NavDirections {
            override val actionId = R.id.action_cmpFragment
            override val arguments: Bundle
                @SuppressLint("NewApi")
                @Suppress("TooGenericExceptionThrown")
                get() {
                    // The key for cmpUrl is cmp_url, not the property name. The title key matches
                    // its property.
                    return Bundle().apply {
                        putString("title", title)
                        putString("cmp_url", cmpUrl)
                    }
                }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ActionCmpFragment) return false
                if (title != other.title) return false
                if (cmpUrl != other.cmpUrl) return false
                return true
            }

            override fun hashCode(): Int {
                // The hash is 31 * hash(title) + hash(cmpUrl), so swapping the two strings usually
                // changes the result. It uses the same fields that equals compares.
                var hash = title.hashCode()
                hash = 31 * hash + cmpUrl.hashCode()
                return hash
            }

            override fun toString(): String {
                return "ActionCmpFragment(title=$title, cmpUrl=$cmpUrl)"

            }
        }

    private class ActionWebpageFragment(
        private val title : String,
        private val uri : String
    ) : NavDirections {
        override val actionId = R.id.action_webpageFragment
        override val arguments: Bundle
            @SuppressLint("NewApi")
            @Suppress("TooGenericExceptionThrown")
            get() {
                // An empty uri, such as the factory default, is still written to the bundle as an
                // empty string rather than left out.
                return Bundle().apply {
                    putString("uri", uri)
                    putString("title", title)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionWebpageFragment) return false
            if (title != other.title) return false
            if (uri != other.uri) return false
            return true
        }

        override fun hashCode(): Int {
            var hash = title.hashCode()
            hash = 31 * hash + uri.hashCode()
            return hash
        }

        override fun toString(): String {
            return "ActionWebpageFragment(title=$title, uri=$uri)"

        }
    }

    companion object {
        fun createActionCmpFragment(title : String, cmpUrl : String): NavDirections
            = ActionCmpFragment(title, cmpUrl)

        /**
         * uri defaults to an empty string, so the webpage destination can be opened with only a
         * title.
         */
        fun createActionWebpageFragment(title : String, uri : String = ""): NavDirections
            = ActionWebpageFragment(title, uri)
    }
}
