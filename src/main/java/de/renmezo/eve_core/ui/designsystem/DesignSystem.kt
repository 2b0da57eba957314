/*
 * Holds parsed design tokens for each theme and applies their colors, gradients and fonts to
 * Android views. A companion singleton builds the Retrofit client and the instance. Construction
 * first stores the bundled default JSON under the default theme, then fetches the remote default
 * to replace it. Loaded themes live in a map keyed by ThemeId, and remote loads also emit the
 * theme id on a subject so callers of observeTheme learn when a theme arrives. getDesign reads the
 * map and falls back to the default theme, while the view helpers turn color strings plus an
 * optional percent emphasis into ARGB ints or shaders.
 */
package de.renmezo.eve_core.ui.designsystem

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import com.fasterxml.jackson.databind.ObjectMapper

import de.renmezo.eve_core.R

import designtokens.ColorTokenParser
import designtokens.DesignTokens
import designtokens.EpgNowIntent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.sentry.android.core.SentryLogcatAdapter

import kotlin.LazyThreadSafetyMode

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import schedulers.RxSchedulers

import subjects.EventSubject

import timber.log.Timber

import unnamed.ThemeId

class DesignSystem(
    val context: Context,
    private val designRepository: EpgNowIntent
) {

    @Keep
    companion object {
        /**
         * Remote theme files are addressed as this prefix plus the theme id plus "-light.json";
         * see loadTheme.
         */
        val BASE_URL =
            "https://design.example/tokens/1/app/"

        /**
         * Set only by setup. Each setup call replaces it, dropping the previous instance along
         * with its loaded themes.
         */
        var instance: DesignSystem? = null

        /**
         * Creates the instance on the first call; later calls ignore the context and return the
         * existing one.
         */
        @JvmStatic
        fun getLazy(context: Context): DesignSystem {
            if (instance == null) setup(context)

            return instance!!
        }

        /**
         * Wires Retrofit with a Jackson converter and an RxJava2 adapter that subscribes calls on
         * RxSchedulers.background(). It then builds a new DesignSystem, whose init starts the
         * default-theme fetch straight away.
         */
        @JvmStatic
        fun setup(context: Context) {
            val apiService = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.createWithScheduler(
                        RxSchedulers.background()
                    )
                )
                .build()
                .create(DesignApi::class.java)

            instance =
                DesignSystem(context, EpgNowIntent(apiService))
        }

        /**
         * Matches on id alone, so two ThemeId values with the same id count as the same theme.
         */
        private fun isSameTheme(themeId: ThemeId, update: ThemeId): Boolean {
            return update.id == themeId.id
        }

        /**
         * Stores before emitting, so an observer reacting to the id already finds the design
         * through getDesign. The entry overwrites any existing one, whatever override flag
         * loadTheme was given.
         */
        private fun onDesignLoaded(
            system: DesignSystem,
            themeId: ThemeId,
            json: DesignDataJson
        ) {
            system.designsByTheme[themeId] = DesignTokens(json, themeId)
            system.themeIdSubject.onNext(themeId)
            Log.d("DesignSystem", "Adding design for $themeId")
        }

        /**
         * Failures are only reported and the map is left as it was, so getDesign keeps serving the
         * existing entry or the default theme.
         */
        private fun onDesignLoadError(e: Throwable) {
            SentryLogcatAdapter.e("DesignSystem", "Error loading Design Token.", e)
        }

    }

    /**
     * Used only for the bundled default JSON; remote responses go through the converter built in
     * setup.
     */
    private val objectMapper = ObjectMapper()
    /**
     * Maps each theme to its parsed tokens; getDesign depends on the default-theme entry being
     * present.
     */
    private val designsByTheme = HashMap<ThemeId, DesignTokens>()
    private val disposables = CompositeDisposable()

    /**
     * Emits a theme id each time a remote design for that theme has been stored.
     */
    private val themeIdSubject: EventSubject<ThemeId> = EventSubject.create<ThemeId>()

    /**
     * Read once, on first access. An I/O error while opening the asset propagates unchanged; only
     * a parse error is wrapped in IllegalStateException.
     */
    private val defaultDesign: DesignDataJson? by lazy(LazyThreadSafetyMode.NONE) {
        val json = context.assets.open("interaction-light.json")
            .bufferedReader()
            .use { it.readText() }

        try {
            objectMapper.readValue(json, DesignDataJson::class.java)
        } catch (e: Exception) {
            throw IllegalStateException("Error parsing design system default json", e)
        }
    }

    /**
     * Kotlin runs the property initializers above first, in declaration order, so the map and the
     * subject exist by this point. The bundled default goes in first so that getDesign has a
     * fallback at once. The second call then fetches the remote default with override, so the
     * result can replace it.
     */
    init {
        loadTheme(ThemeId.defaultTheme(), getDefaultDesign(), override = false)
        loadTheme(ThemeId.defaultTheme(), override = true)
    }

    private fun getDefaultDesign(): DesignDataJson? = defaultDesign

    /**
     * Returns null when the theme is already loaded, since there is nothing to wait for; otherwise
     * returns later emissions for that id. Themes stored through loadTheme with a JSON argument
     * never emit.
     */
    fun observeTheme(themeId: ThemeId): Observable<ThemeId>? {
        if (designsByTheme.containsKey(themeId)) return null

        return themeIdSubject
            .filter { update -> isSameTheme(themeId, update) }
    }

    /**
     * Only Montserrat in four weights maps to a font resource. Any other family or weight gives
     * null, and callers then leave the typeface unchanged.
     */
    private fun fontResourceFor(fontFamily: String, fontWeight: String): Int? {
        var font: Int? = null
        when (fontFamily) {
            "Montserrat" -> {
                when (fontWeight) {
                    "Medium" -> font = R.font.montserrat_medium
                    "SemiBold" -> font = R.font.montserrat_semi_bold
                    "Bold" -> font = R.font.montserrat_bold
                    "ExtraBold Italic" -> font = R.font.montserrat_extra_bold_italic
                }
            }
        }
        return font
    }

    /**
     * Alpha is a percent, optionally with a trailing %, scaled to 0..255 and truncated: "50%"
     * gives 2.55 * 50 = 127.5, so 127, and a null alpha means 100, giving 255. Any exception, such
     * as an unknown color or a non-numeric alpha, is logged and yields opaque black.
     */
    fun parseColor(colorString: String, alphaString: String?): Int {
        if (colorString == "transparent") return Color.TRANSPARENT
        return try {
            val alpha: Int = if (alphaString != null) Integer.parseInt(alphaString.replace("%", "")) else 100
            ColorUtils.setAlphaComponent(Color.parseColor(colorString), (2.55f * alpha).toInt())
        } catch (e: Exception) {
            Timber.e(e, "error parsing color")
            Color.BLACK
        }
    }

    /**
     * Without override, an existing entry makes this a no-op. A given JSON is stored at once. A
     * null JSON starts a fetch of BASE_URL + id + "-light.json", which onDesignLoaded stores
     * later. The override check happens only here, so a returning fetch always overwrites the
     * entry.
     */
    fun loadTheme(
        themeId: ThemeId,
        theme: DesignDataJson? = null,
        override: Boolean = false
    ) {
        if (!override && designsByTheme.containsKey(themeId)) return

        if (theme == null)
            disposables.add(
                designRepository
                    .loadDesign("$BASE_URL${themeId.id}-light.json")
                    .I(
                        { json -> onDesignLoaded(this, themeId, json) },
                        { e -> onDesignLoadError(e) }
                    )
            )
        else {
            designsByTheme[themeId] = DesignTokens(theme, themeId)
            Log.d("DesignSystem", "Adding design for $themeId")
        }
    }

    /**
     * Unknown themes fall back to the default theme, and the call throws if that entry is absent
     * as well.
     */
    fun getDesign(themeId: ThemeId): DesignTokens {
        return if (designsByTheme.containsKey(themeId)) {
            designsByTheme[themeId]!!
        } else {
            designsByTheme[ThemeId.defaultTheme()]!!
        }
    }

    /**
     * ShapeDrawable calls resize whenever its bounds change, so the gradient shader is rebuilt to
     * the view's current width and height.
     */
    private class ColorShaderFactory(private val color: String) : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader {
            return ColorTokenParser.createShader(color, width, height)
        }
    }

    /**
     * A string that ColorTokenParser reports as neither solid nor gradient leaves the background
     * untouched.
     */
    fun setBackgroundColorOrShader(view: View, color: String) {
        when {
            ColorTokenParser.isSolidColor(color) -> view.setBackgroundColor(parseColor(color, null))
            ColorTokenParser.isGradient(color) -> {
                val shaderFactory = ColorShaderFactory(color)
                val rect = ShapeDrawable(RectShape())
                rect.shaderFactory = shaderFactory
                view.background = rect
            }
        }
    }

    fun setBackgroundColorWithEmphasis(view: View, color: String, emphasis: String) {
        view.setBackgroundColor(parseColor(color, emphasis))
    }

    /**
     * Unlike parseColor, a null or non-numeric emphasis keeps the alpha the token already has.
     * "40%" sets the alpha to (2.55 * 40).toInt() = 102.
     */
    fun toColorInt(colorString: String, emphasis: String? = null): Int {
        val color = ColorTokenParser.parseColorToken(colorString)
        val alpha = emphasis?.replace("%", "")?.toIntOrNull() ?: return color
        return ColorUtils.setAlphaComponent(color, (2.55f * alpha).toInt())
    }

    /**
     * Uses Color.parseColor directly, so token syntax and emphasis are not supported, and an
     * unrecognized string throws IllegalArgumentException.
     */
    fun setBackgroundTint(view: View, color: String) {
        view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    /**
     * Returns null when the background is not a LayerDrawable. An exception from getDrawable, such
     * as an index past the last layer, is reported and also gives null.
     */
    private fun getBackgroundLayer(index: Int, view: View): Drawable? {
        try {
            if (view.background !is LayerDrawable) return null
            val layerDrawable = view.background as LayerDrawable
            return layerDrawable.getDrawable(index)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "DesignSystem",
                "Error getting background for index $index",
                e
            )
        }
        return null
    }

    /**
     * Tints only the bottom layer (index 0) of a layered background; any other background is left
     * as it is.
     */
    fun setLayerBackground(view: View, colorBackground: String) {
        val backgroundLayer = getBackgroundLayer(0, view) ?: return
        applyColorFilter(backgroundLayer, colorBackground, null)
    }

    /**
     * Same contract as getBackgroundLayer, but reads the ImageView's drawable instead of its
     * background.
     */
    private fun getImageLayer(index: Int, view: ImageView): Drawable? {
        try {
            val drawable = view.drawable
            if (drawable !is LayerDrawable) return null
            return drawable.getDrawable(index)
        } catch (e: Exception) {
            SentryLogcatAdapter.e(
                "DesignSystem",
                "Error getting background for index $index",
                e
            )
        }

        return null
    }

    /**
     * A GradientDrawable gets setColor, which keeps its shape, corners and stroke. Any other
     * drawable is tinted with SRC_IN, which keeps its alpha mask and replaces its colors.
     */
    private fun applyColorFilter(drawable: Drawable, color: String, emphasis: String? = null) {
        if (drawable is GradientDrawable)
            drawable
                .setColor(toColorInt(color, emphasis))
        else
            drawable
                .setColorFilter(
                    toColorInt(color, emphasis),
                    PorterDuff.Mode.SRC_IN
                )
    }

    /**
     * Like setBackgroundTint, this goes through Color.parseColor, so it takes no emphasis or token
     * syntax.
     */
    fun setImageColor(view: ImageView, color: String) {
        view.setColorFilter(Color.parseColor(color))
    }

    /**
     * Expects a layered progress drawable, with the track at index 0 and the progress at index 1;
     * any other drawable type throws ClassCastException. The track color goes through the token
     * parser without emphasis, and the progress color goes through parseColor with emphasis.
     */
    fun setProgressColors(
        progresbar: ProgressBar,
        colorBackground: String,
        colorForeground: String,
        emphasis: String
    ) {
        (progresbar
            .progressDrawable as LayerDrawable)
            .let {
                val backgroundDrawable: Drawable = it.getDrawable(0)
                val foregroundDrawable = it.getDrawable(1)
                applyColorFilter(backgroundDrawable, colorBackground)
                foregroundDrawable.setColorFilter(
                    parseColor(colorForeground, emphasis),
                    PorterDuff.Mode.SRC_IN
                )
            }
    }

    /**
     * A null color is a no-op, and only layer 0 of a layered image drawable is recolored.
     */
    fun setImageColorFilter(view: ImageView, firstColor: String?, colorEmphasis: String? = null) {
        firstColor ?: return

        val backgroundLayer = getImageLayer(0, view) ?: return

        applyColorFilter(backgroundLayer, firstColor, colorEmphasis)
    }

    fun setTextColor(view: TextView, color: String, emphasis: String?) {
        view.setTextColor(parseColor(color, emphasis))
    }

    /**
     * Size is applied in dp, so it does not follow the user's font-scale setting as sp would.
     */
    fun applyTypography(textView: TextView, typography: TypographyJson?) {
        typography ?: return

        // @todo this font load looks blocking
        fontResourceFor(typography.fontFamily, typography.fontWeight)?.let {
            textView.typeface = ResourcesCompat.getFont(textView.context, it)
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, typography.fontSize.toFloat())
    }

    /**
     * Always looks up the Bold weight. Size must be a plain number such as "16", because toFloat
     * throws NumberFormatException on text like "16px".
     */
    fun applyFontFamilyAndSize(textView: TextView, family: String, size: String) {
        // @todo this font load looks blocking
        fontResourceFor(family, "Bold")?.let {
            textView.typeface = ResourcesCompat.getFont(textView.context, it)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }

}
