package playback2

/**
 * A picture-in-picture request of the playback screen that the activity could not carry out.
 */
internal data class ActionFailed(
    val throwable: Throwable
) : PipAction
