package rum.internal

import context.UserInfo

/**
 * True when any field is non-null or extraInfo has entries.
 */
fun UserInfo.hasContent(): Boolean {
    return id != null || name != null || email != null || extraInfo.isNotEmpty()
}
