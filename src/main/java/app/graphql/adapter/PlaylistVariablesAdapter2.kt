/*
 * Writes the six inputs of PlaylistByIdQuery into one writer in a fixed order: id,
 * includeAgeRating, supportedPlaylistItemTypes, includeResumePosition, includeBookmark and
 * includeWatchNext.
 */
package app.graphql.adapter

import app.graphql.query.PlaylistByIdQuery
import adapters.PlaylistItemTypeAdapter as StringScalarAdapter07

object PlaylistVariablesAdapter2 {
    fun writeVariables(writer: tb.g_2, value:
    PlaylistByIdQuery,
    customScalarAdapters: pb.e0_2,
    withDefaultValues: Boolean
    ) = writer.run {
        this.G("id")
        pb.b_2.a.toJson(this, customScalarAdapters,
            value.playlistId
        )

        this.G("includeAgeRating")
        pb.b_2.f.toJson(this,
            customScalarAdapters, value.includeAgeRating
        )

        this.G("supportedPlaylistItemTypes")
        // The list goes through StringScalarAdapter07, the alias this file imports for
        // PlaylistItemTypeAdapter, wrapped by pb.b_2.b and then pb.b_2.a.
        pb.b_2.a(pb.b_2.b(StringScalarAdapter07)).toJson(this,
            customScalarAdapters, value.supportedPlaylistItemTypes)

        this.G("includeResumePosition")
        pb.b_2.f.toJson(this,
            customScalarAdapters, value.includeResumePosition
        )

        this.G("includeBookmark")
        pb.b_2.f.toJson(this,
            customScalarAdapters, value.includeBookmark
        )

        this.G("includeWatchNext")
        pb.b_2.f.toJson(this,
            customScalarAdapters, value.includeWatchNext
        )

    }
}
