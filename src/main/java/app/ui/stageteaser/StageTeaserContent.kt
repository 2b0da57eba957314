/*
 * Lays out stage teaser content inside a padded box and pins the caller's content to the
 * bottom-start corner, passing the same tokens and size through.
 */
package app.ui.stageteaser

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.rubik.util.toPaddingValues
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import de.ixviren.interactivity.rubik.tokens.Tokens

@Composable
fun renderContent(
    tokens: Tokens,
    size: ComponentSizeSmMdLg,
    renderContent: @Composable (Tokens, ComponentSizeSmMdLg) -> Unit
) {
    Box(
        modifier = Modifier
            .then(
                if (size == ComponentSizeSmMdLg.Sm) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.wrapContentWidth()
                }
            )
            .fillMaxHeight()
            .padding(tokens.stageTeaser.content.base[size].padding.toPaddingValues())
    ) {
        Box(
            modifier = Modifier.align(Alignment.BottomStart)
        ) {
            renderContent(tokens, size)
        }
    }
}
