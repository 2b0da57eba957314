/*
 * Bundles the outcome of an authentication flow with its two entry points, optional player data
 * and an optional path. Equality and hashing are written by hand over all five fields.
 */
package app.legacy.navigation

import de.ixviren.legacy.navigation.AuthEntryPoint
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.legacy.navigation.JoynPlayerData

public class LegacyAuthEvent(
    public val result: NavigationResult,
    public val entryPoint: AuthEntryPoint,
    public val fragmentEntryPoint: AuthFragmentEntryPoint,
    public val joynPlayerData: JoynPlayerData?,
    public val path: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LegacyAuthEvent) return false
        if (this.result != other.result) return false
        // The entry points are compared by identity (!==), so equal but distinct instances make
        // events unequal, while hashCode still uses their own hashCode.
        if (this.entryPoint !== other.entryPoint) return false
        if (this.fragmentEntryPoint !== other.fragmentEntryPoint) return false
        if (this.joynPlayerData != other.joynPlayerData) return false
        if (this.path != other.path) return false
        return true
    }

    /**
     * Null fields add 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = this.result.hashCode()
        result = 31 * result + this.entryPoint.hashCode()
        result = 31 * result + this.fragmentEntryPoint.hashCode()
        result = 31 * result + (this.joynPlayerData?.hashCode() ?: 0)
        result = 31 * result + (this.path?.hashCode() ?: 0)
        return result
    }

    /**
     * joynPlayerData is printed under the label playerData.
     */
    override fun toString(): String =
            "LegacyAuthEvent(result=${this.result}, entryPoint=${this.entryPoint}, " +
            "fragmentEntryPoint=${this.fragmentEntryPoint}, " +
            "playerData=${this.joynPlayerData}, path=${this.path})"
}
