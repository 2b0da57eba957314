/*
 * Collects the fields of a PageTeaser as delegated properties and returns them as a
 * ReadOnlyFieldMapAlt4. Most properties use the delegate from b(). endDate and startDate instead
 * use a delegate built from the date scalar adapter, which is why they are typed Long? here rather
 * than String?.
 */
package app.graphql

class PageTeaserFragment(
  customScalarAdapters: pb.e0_2,
) : pb.a1_2<ReadOnlyFieldMapAlt4>(customScalarAdapters) {
  // Plain fields are stored directly in the builder's field map
  var id: String? by b()

  var title: String? by b()

  var description: String? by b()

  var descriptionHTML: String? by b()

  var relatedPathText: String? by b()

  var information: String? by b()

  var images: List<Any?>? by b()

  var image: ImageMap? by b()

  var relatedPath: String? by b()

  // Date fields go through the custom scalar adapter
  var endDate: Long? by pb.p_2(pb.b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  /**
   * Looks up the date adapter separately from endDate, so each property gets its own delegate.
   */
  var startDate: Long? by pb.p_2(pb.b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

  var teaserType: String? by b()

  var path: String? by b()

  var pathText: String? by b()

  var brands: List<Any?>? by b()

  var keywords: List<Any?>? by b()

  var label: String? by b()

  /**
   * Kotlin runs initializers in declaration order, so every property delegate above already exists
   * when this runs.
   */
  init {
    c("PageTeaser")
  }

  public override fun a(): ReadOnlyFieldMapAlt4 = ReadOnlyFieldMapAlt4(b())
}
