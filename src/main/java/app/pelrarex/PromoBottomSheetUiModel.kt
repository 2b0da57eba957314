/*
 * Shows a web page inside a bottom sheet, with back and close buttons drawn over it. Back presses,
 * button taps, media picker and permission results, and disposal all reach the caller as
 * WebAppEvent values through the single onAction callback. Content creates the activity-result
 * launchers and the WebView, then passes them in one OnStart event so the receiver can drive the
 * page and start pickers. An optional error overlay and cancellation dialog are drawn only while
 * they are non-null.
 */
package app.pelrarex

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.pelrarex.WebAppEvent.BackClicked
import app.pelrarex.WebAppEvent.CloseClicked
import app.pelrarex.WebAppEvent.Disposed
import app.pelrarex.WebAppEvent.ImagePickerResult
import app.pelrarex.WebAppEvent.OnStart
import app.pelrarex.WebAppEvent.StoragePermissionResult
import de.ixviren.mobile.ui.widget.BottomSheetContent
import de.ixviren.mobile.ui.widget.ConfirmationDialog
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.renmezo.prirodor.R
import androidx.activity.result.contract.ActivityResultContracts
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileSpacings

/**
 * As a data class, equality also compares the lambda fields. The key defaults to an empty string,
 * and the disposal effect in Content is keyed on it.
 */
data class PromoBottomSheetUiModel(
    override val key: String = "",
    override val onDismiss : () -> Unit,
    override val onShown: () -> Unit,
    override val confirmValueChange: (BottomSheetContent.BottomSheetValue) -> Boolean,
    private val onAction: (action: WebAppEvent) -> Unit,
    val errorOverlay: MobileErrorLayout? = null,
    val webUrl: String,
    val cancellationDialog: ConfirmationDialog?
) : BottomSheetContent {

    var hasOnStartEventFired = false

    @SuppressLint("ClickableViewAccessibility")
    @Composable
    override fun Content(modifier: Modifier) {
        // PickVisualMedia hands back a null uri when the user closes the picker without choosing,
        // and that null is still forwarded as ImagePickerResult.
        val imagePickerLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ){ uri ->
            onAction(ImagePickerResult(uri))
        }

        // The callback gets true or false for the single permission requested, and that value is
        // forwarded unchanged.
        val storagePermissionRequestLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            onAction(StoragePermissionResult(granted))
        }

        // The system back gesture sends the same BackClicked event as the arrow button, so the
        // callback handles both paths the same way.
        BackHandler { onAction(BackClicked) }

        Box {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The factory runs only when the view is created, not on recomposition, so OnStart
                // is sent once for each created WebView.
                AndroidView(
                    factory = { ctx ->
                        WebView(ctx).also { w ->
                            w.layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            w.setBackgroundColor(Color.TRANSPARENT)

                            // Asking the parent not to intercept keeps vertical drags on the page
                            // instead of letting the enclosing sheet take them.
                            w.setOnTouchListener { view, _ ->
                                // fix scrolling inside Web
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                // Returning false leaves the event unconsumed, so the WebView
                                // still scrolls and handles taps itself.
                                false
                            }

                            onAction(
                                OnStart(
                                    w,
                                    imagePickerLauncher,
                                    storagePermissionRequestLauncher
                                )
                            )
                        }
                    },
                )

                // Drawn after the AndroidView in the same Box, the overlay sits above the page and
                // is centred by the Box alignment.
                errorOverlay?.let { overlay ->
                    Box(Modifier.background(ColorPalette.overlayBackground)) {
                        overlay.Content()
                    }
                }
            }

            // Placed last in the outer Box, the bar stays above both the page and the error
            // overlay.
            TopActionBar()
        }
        cancellationDialog?.Content()

        // If the key changes, the old effect is disposed, which sends Disposed, and a new one
        // starts. Otherwise Disposed is sent only when the content leaves the composition.
        DisposableEffect(key) {
            ActionDisposer(this@PromoBottomSheetUiModel)
        }
    }


    @Composable
    private fun TopActionBar() {
        Row(
            modifier = Modifier
                .padding(MobileSpacings.contentDefault)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ActionIconButton(
                iconRes = R.drawable.ic_arrow_left_16dp,
                action = BackClicked
            )

            ActionIconButton(
                iconRes = R.drawable.ic_close_16dp,
                action = CloseClicked
            )
        }
    }


    @Composable
    private fun ActionIconButton(
        @DrawableRes iconRes: Int,
        action: WebAppEvent
    ) {
        // The interaction source is remembered, so it stays the same across recompositions.
        // Passing a null indication removes the press ripple.
        val interactionSource = remember { MutableInteractionSource() }

        // The clip comes before the background, so the 32dp fill is drawn as a circle.
        val iconButtonModifier: Modifier =
            Modifier
                .size(32.dp)
                .clip(MobileShapes.circle)
                .background(ColorPalette.iconButtonBackground)
                .clickable(interactionSource = interactionSource, indication = null) { onAction(action) }

        Box(modifier = iconButtonModifier, contentAlignment = Alignment.Center) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
        }
    }

    // Reports Disposed once the sheet content leaves the composition.
    class ActionDisposer(
        private val owner: PromoBottomSheetUiModel
    ) : DisposableEffectResult {
        /**
         * Calling the owner's private onAction is allowed here because this class is nested inside
         * the model.
         */
        override fun dispose() {
            owner.onAction(Disposed)
        }
    }

}
