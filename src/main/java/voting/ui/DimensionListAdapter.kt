/*
 * Shows a row of dimension buttons, marks one as selected, and about one second after each rebind
 * plays the selected dimension's video inside its button. Selection comes from setDimensions or
 * selectPosition. Both tell the listener and rebind every row. Binding the selected row stops any
 * current player, remembers its button and schedules playRunnable on the main looper. The runnable
 * creates a player only when none exists, the selection has a videoId and playback was marked
 * ready. Player events swap the preview image for the player view and apply the adapter-wide mute
 * flag, which carries over from one player to the next.
 */
package voting.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.media.ImageLoader
import app.media.contentResourceFromId
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.ui.component.DimensionHorizontalButton
import de.renmezo.oasisplayer.widget.video.PlayerView
import garbezo.CoreEvent
import player.control.OasisPlayer
import video.playback.PlaybackSession

/**
 * Associates the play state of a list of dimension items to its UI representation.
 */
class DimensionListAdapter(
    private val dimensions: ArrayList<Dimension>,
    private val onItemSelectedListener: (selectedDimension: Dimension) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Keep a reference of any player so it stays active until the user selects another criteria
    private var selectedDimension: Dimension? = null
    /**
     * At most one player is held at a time. It is cleared by the DESTROYED listener and when the
     * selected row is rebound, and startPlaybackIfReady creates a player only while this is null.
     */
    private var player: OasisPlayer? = null
    /**
     * Button of the most recently bound selected row; its player view, image and mute button are
     * the views startPlayer attaches to.
     */
    private var selectedButton: DimensionHorizontalButton? = null // selected button

    /**
     * Shared by every player this adapter creates. It is flipped by the mute button and read on
     * each position change.
     */
    private var muted = false

    // We only run the playback logic after some timeout
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Kept as one instance so removeCallbacks can cancel a start that onBindViewHolder posted
     * earlier.
     */
    private val playRunnable: Runnable = Runnable { startPlaybackIfReady() }

    /**
     * Set only through setReadyForPlayback; while false, the delayed start does nothing.
     */
    private var readyForPlayback = false

    private fun startPlayer(
        playerView: PlayerView,
        videoId: String,
        imageView: ImageView,
        muteImageView: ImageView
    ) {
        // Without a session or client nothing is created and player stays null, so a later bind
        // can try again.
        PlaybackSession.instance?.client?.let { client ->
            with(OasisPlayer(client)) {
                setPlayerView(playerView)
                load(contentResourceFromId(videoId))
                // Starts silent. Once playback reports a position, the adapter-wide mute flag
                // decides: set, it mutes the player; clear, it raises the volume to full.
                setVolume(0)

                // Acts on the adapter's current player field rather than on this instance.
                addEventListener(CoreEvent.PLAYLIST_END) {
                    player?.stop()
                }

                // handle destruction of player
                addEventListener(CoreEvent.DESTROYED) {
                    // Clearing the field lets startPlaybackIfReady build a new player, and the
                    // views fall back to the preview image.
                    player = null
                    muteImageView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    playerView.visibility = View.INVISIBLE

                }

                // when playback starts we show the video player
                addEventListener(CoreEvent.POSITION_CHANGE) {
                    // Runs on every position change, so the shared flag is reapplied to the live
                    // player each time.
                    if(muted) {
                        muteImageView.setImageResource(R.drawable.ic_volume_mute)
                        player?.mute()
                    } else {
                        player?.setVolume(100)
                    }
                    playerView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    muteImageView.visibility = View.VISIBLE


                }

                // toggles mute image and volume
                muteImageView.setOnClickListener {
                    // Qualified so the adapter's field is read and written, not a member in the
                    // player's with-scope.
                    if (this@DimensionListAdapter.muted) {
                        this@DimensionListAdapter.muted = false
                        muteImageView.setImageResource(R.drawable.ic_volume_high)
                        player?.unmute()
                    } else {
                        muteImageView.setImageResource(R.drawable.ic_volume_mute)
                        this@DimensionListAdapter.muted = true
                        player?.mute()
                    }
                }

                // Playback always starts from the beginning of the video.
                seekTo(0.0)

                play()

                // Published only after setup and play(), so startPlaybackIfReady still sees null
                // until this point.
                player = this
            }


        }

    }

    /**
     * Picks up the selected dimension if available and starts playback.
     */
    private fun startPlaybackIfReady() {
        // All three must hold: no live player, a video to play, and readiness granted.
        if (player == null && selectedDimension?.videoId != null && readyForPlayback) {
            selectedButton?.run {
                startPlayer(playerView, selectedDimension?.videoId ?: "", widgetImage, muteButton)
            }

        }
    }

    private fun updateWidgetForSelectedDimension() {
        // Passes the selection to the listener; with no selection the listener is not called.
        selectedDimension?.let(onItemSelectedListener)
    }

    override fun getItemCount(): Int {
        return dimensions.size
    }


    /**
     * Cancels a pending delayed start as well as stopping a running player.
     */
    fun stopPlayback() {
        handler.removeCallbacks(playRunnable)
        player?.stop { }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dimension = dimensions[position]

        // onCreateViewHolder only makes DimensionViewHolder, so the check always passes for this
        // adapter's holders.
        if (holder is DimensionViewHolder) {

            with(holder) {
                button.run {
                    setText(dimension.label ?: "")
                    dimension.image?.url?.let { url ->
                        setImage(with(ImageLoader) { url.originalUrl })
                    }
                }
                itemView.tag = dimension.id
            }
            // define whether this is active or not

            when {
                // now it is selected
                (selectedDimension?.id == dimension.id) -> {
                    with(holder.button) {
                        setDimensionSelected(true)
                        widgetImage.visibility = View.VISIBLE
                        playerView.visibility = View.INVISIBLE
                    }

                    // Every rebind of the selected row (each notifyDataSetChanged) restarts the
                    // sequence. For example, setReadyForPlayback(true) rebinds, the old player is
                    // stopped, and the new one starts 1000 ms later.
                    handler.removeCallbacks(playRunnable)
                    player?.stop { }
                    player = null
                    selectedButton = holder.button

                    handler.postDelayed(playRunnable, 1_000)
                }
                // it's not selected
                else -> {
                    with(holder.button) {
                        // Unselected rows only lose the selected look; their player views are not
                        // touched here.
                        setDimensionSelected(false)
                    }

                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The layout root is a FrameLayout whose first child is the button, themed from the
        // parent's root view.
        val frameLayout = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.dimension_horizontal_button, parent, false
            ) as FrameLayout
        (frameLayout.getChildAt(0) as DimensionHorizontalButton).setTheme(parent.resolveTheme())
        return DimensionViewHolder(frameLayout)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDimensions(list: List<Dimension>) {
        dimensions.run {
            clear()
            addAll(list)
        }
        // Priority goes to an item flagged selected, then an item with the previous selection's
        // id, then the first item. For example, with previous id B and new list [A, B] with no
        // flags, B is chosen. An empty list gives null.
        selectedDimension = list.firstOrNull { it.selected }
            ?: list.firstOrNull { item -> item.id == selectedDimension?.id }
                    ?: list.firstOrNull() // select at least the first one by default

        updateWidgetForSelectedDimension()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(selectedPosition: Int) {
        // An out-of-range position keeps the previous selection but still notifies and rebinds.
        selectedDimension = dimensions.getOrNull(selectedPosition) ?: selectedDimension
        updateWidgetForSelectedDimension()
        notifyDataSetChanged() // todo selectPosition should simply update selection
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReadyForPlayback(isReadyForPlayback: Boolean) {
        // The rebind lets the selected row schedule playRunnable again under the new readiness.
        readyForPlayback = isReadyForPlayback
        notifyDataSetChanged() // todo see selectPosition
    }

    inner class DimensionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: DimensionHorizontalButton =
            view.findViewById(R.id.dimension_horizontal_button)
    }
}
