/*
 * Builds a SearchConfig from the repository's search settings and uses a default for any value
 * that is missing.
 */
package search

import config2.ConfigRepository

class ConfigSearchConfigProvider(
  private val configServiceRepository: ConfigRepository,
) : SearchConfigProvider {
  override fun get(): SearchConfig {
    val searchSettings = configServiceRepository.settings?.search
    // Each value falls back on its own, so with no settings the result is a 500 ms debounce and a
    // minimum of zero characters.
    return SearchConfig(
      debounceInMillis = searchSettings?.debounceInMillis ?: 500L,
      minimumCharacterCount = searchSettings?.minimimCharacterCount ?: 0,
    )
  }
}
