package ui.view

import app.imageloader.CachedImage

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 */
interface ResultListener {
    fun onPlaceholder(placeholder: CachedImage) {}
    fun onError(error: CachedImage) {}
    fun onResult(result: CachedImage) {}
}
