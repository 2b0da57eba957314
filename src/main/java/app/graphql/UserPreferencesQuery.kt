/*
 * Names itself UserPreferences when constructed and returns a new ReadOnlyLaneMap built from b()
 * on each call to a.
 */
package app.graphql

class UserPreferencesQuery(
  customScalarAdapters: pb.e0_2,
) : pb.a1_2<ReadOnlyLaneMap>(customScalarAdapters) {
  init {
    this.c("UserPreferences")
  }

  private val genres: Map<String, Any?> = b()

  override fun a(): ReadOnlyLaneMap {
    return ReadOnlyLaneMap(b())
  }
}
