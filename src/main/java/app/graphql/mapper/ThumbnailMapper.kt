package app.graphql.mapper

import app.catalog2.Clip
import app.graphql.response.ClipFragment

interface ThumbnailMapper {

    /**
     * The result is nullable, so a ClipFragment may yield no Clip.
     */
    fun mapThumbnail(fragment: ClipFragment): Clip?
}
