// Stand-in for the ad SDK's CoverRenderer, which is not served: a renderer that a native ad unit supplies.
package com;

public interface CoverRenderer {
}
