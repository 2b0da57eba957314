/*
 * Image record with required id, type and url, made Parcelable through @Parcelize.
 */
package app.teaser2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image2(val id: String,
                 val type: String,
                 val url: String,
                 val copyright: String?,
                 val shortDescription: String?) : Parcelable
