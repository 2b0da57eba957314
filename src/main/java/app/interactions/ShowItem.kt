/*
 * Renders one product section whose body is chosen by the type of state. A Lane gets a header row
 * with its display name and an "Alle" link that routes to its format screen, followed by a lane of
 * entries. An InteractionList gets the same entries as a list, with no header. Entries come from a
 * one-time LaunchedEffect that collects product.loadStickyEntries() into saveable state, and each
 * emission recomposes the body.
 */
package app.interactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.interactivity.dalradex.uibuilder.InteractionList
import de.ixviren.interactivity.dalradex.uibuilder.JoynComponent
import de.ixviren.interactivity.dalradex.uibuilder.Lane
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.rubik.tokens.ComponentSizeSmMdLg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dalradex.DalraDexClient
import app.rubik.ui.RubikLink
import sticky.teaser.loadStickyEntries
import theme.IconPosition
import theme.BrandFragment
import theme.PlaybackConfig
import ui.section.SectionHeaderHeadline

@Composable
fun ShowItem(
    client: DalraDexClient,
    state: JoynComponent,
    onShowItemClick: (String, String, Int) -> Unit,
    onOpenVotingClick: (Voting) -> Unit,
    onOpenVotingFail: () -> Unit,
    modifier: Modifier = Modifier,
    product: MWProduct,
    targetScreenRoute: (String) -> Unit
) {
    // Starts as an empty list, so the lane or list renders empty until the first emission arrives.
    val products = rememberSaveable { createProductsState() }
    val tokens = client.tokens
    // Collects the product's entries on the IO dispatcher into the saved state
    LaunchedEffect(Unit) {
        // The inner launch is a child of the effect's scope, so collection is cancelled when
        // ShowItem leaves the composition.
        launch(Dispatchers.IO) {
            product.loadStickyEntries().collect {
                // Each emission replaces the whole list rather than appending to it.
                products.value = it
            }
        }
    }
    Column(modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)) {
        // Only a Lane gets this header row.
        if (state is Lane) {
            Row {
                Box(modifier = Modifier.padding(top = 8.dp)) {
                    SectionHeaderHeadline(
                        tokens = tokens,
                        variant = BrandFragment.DEFAULT,
                        size = PlaybackConfig.SM,
                        state.displayName
                    )
                }
                // The weighted spacer takes the remaining width, pushing the link to the right
                // edge.
                Spacer(modifier = Modifier.weight(1f))
                // For a productId of 42, the action passes "format/42" to targetScreenRoute.
                RubikLink(
                    tokens = tokens,
                    size = ComponentSizeSmMdLg.Md,
                    iconPosition = IconPosition.LeftIcon,
                    icon = null,
                    text = "Alle",
                    action = {
                        targetScreenRoute("format/${state.productId}")
                    }
                )
            }
        }
        Row(modifier = Modifier.padding(top = 0.dp)) {
            // Reading products.value here makes this row recompose whenever the state changes.
            val p = products.value
            // Only Lane and InteractionList are handled; any other JoynComponent leaves this row
            // empty.
            when (state) {
                is Lane -> {
                    InteractionsLane(
                        items = p,
                        onOpenVotingClick = onOpenVotingClick,
                        tokens = tokens,
                        product = product
                    )
                }

                is InteractionList -> {
                    // Unlike the lane, the list also receives onOpenVotingFail.
                    InteractionsList(
                        items = p,
                        onOpenVotingClick = onOpenVotingClick,
                        onOpenVotingFail = onOpenVotingFail,
                        tokens = tokens,
                        product = product
                    )
                }
            }
        }
    }
}

/**
 * Runs only inside the rememberSaveable initializer, so a fresh empty state is made just on first
 * composition.
 */
private fun createProductsState(): MutableState<List<InteractionPreviewViewState>> {
    return mutableStateOf(listOf())
}
