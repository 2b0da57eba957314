/*
 * Loads images into ImageViews through Glide, each extension pairing the main request with its own
 * answer to a failed load: a second URL, a drawable resource, a line of text, hiding the view or a
 * caller's callback. Most loaders first clear the view's earlier request and take an optional
 * RequestManager, falling back to Glide.with(view). Failure handlers that change the view do so
 * inside a post rather than directly in the handler. The transition in defaultOptions is picked
 * once, when this file's top-level values are set up, and on high-end devices resolveCacheOptions
 * then decides for each result.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.core2.DeviceChecker
import app.core2.fromHtml
import app.transformations.AlphaMaskTransformation
import app.ui.blur.BlurTransformation
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import de.renmezo.pluggable.core.R
import java.lang.ref.WeakReference
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Used only by resolveCacheOptions, for later results that came from the remote source.
 */
private val crossFadeOptions = be.a_2.a_3(300)
    .a()

/**
 * Evaluated once, so DeviceChecker is asked a single time; on high-end devices the lambda hands
 * the choice to resolveCacheOptions for each result, while other devices share one fixed value
 * from sd.f_2().b().
 */
private val defaultOptions: sd.f_2 = when {
    DeviceChecker.isHighEndDevice() -> sd.f_2.j { dataSource: DataSource, isFirstResource: Boolean ->
        resolveCacheOptions(dataSource, isFirstResource)
    }
    else -> sd.f_2().b()
}

/**
 * Returns the same instance that the loaders in this file pass to transition.
 */
fun getDefaultOptions() = defaultOptions

/**
 * Unlike the other loaders, this neither clears the view first nor attaches a listener, and it
 * returns the target that into gives back.
 */
fun ImageView.loadModel(
    model: Any?,
    requestManager: RequestManager? = null
): ViewTarget<ImageView, Drawable> {
    val manager: RequestManager = requestManager ?: Glide.with(this)
    return manager.load(model).into(this)
}

fun ImageView.loadWithFallbackUrl(
    url: String?,
    fallbackUrl: String?,
    requestManager: RequestManager? = null
) {

    // When both URLs are null or empty nothing runs, not even clear, so the view keeps whatever it
    // already showed.
    if (!url.isNullOrEmpty() || !fallbackUrl.isNullOrEmpty()) {
        val manager: RequestManager = requestManager ?: Glide.with(this)

        // Last step of the chain: when its g is handed a failure, it posts a load of card_fallback
        // into the view; it serves the fallbackUrl load, or the main load directly when
        // fallbackUrl is null.
        val fallbackResource: zd.h_2<Drawable> =
            object : zd.h_2<Drawable> {
                override fun b(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun g(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    this@loadWithFallbackUrl.post {
                        manager
                            .load(R.drawable.card_fallback)
                            .transition(sd.f_2().g())
                            .into(this@loadWithFallbackUrl)
                    }
                    return true
                }
            }

        // Chain example: url fails, fallbackUrl loads into a CroppedDrawableTarget, and if that
        // fails too fallbackResource shows card_fallback; with fallbackUrl null the first failure
        // goes straight to card_fallback.
        val imageFallback: zd.h_2<Drawable> =
            fallbackUrl?.let {
                object : zd.h_2<Drawable> {
                    override fun b(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                            return false
                    }

                    override fun g(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Size is read when the failure arrives, before posting;
                        // CroppedDrawableTarget sets the drawable uncropped if either is 0, and
                        // otherwise scales to cover, e.g. a 400x400 drawable for a 300x200 view
                        // becomes 300x300, then is cropped from the top-left to 300x200.
                        val width = this@loadWithFallbackUrl.width
                        val height = this@loadWithFallbackUrl.height

                        this@loadWithFallbackUrl.post {
                            manager
                                .load(fallbackUrl)
                                .listener(fallbackResource)
                                .transition(sd.f_2().g())
                                .into(
                                    CroppedDrawableTarget(
                                        view = this@loadWithFallbackUrl,
                                        width = width,
                                        height = height
                                    )
                                )
                        }
                        return true
                    }
                }
            } ?: fallbackResource

        manager.clear(this)
        // A null url fails this load, so with only fallbackUrl set the chain still reaches it
        // through imageFallback.
        manager
            .load(url)
            .listener(imageFallback)
            .transition(sd.f_2().g())
            .into(this)
    }
}

/**
 * Passes plain zd.i_2() options and card_fallback as the error resource, with no RequestManager,
 * so Glide.with(this) is used.
 */
fun ImageView.loadImage(url: String?, fallbackUrl: String? = null) {
    loadImageWithOptions(
        url = url,
        fallbackUrl = fallbackUrl,
        requestManager = null,
        options = zd.i_2(),
        errorHolder = R.drawable.card_fallback
    )
}

@SuppressLint("CheckResult")
fun ImageView.loadImageWithFallbackText(
    url: String?,
    shouldBlurImage: Boolean = false,
    blurRadius: Int = 25,
    alphaMaskResourceId: Int? = null,
    fallbackTextView: TextView? = null,
    fallbackText: String? = null,
    isHtml: Boolean = false,
    useTransition: Boolean = true,
    hideOnFallback: Boolean = false,
    requestManager: RequestManager? = null
) {
    val glide = requestManager ?: Glide.with(this@loadImageWithFallbackText)
    glide.clear(this@loadImageWithFallbackText)
    // The listener keeps only weak references, so a view collected before the failure arrives is
    // simply skipped.
    val imageReference = WeakReference(this@loadImageWithFallbackText)
    val textViewReference = WeakReference(fallbackTextView)
    // also keeps the builder itself, so the transition is added to this same request only when
    // useTransition is true.
    val request = glide.load(url).also { if (useTransition) it.transition(defaultOptions) }
    request.listener(
        object : zd.h_2<Drawable> {
            private fun showText(
                fallbackText: String?,
                hideOnFallback: Boolean,
                imageReference: WeakReference<ImageView>,
                textViewReference: TextView,
                isHtml: Boolean
            ) {
                // A null fallbackText leaves the text view as it was, but hideOnFallback still
                // hides the image.
                when (fallbackText) {
                    null -> Unit
                    else -> {
                        textViewReference.run {
                            text = if (isHtml) fallbackText.fromHtml() else fallbackText
                            visibility = View.VISIBLE
                        }
                    }
                }
                if (hideOnFallback) {
                    imageReference.get()?.run {
                        visibility = View.GONE
                    }
                }
            }

            override fun b(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The target sets the drawable on the view and runs the transition.
                return false
            }

            override fun g(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // If fallbackTextView was null or already collected nothing is posted, so
                // hideOnFallback has no effect either.
                textViewReference.get()?.let {
                    it.post {
                        showText(
                            fallbackText = fallbackText,
                            hideOnFallback = hideOnFallback,
                            imageReference = imageReference,
                            textViewReference = it,
                            isHtml = isHtml
                        )
                    }
                }
                return false
            }
        }
    )
    if (shouldBlurImage) request.apply(zd.i_2.p0(BlurTransformation(blurRadius)))
    // CenterCrop runs before the mask, following the list order in MultiTransformation, so the
    // mask covers the already cropped bitmap.
    if (alphaMaskResourceId != null) {
        alphaMaskResourceId.let {
            request.apply(
                request.transform(
                    MultiTransformation(
                        listOf(CenterCrop(), AlphaMaskTransformation(it))
                    )
                )
            )
        }
    }
    // Every option is added to request before into starts the load.
    request.into(this@loadImageWithFallbackText)
}

@SuppressLint("CheckResult")
fun ImageView.loadImageWithFailureListener(
    url: String?,
    loadingFailedListener: () -> Unit,
    alphaMaskResourceId: Int? = null,
    requestManager: RequestManager? = null
) {
    val glide = requestManager ?: Glide.with(this@loadImageWithFailureListener)
    glide.clear(this@loadImageWithFailureListener)
    val request = glide.load(url).transition(defaultOptions).listener(
        object : zd.h_2<Drawable> {
            override fun b(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The target sets the drawable on the view and runs the transition.
                return false
            }

            override fun g(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Called directly inside g, not posted to the view.
                loadingFailedListener.invoke()
                return false
            }
        }
    )
    if (alphaMaskResourceId != null) {
        alphaMaskResourceId.let {
            request.apply(
                request.transform(
                    MultiTransformation(
                        listOf(CenterCrop(), AlphaMaskTransformation(it))
                    )
                )
            )
        }
    }
    request.into(this@loadImageWithFailureListener)
}

fun ImageView.loadImageHidingOnFailure(
    url: String?,
    fallbackUrl: String? = null,
    requestManager: RequestManager? = null
) {
    val manager = requestManager ?: Glide.with(this)
    val imageFallback: zd.h_2<Drawable> =
        object : zd.h_2<Drawable> {
            override fun b(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun g(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Posted to the view; nothing in this file sets visibility back, so a reused view
                // stays GONE until a caller shows it again.
                this@loadImageHidingOnFailure.post { hideView(this@loadImageHidingOnFailure) }
                return true
            }

            private fun hideView(
                view: ImageView
            ) {
                view.visibility = View.GONE
            }
        }
    manager.clear(this)

    // With fallbackUrl set, the listener sits only on the thumbnail load of fallbackUrl, so the
    // view hides when that load fails, while a failure of url itself reaches no listener here.
    when (fallbackUrl) {
        null -> manager.load(url).transition(sd.f_2().g()).listener(imageFallback).into(this)
        else -> manager
            .load(url)
            .thumbnail(
                manager
                    .load(fallbackUrl)
                    .listener(imageFallback)
            )
            .transition(sd.f_2().g())
            .into(this)
    }
}

fun ImageView.loadImageWithOptions(
    url: String?,
    fallbackUrl: String?,
    requestManager: RequestManager? = null,
    options: zd.i_2,
    @DrawableRes errorHolder: Int = R.drawable.card_fallback
) {
    // Same guard as loadWithFallbackUrl: both URLs null or empty means no clear and no load.
    if (!url.isNullOrEmpty() || (fallbackUrl.isNullOrEmpty().not())) {
        val manager: RequestManager = requestManager ?: Glide.with(this)
        manager.clear(this)
        // The errorHolder load gets the same options and defaultOptions transition as the main
        // request.
        val remoteFallback: zd.h_2<Drawable> =
            object : zd.h_2<Drawable> {
                override fun b(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun g(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    this@loadImageWithOptions.post {
                        manager
                            .load(errorHolder)
                            .apply(options)
                            .transition(defaultOptions)
                            .into(this@loadImageWithOptions)
                    }
                    return true
                }
            }

        // A non-null but empty fallbackUrl still takes the thumbnail branch; there, as in
        // loadImageHidingOnFailure, only a failed fallbackUrl load brings up errorHolder.
        when (fallbackUrl) {
            null -> manager.load(url).apply(options).transition(defaultOptions).listener(remoteFallback).into(
                this
            )
            else -> manager
                .load(url)
                .apply(options)
                .transition(defaultOptions)
                .thumbnail(
                    manager
                        .load(fallbackUrl)
                        .apply(options)
                        .transition(defaultOptions)
                        .listener(remoteFallback)
                )
                .into(this)
        }
    }
}

fun ImageView.loadImageWithPlaceholders(
    url: String?,
    fallbackUrl: String? = null,
    @DrawableRes placeHolder: Int = R.drawable.image_placeholder,
    @DrawableRes errorHolder: Int = R.drawable.card_fallback,
    requestManager: RequestManager? = null
) {
    // The Y call on fresh options carries placeHolder; loadImageWithOptions then applies these
    // options to the main, thumbnail and errorHolder loads alike.
    val options = zd.i_2().Y(placeHolder)
    loadImageWithOptions(url, fallbackUrl, requestManager, options, errorHolder)
}

@SuppressLint("CheckResult")
fun ImageView.loadImageWithTransition(
    url: String?,
    @DrawableRes placeHolder: Int? = null,
    useOriginalSizeOnRecycle: Boolean = false,
    transitionAnimRes: Int? = null,
    requestManager: RequestManager? = null
) {
    val manager: RequestManager = requestManager ?: Glide.with(this)
    manager.clear(this)
    val glideRequest = manager
        .load(url)
        // Int.MIN_VALUE asks for the original image size
        .let { if (useOriginalSizeOnRecycle) it.override(Int.MIN_VALUE) else it }
        .let { request ->
            if (transitionAnimRes != null) {
                // GenericTransitionOptions.with uses the given animation resource; without one, no
                // transition is set on the request here.
                request.transition(GenericTransitionOptions.with(transitionAnimRes))
            } else {
                request
            }
        }

    // The result of apply is not kept; the code relies on apply changing glideRequest itself,
    // which into then starts.
    placeHolder?.let {
        val options: zd.i_2 = zd.i_2().Y(it)
        glideRequest.apply(options)
    }
    glideRequest.into(this)
}

/**
 * Example: a first result from REMOTE, or any result from another source such as MEMORY_CACHE,
 * gets be.c_2.b(); a later, non-first REMOTE result gets the crossFadeOptions transition.
 */
private fun resolveCacheOptions(
    dataSource: DataSource,
    isFirstResource: Boolean
): Transition<Drawable> {
    return when {
        dataSource === DataSource.REMOTE && isFirstResource.not() -> {
            crossFadeOptions.a(dataSource, isFirstResource)
        }
        else -> be.c_2.b()
    }
}
