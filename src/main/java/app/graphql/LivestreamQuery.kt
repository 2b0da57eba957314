/*
 * Mixes argument maps with typed p_2 adapters for the type, markings, quality and liveStreamGroups
 * fields. The superclass gets the scalar adapters, and init passes "Livestream" to c once all
 * fields exist. a() then wraps b() in a ReadOnlyFieldMap43.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2
import app.adapters.ChannelMarkingAdapter
import app.adapters.EnumValueEighteenAdapter
import app.adapters.EnumValueThirteenAdapter
import adapters.LivestreamTypeAdapter

public class LivestreamQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldMap43>(customScalarAdapters) {
  private val idArguments: MutableMap<String, Any?> = b()

  private val titleArguments: MutableMap<String, Any?> = b()

  /**
   * The value is a nullable LivestreamType. Its adapter is imported from the adapters package, not
   * from app.adapters like the others.
   */
  private val typeAdapter: p_2<LivestreamType?> =
      p_2(b_2.b(LivestreamTypeAdapter))

  private val brandArguments: MutableMap<String, Any?> = b()

  private val logoArguments: MutableMap<String, Any?> = b()

  /**
   * Both the list and its elements may be null, matching List<BrandMarking?>?.
   */
  private val markingsAdapter: p_2<List<BrandMarking?>?> =
      p_2(b_2.b(b_2.a(b_2.b(ChannelMarkingAdapter))))

  private val agofCodeArguments: MutableMap<String, Any?> = b()

  private val externalIdsArguments: MutableMap<String, Any?> = b()

  private val eventStreamArguments: MutableMap<String, Any?> = b()

  /**
   * A single nullable enum value, wrapped without a list layer.
   */
  private val qualityAdapter: p_2<EnumValueThirteen?> =
      p_2(b_2.b(EnumValueThirteenAdapter))

  /**
   * A nullable list of nullable EnumValueEighteen values, nested like markingsAdapter.
   */
  private val liveStreamGroupsAdapter: p_2<List<EnumValueEighteen?>?> =
      p_2(b_2.b(b_2.a(b_2.b(EnumValueEighteenAdapter))))

  private val gracenoteIdArguments: MutableMap<String, Any?> = b()

  private val epgArguments: MutableMap<String, Any?> = b()

  private val epgEventsArguments: MutableMap<String, Any?> = b()

  init {
    c("Livestream")
  }

  /**
   * Each call returns a new ReadOnlyFieldMap43 built from b().
   */
  public override fun a(): ReadOnlyFieldMap43 = ReadOnlyFieldMap43(b())
}
