/*
 * Combines clip info and the Playable contract into one content type.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.Title2

interface ContentItem : ClipInfo, Playable {
    val title: Title2?
    val type: ClipType
    val parent: ClipInfo?
    val tracking: Tracking?
}
