/*
 * Typed Boolean BlockArgs key, and BlockRequestBuilder looks up its name to set the default
 * personalization flag.
 */
package app.browse2

import app.page.BlockArgs

data object PersonalizedKey : BlockArgs.Key<Boolean>{
  private const val NAME = "block-is-personalized"
  override val name: String
    get() = NAME

  override fun toString(): String = "Personalized"
}
