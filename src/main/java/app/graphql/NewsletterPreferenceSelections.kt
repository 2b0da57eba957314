/*
 * Keeps the "NewsletterPreference" type value, built once when the companion loads, and a factory
 * that returns a new NewsletterPreferenceQuery for the given adapters on each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class NewsletterPreferenceSelections {
    public companion object: o_2<NewsletterPreferenceQuery> {
    private val newsletterPreferenceType: c1_2 = c1_2.a_2("NewsletterPreference").a()

    public val type: c1_2
        get() = newsletterPreferenceType

    override fun a(customScalarAdapters: e0_2): NewsletterPreferenceQuery = NewsletterPreferenceQuery(customScalarAdapters)
    }
}
