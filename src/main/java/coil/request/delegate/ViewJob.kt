package coil.request.delegate

import android.view.View
import kotlinx.coroutines.Deferred

/**
 * A [JobHolder] that pairs a [job] with a [view].
 */
internal class ViewJob(val view: View, @Volatile override var job: Deferred<ImageResult>) : JobHolder
