/*
 * Fills the navigator, playbackNavigator and appBuildType fields of SearchFragment. Each
 * injectMembers call pulls one value from each of the three e_2 instances passed in at
 * construction.
 */
package de.ixviren.mobile.app.search.v2;

import build.BuildType;

import dagger.MembersInjector;

import de.ixviren.mobile.app.playback.PlaybackController;

import gx.e_2;

import app.legacy.navigation.NavigationController;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final e_2<NavigationController> navigatorProvider;

  private final e_2<PlaybackController> playbackNavigatorProvider;

  private final e_2<BuildType> appBuildTypeProvider;

  public SearchFragment_MembersInjector(
      e_2<NavigationController> navigatorProvider, e_2<PlaybackController> playbackNavigatorProvider, e_2<BuildType> appBuildTypeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.playbackNavigatorProvider = playbackNavigatorProvider;
    this.appBuildTypeProvider = appBuildTypeProvider;
  }

  /**
   * Static factory equivalent to the constructor. It keeps no cache, so each call returns a new
   * injector.
   */
  public static MembersInjector<SearchFragment> create(
      e_2<NavigationController> navigatorProvider, e_2<PlaybackController> playbackNavigatorProvider, e_2<BuildType> appBuildTypeProvider) {
    return new SearchFragment_MembersInjector(navigatorProvider, playbackNavigatorProvider, appBuildTypeProvider);
  }

  /**
   * Writes the field directly, so SearchFragment.navigator must be non-private and visible within
   * this package.
   */
  public static void injectNavigator(SearchFragment photoFragment, NavigationController navigator){
    photoFragment.navigator = navigator;
  }

  public static void injectPlaybackNavigator(SearchFragment photoFragment, PlaybackController navigator){
    photoFragment.playbackNavigator = navigator;
  }

  public static void injectAppBuildType(SearchFragment photoFragment, BuildType appBuildType){
    photoFragment.appBuildType = appBuildType;
  }

  @Override
  public void injectMembers(SearchFragment photoFragment) {
    // Order is navigator, playbackNavigator, then appBuildType. If one get call throws, the fields
    // after it stay as they were.
    injectNavigator(photoFragment, navigatorProvider.get());
    injectPlaybackNavigator(photoFragment, playbackNavigatorProvider.get());
    injectAppBuildType(photoFragment, appBuildTypeProvider.get());
  }
}
