/*
 * Holds five ProfilePreferences properties delegated to b() and calls c("ProfilePreferences") when
 * constructed. a() wraps b() in a ReadOnlyFieldMap44.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class ProfilePreferencesQuery2(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap44>(customScalarAdapters) {
  public final var profileId: String? by b()

  public final var playback: PlaybackPreferencesMap? by b()

  public final var accountDeletion: AccountDeletionMap? by b()

  /**
   * The elements are typed Any?, so callers must check each element's type themselves.
   */
  public final var favouriteSports: List<Any?>? by b()

  public final var nickname: String? by b()

  init {
    c("ProfilePreferences")
  }

  override fun a(): ReadOnlyFieldMap44 = ReadOnlyFieldMap44(b())
}
