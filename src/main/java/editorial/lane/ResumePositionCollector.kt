/*
 * Passes each resume position emitted by a flow straight to the LaneCoverPresenter given at
 * construction.
 */
package editorial.lane

import app.catalog2.ResumePosition
import kotlinx.coroutines.flow.FlowCollector

class ResumePositionCollector(private val presenter: LaneCoverPresenter) :
    FlowCollector<ResumePosition> {
    override suspend fun emit(value: ResumePosition) {
        presenter.handleResumePosition(value)
    }
}
