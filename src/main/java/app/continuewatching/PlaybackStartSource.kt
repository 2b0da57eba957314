/*
 * Maps each playback start kind (episode, sport match, movie) to its fixed string value.
 */
package app.continuewatching

@Suppress("MagicNumber")
enum class PlaybackStartSource(val value: String) {
    START_EPISODE_PLAYBACK("start_episode_playback"),
    START_SPORT_MATCH_PLAYBACK("start_sport_match"),
    START_MOVIE_PLAYBACK("start_movie_playback");
}
