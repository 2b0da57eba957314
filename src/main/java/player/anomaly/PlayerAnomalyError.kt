package player.anomaly

import anomaly.Anomaly
import app.nonfatal.ErrorCoded
import app.nonfatal.ReportTarget
import app.nonfatal.ReporterType

// handle any playerAnomaly here and translate it into error that is very specific to the anomaly
internal class PlayerAnomalyError(private val anomaly: Anomaly) : Error(anomaly.message), ErrorCoded,
    ReportTarget {
    /**
     * Anomaly errors go to Crashlytics only.
     */
    override val reporters: Array<ReporterType>
        get() = arrayOf(ReporterType.CRASHLYTICS)

    /**
     * The anomaly classification forms the code, so classification X becomes PLAYER_ANOMALY_X.
     */
    override val errorCode: String
        get() = "PLAYER_ANOMALY_${anomaly.classification.name}"
}
