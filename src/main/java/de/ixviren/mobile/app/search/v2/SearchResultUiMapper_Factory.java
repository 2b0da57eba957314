/*
 * Builds a SearchResultUiMapper from a TimeFormatter. The formatter is fetched from its supplier
 * on each get call, so every call yields a new mapper.
 */
package de.ixviren.mobile.app.search.v2;

import gx.e_2;

import time.TimeFormatter;

public final class SearchResultUiMapper_Factory implements e_2 {
  private final e_2<TimeFormatter> timeFormatterProvider;

  public SearchResultUiMapper_Factory(e_2<TimeFormatter> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public SearchResultUiMapper get() {
    return newInstance(timeFormatterProvider.get());
  }

  public static SearchResultUiMapper_Factory create(
      e_2<TimeFormatter> timeFormatterProvider) {
    return new SearchResultUiMapper_Factory(timeFormatterProvider);
  }

  /**
   * Skips the supplier when a TimeFormatter is already at hand.
   */
  public static SearchResultUiMapper newInstance(TimeFormatter timeFormatter) {
    return new SearchResultUiMapper(timeFormatter);
  }
}
