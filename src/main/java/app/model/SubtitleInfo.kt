/*
 * The available subtitle tracks plus the ID of the selected one, or null.
 */
package app.model

data class SubtitleInfo(val subtitles: List<Subtitle2>, val selectedId: String?)
