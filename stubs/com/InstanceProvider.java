// Stand-in for the ad SDK's InstanceProvider, which is not served: a provider of one value, handed to the factories.
package com;

public interface InstanceProvider<T> {
    T get();
}
