// Stand-in for a minified name of the ad SDK's internals (not served): the marker that its generated
// provider classes implement, like Dagger's Factory.
package com.google.android.gms.internal.pal;

public interface ri_2 {
}
