package de.ixviren.auth.session

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import de.ixviren.auth.R
import kotlinx.serialization.Serializable

/**
 * Defines available avatars
 *
 * @property resourceId The id of the related drawable
 * @property avatarColor The id of the related color
 */
@Serializable
@Keep
enum class UserAvatar(val resourceId: Int, @ColorRes val avatarColor: Int) {
    /**
     * Serialized by entry name, so renaming an entry changes its serialized form. JOYN is the
     * Session default.
     */
    JOYN(R.drawable.ic_joyn_smile, R.color.fallback_avatar_color),
    SOCCER_BALL(R.drawable.ic_chameleon, R.color.blue_soccer_ball_avatar);

    /**
     * Empty, so extension members can be declared on UserAvatar.Companion.
     */
    companion object
}
