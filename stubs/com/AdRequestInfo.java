// Stand-in for the ad SDK's AdRequestInfo, which is not served: the request that an ad is loaded for.
package com;

public class AdRequestInfo {
    public String adUnitId;
}
