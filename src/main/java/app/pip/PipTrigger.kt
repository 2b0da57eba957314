package app.pip

/**
 * Each id is sent as the "trigger" value of the pip_player_entered event.
 */
enum class PipTrigger(val id: String) {
    APP_BACKGROUND("app_background"),
    CLICK_ENTER_PIP("click_enter_pip"),
}
