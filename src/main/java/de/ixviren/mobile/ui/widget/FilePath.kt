package de.ixviren.mobile.ui.widget

/**
 * Loads an image from a file specified with the given [filePath].
 */
public data class FilePath(val filePath: String) : AvatarImage
