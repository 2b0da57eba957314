package com.velririx.vvsplayer.player_api

import subtitle.Subtitle

/**
 * Interface to receive the list of available subtitles
 */
fun interface SubtitleListener {
    /**
     * Callback for receiving the list of available subtitles
     * @param subtitles list of [Subtitle]
     */
    fun onSubtitlesChanged(subtitles: List<Subtitle>)
}
