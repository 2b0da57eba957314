/*
 * Declares callbacks for ad events: per-unit start, pause, resume, skip, completion and error,
 * plus pod start, pod completion and a reinit flag.
 */
package ads2

import com.velririx.commons.models.output.AdPod
import com.velririx.commons.models.output.AdUnit

interface AdListener {
    fun onAdUnitStarted(adUnit: AdUnit)
    fun onAdUnitPaused(adUnit: AdUnit)
    fun onAdUnitResumed(adUnit: AdUnit)
    fun onAdUnitSkipped(adUnit: AdUnit)
    fun onAdUnitCompleted(adUnit: AdUnit)
    fun onAdPodStarted3(adPod: AdPod)
    fun onAdUnitError(adUnit: AdUnit)
    fun onReinitAdvised(reinitAdvised: Boolean)
    fun onAdPodCompleted()
}
