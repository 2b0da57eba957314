/*
 * Full-screen, transparent dialog that lets the user pick an audio track and a subtitle track,
 * each from its own TrackSelectionView. The caller builds it with create(), passes lists through
 * configure and the setters, registers a listener with setListener and then shows it.
 * onViewCreated fills the two views, hides any list that is null, and shows the divider only when
 * both lists are visible. Picking an item updates the isSelected flags of the given lists and
 * reports the item to the listener. Closing, tapping the background or cancelling reports
 * onSelectionCancelled. The instance is retained, so lists and listener survive configuration
 * changes.
 */
package de.renmezo.pluggable.player.ui.multitrack

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import de.renmezo.pluggable.player.mobile.R
import de.renmezo.pluggable.player.ui.multitrack.SelectionItem as TrackItem
import tracks.TrackSelectionListener
import app.ui.util.setGone

class TrackSelectionDialogFragment : DialogFragment() {

  companion object {
    fun create(): TrackSelectionDialogFragment {
      return TrackSelectionDialogFragment()
    }
  }

  private var listener: TrackSelectionListener? = null

  /**
   * A null list hides its view, while an empty list is handed to TrackSelectionView, which hides
   * itself for an empty list.
   */
  private var subtitleTracks: List<TrackItem>? = null
  private var audioTracks: List<TrackItem>? = null
  private var title: String? = null

  /**
   * lazy keeps its first result, including a null from before the view exists, so these must not
   * be read before onCreateView returns.
   */
  private val subtitleSelectionView: TrackSelectionView? by lazy { view?.findViewById<TrackSelectionView>(R.id.subtitle_selection) }
  private val audioSelectionView: TrackSelectionView? by lazy { view?.findViewById<TrackSelectionView>(R.id.audio_selection) }
  private val closeButton: View? by lazy { view?.findViewById<View>(R.id.button_close) }
  private val dividerView: View? by lazy { view?.findViewById<View>(R.id.divider_view) }

  override fun getTheme(): Int = R.style.Theme_AppCompat_Dialog

  fun configure(audioTracks: List<TrackItem>?, title: String): TrackSelectionDialogFragment {
    // configure resets subtitles to an empty list, so setSubtitleTracks must be called after it
    // for subtitles to appear.
    this.subtitleTracks = emptyList()
    this.audioTracks = audioTracks
    this.title = title
    return this
  }

  fun setSubtitleTracks(subtitleTracks: List<TrackItem>?): TrackSelectionDialogFragment {
    this.subtitleTracks = subtitleTracks
    return this
  }

  fun setAudioTracks(audioTracks: List<TrackItem>?): TrackSelectionDialogFragment {
    this.audioTracks = audioTracks
    return this
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // The transparent background and MATCH_PARENT size let the inflated layout cover the whole
    // window, background tap area included.
    val window = dialog!!.window
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    applySystemUiFlags(window!!)
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    listener?.run { onSelectionCancelled() }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // With retainInstance set, the fragment and its fields (track lists, title, listener) are kept
    // across configuration changes.
    retainInstance = true
    return inflater.inflate(R.layout.psdpp_view_language_overlay, container, false)
  }

  override fun onDestroyView() {
    dialog?.run {
      if (retainInstance) {
        // Clearing the dismiss message stops the retained dialog from being closed when its view
        // is torn down during a configuration change.
        setDismissMessage(null)
      }
    }
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    closeButton?.setOnClickListener { onCloseClicked(it) }
    // Taps on the background cancel. The two selection views get do-nothing click handlers so taps
    // on them are not treated as background taps.
    view.setOnClickListener { onCancelClicked(it) }

    audioSelectionView?.setOnClickListener { onAudioSelectionClicked(it) }
    subtitleSelectionView?.setOnClickListener { onSubtitleSelectionClicked(it) }

    audioTracks?.let { audioTracks ->
      if (audioTracks.isNotEmpty()) {
        // Defaults the selection when none is marked: for tracks [A, B] with neither selected, A
        // becomes selected before the list is shown.
        if (audioTracks.firstOrNull { it.isSelected } == null) {
          audioTracks.first().isSelected = true
        }
      }
      // Falls back to the audio title resource when no title was given, for example when only
      // setAudioTracks was used.
      this.title = this.title ?: requireContext().resources.getString(R.string.title_audio)
      audioSelectionView?.setTitle(this.title)
      audioSelectionView?.setSelectionList(audioTracks)
      audioSelectionView?.setOnItemSelectListener(object : TrackSelectionView.OnItemSelectListener {
        override fun onItemSelected(item: TrackItem) {
          // Leaves exactly the tapped track selected, matching on both id and role, so two tracks
          // that share an id but differ in role stay distinct.
          audioTracks.forEach { it.isSelected = it.id == item.id && it.role == item.role }
          listener?.run { onAudioTrackSelected(item) }
          // When only one list is visible, a pick is followed by onSelectionCancelled and the
          // dialog closes. With both lists visible it stays open.
          dismissIfNoSelection()
        }
      })
    } ?: run { audioSelectionView?.setGone() }

    subtitleTracks?.let { subtitleTracks ->
      subtitleSelectionView?.let { subtitleSelectionView ->
        subtitleSelectionView.setSelectionList(subtitleTracks)
        subtitleSelectionView.setOnItemSelectListener(object : TrackSelectionView.OnItemSelectListener {
          override fun onItemSelected(item: TrackItem) {
            subtitleTracks.forEach { setSelected(item, it) }
            listener?.run { onSubtitleTrackSelected(item) }
            dismissIfNoSelection()
          }
        })
        // Runs after both lists have set their visibility, because the divider depends on both.
        updateDividerVisibility()
      }
    } ?: run {
      subtitleSelectionView?.setGone()
      updateDividerVisibility()
    }
  }

  private fun setSelected(item: TrackItem, it: TrackItem) {
    // Matches on id only. The tapped item keeps the flag the view gave it, which can be false when
    // deselection is enabled, and every other track is cleared.
    it.isSelected = if (it.id == item.id) {
      item.isSelected
    } else {
      false
    }
  }

  fun setListener(listener: TrackSelectionListener) {
    this.listener = listener
  }

  // true when the device lacks a hardware back or home key
  private fun isSystemUiHidden() = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) || !KeyCharacterMap.deviceHasKey(
    KeyEvent.KEYCODE_HOME)

  /**
   * Immersive full-screen flags are applied only on devices without a hardware back or home key.
   * Otherwise the window is left unchanged.
   */
  @SuppressLint("InlinedApi")
  private fun applySystemUiFlags(window: Window) =
    if (isSystemUiHidden()) window.decorView.systemUiVisibility =
      View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_FULLSCREEN
    else Unit

  private fun onCloseClicked(it: View) {
    listener?.run { onSelectionCancelled() }
    dismiss()
  }

  private fun onCancelClicked(it: View) {
    listener?.run { onSelectionCancelled() }
    dismiss()
  }

  private fun onAudioSelectionClicked(it: View) {
    // consumes the click so it does not reach the background
  }

  private fun onSubtitleSelectionClicked(it: View) {
    // consumes the click so it does not reach the background
  }

  private fun updateDividerVisibility() {
    dividerView?.let {
      // The divider is shown only when both lists are VISIBLE. If either is GONE, or either view
      // is missing, it is hidden.
      it.visibility = if (subtitleSelectionView?.visibility == View.VISIBLE && audioSelectionView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
  }

  // the dialog stays open only while both the audio and the subtitle list are shown
  private fun dismissIfNoSelection() {
    val hasAudioSelection = audioSelectionView?.visibility == View.VISIBLE

    if (hasAudioSelection && subtitleSelectionView?.visibility == View.VISIBLE) return

    listener?.run { onSelectionCancelled() }
    dismiss()
  }
}
