package de.ixviren.mobile.app.splash;

import app.session2.UserManager;

import app.nonfatal.NonFatalReportSink;

import app.network2.ImageLoaderFactory;

import app.tracking3.IntentListener;

import app.tracking10.LegacyTracker;

import device2.DeviceFlags;

import buildtype.BuildType;

import build.flavor.BuildFlavor;

import events.EventTracker;

import startup.StartTimeMeasures;

import player.ads.AdSdkStarter;

import py.Country;

import uw.b_2;

import uw.a_2;

/**
 * The setters assign fields directly, so those fields in SplashActivity cannot be private. Some
 * store an a_2<...> rather than the value itself, and each parameter type must match its field
 * exactly.
 */
public final class SplashActivity_MembersInjector implements b_2<SplashActivity> {

  /**
   * Setters only assign: no null check is made, and a second call overwrites the earlier value.
   */
  public static void setDeviceFlags(SplashActivity instance, a_2<DeviceFlags> deviceFlags) {
    instance.deviceFlags = deviceFlags;
  }

  public static void setBuildType(SplashActivity instance, a_2<BuildType> buildType) {
    instance.buildType = buildType;
  }

  public static void setBuildFlavor(SplashActivity instance, a_2<BuildFlavor> buildFlavor) {
    instance.buildFlavor = buildFlavor;
  }

  public static void setCountry(SplashActivity instance, Country country) {
    instance.country = country;
  }

  public static void setAdSdkStarter(SplashActivity instance, AdSdkStarter adSdkStarter) {
    instance.adSdkStarter = adSdkStarter;
  }

  public static void setImageLoaderFactory(SplashActivity instance, ImageLoaderFactory imageLoaderFactory) {
    instance.imageLoaderFactory = imageLoaderFactory;
  }

  public static void setNonFatalReportSink(SplashActivity instance, NonFatalReportSink nonFatalReportSink) {
    instance.nonFatalReportSink = nonFatalReportSink;
  }

  public static void setEventTracker(SplashActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void setIntentListener(SplashActivity instance, IntentListener intentListener) {
    instance.intentListener = intentListener;
  }

  public static void setStartTimeMeasures(SplashActivity instance, a_2<StartTimeMeasures> startTimeMeasures) {
    instance.startTimeMeasures = startTimeMeasures;
  }

  public static void setLegacyTracker(SplashActivity instance, a_2<LegacyTracker> legacyTracker) {
    instance.legacyTracker = legacyTracker;
  }

  public static void setUserManager(SplashActivity instance, a_2<UserManager> userManager) {
    instance.userManager = userManager;
  }
}
