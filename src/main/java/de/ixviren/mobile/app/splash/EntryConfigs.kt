package de.ixviren.mobile.app.splash

import config.model.PlayerUrlsHolder
import config.model.UpdateNotice

/**
 * Aggregates configuration values read at app entry.
 */
data class EntryConfigs(
    val playerUrlsHolder: PlayerUrlsHolder?,
    val updateNotice: UpdateNotice?,
    val featureFlagReporting: List<String>?,
)
