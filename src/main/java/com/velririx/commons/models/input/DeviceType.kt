package com.velririx.commons.models.input

/**
 * The kind of device the player runs on, as the player SDK and its toolkit are told; [id] is the
 * name the SDK reports for it.
 */
enum class DeviceType(val id: String) {
    PHONE("phone"),
    TABLET("tablet"),
    TV("tv"),
    FIRE_TV("fire-tv"),
}
