/*
 * Typed BlockArgs key for a String headline, and its lookup name differs from its toString label.
 */
package app.browse2

import app.page.BlockArgs

data object HeadlineKey : BlockArgs.Key<String> {
  private const val NAME = "headline"
  override val name: String
    get() = NAME

  override fun toString(): String = "Headline"
}
