// Stand-in for the ad SDK's AdContextHolder, which is not served: the context and ad unit id that an ad is built for.
package com;

import android.content.Context;

public class AdContextHolder {
    public final Context context;
    public final String adUnitId;

    public AdContextHolder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
