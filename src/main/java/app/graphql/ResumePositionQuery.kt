/*
 * Declares the ResumePosition builder. Construction creates five argument holders and one
 * timestamp adapter, then calls c with the type name. After that, a produces a ReadOnlyFieldMapC
 * whenever it is called.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

/**
 * Collects the fields of a ResumePosition object and builds a [ReadOnlyFieldMapC] from them.
 */
class ResumePositionQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMapC>(customScalarAdapters) {

  private val assetIdArgs = b()

  private val assetArgs = b()

  private val positionArgs = b()

  private val watchedPercentageArgs = b()

  private val isFullyWatchedArgs = b()

  private val timestampAdapter: p_2<*>

  init {
    // Takes the adapter that the constructor's e0_2 returns for DateScalarAdapters.type, so each
    // instance depends on the adapters it was given.
    timestampAdapter = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))
    c("ResumePosition")
  }

  /**
   * Each call wraps the current result of b() in a new ReadOnlyFieldMapC.
   */
  override fun a(): ReadOnlyFieldMapC {
    return ReadOnlyFieldMapC(b())
  }
}
