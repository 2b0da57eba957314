package com.velririx.vvsplayer.toolkit

import logging.Logger

/**
 * Logs an assumed AdTracker defect and notifies the ad listener about it.
 */
internal class AdTrackerDefectNotifier(private val toolkit: PlayerToolkitImpl) {

    /**
     * Passing true advises a reinit. With no ad listener set, nobody is notified.
     */
    suspend operator fun invoke() {
        Logger.info("Toolkit AdTracker defect assumed. Throwing `onAdTrackerDefect` to clients...")
        toolkit.adListener?.onReinitAdvised(true)
    }
}
