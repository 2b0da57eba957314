package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Same fields as ExtraPageBuilder except extra; id and path are required.
 */
class PageBuilder(customScalarAdapters: e0_2): a1_2<NewsletterPreferenceFields>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var id: String by b()

 var seo: SEOMap? by b()

 var title: String? by b()

 var tracking: PageTrackingMap? by b()

 var path: String by b()

    override fun a(): NewsletterPreferenceFields = NewsletterPreferenceFields(b())
}
