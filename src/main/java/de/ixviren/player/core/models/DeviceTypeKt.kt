/*
 * Maps a DeviceType to a platform string, with phones and tablets both giving "android"; Java
 * callers reach it through DeviceTypeKt.
 */
@file:JvmName("DeviceTypeKt")

package de.ixviren.player.core.models

import com.velririx.commons.models.input.DeviceType

fun DeviceType.toPlatformName(): String {
    return when (this) {
        DeviceType.PHONE,
        DeviceType.TABLET -> "android"
        DeviceType.TV -> "android-tv"
        DeviceType.FIRE_TV -> "fire-tv"
    }
}
