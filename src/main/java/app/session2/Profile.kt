package app.session2

import de.ixviren.domain.user.Avatar

/** A profile of the signed-in account: its id, the name it is shown with, and its avatar. */
data class Profile(
    val id: String,
    val name: String,
    val avatar: Avatar,
)
