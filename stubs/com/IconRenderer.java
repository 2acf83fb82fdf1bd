// Stand-in for the ad SDK's IconRenderer, which is not served: a renderer that a native ad unit supplies.
package com;

public interface IconRenderer {
}
