/*
 * Turns bonus-query extras into Episode models, one at a time through map or as an Rx stream
 * through apply. apply drops trailers before mapping, while map returns null for a trailer, so a
 * direct caller gets null where the stream would simply skip the item. Private helpers build the
 * titles, images and video from the same extra, and no state is kept between calls.
 */
package app.mapper

import app.graphql.query.GetBonusQuery
import app.model2.ClipType
import app.model2.Episode
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import java.util.concurrent.TimeUnit

object BonusMapper : ObservableTransformer<GetBonusQuery.Extra, Episode?> {

    private fun isTrailer(clipType: ClipType?): Boolean {
        return when (clipType) {
            ClipType.TRAILER -> true
            else -> false
        }
    }

    override fun apply(upstream: Observable<GetBonusQuery.Extra>): ObservableSource<Episode?> {
        // RxJava 2 does not let map emit null, so filtering trailers first means map's null branch
        // is never reached on this path.
        return upstream.filter { !isTrailer(ClipType.fromName(it.type?.name)) }.map(::map)
    }

    fun map(extra: GetBonusQuery.Extra): Episode? {
        val clipType = ClipType.fromName(extra.type?.name)
        // Trailers are not mapped to episodes
        if (isTrailer(clipType)) {
            return null
        }
        return Episode(
            id = extra.id,
            titles = mapMetadata(extra),
            duration = TimeUnit.SECONDS.toMillis(extra.video?.duration?.toLong() ?: 0L),
            video = mapVideo(extra.video),
            images = extra.images.filterNotNull().map { mapImage(it) }
        )
    }

    private fun mapMetadata(extraFragment: GetBonusQuery.Extra): List<Title> {
        return listOf(
            Title(
                type = Title2.TitleType.MAIN,
                text = extraFragment.title
            )
        )
    }

    private fun mapImage(image: GetBonusQuery.Image2): Image {
        val type = Image.ImageType.fromRawValue(image.type.rawValue)
        val url = image.url
        // Only one vibrant accent is built, from the image's single accentColor, and it is tagged
        // as a hex value.
        val swatches = listOf(
            Image.AccentColor(
                colors = listOf(Image.ColorValue(value = image.accentColor, type = Image.ColorValue.ValueType.HEX)),
                type = Image.AccentColor.ColorType.VIBRANT
            )
        )

        return Image(
            type = type,
            url = url,
            accentsColors = swatches,
            null
        )
    }

    private fun mapVideo(video: GetBonusQuery.Video?): Video? {
        return video?.let {
            Video(
                id = it.id,
                duration = it.duration
            )
        }
    }

}
