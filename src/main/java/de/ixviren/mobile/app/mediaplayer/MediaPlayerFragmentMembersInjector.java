/*
 * Static setters that store the navigation controller and the system UI helper into
 * MediaPlayerFragment fields. They overwrite earlier values and do not check for null.
 */
package de.ixviren.mobile.app.mediaplayer;

import injectors.MembersInjector;

import app.legacy.navigation.NavigationController;

import app.ui.util.SystemUiHelper;

public final class MediaPlayerFragmentMembersInjector  
					implements MembersInjector<MediaPlayerFragment> {

	  public static void injectNavigator(
			  MediaPlayerFragment instance, 
	      	  NavigationController navigator) {
		  instance.navigator = navigator;
	  }

	  public static void injectSystemUiHelper(
			  MediaPlayerFragment instance, 
	      	  SystemUiHelper systemUiHelper) {
		  instance.systemUiHelper = systemUiHelper;
	  }
}
