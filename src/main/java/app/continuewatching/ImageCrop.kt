/*
 * Gives each image crop size a fixed key string through the Keyed interface.
 */
package app.continuewatching

import app.common.Keyed

enum class ImageCrop(override val key: String) : Keyed {
    LARGE("nextgen-ott-primarycut-1920x1080"),
    SMALL("nextgen-ott-herosports-942x530")
}
