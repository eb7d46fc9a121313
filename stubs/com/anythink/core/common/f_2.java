/*
 * Stand-in for the ad network SDK (com.anythink): no ad network is reached; loads succeed with a blank ad.
 */
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;

/** What the SDK's loader tells of one ad request's load. */
public abstract class f_2 {
    /** The request's id. */
    public String r;

    public f_2(Context context) {
    }

    /** The load succeeded. */
    public abstract void a();

    /** The load failed. */
    public abstract void a(AdError adError);

    /** The adapter that loaded the ad. */
    public abstract void a(ATBaseAdAdapter adapter);

    /** The request is over. */
    public abstract void b();
}
