/*
 * Every colour string is read by parse, which isSolidColor and toColorInt build on.
 * createGradientShader splits a gradient at its top-level commas, reads an optional angle and each
 * stop's colour and position, and lays the gradient along that angle through the box centre.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Reads the colour values of the design tokens: hex ("#fff", "#ffffff", "#80ffffff"), "rgb(..)"/"rgba(..)",
 * "transparent", and CSS "linear-gradient(<angle>deg, <colour> <stop>%, ...)" strings.
 */
object ColorUtils {

    private const val GRADIENT_PREFIX = "linear-gradient("

    fun isGradient(color: String): Boolean = color.trim().startsWith(GRADIENT_PREFIX)

    fun isSolidColor(color: String): Boolean = !isGradient(color) && parse(color) != null

    /** The colour as an int; text that is no colour gives black. */
    fun toColorInt(color: String): Int = parse(color) ?: Color.BLACK

    /** A shader for a linear-gradient string over a width x height box. */
    fun createGradientShader(color: String, width: Int, height: Int): Shader {
        // E.g. "linear-gradient(90deg, rgba(0,0,0,0.5) 0%, #fff 100%)" splits into "90deg",
        // "rgba(0,0,0,0.5) 0%" and "#fff 100%" (with leading spaces); the commas inside rgba stay
        // put.
        val parts = splitTopLevel(color.trim().removePrefix(GRADIENT_PREFIX).removeSuffix(")"))
        val angle = parts.firstOrNull()?.trim()?.takeIf { it.endsWith("deg") }
            ?.removeSuffix("deg")?.toFloatOrNull()
        val stops = if (angle != null) parts.drop(1) else parts
        val colors = IntArray(stops.size)
        val positions = FloatArray(stops.size)
        stops.forEachIndexed { index, stop ->
            val text = stop.trim()
            // A stop with no space, such as "#fff", yields an empty text here, so the whole stop
            // is the colour.
            val percent = text.substringAfterLast(' ', "").takeIf { it.endsWith("%") }
            colors[index] = toColorInt(if (percent != null) text.substringBeforeLast(' ') else text)
            // Stops without a percentage are spread evenly: three give 0, 0.5 and 1, and a lone
            // stop sits at 0.
            positions[index] = percent?.removeSuffix("%")?.toFloatOrNull()?.div(100f)
                ?: if (stops.size > 1) index / (stops.size - 1f) else 0f
        }
        // CSS angles: 0deg points up, 90deg right, 180deg (the default) down.
        val radians = Math.toRadians((angle ?: 180f).toDouble())
        val dx = sin(radians).toFloat()
        val dy = -cos(radians).toFloat()
        // The line spans the box along the direction: 200 x 100 at 90deg gives dx 1, dy 0 and
        // halfLength 100, so it runs from x 0 to 200 at y 50.
        val halfLength = (abs(width * dx) + abs(height * dy)) / 2f
        val centerX = width / 2f
        val centerY = height / 2f
        return LinearGradient(
            centerX - dx * halfLength, centerY - dy * halfLength,
            centerX + dx * halfLength, centerY + dy * halfLength,
            colors, positions, Shader.TileMode.CLAMP
        )
    }

    private fun parse(color: String): Int? {
        val text = color.trim()
        return when {
            text == "transparent" -> Color.TRANSPARENT
            text.startsWith("rgb") -> {
                val values = text.substringAfter('(').substringBefore(')').split(',').map { it.trim() }
                // This return leaves parse itself, so one non-integer channel makes the whole
                // colour null.
                val rgb = values.take(3).map { it.toIntOrNull() ?: return null }
                if (rgb.size < 3) return null
                // Alpha is a 0..1 fraction: 0.5 gives (0.5 * 255).toInt() = 127, and no fourth
                // value means opaque.
                val alpha = values.getOrNull(3)?.toFloatOrNull() ?: 1f
                Color.argb((alpha * 255).toInt(), rgb[0], rgb[1], rgb[2])
            }
            // Color.parseColor takes no three-digit form, so "#abc" becomes "#aabbcc" first; parse
            // failures become null.
            text.startsWith("#") && text.length == 4 ->
                runCatching { Color.parseColor("#" + text.drop(1).map { "$it$it" }.joinToString("")) }.getOrNull()
            else -> runCatching { Color.parseColor(text) }.getOrNull()
        }
    }

    private fun splitTopLevel(text: String): List<String> {
        val parts = mutableListOf<String>()
        // Commas separate only at depth 0; blank parts, such as after a trailing comma, are
        // dropped.
        var depth = 0
        var start = 0
        text.forEachIndexed { index, char ->
            when (char) {
                '(' -> depth++
                ')' -> depth--
                ',' -> if (depth == 0) {
                    parts += text.substring(start, index)
                    start = index + 1
                }
            }
        }
        parts += text.substring(start)
        return parts.filter { it.isNotBlank() }
    }
}
