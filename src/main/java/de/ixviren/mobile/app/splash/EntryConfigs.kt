package de.ixviren.mobile.app.splash

import config.model.PlayerUrls
import config.model.UpdateNotice

/**
 * Aggregates configuration values read at app entry.
 */
data class EntryConfigs(
    val playerUrlsHolder: PlayerUrls?,
    val updateNotice: UpdateNotice?,
    val featureFlagReporting: List<String>?,
)
