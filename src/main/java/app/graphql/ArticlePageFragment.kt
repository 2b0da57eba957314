package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class ArticlePageFragment(customScalarAdapters: e0_2) : a1_2<ArticlePageMap>(customScalarAdapters) {

    // each property is read from and written to the builder's field map
    var id: String by b()
    var seo: SEOMap by b()
    /**
     * text, title and path are nullable; id, seo and tracking are declared non-null.
     */
    var text: String? by b()
    var title: String? by b()
    var tracking: PageTrackingMap by b()
    var path: String? by b()

    init {
        // GraphQL type name of the built object
        c("ArticlePage")
    }

    override fun a(): ArticlePageMap = ArticlePageMap(b())
}
