/*
 * Image-load callbacks; each defaults to doing nothing, so override selectively.
 */
package ui.view

import coil3.Image

interface ResultListener {
    fun onPlaceholder(placeholder: Image) {}
    fun onError(error: Image) {}
    fun onResult(result: Image) {}
}
