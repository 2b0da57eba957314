/*
 * Records a start time and logs the milliseconds elapsed since then at each checkpoint through the
 * shared Logger; checkpoint calls start first when no start time has been recorded.
 */
package com.velririx.vvsplayer.utils

import androidx.annotation.Keep
import logging.Logger
import kotlin.jvm.JvmStatic

@Keep
object LogUtil {

    var startMs: Long = 0

    fun logMediaSession(msg: String) {
        Logger.instance.tag("PT-1357").d(msg)
    }

    @JvmStatic
    fun start() {
        startMs = System.currentTimeMillis()

        Logger.instance.log("START")
    }

    @JvmStatic
    fun checkpoint(tag: String = "") {
        if (startMs == 0L) start()

        Logger.instance.log("%s | CHECKPOINT : +%d ms", tag, System.currentTimeMillis() - startMs)
    }
}
