/*
 * Models two program queries that share genres and a limit: what is playing now, and what comes
 * next within a from-to window.
 */
package app.livetv

import java.time.Instant

sealed interface ProgramQuery {
  data class NowPlaying(
    val genres: List<String>,
    val limit: Int,
  ) : ProgramQuery

  data class Next(
    val genres: List<String>,
    val from: Instant,
    val to: Instant,
    val limit: Int,
  ) : ProgramQuery
}
