/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink.banner.unitgroup.api;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATBaseAdAdapter;

public class CustomBannerAdapter extends ATBaseAdAdapter {
    protected ATBannerView mATBannerView;

    public void setATBannerView(ATBannerView atBannerView) {
        mATBannerView = atBannerView;
    }
}
