package com.velririx.vvsplayer.player_api

import app.model.Subtitle2

/**
 * Interface to receive the list of available subtitles
 */
fun interface SubtitleListener {
    /**
     * Callback for receiving the list of available subtitles
     * @param subtitles list of [Subtitle2]
     */
    fun onSubtitlesChanged(subtitles: List<Subtitle2>)
}
