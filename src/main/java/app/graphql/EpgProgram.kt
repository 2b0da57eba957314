package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Builder of the EpgProgram union; declares no field properties, it only builds the EpgProgramMap.
 */
class EpgProgram(
  customScalarAdapters: e0_2,
) : a1_2<EpgProgramMap>(customScalarAdapters) {
  override fun a(): EpgProgramMap = EpgProgramMap(b())
}
