package app.theme

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import de.ixviren.interactivity.rubik.tokens.Tokens

/**
 * Reads the design tokens of a theme mode from the data file shipped beside this class
 * (app/theme/tokens-<mode>.json on the class path).
 */
class TokensBuilder {

    enum class ThemeMode { DARK }

    fun build(mode: ThemeMode): Tokens {
        val name = "tokens-${mode.name.lowercase()}.json"
        val stream = TokensBuilder::class.java.getResourceAsStream(name)
            ?: throw IllegalStateException("Design tokens $name are missing")
        return stream.use { jacksonObjectMapper().readValue(it) }
    }
}
