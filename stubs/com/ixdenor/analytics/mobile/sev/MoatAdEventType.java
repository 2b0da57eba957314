// Stand-in for the ad-measurement SDK's video ad event type (the SDK is not served and is not rebuilt); no
// code of the app names a constant, so it has none.
package com.ixdenor.analytics.mobile.sev;

public enum MoatAdEventType {
}
