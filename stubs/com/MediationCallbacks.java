// Stand-in for the ad SDK's MediationCallbacks, which is not served: the registry's mediation callbacks type.
package com;

public interface MediationCallbacks {
}
