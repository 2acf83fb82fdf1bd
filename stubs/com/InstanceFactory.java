// Stand-in for the ad SDK's InstanceFactory, which is not served: the factory type of its dependency injection.
package com;

public interface InstanceFactory {
    Object get();
}
