/*
 * Plain holder of a language's code, name and standard; unlike the other models, it carries no
 * Jackson annotations.
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

internal data class LanguageJson(
        val code: String?,
        val name: String?,
        val standard: String?
)
