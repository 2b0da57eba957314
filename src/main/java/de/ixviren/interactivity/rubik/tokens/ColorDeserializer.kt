/*
 * Turns a JSON color token into an Int by passing the token's text to AdvertiserButton.parseColor
 * and returning that result unchanged.
 */
package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import theme.AdvertiserButton

class ColorDeserializer : JsonDeserializer<Int?>() {
    override fun deserialize(p: JsonParser, ctx: DeserializationContext): Int? {
        val myText = p.text
        return AdvertiserButton.parseColor(myText)
    }
}
