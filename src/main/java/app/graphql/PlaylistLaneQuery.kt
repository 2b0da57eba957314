/*
 * Describes the PlaylistLane schema object type and acts as the factory for PlaylistLaneQuery2
 * builders bound to a set of custom scalar adapters. The argument and type values are built once,
 * when the companion object initializes, and every caller shares them.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

/**
 * The companion object is the builder factory, so PlaylistLaneQuery itself can be passed wherever a
 * BuilderFactory<PlaylistLaneQuery2> is expected.
 */
public class PlaylistLaneQuery {
  public companion object : BuilderFactory<PlaylistLaneQuery2> {
    private val firstVariable = CompiledArgument.Builder("first").build()

    private val offsetVariable = CompiledArgument.Builder("offset").build()

    private val includeUpcomingVariable = CompiledArgument.Builder("includeUpcoming").build()

    /**
     * This is a separate CompiledArgument instance with the same name as firstVariable. The same
     * holds for the other second* duplicates below.
     */
    private val secondFirstVariable = CompiledArgument.Builder("first").build()

    private val secondOffsetVariable = CompiledArgument.Builder("offset").build()

    private val playlistItemTypesVariable =
        CompiledArgument.Builder("playlistItemTypes").build()

    private val secondIncludeUpcomingVariable = CompiledArgument.Builder("includeUpcoming").build()

    private val typeVariable = CompiledArgument.Builder("type").build()

    private val secondTypeVariable = CompiledArgument.Builder("type").build()

    /**
     * PlaylistLane lists BlockSelections.type as its only possible type.
     */
    public val playlistLaneType: CompiledObjectType =
        CompiledObjectType.Builder("PlaylistLane").possibleTypes(listOf(BlockSelections.type)).build()

    /**
     * Each call constructs a new PlaylistLaneQuery2 from the given adapters.
     */
    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters): PlaylistLaneQuery2 =
        PlaylistLaneQuery2(customScalarAdapters)
  }
}
