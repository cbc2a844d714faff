// Stand-in for AppLovin MAX's MaxAd, which no registry here serves. No ad ever loads, so none is made.
package com.applovin.mediation;

public interface MaxAd {
}
