/*
 * Builds a FreeTrial field map. quantity is delegated to emptyVariables(), while unit goes through
 * an AdapterField wrapping a nullable StringScalarAdapter19. build() wraps the emptyVariables()
 * result in ReadOnlyFieldMap72.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.AdapterField
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.adapters.StringScalarAdapter19

public class FreeTrialAdapter(
  customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyFieldMap72>(customScalarAdapters) {
  public var quantity: Int? by emptyVariables()

  public var unit: DurationUnits? by AdapterField(Adapters.nullable(StringScalarAdapter19))

  init {
    this.setTypeName("FreeTrial")
  }

  override fun build(): ReadOnlyFieldMap72 = ReadOnlyFieldMap72(emptyVariables())
}
