package de.ixviren.interactivity.eve.ui.designsystem

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.core.content.res.ResourcesCompat

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import de.ixviren.interactivity.eve.EveClient
import de.ixviren.interactivity.eve.R

import feedback2.Theme

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * The settings stored in the DesignSystem are [DesignTheme]s retrieved from the design system server.
 * Adds implicit support of static, hard coded default values provided by [DesignThemeProvider]
 * For cases in which there is no source json with values.
 */
class DesignSystem private constructor(
    private val repository: DesignTokenRepository,
    private val defaultTheme: DesignTheme,
) {

    private val logger by themeProperty()

    /**
     * This is a concurrent map because the fetch callback writes to it while callers of getTheme
     * may read it.
     */
    private val themes: ConcurrentMap<Theme, DesignTheme> = ConcurrentHashMap(
        mapOf(defaultTheme.themeId to defaultTheme)
    )
    private val disposables = CompositeDisposable()
    private val themeSubject = nq0.b_2.e<Theme>()

    init {
        // The map already holds the bundled default, but override = true still fetches it from the
        // server so the bundled values get replaced. This runs after the property initializers
        // above, which must stay declared before this block.
        registerTheme(defaultTheme.themeId, override = true)
    }

    /**
     * returns true if the provided [update] theme matches the provided [themeId]
     */
    private fun matchesTheme(themeId: Theme, update: Theme): Boolean {
        return themeId.value == update.value
    }

    /**
     * Maps a font family and weight to a local font resource.
     */
    private fun fontResourceFor(fontFamily: String?, fontWeight: String?): Int? {
        // The match is exact and case-sensitive. Any other family or weight keeps the TextView's
        // current typeface.
        if (fontFamily != "Montserrat") return null

        return when (fontWeight) {
            "Bold" -> R.font.montserrat_bold
            "SemiBold" -> R.font.montserrat_semi_bold
            "ExtraBold Italic" -> R.font.montserrat_extra_bold_italic
            "Medium" -> R.font.montserrat_medium
            else -> null
        }
    }

    /**
     * Returns a stream of theme IDs whenever a new theme has been registered
     * for the given [themeId]. Returns null if the theme is already registered.
     */
    fun observeThemeUpdates(themeId: Theme): Observable<Theme>? {
        // A theme only enters the map once its fetch succeeds, so this returns a stream while a
        // fetch is pending or after one has failed. For the default theme's id it always returns
        // null, because that id is in the map from construction.
        if (themes.containsKey(themeId)) {
            return null
        }

        // Themes are compared by value, not by object identity.
        return themeSubject.filter { update -> matchesTheme(themeId, update) }
    }

    /**
     * parse a single color, including alpha, to an integer
     */
    fun parseColor(colorString: String, alphaString: String?): Int {
        val colorStringTrimmed = colorString.trim()
        // Color.parseColor does not know this name, so it is handled here and any alpha is
        // ignored.
        if (colorStringTrimmed == "transparent") return Color.TRANSPARENT
        return try {
            // A missing alpha means 100%. For example, "50%" gives 50 * 2.55 = 127 and 100 gives
            // 255. Non-numeric text throws, and so does a percentage outside 0..100, because
            // setAlphaComponent rejects alpha outside 0..255. Both end in the black fallback.
            val alpha = (alphaString?.replace("%", "")?.toInt() ?: 100)
                .let { alphaPercent -> (alphaPercent * 2.55f).toInt() } // 255 = 100% opaque
            @ColorInt val colorInt = Color.parseColor(colorStringTrimmed)
            androidx.core.graphics.ColorUtils.setAlphaComponent(colorInt, alpha)
        } catch (e: Exception) {
            logger.logInfo(e) { "error parsing color $colorString, using black as fallback" }
            Color.BLACK
        }
    }

    fun registerTheme(themeId: Theme, override: Boolean = false) {
        val isContainTheme = themes.containsKey(themeId)
        logger.logWarning { "registerTheme >> Trying to register theme, themeId=$themeId, override:$override, isContainTheme=$isContainTheme" }
        if (override || !isContainTheme) {
            val baseUrl = getDesignSystemEnvironment().url
            // Only the dark variant is requested. For example, value "abc" gives "<base
            // url>abc-dark.json".
            val fullTokenUrl = "$baseUrl${themeId.value}-dark.json"
            logger.logWarning { "registerTheme >> base url: $fullTokenUrl" }
            // On success the theme is stored before it is emitted, so a subscriber that calls
            // getTheme gets the new values. On failure the error is only logged. The map then
            // keeps what it had, getTheme keeps falling back, and a later non-override call
            // fetches again.
            disposables += repository.fetchDesignTokens(fullTokenUrl).subscribe(
                { designDataJson ->
                    themes[themeId] = DesignTheme(designDataJson, themeId)
                    themeSubject.onNext(themeId)
                    logger.logWarning { "registerTheme >> Adding design for $themeId" }
                },
                {
                    logger.logWarning {
                        "registerTheme >> Error loading Design Token. " +
                            "Params: themeId=$themeId" +
                            ", override:$override. Error: $it."
                    }
                }
            )
        }
    }

    /**
     * returns the DesignData for the provided theme
     * falls back to the default theme is not loaded
     */
    fun getTheme(themeId: Theme) = themes[themeId] ?: defaultTheme

    /** Applies background colors, gradient or single color **/
    fun applyBackground(
        view: View,
        color: String
    ) {
        // A value that is neither a solid color nor a gradient leaves the background unchanged.
        when {
            ColorUtils.isSolidColor(color) -> {
                view.setBackgroundColor(
                    parseColor(color, null)
                )
            }

            ColorUtils.isGradient(color) -> {
                val shapeDrawable = ShapeDrawable(RectShape())
                shapeDrawable.setShaderFactory(object : ShapeDrawable.ShaderFactory() {
                    // This is called with the drawable's size, so the gradient is rebuilt on every
                    // resize and always spans the full bounds.
                    override fun resize(width: Int, height: Int): Shader {
                        return ColorUtils.createGradientShader(color, width, height)
                    }
                })
                view.background = shapeDrawable
            }
        }
    }

    /** Applies a background color with a given emphasis. Only solid colors are supported. */
    fun applyBackgroundWithEmphasis(
        view: View,
        color: String,
        emphasis: String
    ) {
        view.setBackgroundColor(
            parseColor(color, emphasis)
        )
    }

    /**
     * Applies a tint to the View.
     */
    fun applyBackgroundTint(
        view: View,
        color: String
    ) {
        // Color.parseColor is used directly, so invalid text throws instead of falling back to
        // black, and no alpha is applied.
        view.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    }

    /**
     * Uses the first layer of the View's background to apply the color.
     */
    fun applyBackgroundDrawable(
        view: View,
        colorBackground: String,
    ) {
        val layerDrawable = getViewLayerDrawable(0, view) ?: return
        applyColorToDrawable(
            drawable = layerDrawable,
            color = colorBackground,
        )
    }

    /** Applies an image tint to the given view. */
    fun applyImageTint(
        view: ImageView,
        color: String
    ) {
        view.setColorFilter(Color.parseColor(color))
    }

    /**
     * Show a progress in the passed progressbar with emphasis.
     * Only the first and second layer are used, to color the background and progress.
     */
    fun applyProgressColors(
        progressbar: ProgressBar,
        colorBackground: String,
        colorForeground: String,
        emphasis: String
    ) {
        // The progress drawable must be a LayerDrawable with at least two layers, otherwise these
        // calls throw.
        val layerDrawable = progressbar.progressDrawable as LayerDrawable

        // Fetching the two drawables from the layers
        val backgroundDrawable = layerDrawable.getDrawable(0)
        val progressDrawable = layerDrawable.getDrawable(1)

        applyColorToDrawable(backgroundDrawable, colorBackground)
        progressDrawable.setColorFilter(
            parseColor(colorForeground, emphasis),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Applies a single color or gradient to the image.
     *
     * Use when operating on ImageViews that have a single Drawable, rather than a LayerDrawable
     * through the background or src property
     */
    fun applyImageColor(view: ImageView, firstColor: String?, colorEmphasis: String? = null) {
        firstColor ?: return
        // Nothing is applied unless the image's drawable is a LayerDrawable, and only its first
        // layer is colored.
        val firstDrawable = getImageLayerDrawable(0, view) ?: return
        applyColorToDrawable(firstDrawable, firstColor, colorEmphasis)
    }

    fun applyTextColor(view: TextView, color: String, emphasis: String?) {
        view.setTextColor(parseColor(color, emphasis))
    }

    // The same calls in the receiver form the screens use inside with(designSystem).
    @JvmName("applyBackgroundOf")
    fun View.applyBackground(color: String) = applyBackground(this, color)

    @JvmName("applyTextColorOf")
    fun TextView.applyTextColor(color: String, emphasis: String?) = applyTextColor(this, color, emphasis)

    @JvmName("applyTypographyOf")
    fun TextView.applyTypography(typography: TypographyJson?) = applyTypography(this, typography)

    fun toColorInt(color: String): Int = ColorUtils.toColorInt(color)

    /**
     * Applies the font and size defined in the [TypographyJson].
     *
     * If no matching font resource exists, the current typeface of the passed in [TextView]
     * is kept.
     */
    fun applyTypography(textView: TextView, typography: TypographyJson?) {
        typography ?: return
        val fontFamily = typography.fontFamily
        val fontWeight = typography.fontWeight
        val fontRes = fontResourceFor(fontFamily, fontWeight)
        if (fontRes != null) {
            val typeface = ResourcesCompat.getFont(textView.context, fontRes)
            textView.typeface = typeface
        }

        // The size is set in dp, so it does not follow the system font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, typography.fontSize)
    }

    fun applyFontFamilyAndSize(textView: TextView, family: String, size: String) {
        // The weight is always Bold here.
        val fontRes = fontResourceFor(family, "Bold")
        if (fontRes != null) {
            val typeface = ResourcesCompat.getFont(textView.context, fontRes)
            textView.typeface = typeface
        }
 
        // Non-numeric text throws NumberFormatException.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }

    /** Retrieves the int value for the given color **/
    fun getColorInt(colorString: String, emphasis: String? = null): Int {
        if (emphasis != null) return parseColor(colorString, emphasis)
        return ColorUtils.toColorInt(colorString)
    }

    /**
     * Applies the color to the drawable, as fill color for a [GradientDrawable] and as color
     * filter otherwise.
     */
    private fun applyColorToDrawable(
        drawable: Drawable,
        color: String,
        emphasis: String? = null
    ) {
        if (drawable is GradientDrawable) {
            drawable.setColor(getColorInt(color, emphasis))
        } else {
            drawable.setColorFilter(getColorInt(color, emphasis), PorterDuff.Mode.SRC_IN)
        }
    }

    private fun getViewLayerDrawable(index: Int, view: View): Drawable? {
        return try {
            val layerDrawable = view.background as? LayerDrawable ?: return null
            // An index with no layer throws, and that case is logged and treated as no drawable.
            layerDrawable.getDrawable(index)
        } catch (e: Exception) {
            logger.logInfo(e) { "Error getting background for index: $index" }
            null
        }
    }

    private fun getImageLayerDrawable(index: Int, view: ImageView): Drawable? {
        return try {
            // A null drawable is not a LayerDrawable, so it yields null.
            view.drawable.let { drawable ->
                if (drawable is LayerDrawable) {
                    drawable.getDrawable(index)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            logger.logInfo(e) { "Error getting background for index: $index" }
            null
        }
    }

    @Keep
    companion object {

        private val logger by themeProperty()

        private const val DEFAULT_THEME_FILE = "default-theme-dark.json"

        /**
         * The default lazy is synchronized, so only one instance is built. The first access starts
         * the fetch of the default theme.
         */
        private val instance = lazy {
            logger.logInfo { "requesting lazy design system instance" }
            buildNewDesignSystem()
        }

        /**
         * returns the global shared instance for easy access
         * also ensures that the default theme is available
         */
        @JvmStatic
        fun get(): Lazy<DesignSystem> = instance

        private fun buildNewDesignSystem(): DesignSystem {
            val environment = getDesignSystemEnvironment()
            val okHttpBuilder = OkHttpClient.Builder()
            // Full request and response bodies are logged only in the debug environment.
            if (environment == DesignSystemEnvironment.DEV) {
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                okHttpBuilder.addInterceptor(logging)
            }

            val okHttpClient = okHttpBuilder.build()
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(getDesignSystemEnvironment().url)

            val objectMapper = ObjectMapper().registerKotlinModule()
            val api = retrofitBuilder
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(mq0.a_2.b()))
                .client(okHttpClient)
                .build()
                .create(DesignApi::class.java)

            return DesignSystem(
                repository = DesignTokenRepository(api),
                defaultTheme = loadDefaultTheme(objectMapper)
            )
        }

        /** The default theme's values ship with the code in [DEFAULT_THEME_FILE], beside this class. */
        private fun loadDefaultTheme(objectMapper: ObjectMapper): DesignTheme {
            val designDataJson = DesignSystem::class.java.getResourceAsStream(DEFAULT_THEME_FILE)!!
                .use { objectMapper.readValue(it, DesignDataJson::class.java) }
            return DesignTheme(designDataJson, Theme.defaultTheme())
        }

        fun getDesignSystemEnvironment(): DesignSystemEnvironment {
            return if (EveClient.debug) DesignSystemEnvironment.DEV else DesignSystemEnvironment.PROD
        }
    }

    enum class DesignSystemEnvironment(val url: String) {
        DEV("https://s-int.design-tokens.example/tokens/1/app/"),
        PROD("https://s.design-tokens.example/tokens/1/app/")
    }
}
