package app.braze.inappreview

import androidx.fragment.app.FragmentActivity
import app.foreground.launchWhenStarted
import logging.Logger
import app.nonfatal.EventLogger
import app.core2.filterNullValues
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.SharedFlow

class InAppReviewTracker(
  private val activity: FragmentActivity,
  joynBrazeManager: JoynBrazeManager,
  private val breadcrumbTracker: EventLogger
) {
  /**
   * A review launches only when all flags line up: eligible screen, request received, not
   * shown yet, no request pending.
   */
  private var eligibleScreen = false
  private var reviewShown = false
  private var reviewPending = false
  private var reviewReady = false
  private val eventFlow: SharedFlow<Unit> = joynBrazeManager.events

  fun setEligibleScreen(eligible: Boolean) {
    eligibleScreen = eligible
    // Becoming eligible after a request already arrived launches the pending review.
    tryLaunchReview()
    Logger.tag("JoynBrazeManager").info("InAppReview:: Is Screen eligible to show InApp review : $eligible")
  }

  /** Collects in-app review events from [JoynBrazeManager] and tries to launch the review for each of them. */
  fun startCollecting() {
    activity.launchWhenStarted {
      eventFlow.collect {
        // Each new request resets reviewShown, so a later message can show the review again.
        reviewShown = false
        reviewReady = true
        tryLaunchReview()
      }
    }
  }

  /** Launches the review flow only when a review message arrived, it wasn't shown yet and the screen is eligible. */
  private fun tryLaunchReview() {
    if (reviewReady && !reviewShown && eligibleScreen && !reviewPending) {
      reviewPending = true
      val manager = ReviewManagerFactory.create(activity)
      manager.requestReviewFlow()
          .addOnCompleteListener { task -> onReviewInfoComplete(manager, task) }
    } else {
      val reviewNotReady = """
                Ignoring in app review flow, has message: $reviewReady, 
                message has been show: $reviewShown,
                eligible screen: $eligibleScreen
            """.trimIndent()
      Logger.tag("JoynBrazeManager").info("InAppReview:: $reviewNotReady")
    }
  }

  private fun onReviewInfoComplete(
    manager: ReviewManager,
    task: Task<ReviewInfo>
  ) {
    if (task.isSuccessful) {
      val reviewInfo = task.result
      Logger.tag("JoynBrazeManager").info("InAppReview:: started..")
      manager.launchReviewFlow(activity, reviewInfo)
          .addOnCompleteListener { task -> logRequestResult(task) }
          .addOnFailureListener { exception -> logReviewError(exception) }
    } else {
      task.exception
          ?.let { Logger.tag("JoynBrazeManager").error("InAppReview:: failed with error : ${it.message}") }
    }
    // The breadcrumb records the request task, not the outcome of launchReviewFlow.
    trackReviewResult(task)
    // This is set even when the request failed, so each message gets one attempt only.
    reviewShown = true
    reviewPending = false
  }

  private fun logRequestResult(task: Task<Void?>) {
    Logger.tag("JoynBrazeManager").info("InAppReview:: isSuccessful : ${task.isSuccessful}")
  }

  private fun logReviewError(exception: Exception) {
    Logger.tag("JoynBrazeManager").info("InAppReview:: failed with error: ${exception.message}")
  }

  /** Logs the review result as a breadcrumb, leaving out null values. */
  private fun trackReviewResult(task: Task<*>) {
    // A null exception message is dropped, for example giving {review_success=true} on success.
    val arguments = mapOf("review_success" to task.isSuccessful, "exception" to task.exception?.message)
        .filterNullValues()
    breadcrumbTracker.logEvent("in_app_review_aos", arguments.toString())
  }
}
