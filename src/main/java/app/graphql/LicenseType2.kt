/*
 * Holds a type value built from the name "License" and creates LicenseFields from the given scalar
 * adapters.
 */
package app.graphql

class LicenseType2 {
  companion object : pb.o_2<LicenseFields> {
    val licenseType: pb.c1_2 = pb.c1_2.a_2("License").a()
    val type: pb.c1_2 get() = licenseType

    override fun a(customScalarAdapters: pb.e0_2): LicenseFields =
        LicenseFields(customScalarAdapters)
  }
}
