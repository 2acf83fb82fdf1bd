// Stand-in for the ad SDK's BidProto, which is not served: the bid message; only its payload type is named.
package com;

public final class BidProto {
    public static final class Bid {
        public static final class Payload {
        }
    }
}
