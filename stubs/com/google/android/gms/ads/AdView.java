// Stand-in for Google Mobile Ads' AdView: an empty View (inflatable from XML) that keeps the
// last request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad size or ad unit check; Google Mobile Ads throws when either is unset before loadAd.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
