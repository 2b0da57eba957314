/*
 * Holds int ids for plurals resources. The values 2131951620 to 2131951625 run unbroken, then
 * 2131951631 and 2131951633 follow gaps, so no id here can be derived from another.
 */
package de.ixviren.mobile.cmp;

public final class R$plurals {
    public static final int compilation_items_number_format = 2131951620;
    public static final int details_episode_info_tag_days = 2131951621;
    public static final int exo_controls_fastforward_by_amount_description = 2131951622;
    public static final int exo_controls_rewind_by_amount_description = 2131951623;
    public static final int exo_fork_controls_fastforward_by_amount_description = 2131951624;
    public static final int exo_fork_controls_rewind_by_amount_description = 2131951625;
    public static final int mtrl_badge_content_description = 2131951631;
    public static final int seasons_number_format = 2131951633;

    private R$plurals() {
    }
}
