package editorial

/**
 * The page an editorial block list loads: its path, the screen name it is tracked under and the
 * error cluster its failures are reported in (EditorialPageViewModel fills it from the page's
 * navigation arguments).
 */
interface EditorialConfig {
    val path: String
    val screenName: String
    val errorClusterValue: String
}
