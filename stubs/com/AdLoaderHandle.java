// Stand-in for the ad SDK's AdLoaderHandle, which is not served: a named ad loader kept in AdComponentRegistry.
package com;

public interface AdLoaderHandle {
}
