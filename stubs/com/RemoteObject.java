// Stand-in for the ad SDK's RemoteObject, which is not served: an object handed across the SDK's process boundary, wrapped.
package com;

public class RemoteObject {
    final Object wrapped;

    public RemoteObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
