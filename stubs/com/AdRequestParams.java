// Stand-in for the ad service's request, which is not served: built empty, it asks for any ad.
package com;

public class AdRequestParams {

    public static class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
