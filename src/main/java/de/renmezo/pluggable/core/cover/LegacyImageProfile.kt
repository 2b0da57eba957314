/*
 * Declares a deprecated contract for an image profile named by one string.
 */
package de.renmezo.pluggable.core.cover

@Deprecated("Use ImageProfile from foundation:image")
interface LegacyImageProfile {
    val profile: String
}
