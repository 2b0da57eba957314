package app.page

import androidx.lifecycle.Lifecycle

/** The page's screen went through the lifecycle [event]; the page hands it on to its blocks (PagingController.post). */
data class AdQuartileMapper(val event: Lifecycle.Event) : BlockAction
