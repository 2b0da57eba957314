/*
 * Holds 50 int constants for named drawable entries, with no methods or mutable state. The values
 * run without gaps from 2131231986 to 2131232035, in the same alphabetical order as the names. As
 * compile-time constants they are copied into every class that reads them, so a change here takes
 * effect only in recompiled callers.
 */
package androidx.leanback;

/**
 * Every value here lies at least 65218 above 2131166768, the highest value in R$dimen, so no
 * number is shared between the two classes.
 */
public final class R$drawable {
  public static final int lb_action_bg = 2131231986;
  public static final int lb_action_bg_focused = 2131231987;
  public static final int lb_background = 2131231988;
  public static final int lb_card_foreground = 2131231989;
  public static final int lb_card_shadow_focused = 2131231990;
  public static final int lb_card_shadow_normal = 2131231991;
  public static final int lb_control_button_primary = 2131231992;
  public static final int lb_control_button_secondary = 2131231993;
  public static final int lb_headers_right_fading = 2131231994;
  public static final int lb_ic_actions_right_arrow = 2131231995;
  public static final int lb_ic_cc = 2131231996;
  public static final int lb_ic_fast_forward = 2131231997;
  public static final int lb_ic_fast_rewind = 2131231998;
  public static final int lb_ic_guidedactions_item_chevron = 2131231999;
  public static final int lb_ic_hq = 2131232000;
  public static final int lb_ic_in_app_search = 2131232001;
  public static final int lb_ic_loop = 2131232002;
  public static final int lb_ic_loop_one = 2131232003;
  public static final int lb_ic_more = 2131232004;
  public static final int lb_ic_nav_arrow = 2131232005;
  public static final int lb_ic_pause = 2131232006;
  public static final int lb_ic_pip = 2131232007;
  public static final int lb_ic_play = 2131232008;
  public static final int lb_ic_play_fit = 2131232009;
  public static final int lb_ic_playback_loop = 2131232010;
  public static final int lb_ic_replay = 2131232011;
  public static final int lb_ic_sad_cloud = 2131232012;
  public static final int lb_ic_search_mic = 2131232013;
  public static final int lb_ic_search_mic_out = 2131232014;
  public static final int lb_ic_shuffle = 2131232015;
  public static final int lb_ic_skip_next = 2131232016;
  public static final int lb_ic_skip_previous = 2131232017;
  /**
   * lb_ic_stop at 2131232018 is position 32, from 2131232018 - 2131231986. Each entry's value is
   * the base plus its index in this list.
   */
  public static final int lb_ic_stop = 2131232018;
  public static final int lb_ic_thumb_down = 2131232019;
  public static final int lb_ic_thumb_down_outline = 2131232020;
  public static final int lb_ic_thumb_up = 2131232021;
  public static final int lb_ic_thumb_up_outline = 2131232022;
  public static final int lb_in_app_search_bg = 2131232023;
  public static final int lb_in_app_search_shadow_focused = 2131232024;
  public static final int lb_in_app_search_shadow_normal = 2131232025;
  public static final int lb_onboarding_start_button_background = 2131232026;
  public static final int lb_playback_now_playing_bar = 2131232027;
  public static final int lb_playback_progress_bar = 2131232028;
  public static final int lb_search_orb = 2131232029;
  public static final int lb_selectable_item_rounded_rect = 2131232030;
  public static final int lb_speech_orb = 2131232031;
  public static final int lb_text_dot_one = 2131232032;
  public static final int lb_text_dot_one_small = 2131232033;
  public static final int lb_text_dot_two = 2131232034;
  /**
   * Last value, 2131232035, which is 49 above the first, and 49 + 1 gives the 50 fields in the
   * class.
   */
  public static final int lb_text_dot_two_small = 2131232035;
  
  /**
   * A private constructor on a final class leaves the type as a holder of static constants only:
   * it cannot be instantiated or extended.
   */
  private R$drawable() {}
}
