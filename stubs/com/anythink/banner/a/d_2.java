/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink.banner.a;

import com.anythink.core.api.AdError;

/** What hears of a banner request's load. */
public interface d_2 {
    void onBannerLoaded(String requestId);

    void onBannerFailed(String requestId, AdError adError);
}
