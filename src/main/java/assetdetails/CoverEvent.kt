package assetdetails

import de.renmezo.pluggable.core.cover.Cover

/**
 * The cover that CoverViewModel hands to the details tab.
 */
data class CoverEvent(val cover: Cover)
