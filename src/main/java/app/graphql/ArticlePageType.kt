/*
 * The companion pairs an "ArticlePage" type descriptor, listing GraphQlTypes.type, with a factory
 * that returns a new ArticlePageFragment.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class ArticlePageType {
  public companion object : o_2<ArticlePageFragment> {
    public val type: c1_2 =
        c1_2.a_2("ArticlePage").b(listOf(GraphQlTypes.type)).a()

    public override fun a(customScalarAdapters: e0_2): ArticlePageFragment =
        ArticlePageFragment(customScalarAdapters)
  }
}
