/*
 * Holds a cover together with a flag saying whether it is visible.
 */
package editorial.lanes

import de.renmezo.pluggable.core.cover.Cover

data class HeroLane(val cover: Cover, val isVisible: Boolean)
