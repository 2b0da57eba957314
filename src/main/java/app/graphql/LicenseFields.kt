/*
 * Declares the License object's eight private fields: four are maps taken from b(), and four are
 * p_2 values built around adapters. The companion-free a() wraps b()'s result in ReadOnlyDataMap.
 */
package app.graphql

import app.adapters.EnumValueFourteenAdapter
import app.adapters.StringScalarAdapter14
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

public class LicenseFields(customScalarAdapters: e0_2) : a1_2<ReadOnlyDataMap>(customScalarAdapters) {
  private val deviceRestrictionsValues: MutableMap<String, Any?> = b()

  /**
   * Start and end dates both use the adapter that customScalarAdapters.h returns for
   * DateScalarAdapters.type.
   */
  private val endDateValue = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  /**
   * Geo restrictions nest StringScalarAdapter14 inside three b_2 calls, applied as b, then a, then
   * b.
   */
  private val geoRestrictionsValues = p_2(b_2.b(b_2.a(b_2.b(StringScalarAdapter14))))

  private val protectionLevelValues: MutableMap<String, Any?> = b()

  private val publishingChannelsValues: MutableMap<String, Any?> = b()

  private val sourceValues: MutableMap<String, Any?> = b()

  private val startDateValue = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  private val typeValue = p_2(b_2.b(EnumValueFourteenAdapter))

  init {
    c("License")
  }

  public override fun a(): ReadOnlyDataMap = ReadOnlyDataMap(b())
}
