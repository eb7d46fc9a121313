/*
 * Holds a listener and a banner view. It forwards load success and failure to that listener,
 * passing r along, and hands the stored banner view to each CustomBannerAdapter it is given. b
 * clears the listener, so callbacks that arrive afterward are dropped.
 */
package com.anythink.banner.a;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.common.f_2;

public final class e_2 extends f_2 {

  d_2 a;
  private ATBannerView I;

  protected e_2(Context context) {
    super(context);
  }

  private void a(d_2 listener) {
    a = listener;
  }

  public final void a(ATBannerView aTBannerView) {
    this.I = aTBannerView;
  }

  @Override
  public final void a() {
    if (a != null) {
      a.onBannerLoaded(r);
    }
  }

  @Override
  public final void a(AdError adError) {
    if (a != null) {
      a.onBannerFailed(r, adError);
    }
  }

  @Override
  public final void a(ATBaseAdAdapter aTBaseAdAdapter) {
    if (aTBaseAdAdapter instanceof CustomBannerAdapter) {
      CustomBannerAdapter adapter = (CustomBannerAdapter) aTBaseAdAdapter;
      adapter.setATBannerView(I);
    }
  }

  @Override
  public final void b() {
    a = null;
  }
}
