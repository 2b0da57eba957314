/*
 * Declares three nullable string properties, passes "Avatar" to c() at construction, and a() wraps
 * b()'s result in AvatarData.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class AvatarQuery(customScalarAdapters: e0_2) : a1_2<AvatarData>(customScalarAdapters) {
    /**
     * Only color takes an explicit p_2 delegate; icon and iconURL use b().
     */
    var color: String? by p_2(b_2.b(b_2.a))
    var icon: String? by b()
    var iconURL: String? by b()

    init {
        c("Avatar")
    }

    override fun a(): AvatarData = AvatarData(b())
}
