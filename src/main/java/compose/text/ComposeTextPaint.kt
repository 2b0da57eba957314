/*
 * TextPaint subclass that applies Compose-style text attributes (decoration, shadow, draw style,
 * brush or color, blend mode, alpha) to the platform paint. The setters for decoration, shadow,
 * draw style, blend mode and color return early when given a value equal to the last one applied,
 * and the decoration, shadow and draw style setters also ignore null. Stroke settings, blend mode
 * and shaders go through a ComposePaint that ensurePaint builds from this paint by toComposePaint
 * on first need. Shaders are cached per brush and size.
 */
package compose.text

import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.BlendMode
import drawing.DrawScope
import drawing.DrawStyle
import drawing.Fill
import drawing.Stroke
import androidx.compose.ui.geometry.Size
import graphics.Brush
import graphics.Color
import graphics.ComposePaint
import graphics.PaintingStyle
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import graphics.toArgb
import graphics.toComposePaint
import platform.correctBlurRadius
import androidx.compose.runtime.State
import style.TextDecoration
import style.applyAlpha

class ComposeTextPaint(flags: Int, density: Float): TextPaint(flags) {
    /**
     * Null until a stroke style, a non-default blend mode or a shader brush first calls
     * ensurePaint, then reused.
     */
    private var paint: ComposePaint? = null

    private var textDecoration: TextDecoration = TextDecoration.None
    /**
     * Starts at the default blend mode, so setting that default is a no-op and creates no
     * ComposePaint.
     */
    private var blendModeIndex: BlendMode = DrawScope.DefaultBlendMode

    private var shadow: Shadow = Shadow.None
    private var color: Color? = null
    /**
     * Brush, size and derived shader state are cached together; clearShader resets all three.
     */
    private var brush: Brush? = null
    private var shaderState: State<Shader>? = null
    private var shaderSize: Size? = null
    private var drawStyle: DrawStyle? = null

    init {
        // Copies the display density into the platform paint's density field.
        this.density = density
    }

    private fun ensurePaint(): ComposePaint {
        paint?.let { return it }
        val newPaint = this.toComposePaint()
        paint = newPaint
        return newPaint
    }

    fun getBlendModeIndex(): BlendMode = blendModeIndex
    fun setBlendModeIndex(value: BlendMode) {
        if (value == blendModeIndex) return
        ensurePaint().blendMode = value
        blendModeIndex = value
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration != null) {
            if (this.textDecoration != textDecoration) {
                this.textDecoration = textDecoration
                // A decoration containing both Underline and LineThrough turns on both flags; one
                // containing neither turns both off.
                setUnderlineText(this.textDecoration.contains(TextDecoration.Underline))
                setStrikeThruText(this.textDecoration.contains(TextDecoration.LineThrough))
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow != null) {
            if (this.shadow != shadow) {
                this.shadow = shadow
                // Shadow.None removes any shadow layer; other shadows pass their blur radius
                // through correctBlurRadius first.
                if (this.shadow == Shadow.None) {
                    clearShadowLayer()
                } else {
                    setShadowLayer(
                        correctBlurRadius(this.shadow.blurRadius),
                        this.shadow.offset.x,
                        this.shadow.offset.y,
                        this.shadow.color.toArgb()
                    )
                }
            }
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null || this.drawStyle == drawStyle) return
        this.drawStyle = drawStyle
        // Fill sets the platform style directly; Stroke sends style, width, miter, join, cap and
        // path effect through the ComposePaint.
        when (drawStyle) {
            Fill -> {
                style = android.graphics.Paint.Style.FILL
            }
            is Stroke -> {
                ensurePaint().style = PaintingStyle.Stroke
                val stroke = drawStyle as Stroke
                ensurePaint().strokeWidth = stroke.width
                ensurePaint().strokeMiter = stroke.miter
                ensurePaint().strokeJoin = stroke.join
                ensurePaint().strokeCap = stroke.cap
                ensurePaint().pathEffect = stroke.pathEffect
            }
        }
    }

    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        when(brush) {
            null -> {
                clearShader()
            }
            is SolidColor -> {
                // The color goes through applyAlpha with the given alpha, then setSolidColor skips
                // it if it equals the last color.
                setSolidColor(brush.value.applyAlpha(alpha))
            }
            is ShaderBrush -> {
                // Rebuilds when the brush differs, no size is cached, or the packed size differs;
                // the same brush at a new size rebuilds, while the same brush and size reuse the
                // cached state.
                val shaderChanged = this.brush != brush
                val suppliedSize = shaderSize
                val sizeChanged = (shaderChanged
                        || suppliedSize == null
                        || suppliedSize.packedValue != size)

                // 9205357640488583168L is the packed value of an unspecified size
                if ((sizeChanged) && size != 9205357640488583168L) {
                    this.brush = brush
                    shaderSize = Size(size)
                    // derivedStateOf computes the shader on first read and caches it, recomputing
                    // only when Compose state read inside createShader changes.
                    shaderState = derivedStateOf {
                        createShader(brush, size)
                    }
                }
                // If no shader state was ever created, this sets a null shader.
                ensurePaint().shader = shaderState?.value
                // Forgetting the solid color lets a later setSolidColor with the same value apply
                // again and clear the shader instead of being skipped.
                color = null
                // Shader brushes get their alpha separately, clamped to 0..1 by the Float
                // extension.
                setAlpha(alpha)
            }
        }
    }

    fun setSolidColor(value: Color) {
        // Color.Unspecified is ignored, so an unset color never overwrites the current one.
        if (color != value && value != Color.Unspecified) {
            color = value
            setColor(value.toArgb())
            // Switching to a solid color drops any shader, so the color is what gets drawn.
            clearShader()
        }
    }

    private fun createShader(brush: ShaderBrush, size: Long): Shader = brush.createShader(size)

    /**
     * Resetting brush and size makes the next ShaderBrush call rebuild its shader unless its size
     * is unspecified.
     */
    private fun clearShader() {
        shaderState = null
        brush = null
        shaderSize = null
        setShader(null)
    }
}
