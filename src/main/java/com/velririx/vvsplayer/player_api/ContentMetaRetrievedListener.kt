package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
 * Callback for content meta retrieved event.
 */
@Keep
interface ContentMetaRetrievedListener {

    /**
     * Called when the duration of the content is retrieved.
     *
     * @param duration duration of content w/o ads.
     */
    fun onDurationWithoutAdsRetrieved(duration: Long)

    /**
     * Called when the playback position of the content is retrieved before or after
     * ads.
     *
     * @param currentPosition playback position of the content before or after ads.
     */
    fun onCurrentPositionWithoutAdsRetrieved(currentPosition: Long)
}
