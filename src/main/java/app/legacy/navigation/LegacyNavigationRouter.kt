/*
 * Queues navigation requests as Action objects on a private subject and runs them one at a time
 * from a single subscription built in init. Each public method wraps its arguments and calls
 * onNext. The init pipeline splits the stream by action type and lets through only the first
 * request per 300 ms for every type except plain pop and navigate. It then merges the branches and
 * calls execute on the a_2.a() scheduler. Live TV, Chromecast and sub home requests go to the
 * injected openers, while the rest call the given NavController directly.
 */
package app.legacy.navigation

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import androidx.navigation.NavOptions
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import nq0.b_2
import op0.a_2
import sp0.h_2

/**
 * Calls return before any navigation happens, so callers learn a pop's outcome only through its
 * callback.
 */
public class LegacyNavigationRouter(
    private val liveTvScreenOpener: NavigationOpener<OpenerArgs.LiveTvScreenOpenerArgs>,
    private val chromecastOpener: NavigationOpener<OpenerArgs.ChromecastOpenerArgs>,
    private val subHomeScreenOpener: NavigationOpener<OpenerArgs.SubHomeOpenerArgs>,
    private val reporter: NonFatalReportSink,
) : NavigationController {
    /**
     * Carries every queued action; only the pipeline set up in init reads from it.
     */
    private val subject: b_2<Action> = b_2.e<Action>()

    private var disposables: h_2 = h_2()

    init {
        // Plain pop and navigate actions pass straight through; all others are throttled
        this.disposables.b(this.subject.publish {
            // Each ofType branch is throttled on its own, so a live TV request does not block a
            // sub home request within the same 300 ms; pop and unthrottled navigate actions are
            // never dropped.
            Observable.mergeArray(
                    it.ofType(PopBackStackAction::class.java),
                    it.ofType(NavigateAction::class.java),
                    it.ofType(NavigateThrottledAction::class.java).throttle(),
                    it.ofType(LiveTvAction::class.java).throttle(),
                    it.ofType(NavigateUpAction::class.java).throttle(),
                    it.ofType(ChromecastAction::class.java).throttle(),
                    it.ofType(SubHomeAction::class.java).throttle(),
            )
        }.subscribeOn(a_2.a()).observeOn(a_2.a()).subscribe(
                {
                    // Catching here keeps one failing action from reaching the error handler below
                    // and ending the subscription for all later actions.
                    try {
                        it.execute()
                    } catch (e: Exception) {
                        this.reporter.report(
                                LegacyNavigationException(e)
                        )
                    }
                },
                {
                    // In RxJava an error ends the subscription,
                    // so actions sent afterwards are no longer executed.
                    this.reporter.report(
                            LegacyNavigationException(it)
                    )
                },
        ))
    }

    /**
     * The pop result reaches callback later, on the a_2.a() scheduler, not before this call
     * returns.
     */
    override fun popBackStack(
        navController: NavController,
        destinationId: Int,
        inclusive: Boolean,
        callback: ((Boolean) -> Unit)?,
    ) {
        this.subject.onNext(
                PopBackStackAction(
                        navController,
                        destinationId,
                        inclusive,
                        callback,
                )
        )
    }

    /**
     * Queues a pop with no destination, which runs as the controller's plain popBackStack() and
     * passes its result to no callback.
     */
    override fun popToRoot(navController: NavController) {
        this.subject.onNext(PopBackStackAction(navController))
    }

    override fun openLiveTv(channelId: String, epgAutoDisplay: Boolean, launchMenu: String?) {
        this.subject.onNext(
                LiveTvAction(channelId, epgAutoDisplay, launchMenu)
        )
    }

    override fun openSubHome(subHomePath: String) {
        this.subject.onNext(
                SubHomeAction(subHomePath)
        )
    }

    override fun navigateToStart(navController: NavController) {
        this.subject.onNext(NavigateUpAction(navController))
    }

    override fun navigate(
        navController: NavController,
        directions: NavDirections?,
        navOptions: NavOptions?,
        delegateToChromecast: Boolean,
        throttle: Boolean,
    ) {
        // A null directions value is dropped silently: nothing is queued and nothing is reported.
        if (directions == null) {
            return
        }

        // delegateToChromecast wins over throttle, and then navController and navOptions go
        // unused; e.g. (directions, options, true, false) queues only a ChromecastAction.
        this.subject.onNext(
                if (delegateToChromecast) {
                    ChromecastAction(directions)
                } else if (throttle) {
                    NavigateThrottledAction(navController, directions, navOptions)
                } else {
                    NavigateAction(navController, directions, navOptions)
                }
        )
    }

    private abstract class Action {
        abstract fun execute()
    }

    private inner class ChromecastAction(private val directions: NavDirections) : Action() {
        override fun execute() {
            this@LegacyNavigationRouter.chromecastOpener.open(
                    OpenerArgs.ChromecastOpenerArgs(this.directions)
            )
        }
    }

    private inner class LiveTvAction(
        private val channelId: String,
        private val epgAutoDisplay: Boolean,
        private val launchMenu: String?,
    ) : Action() {
        override fun execute() {
            this@LegacyNavigationRouter.liveTvScreenOpener.open(
                    OpenerArgs.LiveTvScreenOpenerArgs(
                            this.channelId,
                            this.epgAutoDisplay,
                            this.launchMenu,
                    )
            )
        }
    }

    /**
     * Executes exactly like NavigateAction; only its distinct type routes it into a throttled
     * branch, so taps at 0, 100 and 350 ms navigate at 0 and 350 ms.
     */
    private class NavigateThrottledAction(
        private val navigationController: NavController,
        private val directions: NavDirections,
        private val navOptions: NavOptions?,
    ) : Action() {
        override fun execute() {
            this.navigationController.navigate(this.directions, this.navOptions)
        }
    }

    private class NavigateAction(
        private val navigationController: NavController,
        private val directions: NavDirections,
        private val navOptions: NavOptions?,
    ) : Action() {
        override fun execute() {
            this.navigationController.navigate(this.directions, this.navOptions)
        }
    }

    private class PopBackStackAction(
        private val navigationController: NavController,
        private val destinationId: Int? = null,
        private val inclusive: Boolean? = null,
        private val callback: ((Boolean) -> Unit)? = null,
    ) : Action() {
        override fun execute() {
            // The targeted pop is used only when both destinationId and inclusive are set, which
            // holds for popBackStack calls but not popToRoot.
            val popResult = if (
                    this.inclusive != null &&
                    this.destinationId != null
            ) {
                this.navigationController.popBackStack(
                        this.destinationId,
                        this.inclusive
                )
            } else {
                this.navigationController.popBackStack()
            }

            // Not reached if the pop throws; the exception is then reported and the callback is
            // never invoked.
            this.callback?.invoke(popResult)
        }
    }

    private inner class SubHomeAction(private val subHomePath: String) : Action() {
        override fun execute() {
            this@LegacyNavigationRouter.subHomeScreenOpener.open(
                    OpenerArgs.SubHomeOpenerArgs(this.subHomePath)
            )
        }
    }

    private class NavigateUpAction(
        private val navigationController: NavController,
    ) : Action() {
        override fun execute() {
            this.navigationController.navigateUp()
        }
    }

    /**
     * Keeps the first item and drops the rest for 300 ms after it, timed separately in each branch
     * it is applied to.
     */
    private fun <T> Observable<T>.throttle(): Observable<T> =
            this.throttleFirst(300L, TimeUnit.MILLISECONDS)

    public class LegacyNavigationException public constructor(cause: Throwable) : NonFatalReport.ImportantReport(cause)
}
