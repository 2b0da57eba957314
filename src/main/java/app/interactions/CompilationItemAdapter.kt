package app.interactions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dalradex.DalraDexClient
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import theme.BrandFragment
import theme.PlaybackConfig
import ui.section.SectionHeaderHeadline
import androidx.compose.foundation.layout.Box

/** The header components of an interactions screen. */
object CompilationItemAdapter {
    /** A product's header: its title as the page's headline, in the client's design tokens. */
    @Composable
    fun logoHeader(client: DalraDexClient, product: MWProduct) {
        Box(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
            SectionHeaderHeadline(
                tokens = client.tokens,
                variant = BrandFragment.HIGHLIGHTED,
                size = PlaybackConfig.LG,
                product.title,
            )
        }
    }
}
