/*
 * Holds the active translations and answers lookups with "key_" plus the key when no text exists.
 * setTranslations replaces the whole map and then fills the gaps from the FallbackProvider, so
 * listed fallback texts stay available after an empty or null update.
 */
package app.localization

import logging.Logger

class Localization(private val fallbacksProvider: FallbackProvider) {
    private val translations : HashMap<String, String> = hashMapOf()

    fun getText(key: String): String {
        return translations[key] ?: "key_${key}"
    }


    fun format2(key: String, vararg args: Any): String {
        val text = translations[key]

        return if (text == null) {
            "key_${key}"
        } else try {
            // If the stored pattern does not fit the arguments, the error is logged and the
            // missing-key form is returned instead of throwing.
            String.format(text, *args)
        } catch (e: Exception) {
            Logger.error(e)
            "key_${key}"
        }
    }

    fun setTranslations(newTranslations: Map<String, String>?) {
        translations.clear()
        if(newTranslations != null) {
            translations.putAll(newTranslations)
        }
        // just a fallback if keys are not delivered
        loadFallbacks()
    }

    fun isEmpty() = translations.isEmpty()

    fun loadFallbacks() {
        fallbacksProvider.getFallbackKeys()
            ?.forEach { (key, escapedString) ->
                if (translations[key] == null) {
                    translations[key] = fallbacksProvider.getFallback(escapedString)
                }
            }
    }



}
