package traces

/** Performance traces of the app, started and stopped by their key. */
enum class AppTrace(val key: String) {
    HomeLayoutLoad("home_layout_load"),
    HomeContentRender("home_content_render"),
}
