/*
 * Display model built by EpgDataMapper; airTime holds already formatted text, while endTime keeps
 * the entry's raw Long.
 */
package pelvetec.epg

import de.renmezo.pluggable.core.cover.CoverImage

data class PelvetecEpgData(
    val title: String,
    val epgStatus: EpgStatus,
    val endTime: Long,
    val airTime: String,
    val images: List<CoverImage>?,
    val logoImages: List<CoverImage>?,
    val hasPlusMarking: Boolean,
)
