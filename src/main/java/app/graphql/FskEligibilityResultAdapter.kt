/*
 * Builds an FSKEligibilityResult field map with a single non-null Boolean, eligible. build() wraps
 * the emptyVariables() result in ReadOnlyFieldMap62.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class FskEligibilityResultAdapter(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyFieldMap62>(customScalarAdapters) {
  public var eligible: Boolean by emptyVariables()

  init {
    this.setTypeName("FSKEligibilityResult")
  }

  override fun build(): ReadOnlyFieldMap62 = ReadOnlyFieldMap62(emptyVariables())
}
