/*
 * Records one view appearing or disappearing, with its ID, timestamp and optional view structure.
 */
package contentcapture

import androidx.core.view.ViewStructureCompat as StructureCompat

internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ContentCaptureEventType,
    val structureCompat: StructureCompat?,
)
