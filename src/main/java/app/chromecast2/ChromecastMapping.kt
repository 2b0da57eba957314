/*
 * Converts a Chromecast content resource into a VasId, choosing live, odc or vod from the content
 * type and the odc flag.
 */
package app.chromecast2

import app.teaser2.VasId
import de.renmezo.pluggable.chromecast.ChromecastContentResource
import de.renmezo.pluggable.chromecast.ContentType

fun ChromecastContentResource.toContentResource(): VasId {
    return when (contentType) {
        ContentType.LiveStream -> VasId.live(this.id)
        ContentType.VideoOnDemand -> {
            // A null isOdc is treated like false, so it yields a vod id.
            if (this.isOdc == true) {
                VasId.odc(this.id)
            } else {
                VasId.vod(this.id)
            }
        }
    }
}
