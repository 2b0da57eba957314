package playererror

import app.errors3.PlayerTimeoutException
import de.renmezo.pluggable.player.ui.player.PlayerViewState.PlayerError2

/** A player error that only tells the stream took too long to fetch. */
fun PlayerError2.isFetchTimeout(): Boolean = throwable is PlayerTimeoutException
