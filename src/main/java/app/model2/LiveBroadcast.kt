package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A programme that runs on a livestream (an EPG entry shown as a lane item): its brand, images,
 * titles, tiers and the time it starts and, if known, ends.
 */
@Parcelize
data class LiveBroadcast(
    override val id: String,
    val brands: List<Brand>? = null,
    override val images: List<Image>? = null,
    override val titles: List<Title2>? = null,
    val markings: List<Tier>? = null,
    val startTime: Date,
    val endTime: Date? = null,
    val subTitle: String? = null,
) : MediaExtra, Parcelable
