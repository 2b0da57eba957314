package hero.widgets

import androidx.compose.runtime.Composable
import coil3.compose.SubcomposeAsyncImageScope as o_2
import coil3.compose.AsyncImagePainter

/**
 * Held in an object so each lambda is created once and reused.
 */
@Suppress("ktlint:standard:function-naming")
internal object HeroFooterComposableSingletons {
    val separatorContent = @Composable {
        FooterSeparator()
    }

    // Shows nothing when the footer image fails to load.
    val errorContent: @Composable o_2.(AsyncImagePainter.State.Error) -> Unit = {
    }
}
