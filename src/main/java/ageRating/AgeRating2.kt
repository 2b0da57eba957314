/*
 * Maps an age to one of five rating buckets through fromAge, and a bucket to its icon through
 * getIcon, which picks one of two icon sets by VisualStyle. The two methods share no state, so
 * callers chain them: age, then rating, then drawable.
 */
package ageRating

import android.content.res.Resources
import android.graphics.drawable.Drawable
import de.renmezo.pluggable.player.shared.R

enum class AgeRating2 {
    ZERO,
    SIX,
    TWELVE,
    SIXTEEN,
    EIGHTEEN,
    ;

    /**
     * Only FULL selects the plain icon set, and any other style selects the "ab" set. Both whens
     * are exhaustive over the enum, so a new constant needs a branch in each.
     */
    fun getIcon(visualStyle: VisualStyle, resources: Resources): Drawable {
        return if (visualStyle == VisualStyle.FULL) {
            when (this) {
                ZERO -> resources.getDrawable(R.drawable.ic_age_restriction_0, null)
                SIX -> resources.getDrawable(R.drawable.ic_age_restriction_6, null)
                TWELVE -> resources.getDrawable(R.drawable.ic_age_restriction_12, null)
                SIXTEEN -> resources.getDrawable(R.drawable.ic_age_restriction_16, null)
                EIGHTEEN -> resources.getDrawable(R.drawable.ic_age_restriction_18, null)
            }
        } else {
            when (this) {
                ZERO -> resources.getDrawable(R.drawable.ic_age_restriction_ab_0, null)
                SIX -> resources.getDrawable(R.drawable.ic_age_restriction_ab_6, null)
                TWELVE -> resources.getDrawable(R.drawable.ic_age_restriction_ab_12, null)
                SIXTEEN -> resources.getDrawable(R.drawable.ic_age_restriction_ab_16, null)
                EIGHTEEN -> resources.getDrawable(R.drawable.ic_age_restriction_ab_18, null)
            }
        }
    }

    companion object {
        /**
         * The ranges are contiguous from 0 upward, so 14 falls in 12..15 and gives TWELVE. A null
         * or negative age matches no range and returns null.
         */
        fun fromAge(age: Int?): AgeRating2? {
            return when (age) {
                in 0..5 -> ZERO
                in 6..11 -> SIX
                in 12..15 -> TWELVE
                in 16..17 -> SIXTEEN
                in 18..Int.MAX_VALUE -> EIGHTEEN
                else -> null
            }
        }
    }
}
