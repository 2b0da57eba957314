/*
 * Builds ReadOnlyFieldMapD3 values for the GraphQL type "SportsSelectionLane" in the same way as
 * the other adapters. Ten args maps are created through createArgs during construction, after the
 * superclass constructor runs and before the init block sets the type name.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters
import kotlin.reflect.KProperty1

public class SportsSelectionLaneAdapter2(customScalarAdapters: CustomScalarAdapters) :
  AbstractBuilder<ReadOnlyFieldMapD3>(customScalarAdapters) {
  private val idArgs: Map<String, Any?> = createArgs()

  private val anchorIdArgs: Map<String, Any?> = createArgs()

  private val assetsArgs: Map<String, Any?> = createArgs()

  private val blockGroupIdArgs: Map<String, Any?> = createArgs()

  private val headlineArgs: Map<String, Any?> = createArgs()

  private val isPersonalizedArgs: Map<String, Any?> = createArgs()

  private val maxSelectionCountArgs: Map<String, Any?> = createArgs()

  private val infoTitleArgs: Map<String, Any?> = createArgs()

  private val infoDescriptionArgs: Map<String, Any?> = createArgs()

  private val buttonLabelArgs: Map<String, Any?> = createArgs()

  init {
    setTypeName("SportsSelectionLane")
  }

  /**
   * Wraps a new createArgs result rather than any of the ten stored maps, so each call returns its
   * own ReadOnlyFieldMapD3.
   */
  public override fun build(): ReadOnlyFieldMapD3 = ReadOnlyFieldMapD3(__fields = createArgs())

  public companion object {
    // Holds one property reference per args field, in declaration order, so a new field stays
    // paired here only if it is also appended to this list.
    private val properties: kotlin.Array<KProperty1<SportsSelectionLaneAdapter2, *>> = arrayOf(
        SportsSelectionLaneAdapter2::idArgs, SportsSelectionLaneAdapter2::anchorIdArgs,
        SportsSelectionLaneAdapter2::assetsArgs, SportsSelectionLaneAdapter2::blockGroupIdArgs,
        SportsSelectionLaneAdapter2::headlineArgs, SportsSelectionLaneAdapter2::isPersonalizedArgs,
        SportsSelectionLaneAdapter2::maxSelectionCountArgs,
        SportsSelectionLaneAdapter2::infoTitleArgs,
        SportsSelectionLaneAdapter2::infoDescriptionArgs,
        SportsSelectionLaneAdapter2::buttonLabelArgs)
  }
}
