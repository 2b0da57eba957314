package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class SettingJson {
    companion object {}

    @Keep
    @Serializable
    data class PredicateJson(
        val sdkVersions: List<Int>?,
        val installerStores: List<String>?,
        val tenants: List<String>?,
        val appVersions: Map<String, String>?,
    ) {
        companion object {}
    }
}
