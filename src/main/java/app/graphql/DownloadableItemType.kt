/*
 * The companion exposes a "DownloadableItem" type descriptor, built without a type list, and a
 * factory that returns new DownloadableItemFragment instances.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class DownloadableItemType {
  public companion object : o_2<DownloadableItemFragment> {
    public val type: c1_2 =
        c1_2.a_2("DownloadableItem").a()

    public override fun a(customScalarAdapters: e0_2): DownloadableItemFragment
        = DownloadableItemFragment(customScalarAdapters)
  }
}
