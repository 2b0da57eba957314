package de.renmezo.playerpluggable.testapp.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import binding.BindingHolder
import binding.BindingOwner
import databinding.ActivityOnboardingBinding
import de.renmezo.playerpluggable.testapp.BaseActivity
import di.ClassQualifier
import di.DependencyInjection
import di.Injector
import di.register
import kotlin.math.max
import kotlin.math.roundToInt
import model.OnboardingItem
import pages.OnboardingNavigator
import pages.OnboardingPagerAdapter
import pref.DevicePreferences
import sg.l_2
import ug.y_2
import ve.b2_2
import ve.k3_2
import ve.k_2
import ve.r2_2
import ve.v2_2
import viewpager.OnPageSelectedListener
import we.c_2
import xf.q0_2

class OnboardingActivity : BaseActivity(), OnboardingNavigator, BindingOwner<ActivityOnboardingBinding> {

    /**
     * Without the extra this is empty; launch only starts the activity when the key is present.
     */
    private val pages : List<OnboardingItem> by lazy { intent.getParcelableArrayListExtra<OnboardingItem>(ONBOARDING_ITEMS_KEY) ?: emptyList() }
    private val adapter : OnboardingPagerAdapter by lazy { OnboardingPagerAdapter(supportFragmentManager, pages) }

    private var currentPosition : Int = 0
    private var player : k3_2? = null
    private val bindingHolder = BindingHolder<ActivityOnboardingBinding>()
    private val injector = Injector()
    private val devicePreferences : DevicePreferences by injector.inject(
        Injector.Request(ClassQualifier(DevicePreferences::class.java, null), Unit))

    private val mediaSourceFactory =
        q0_2.b_2(y_2.b_2().c(
            "EXO_PLAYER_NIMBUS"))

    companion object Launcher {

        private const val ONBOARDING_ITEMS_KEY = "OnboardingActivity.ONBOARDING_ITEMS_KEY"

        private fun hasItems(bundle: Bundle): Boolean {
            return bundle.containsKey(ONBOARDING_ITEMS_KEY)
        }

        // Does nothing unless the intent's extras hold the items key; all extras are forwarded
        // unchanged.
        fun launch(context: Context, intent: Intent?) {
            if (intent == null) return

            val extras = intent.extras
            if (extras == null || !hasItems(extras)) return

            val onboardingIntent = Intent(context, OnboardingActivity::class.java)

            onboardingIntent.putExtras(extras)
            context.startActivity(onboardingIntent)
        }

        // Builds the extras that launch accepts.
        fun createArguments(items: List<OnboardingItem>): Bundle {
            val arguments = Bundle()

            arguments.putParcelableArrayList(ONBOARDING_ITEMS_KEY, ArrayList(items))

            return arguments
        }
    }

    private fun prepareCurrentPage() {
        adapter.q(currentPosition).onVideoStarted()
    }

    private fun finishCurrentPage() {
        adapter.q(currentPosition).onVideoStopped()
    }

    private fun finishOnboarding() {
        releasePlayer()
        finish()
    }

    // Scales the player view so the video covers it while keeping its aspect ratio
    private fun scaleVideo(videoWidth: Int, videoHeight: Int) {
        prepareCurrentPage()

        val height: Int = getBinding(this).container.height
        // Cover scaling: the larger ratio fills both sides and crops the other. A 1080x1920
        // container with 1920x1080 video gives max(0.5625, 1.7778) = 1.7778, so the view becomes
        // 3413x1920.
        val scaleFactor: Float = max(
            getBinding(this).container.width / videoWidth.toFloat(),
            height / videoHeight.toFloat()
        )

        getBinding(this).container.layoutParams.height = (scaleFactor * videoHeight).roundToInt()
        getBinding(this).container.layoutParams.width = (scaleFactor * videoWidth).roundToInt()
    }

    private fun releasePlayer() {
        player?.release()
        // Nulling makes a second release (finishOnboarding, then onDestroy) a no-op.
        player = null
    }

    override fun setBinding(owner: BindingOwner<ActivityOnboardingBinding>, viewBinding: ActivityOnboardingBinding) = bindingHolder.setBinding(owner, viewBinding)
    override fun getBinding(owner: BindingOwner<ActivityOnboardingBinding>) = bindingHolder.getBinding(owner)
    override fun clearBinding(owner: BindingOwner<ActivityOnboardingBinding>) = bindingHolder.clearBinding(owner)

    fun loadVideo(position: Int) {
        val mediaItem = b2_2.c_2()
            .i(Uri.parse(pages[position].videoUrl))
            .a()

        // After releasePlayer sets player to null, these calls are skipped, so a late load does
        // nothing.
        player?.V(mediaSourceFactory.a(mediaItem))
        player?.j()
    }

    override fun showNextPage() {
        // On the last page "next" ends onboarding instead of moving the pager.
        if (currentPosition == adapter.c() - 1) {
            devicePreferences.setOnboardingCompleted(true)
            finishOnboarding()
        } else {
           getBinding(this).viewPager.O(currentPosition + 1, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so anything resolved during that call can find this
        // injector.
        DependencyInjection.register(this, injector)
        super.onCreate(savedInstanceState)

        setBinding(this, ActivityOnboardingBinding.inflate(layoutInflater))
        setContentView(getBinding(this).root)

        player = k3_2.a_2(this)
            .c(l_2(this))
            .b(k_2())
            .a()

        getBinding(this).viewPager.adapter = adapter

        getBinding(this).viewPager.c(object : OnPageSelectedListener {
            override fun n(position: Int) {
                // The old page must be stopped before currentPosition moves, because
                // finishCurrentPage reads currentPosition.
                finishCurrentPage()

                currentPosition = position

                loadVideo(currentPosition)

                // Reaching the last page already counts as completed, even if the user leaves
                // without tapping through.
                if (currentPosition == adapter.c() - 1) {
                    devicePreferences.setOnboardingCompleted(true)
                }
            }

        })

        player?.setPlayWhenReady(true)

        player?.U(object : v2_2.d_2 {
            // A playback error ends the page the same way as playback reaching its end.
            override fun W(error: r2_2) {
                finishCurrentPage()
            }

            override fun C(playWhenReady: Boolean, playbackState: Int) {
                // 4: playback has ended
                if (playbackState == 4) {
                    finishCurrentPage()
                }
            }

        })

        player?.p0(object : c_2 {
            override fun j(eventTime: c_2.a_2, width: Int, height: Int, unappliedRotationDegrees: Int,
                           pixelWidthHeightRatio: Float) {
                scaleVideo(width, height)
            }

        })

        getBinding(this).container.setPlayer(player)
        getBinding(this).container.u()

        // The first page's video is loaded here, 300 ms after setup; later pages are loaded by the
        // page-selected listener.
        getBinding(this).container.postDelayed({
            loadVideo(currentPosition)
        }, 300)

        getBinding(this).tabDot.setupWithViewPager(getBinding(this).viewPager)

        getBinding(this).skip.setOnClickListener {
            devicePreferences.setOnboardingCompleted(true)
            finishOnboarding()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        DependencyInjection.unregister(this)
        clearBinding(this)
    }

    /**
     * Playback follows visibility: paused here, resumed in onResume.
     */
    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        player?.setPlayWhenReady(true)
    }

}
