/*
 * Holds int constants that name animation resources by number, so code can refer to an animation
 * through a field instead of a raw literal. Every field is static final with a constant
 * initializer, so javac copies the number into each class that reads it, and a changed value here
 * reaches already-compiled callers only after they are rebuilt. Names run alphabetically and
 * values rise with them, from 2130771968 up to 2130772032.
 */
package de.ixviren.mobile.database;

public final class R$anim {

    /**
     * The only constructor is private, so no instance can be made from outside; the fields are
     * read statically, as R$anim.abc_fade_in.
     */
    private R$anim() {
    }

    /**
     * The abc_ entries take consecutive values from 2130771968 to 2130771979, twelve names one
     * apart. A lookup with one of these numbers finds whichever resource carries it, so editing a
     * value repoints every caller that uses the field.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Numbering jumps here from 2130771979 to 2130771985, so values are ascending but not
     * contiguous, and adding an offset to one field cannot be relied on to reach another named
     * entry; read the field itself.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771986;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771989;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771992;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771995;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771996;
    public static final int design_bottom_sheet_slide_in = 2130771997;
    public static final int design_bottom_sheet_slide_out = 2130771998;
    public static final int design_snackbar_in = 2130771999;
    public static final int design_snackbar_out = 2130772000;
    public static final int fragment_fast_out_extra_slow_in = 2130772003;
    public static final int mtrl_bottom_sheet_slide_in = 2130772018;
    public static final int mtrl_bottom_sheet_slide_out = 2130772019;
    public static final int mtrl_card_lowers_interpolator = 2130772020;
    public static final int nav_default_enter_anim = 2130772021;
    public static final int nav_default_exit_anim = 2130772022;
    public static final int nav_default_pop_enter_anim = 2130772023;
    public static final int nav_default_pop_exit_anim = 2130772024;
    /**
     * Another jump: slide_in_from_right takes 2130772029 and slide_out_to_left takes 2130772031,
     * skipping 2130772030.
     */
    public static final int slide_in_from_left = 2130772028;
    public static final int slide_in_from_right = 2130772029;
    public static final int slide_out_to_left = 2130772031;
    public static final int slide_out_to_right = 2130772032;
}
