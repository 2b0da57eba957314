package app.graphql.mapper

import app.catalog2.Clip
import app.graphql.response.ClipFragment

interface ThumbnailMapper {

    /**
     * Every ClipFragment yields a Clip.
     */
    fun mapThumbnail(fragment: ClipFragment): Clip
}
