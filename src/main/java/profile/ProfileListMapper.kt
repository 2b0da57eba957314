/*
 * Turns session profiles into list icons. Each profile becomes an avatar with its id, name, an
 * image when imageUrl is present, and a decoded colour. An add entry is appended after all
 * avatars.
 */
package profile

import app.profile.ProfileIcon
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import graphics.ColorCodec
import app.session2.Profile

class ProfileListMapper {

    private fun toProfileItem(
        profile: Profile
    ): ProfileIcon.ProfileAvatar = ProfileIcon.ProfileAvatar(
        id = profile.id,
        displayName = profile.name,
        avatarImage = profile.avatar.imageUrl?.let { AvatarImage.fromUrl(it, ImageSpec.ArtLogo183x75) },
        backgroundColor = ColorCodec.decode(profile.avatar.color)
    )

    fun mapProfiles(
        profiles: List<Profile>
    ): List<ProfileIcon> {
        val profileItems = profiles.map(::toProfileItem)
        // The add entry is only offered while fewer than 5 profiles exist.
        val addItem = ProfileIcon.AddProfile.takeIf { profiles.size < 5 }

        // Example: 4 profiles give 5 entries ending in AddProfile, while 5 profiles give exactly 5
        // avatars.
        return buildList {
            addAll(profileItems)
            addItem?.let(::add)
        }
    }

    companion object
}
