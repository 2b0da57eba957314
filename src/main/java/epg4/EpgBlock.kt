/*
 * Page block that shows a single EPG button. Clicking it sends the EpgButtonClicked navigation
 * action, and loading needs no data.
 */
package epg4

import app.page.BlockSpec
import app.page.PageViewModel
import app.page.ViewModelFactory

public class EpgBlock(
    override val spec: BlockSpec
) : PageViewModel<EpgBlockUiModel>() {
    
    override suspend fun load() {
        showContent(
            EpgBlockUiModel(
                onClick = { sendNavigation(EpgButtonClicked) }
            )
        )
    }
    
    public interface EpgBlockOwner : ViewModelFactory
}
