/*
 * Its companion implements o_2, exposes the EpgEntryV2 type descriptor, and creates a fresh
 * EpgEntryV2Builder from the given custom scalar adapters on each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class EpgEntryV2Adapter() {
  public companion object : o_2<EpgEntryV2Builder> {
    private val typeField: t_2 = t_2.a_2("type").a()

    private val typeFieldSecond: t_2 = t_2.a_2("type").a()

    public val `type`: c1_2 = c1_2.a_2("EpgEntryV2").a()

    public override fun `a`(customScalarAdapters: e0_2): EpgEntryV2Builder =
        EpgEntryV2Builder(customScalarAdapters)
  }
}
