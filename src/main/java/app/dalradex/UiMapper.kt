/*
 * Turns one UI-builder component into the composable item that shows it for its matching product.
 * toView first looks up the product whose productId equals the component's. If none matches, it
 * draws nothing. Otherwise it logs and dispatches on the component's type to a private helper that
 * wraps a single item composable. Lane and InteractionList share the ShowItem path, a LogoHeader
 * receives only the client and product, and any other component type renders nothing. The click
 * and route callbacks pass through to the items unchanged.
 */
package app.dalradex

import androidx.compose.runtime.Composable
import app.interactions.CompilationItemAdapter
import app.interactions.HeroTeaserItem
import app.interactions.ShowItem
import app.interactions.StageTeaserItem
import app.interactions.Voting
import logging.Logger
import de.ixviren.interactivity.dalradex.uibuilder.InteractionHero
import de.ixviren.interactivity.dalradex.uibuilder.InteractionList
import de.ixviren.interactivity.dalradex.uibuilder.JoynComponent
import de.ixviren.interactivity.dalradex.uibuilder.Lane
import de.ixviren.interactivity.dalradex.uibuilder.LogoHeader
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct
import de.ixviren.interactivity.dalradex.uibuilder.StageTeaser

/**
 * Holds no state; every call works only from its arguments.
 */
object UiMapper {
    /**
     * With products [A, B] and a component whose productId is B, B is used. If several products
     * share an id, firstOrNull picks the first one in list order.
     */
    @Composable
    fun toView(
        client: DalraDexClient,
        component: JoynComponent,
        products: List<MWProduct>,
        onClick: (Voting) -> Unit,
        targetScreenRoute: (targetScreen: String) -> Unit,
    ) {
        // Returning here emits no UI and skips the log line, so a component with no matching
        // product disappears silently.
        val product = products.firstOrNull { it.productId == component.productId } ?: return
        Logger.tag(tag = "UiMapper").info(
            message = "Mapping ${component::class.java.simpleName} for the " + "productId[${product.productId}]",
        )
        // Component subtypes not listed below reach the else branch and leave the composition
        // empty.
        when (component) {
            is InteractionHero -> mapInteractionHero(
                client = client,
                hero = component,
                product = product,
                targetScreenRoute = targetScreenRoute,
                onClick = onClick
            )

            is StageTeaser -> mapStageTeaser(
                client = client, teaser = component, product = product, targetScreenRoute = targetScreenRoute, onClick = onClick
            )

            is Lane -> mapTeaser(
                client = client, component = component, product = product, onClick = onClick, targetScreenRoute = targetScreenRoute
            )

            is InteractionList -> mapTeaser(
                client = client, component = component, product = product, onClick = onClick, targetScreenRoute = targetScreenRoute
            )

            is LogoHeader -> mapLogoHeader(
                client = client,
                product = product
            )

            else -> Unit
        }
    }

    /**
     * The hero component itself is passed as the item's state.
     */
    @Composable
    private fun mapInteractionHero(
        client: DalraDexClient,
        hero: InteractionHero,
        product: MWProduct,
        targetScreenRoute: (targetScreen: String) -> Unit,
        onClick: (Voting) -> Unit,
    ) = HeroTeaserItem(
        client = client,
        state = hero,
        product = product,
        targetScreenRoute = targetScreenRoute,
        onClick = onClick,
    )

    /**
     * Works like the hero mapping, but for stage teasers, with the teaser as the item's state.
     */
    @Composable
    private fun mapStageTeaser(
        client: DalraDexClient,
        teaser: StageTeaser,
        product: MWProduct,
        targetScreenRoute: (targetScreen: String) -> Unit,
        onClick: (Voting) -> Unit,
    ) = StageTeaserItem(
        client = client,
        state = teaser,
        product = product,
        targetScreenRoute = targetScreenRoute,
        onClick = onClick,
    )

    /**
     * Both Lane and InteractionList come through here as JoynComponent. Open-voting failures are
     * swallowed by an empty handler, so a failed voting open produces no feedback from this path.
     */
    @Composable
    private fun mapTeaser(
        client: DalraDexClient,
        component: JoynComponent,
        product: MWProduct,
        onClick: (Voting) -> Unit,
        targetScreenRoute: (targetScreen: String) -> Unit,
    ) = ShowItem(
        client = client,
        state = component,
        product = product,
        // Show-start and teased-duration events are ignored here
        onShowItemClick = { _: String, _: String, _: Int -> },
        onOpenVotingClick = onClick,
        onOpenVotingFail = { },
        targetScreenRoute = targetScreenRoute,
    )

    /**
     * The LogoHeader component is not forwarded, so the header is built only from the client and
     * the matched product.
     */
    @Composable
    private fun mapLogoHeader(
        client: DalraDexClient,
        product: MWProduct,
    ) = CompilationItemAdapter.logoHeader(
        client = client,
        product = product,
    )
}
