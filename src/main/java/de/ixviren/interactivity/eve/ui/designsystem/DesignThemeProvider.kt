/*
 * Builds a complete default theme entirely from literal values in code. loadDefaultTheme is the
 * single public entry point: it logs a warning, takes an identifier from Theme.default(), builds
 * the font family, base font size and emphasis inline, and calls the private buildDefaultColors
 * and buildDefaultStyles for the two large trees. It then wraps all five parts in a DesignDataJson
 * inside a Theme. The object keeps no state besides its logger, so calls need no particular order,
 * and each call constructs a new set of JSON model objects. Font names and color strings are
 * repeated as literals across the trees rather than derived from one another.
 */
package de.ixviren.interactivity.eve.ui.designsystem

import app.logging.Logger

/**
 * Kotlin object, so there is one instance, created on first access. Internal visibility limits
 * callers to the same module. Its only member state is the delegated logger, so loadDefaultTheme
 * can be called from anywhere at any time.
 */
internal object DesignThemeProvider {
    /**
     * Delegated through themeProperty(), which returns loggerFor("EVE_DESIGN_THEME"), so messages
     * from here carry that tag. Kotlin calls the delegate on every read of logger; whether the
     * same Logger comes back each time is decided inside loggerFor.
     */
    private val logger: Logger by themeProperty()

    /**
     * Takes no input and reads no prior state, so every call yields a theme with the same literal
     * contents. The declared return type is Theme, built at the end from the named arguments theme
     * and themeId.
     */
    fun loadDefaultTheme(): Theme {
        // Logs at warning level on every call, so each build of the default shows up in the log.
        // warning() can return null; then the ?. operator skips log, and the message lambda is
        // never run.
        logger.warning()?.log(null) { "Building default theme" }
        // Named theme, yet it is the identifier passed as themeId at the end, not the
        // DesignDataJson passed as theme. The fully qualified name points explicitly at the Theme
        // class of this package.
        val theme = de.ixviren.interactivity.eve.ui.designsystem.Theme.default()
        // Top-level font family only. Every TypographyJson in buildDefaultStyles repeats
        // "Montserrat" as its own literal, so changing the value here leaves those per-style
        // families as they are; switching the typeface everywhere means editing both places.
        val fontFamily = FontFamilyJson(
            fontFamily = "Montserrat"
        )
        // Base size is kept as the string "42", while typography sizes in buildDefaultStyles are
        // Ints such as 24 or 72. Nothing here links the two, so changing one leaves the other
        // unchanged.
        val fontSize = FontSizeJson(
            baseFontSize = "42"
        )
        // Five emphasis levels as percentage strings, decreasing from level0 at "100%" through
        // "90%", "60%" and "30%" to level4 at "20%". An edited level should keep that descending
        // order and the string form with the percent sign, since no parsing or checking happens
        // here.
        val emphasis = EmphasisJson(
            level0 = "100%",
            level1 = "90%",
            level2 = "60%",
            level3 = "30%",
            level4 = "20%"
        )
        // Both builders are private, take no arguments and only construct and return new values.
        // Calling them in either order therefore gives the same result.
        val colors = buildDefaultColors()
        // Styles are built apart from the colors. A color used in both trees, such as "#f4f4f4",
        // must be edited by hand in each.
        val styles = buildDefaultStyles()
        // Named arguments keep each DesignDataJson field matched no matter the declaration order.
        // The five parts built above are the only contents, and the Theme.default() value goes in
        // as themeId.
        return Theme(
            theme = DesignDataJson(
                colors = colors,
                emphasis = emphasis,
                styles = styles,
                fontFamily = fontFamily,
                fontSize = fontSize
            ),
            themeId = theme
        )
    }

    /**
     * Builds the color tree; each ramp runs from w50 to w900. global.lightVariant goes from
     * "#ffffff" down to "#000000". global.darkVariant is "#000000" for w50–w400 and "#ffffff" for
     * w500–w900. lightVariant.surface matches global.lightVariant except at w100 and w200, which
     * are "#e3e3e3" and "#c6c6c6" instead of "#f4f4f4" and "#e1e1e1". state repeats the values of
     * uiLight and uiDark as separate objects, so editing one leaves the other as it is. overlay
     * sets only lightVariant. brand pairs base "#0FCEAC" with "#ffffff" content.
     */
    private fun buildDefaultColors() = DesignDataColorJson(
        global = SurfaceStyleJson(
            lightVariant = ColorRangeJson(
                w50 = "#ffffff",
                w100 = "#f4f4f4",
                w200 = "#e1e1e1",
                w300 = "#aaaaaa",
                w400 = "#8e8e8e",
                w500 = "#717171",
                w600 = "#555555",
                w700 = "#393939",
                w800 = "#1c1c1c",
                w900 = "#000000"
            ),
            darkVariant = ColorRangeJson(
                w50 = "#000000",
                w100 = "#000000",
                w200 = "#000000",
                w300 = "#000000",
                w400 = "#000000",
                w500 = "#ffffff",
                w600 = "#ffffff",
                w700 = "#ffffff",
                w800 = "#ffffff",
                w900 = "#ffffff"
            )
        ),
        lightVariant = SurfaceAndUiStyleJson(
            surface = ColorRangeJson(
                w50 = "#ffffff",
                w100 = "#e3e3e3",
                w200 = "#c6c6c6",
                w300 = "#aaaaaa",
                w400 = "#8e8e8e",
                w500 = "#717171",
                w600 = "#555555",
                w700 = "#393939",
                w800 = "#1c1c1c",
                w900 = "#000000"
            ),
            content = ColorRangeJson(
                w50 = "#000000",
                w100 = "#000000",
                w200 = "#ffffff",
                w300 = "#ffffff",
                w400 = "#ffffff",
                w500 = "#ffffff",
                w600 = "#ffffff",
                w700 = "#ffffff",
                w800 = "#ffffff",
                w900 = "#ffffff"
            ),
            uiLight = UiStateJson(
                normal = "#8e8e8e",
                pressed = "#717171",
                focus = "#717171",
                hover = "#aaaaaa",
                disabled = "#8e8e8e"
            ),
            uiDark = UiStateJson(
                normal = "#ffffff",
                pressed = "#ffffff",
                focus = "#ffffff",
                hover = "#ffffff",
                disabled = "#ffffff"
            )
        ),
        lightVariantSpecial = W900ColorJson(
            special = "#000000"
        ),
        darkVariantSpecial = W900ColorJson(
            special = "#ffffff"
        ),
        brand = CompactSurfaceStyleJson(
            base = W900ColorJson(
                special = "#0FCEAC"
            ),
            content = W900ColorJson(
                special = "#ffffff"
            )
        ),
        state = BaseUiStateStyleJson(
            lightVariant = UiStateJson(
                normal = "#8e8e8e",
                pressed = "#717171",
                focus = "#717171",
                hover = "#aaaaaa",
                disabled = "#8e8e8e"
            ),
            darkVariant = UiStateJson(
                normal = "#ffffff",
                pressed = "#ffffff",
                focus = "#ffffff",
                hover = "#ffffff",
                disabled = "#ffffff"
            )
        ),
        overlay = GradientStyleJson(
            lightVariant = GradientOverlayJson(
                base = "linear-gradient(180deg, rgba(255,255,255,0) 0%, #fff 100%)"
            )
        ),
        accentLight = SurfaceStyleJson(
            lightVariant = ColorRangeJson(
                w50 = "#CFF3EE",
                w100 = "#D0F3CF",
                w200 = "#D5E4FB",
                w300 = "#F3CFD8",
                w400 = "#E7D5FF",
                w500 = "#F3E5CF",
                w600 = "#FFDAC5",
                w700 = "#CFEAF3",
                w800 = "#F3EDCF",
                w900 = "#FFC5C5"
            ),
            darkVariant = ColorRangeJson(
                w50 = "#000000",
                w100 = "#000000",
                w200 = "#000000",
                w300 = "#000000",
                w400 = "#000000",
                w500 = "#000000",
                w600 = "#000000",
                w700 = "#000000",
                w800 = "#000000",
                w900 = "#000000"
            )
        )
    )

    /**
     * Builds typography and component colors. Heading sizes in lightVariant rise 24, 32, 36, 40,
     * 56 and 72 from lvl4 to display. darkVariant moves each level one step down, for example dark
     * display 56 equals light lvl0, and modifier drops from 32 to 28. Every TypographyJson keeps
     * minSize below size (light display: 72 with a minimum of 60) and lineHeight 0. letterSpacing
     * is "0%" in h and remote but "none" in button. button leaves iconSize null while remote sets
     * 16/12. buttonAction.player has null light and dark variants. Some UiStateJson entries omit
     * states, so those parameters fall back to their defaults.
     */
    private fun buildDefaultStyles() = StylesJson(
        h = StyleElementJson(
            lightVariant = TypographyLevelJson(
                lvl4 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 24,
                    minSize = 20,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl3 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 32,
                    minSize = 24,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl2 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 36,
                    minSize = 28,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl1 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 40,
                    minSize = 32,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl0 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 56,
                    minSize = 42,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                display = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 72,
                    minSize = 60,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                modifier = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "ExtraBold Italic",
                    size = 32,
                    minSize = 24,
                    letterSpacing = "0%",
                    lineHeight = 0
                )
            ),
            darkVariant = TypographyLevelJson(
                lvl4 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 20,
                    minSize = 16,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl3 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 28,
                    minSize = 20,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl2 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 32,
                    minSize = 24,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl1 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 36,
                    minSize = 28,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                lvl0 = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 40,
                    minSize = 32,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                display = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "Bold",
                    size = 56,
                    minSize = 42,
                    letterSpacing = "0%",
                    lineHeight = 0
                ),
                modifier = TypographyJson(
                    fontFamily = "Montserrat",
                    fontWeight = "ExtraBold Italic",
                    size = 28,
                    minSize = 20,
                    letterSpacing = "0%",
                    lineHeight = 0
                )
            )
        ),
        button = ButtonJson(
            xl = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "Bold",
                size = 24,
                minSize = 16,
                letterSpacing = "none",
                lineHeight = 0
            ),
            lg = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "Bold",
                size = 20,
                minSize = 14,
                letterSpacing = "none",
                lineHeight = 0
            ),
            md = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "SemiBold",
                size = 16,
                minSize = 12,
                letterSpacing = "none",
                lineHeight = 0
            ),
            iconSize = null
        ),
        remote = ButtonJson(
            xl = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "Medium",
                size = 28,
                minSize = 20,
                letterSpacing = "0%",
                lineHeight = 0
            ),
            lg = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "Medium",
                size = 24,
                minSize = 16,
                letterSpacing = "0%",
                lineHeight = 0
            ),
            md = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "Medium",
                size = 20,
                minSize = 14,
                letterSpacing = "0%",
                lineHeight = 0
            ),
            iconSize = TypographyJson(
                fontFamily = "Montserrat",
                fontWeight = "Medium",
                size = 16,
                minSize = 12,
                letterSpacing = "0%",
                lineHeight = 0
            )
        ),
        modal = ModalStyleElement(
            lightVariant = ModalColorElementJson(
                lkContainer = "#ffffff",
                lkTitle = "#f4f4f4"
            ),
            darkVariant = ModalColorElementJson(
                lkContainer = "#000000",
                lkTitle = "#000000"
            )
        ),
        input = InputStyleElement(
            primary = InputStyleConfElementJson(
                lightVariant = InputStyleConfDefaultElementJson( // light variant
                    container = "transparent",
                    label = "#000000",
                    line = "#e1e1e1"
                ),
                darkVariant = InputStyleConfDefaultElementJson( // dark variant
                    container = "transparent",
                    label = "#000000",
                    line = "#e1e1e1"
                )
            ),
            secondary = InputStyleConfElementJson(
                lightVariant = InputStyleConfDefaultElementJson( // light variant
                    container = "#f4f4f4",
                    label = "#f4f4f4",
                    line = "#ffffff"
                ),
                darkVariant = InputStyleConfDefaultElementJson( // dark variant
                    container = "#ffffff",
                    label = "#ffffff",
                    line = "#ffffff"
                )
            ),
            common = InputStyleConfElementJson(
                lightVariant = InputStyleConfDefaultElementJson( // light variant
                    container = "#000000",
                    label = "#000000",
                    line = "#000000"
                ),
                darkVariant = InputStyleConfDefaultElementJson( // dark variant
                    container = "#000000",
                    label = "#000000",
                    line = "#000000"
                )
            )
        ),
        info = InformationJson(
            highlighted = HighlightedInformationJson(
                lightVariant = HighlightedInfoColorJson( // light variant
                    bg = "#555555",
                    content = "#f4f4f4"
                ),
                darkVariant = HighlightedInfoColorJson( // dark variant
                    bg = "#ffffff",
                    content = "#000000"
                )
            )
        ),
        progress = ProgressJson(
            light = ProgressColorJson(
                lightVariant = ProgressColorElementJson( // light variant
                    progress = "#f4f4f4"
                ),
                darkVariant = ProgressColorElementJson( // dark variant
                    progress = "#f4f4f4"
                )
            ),
            dark = ProgressColorJson(
                lightVariant = ProgressColorElementJson( // light variant
                    progress = "#000000"
                ),
                darkVariant = ProgressColorElementJson( // dark variant
                    progress = "#8e8e8e"
                )
            )
        ),
        section = SectionJson(
            lightVariant = SectionColorJson(
                specialTitle = UiStateJson(
                    normal = "#000000"
                )
            ),
            darkVariant = SectionColorJson(
                specialTitle = UiStateJson(
                    normal = "#ffffff"
                )
            )
        ),
        teaser = TeaserJson(
            lightVariant = TeaserColorJson(
                focus = UiStateJson(
                    normal = "#000000",
                    pressed = "#000000",
                    focus = "#000000",
                    disabled = "#000000"
                ),
                watched = UiStateJson(
                    normal = "#000000",
                    pressed = "#000000",
                    focus = "#000000",
                    disabled = "#000000"
                )
            ),
            darkVariant = TeaserColorJson(
                focus = UiStateJson(
                    normal = "#f4f4f4",
                    pressed = "#e1e1e1",
                    focus = "#e1e1e1",
                    disabled = "#f4f4f4"
                ),
                watched = UiStateJson(
                    normal = "#ffffff",
                    pressed = "#f4f4f4",
                    focus = "#f4f4f4",
                    disabled = "#ffffff"
                )
            ),
            brand = TeaserColorJson(
                focus = UiStateJson(
                    normal = "#f4f4f4",
                    pressed = "#e1e1e1",
                    focus = "#f4f4f4",
                    disabled = "#e1e1e1"
                ),
                watched = UiStateJson(
                    normal = "#e1e1e1",
                    pressed = "#aaaaaa",
                    focus = "#e1e1e1",
                    disabled = "#e1e1e1"
                )
            )
        ),
        ranking = RankingJson(
            lightVariant = RankingColorJson(
                number = RankingColorValueJson(
                    topLabel = "#8e8e8e"
                ),
                net = RankingColorValueJson(
                    topLabel = "#717171"
                ),
                box = RankingColorValueJson(
                    topLabel = "#ffffff"
                )
            ),
            darkVariant = RankingColorJson(
                number = RankingColorValueJson(
                    topLabel = "#aaaaaa"
                ),
                net = RankingColorValueJson(
                    topLabel = "#8e8e8e"
                ),
                box = RankingColorValueJson(
                    topLabel = "#ffffff"
                )
            ),
            brand = RankingColorJson(
                number = RankingColorValueJson(
                    topLabel = "#c6c6c6"
                ),
                net = RankingColorValueJson(
                    topLabel = "#aaaaaa"
                ),
                box = RankingColorValueJson(
                    topLabel = "#ffffff"
                )
            )
        ),
        buttonStyle = StyleButtonJson(
            primary = StyleElementButtonJson(
                lightVariant = UiStateJson( // light variant
                    normal = "#ffffff",
                    pressed = "#ffffff",
                    focus = "#ffffff",
                    hover = "#ffffff",
                    disabled = "#ffffff"
                ),
                darkVariant = UiStateJson( // dark variant
                    normal = "#000000",
                    pressed = "#000000",
                    focus = "#000000",
                    hover = "#000000",
                    disabled = "#000000"
                ),
                lkContent = UiStateJson(
                    normal = "#000000",
                    pressed = "#000000",
                    focus = "#000000",
                    hover = "#000000",
                    disabled = "#000000"
                )
            ),
            secondary = StyleElementButtonJson(
                lightVariant = UiStateJson( // light variant
                    normal = "#8e8e8e",
                    pressed = "#717171",
                    focus = "#717171",
                    hover = "#aaaaaa",
                    disabled = "#8e8e8e"
                ),
                darkVariant = UiStateJson( // dark variant
                    normal = "transparent",
                    pressed = "#f4f4f4",
                    focus = "#f4f4f4",
                    hover = "#e1e1e1",
                    disabled = "transparent"
                ),
                lkContent = UiStateJson(
                    normal = "#ffffff",
                    pressed = "#f4f4f4",
                    focus = "#f4f4f4",
                    hover = "#e1e1e1",
                    disabled = "#ffffff"
                )
            )
        ),
        page = PageJson(
            lightVariant = PageColorJson(
                content = "#000000"
            ),
            darkVariant = PageColorJson(
                content = "#ffffff"
            )
        ),
        snackbar = SnackbarJson(
            lightVariant = SnackbarColorJson(
                content = "#f4f4f4",
                bg = "#000000"
            ),
            darkVariant = SnackbarColorJson(
                content = "#000000",
                bg = "#ffffff"
            )
        ),
        buttonAction = ButtonActionJson(
            primary = ButtonActionElementJson(
                lightVariant = UiStateJson( // light variant
                    normal = "#ffffff",
                    pressed = "#ffffff",
                    focus = "#ffffff",
                    hover = "#ffffff",
                    disabled = "#ffffff"
                ),
                darkVariant = UiStateJson( // dark variant
                    normal = "#000000",
                    pressed = "#000000",
                    focus = "#000000",
                    hover = "#000000",
                    disabled = "#000000"
                ),
                lkContent = UiStateJson(
                    normal = "#000000",
                    pressed = "#000000",
                    focus = "#000000",
                    hover = "#000000",
                    disabled = "#000000"
                ),
                etc = UiStateJson( // etc variant
                    normal = "#ffffff",
                    pressed = "#ffffff",
                    focus = "#ffffff",
                    hover = "#ffffff",
                    disabled = "#ffffff"
                )
            ),
            secondary = ButtonActionElementJson(
                lightVariant = UiStateJson( // light variant
                    normal = "#8e8e8e",
                    pressed = "#717171",
                    focus = "#717171",
                    hover = "#aaaaaa",
                    disabled = "#8e8e8e"
                ),
                darkVariant = UiStateJson( // dark variant
                    normal = "transparent",
                    pressed = "#f4f4f4",
                    focus = "#f4f4f4",
                    hover = "#e1e1e1",
                    disabled = "transparent"
                ),
                lkContent = UiStateJson(
                    normal = "#ffffff",
                    pressed = "#f4f4f4",
                    focus = "#f4f4f4",
                    hover = "#e1e1e1",
                    disabled = "#ffffff"
                ),
                etc = UiStateJson( // etc variant
                    normal = "rgba(0,0,0, 0.2)",
                    pressed = "rgba(0,0,0, 0.3)",
                    focus = "rgba(0,0,0, 0.4)",
                    hover = "rgba(0,0,0, 0.2)",
                    disabled = "rgba(0,0,0, 0.2)"
                )
            ),
            player = ButtonActionElementJson(
                lightVariant = null,
                darkVariant = null,
                lkContent = UiStateJson(
                    normal = "#000000",
                    pressed = "#393939",
                    focus = "#393939",
                    hover = "#555555",
                    disabled = "#000000"
                ),
                etc = UiStateJson(
                    normal = "transparent",
                    pressed = "transparent",
                    focus = "transparent",
                    hover = "transparent",
                    disabled = "transparent"
                )
            )
        )
    )

}
