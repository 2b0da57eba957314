/*
 * Serializable record pairing a fetched response with its fetchedAt number; @Keep protects it from
 * code shrinking.
 */
package de.ixviren.config.service.internal

import androidx.annotation.Keep
import de.ixviren.config.service.SettingJson
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class PersistedSettingsJson(public val fetchedAt: Long, public val settingJson: SettingJson)
