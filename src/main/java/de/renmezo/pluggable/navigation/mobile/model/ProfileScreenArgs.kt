/*
 * Names four profile screen modes as an enum, kept by @Keep.
 */
package de.renmezo.pluggable.navigation.mobile.model

import androidx.annotation.Keep

@Keep
enum class ProfileScreenArgs {
    CREATE_PROFILE, EDIT_PROFILE, PROFILES_OVERVIEW, DELETE_PROFILE
}
