// Stand-in for the ad SDK's ResultCallback, which is not served: a callback for a result of type T.
package com;

public interface ResultCallback<T> {
}
