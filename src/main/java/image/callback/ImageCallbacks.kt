package image.callback

import android.graphics.drawable.Drawable

/**
 * A simple set of callbacks for loading images.
 *
 * Do not use the [onPlaceholder] callback to set a placeholder - if you load
 * the same image twice synchronously (i.e. during a recompose or after scrolling), your
 * target will get an instant callback to its [onPlaceholder] method, possibly un-doing any
 * modifications done in [onResult].
 * Use a completely separate `placeholder()` call instead.
 *
 * TODO is this in any way ViewImageTarget specific?
 */
public interface ImageCallbacks {
    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need; each drawable may be null.
     */
    public fun onError(error: Drawable?): Unit {}
    public fun onPlaceholder(placeholder: Drawable?): Unit {}
    public fun onResult(result: Drawable?): Unit {}
}
