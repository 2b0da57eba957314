/*
 * Pairs the subtitle track list with a nullable selected id, which is not checked against the
 * list.
 */
package asset.model

data class SubtitleSelection(
    val subtitles: List<PlayerTrack>,
    val selectedId: String?,
)
