/*
 * The constructor assigns one map from b() for each listed field, from name through isOneOf, and
 * then calls c with "__Type". The a() method returns those results wrapped as a
 * ReadOnlyFieldMap312.
 */
package app.graphql

import app.adapters.TypeKindAdapter
import apollo.api.a1_2
import apollo.api.e0_2
import apollo.api.p_2

/**
 * Builder for the `__Type` introspection type.
 */
class TypeIntrospectionAdapter(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMap312>(customScalarAdapters) {
  /**
   * This is initialized inline, so it is set before the init block runs; it wraps TypeKindAdapter
   * in a p_2 typed to TypeKind.
   */
  private val kindAdapter: p_2<TypeKind> = p_2<TypeKind>(TypeKindAdapter)

  private val nameMap: MutableMap<String, Any?>

  private val descriptionMap: MutableMap<String, Any?>

  private val fieldsMap: MutableMap<String, Any?>

  private val interfacesMap: MutableMap<String, Any?>

  private val possibleTypesMap: MutableMap<String, Any?>

  private val enumValuesMap: MutableMap<String, Any?>

  private val inputFieldsMap: MutableMap<String, Any?>

  private val ofTypeMap: MutableMap<String, Any?>

  private val specifiedByUrlMap: MutableMap<String, Any?>

  private val isOneOfMap: MutableMap<String, Any?>

  init {
    this.nameMap = b()
    this.descriptionMap = b()
    this.fieldsMap = b()
    this.interfacesMap = b()
    this.possibleTypesMap = b()
    this.enumValuesMap = b()
    this.inputFieldsMap = b()
    this.ofTypeMap = b()
    this.specifiedByUrlMap = b()
    this.isOneOfMap = b()
    c("__Type")
  }

  /**
   * Each call constructs a new ReadOnlyFieldMap312 around whatever b() returns at that point.
   */
  override fun a(): ReadOnlyFieldMap312 = ReadOnlyFieldMap312(b())
}
