/*
 * Defines the one-off events a details screen can emit: playback or sign-in.
 */
package app.detail

import de.renmezo.pluggable.core.cover.DetailsCover

sealed class DetailsEvent {
  data class StartPlayback(val cover: DetailsCover) : DetailsEvent()
  data object OpenAuthenticationScreen : DetailsEvent()
}
