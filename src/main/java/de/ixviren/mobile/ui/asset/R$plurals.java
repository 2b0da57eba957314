/*
 * Holds ids of plural string resources. Resources.getQuantityString(int, int, Object...) uses the
 * quantity to pick the grammatical form and the remaining arguments to fill the format, so a count
 * that appears in the text is passed twice.
 */
package de.ixviren.mobile.ui.asset;

public final class R$plurals {
  public static final int details_episode_info_tag_days = 2131951621;

  public static final int seasons_number_format = 2131951633;

  public static final int video_number_format = 2131951635;

  private R$plurals() {
  }
}
