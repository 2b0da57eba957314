/*
 * Extends a1_2 with one non-null Boolean, isSubscribed, delegated to b(); a() wraps the value of
 * b() in a ReadOnlyResultMap, and init passes "NewsletterPreference" to c().
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class NewsletterPreferenceQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyResultMap>(customScalarAdapters) {
    private var isSubscribed: Boolean by b()

    override fun a(): ReadOnlyResultMap = ReadOnlyResultMap(
        b()
    )

    init {
        c("NewsletterPreference")
    }
}
