/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

/** The banner: a solid block; on screen it reports shown, a tap reports clicked, leaving the screen reports closed. */
public class ATBannerView extends View {
    private ATBannerListener listener;

    /**
     * Draws a solid colour block and fetches nothing, while the SDK's banner view loads and
     * renders an ad from the network.
     */
    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onBannerClicked(new ATAdInfo());
                }
            }
        });
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onBannerShow(new ATAdInfo());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onBannerClose(new ATAdInfo());
        }
    }
}
