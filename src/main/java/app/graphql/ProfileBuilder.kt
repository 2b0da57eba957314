/*
 * Collects Profile field values into the map inherited from AbstractBuilder and wraps that map as
 * a ReadOnlyFieldMap12 on build.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class ProfileBuilder(customScalarAdapters: CustomScalarAdapters) :
    AbstractBuilder<ReadOnlyFieldMap12>(customScalarAdapters) {
  /**
   * This field and the six maps below all refer to the same inherited fields map, so a write
   * through any one of them shows through all of them.
   */
  private val idMap: MutableMap<String, Any?> = fields

  private val avatarMap: MutableMap<String, Any?> = fields

  private val emailMap: MutableMap<String, Any?> = fields

  private val nameMap: MutableMap<String, Any?> = fields

  private val genderMap: MutableMap<String, Any?> = fields

  private val birthdayMap: MutableMap<String, Any?> = fields

  private val preferencesMap: MutableMap<String, Any?> = fields

  init {
    typename = "Profile"
  }

  override fun build(): ReadOnlyFieldMap12 = ReadOnlyFieldMap12(fields)
}
