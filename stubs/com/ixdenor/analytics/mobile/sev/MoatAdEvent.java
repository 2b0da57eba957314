// Stand-in for the ad-measurement SDK's video ad event (the SDK is not served and is not rebuilt): an event
// of one MoatAdEventType, which the video trackers' dispatchEvent takes.
package com.ixdenor.analytics.mobile.sev;

public class MoatAdEvent {
  public final MoatAdEventType eventType;

  public MoatAdEvent(MoatAdEventType eventType) {
    this.eventType = eventType;
  }
}
