package app.action

import app.nonfatal.NonFatalReport
import app.page.NavigationAction
import app.page.PageViewModel
import blockpage.BlockError
import de.ixviren.foundation.result.JoynError

/** A block of [blockId] failed to load: reported to every reporter. */
class BlockLoadError(blockId: String, cause: Throwable) :
    NonFatalReport.ImportantReport("Block $blockId failed: ${cause.message}", cause)

/** A block of [blockId] loaded with a problem it could get past: a minor report. */
class BlockLoadWarning(blockId: String, cause: Throwable) :
    NonFatalReport.MinorReport("Block $blockId warning: ${cause.message}", cause)

/** The page reports that [viewModel]'s block failed with [error] (BlockPageViewModel's BlockError). */
fun errorAction(viewModel: PageViewModel<*>, error: JoynError): NavigationAction =
    BlockError(BlockLoadError(viewModel.spec.id, error.cause), null)

/** The page reports a minor problem of [viewModel]'s block. */
fun warningAction(viewModel: PageViewModel<*>, error: JoynError): NavigationAction =
    BlockError(BlockLoadWarning(viewModel.spec.id, error.cause), null)
