// Stand-in for AppLovin MAX's MaxAdViewAdListener, which no registry here serves: the banner callbacks the app implements.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
