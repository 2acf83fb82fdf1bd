// Stand-in for the ad SDK's PublisherListener, which is not served: a listener that the native ad view handler takes.
package com;

public interface PublisherListener {
}
