// Stand-in for the ad SDK's RemoteObjects, which is not served: unwraps a RemoteObject into the object it carries.
package com;

public final class RemoteObjects {
    @SuppressWarnings("unchecked")
    public static <T> T unwrap(RemoteObject remoteObject) {
        return (T) remoteObject.wrapped;
    }
}
