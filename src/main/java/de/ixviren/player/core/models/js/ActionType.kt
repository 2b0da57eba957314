/*
 * Lists action types that kotlinx.serialization reads and writes by their SerialName strings, not
 * by their constant names. Several constants, such as FSK_PIN_SETUP, differ from their encoded
 * names. Renaming a constant keeps the encoded format, but changing a SerialName alters it.
 */
package de.ixviren.player.core.models.js

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionType {
    @SerialName("set_user_token")
    SET_USER_TOKEN,
    @SerialName("login")
    LOGIN,
    @SerialName("subscribe")
    SUBSCRIBE,
    @SerialName("setup_personal_identification_number")
    FSK_PIN_SETUP,
    @SerialName("content_watch_limit_reached")
    ENT_WATCH_LIMIT_ERROR,
    @SerialName("enter_personal_identification_number")
    FSK_PIN_ENTRY,
    @SerialName("enter_personal_identification_number_considering_invalid")
    FSK_PIN_ENTRY_INVALID_CREDENTIALS,
    @SerialName("enter_personal_identification_number_considering_too_young")
    FSK_PIN_ENTRY_TOO_YOUNG,
}
