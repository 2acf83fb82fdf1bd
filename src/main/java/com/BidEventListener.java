/*
 * Package-private result callback for bid payload messages, with an empty body.
 */
package com;

final class BidEventListener implements ResultCallback<BidProto.Bid.Payload> {
}
