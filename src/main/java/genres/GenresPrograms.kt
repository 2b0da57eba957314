/*
 * Holds program lists split into current and upcoming ProgramKeyed items.
 */
package genres

import app.livetv.ProgramKeyed

internal data class GenresPrograms(
    val current: List<ProgramKeyed>,
    val upcoming: List<ProgramKeyed>,
)
