package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2
import app.adapters.EnumValueTenAdapter

public class LanguageQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyValuesMap>(customScalarAdapters) {
  /**
   * code is the only field here with a typed adapter. Its value is a nullable EnumValueTen built
   * on EnumValueTenAdapter.
   */
  private val codeAdapter: p_2<EnumValueTen?> =
      p_2(b_2.b(EnumValueTenAdapter))

  private val nameArguments: MutableMap<String, Any?> = b()

  private val standardArguments: MutableMap<String, Any?> = b()

  private val titleArguments: MutableMap<String, Any?> = b()

  private val tagArguments: MutableMap<String, Any?> = b()

  init {
    c("Language")
  }

  public override fun a(): ReadOnlyValuesMap = ReadOnlyValuesMap(b())
}
