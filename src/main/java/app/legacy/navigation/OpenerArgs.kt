/*
 * Sealed family of argument types, one per NavigationOpener target: Chromecast directions, live TV
 * channel and sub home path. Each class hand-writes value equality, a 31-based hashCode and
 * toString over all its constructor properties. Two args built from equal values therefore compare
 * equal.
 */
package app.legacy.navigation

import androidx.navigation.NavDirections

public sealed class OpenerArgs {
    /**
     * Equality rests on the wrapped NavDirections' own equals.
     */
    public class ChromecastOpenerArgs(public val directions: NavDirections) : OpenerArgs() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ChromecastOpenerArgs) return false
            if (this.directions != other.directions) return false
            return true
        }

        override fun hashCode(): Int =
                this.directions.hashCode()

        override fun toString(): String =
                "ChromecastOpenerArgs(directions=${this.directions})"
    }

    /**
     * isDeeplink and uri default to false and null; the router fills only the first three.
     */
    public class LiveTvScreenOpenerArgs(
        val channelId: String,
        val epgAutoDisplayNeeded: Boolean,
        val launchMenu: String? = null,
        val isDeeplink: Boolean = false,
        val uri: String? = null,
    ) : OpenerArgs() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is LiveTvScreenOpenerArgs) return false
            if (this.channelId != other.channelId) return false
            if (this.epgAutoDisplayNeeded != other.epgAutoDisplayNeeded) return false
            if (this.launchMenu != other.launchMenu) return false
            if (this.isDeeplink != other.isDeeplink) return false
            if (this.uri != other.uri) return false
            return true
        }

        /**
         * Booleans hash as 1231 or 1237, nulls as 0, and overflow wraps; e.g. channelId hash c
         * with false, null, false, null gives 31*(31*31*(31c+1237)+1237).
         */
        override fun hashCode(): Int {
            var result = this.channelId.hashCode()
            result = 31 * result + this.epgAutoDisplayNeeded.hashCode()
            result = 31 * result + (this.launchMenu?.hashCode() ?: 0)
            result = 31 * result + this.isDeeplink.hashCode()
            result = 31 * result + (this.uri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "LiveTvScreenOpenerArgs(channelId=${this.channelId}, " +
                "epgAutoDisplayNeeded=${this.epgAutoDisplayNeeded}, " +
                "launchMenu=${this.launchMenu}, isDeeplink=${this.isDeeplink}, " +
                "uri=${this.uri})"
    }

    /**
     * isDeeplink is private, so callers cannot read it back, yet it still counts in equals,
     * hashCode and toString.
     */
    public class SubHomeOpenerArgs(
        public val subHomePath: String,
        private val isDeeplink: Boolean = false,
        public val uri: String? = null,
    ) : OpenerArgs() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is SubHomeOpenerArgs) return false
            if (this.subHomePath != other.subHomePath) return false
            if (this.isDeeplink != other.isDeeplink) return false
            if (this.uri != other.uri) return false
            return true
        }

        /**
         * Same scheme as LiveTvScreenOpenerArgs, so deep-link args with the same path and uri
         * differ from plain ones.
         */
        override fun hashCode(): Int {
            var result = this.subHomePath.hashCode()
            result = 31 * result + this.isDeeplink.hashCode()
            result = 31 * result + (this.uri?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "SubHomeOpenerArgs(subHomePath=${this.subHomePath}, " +
                "isDeeplink=${this.isDeeplink}, uri=${this.uri})"
    }
}
