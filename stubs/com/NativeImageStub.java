// Stand-in for the ad SDK's NativeImageStub, which is not served: turns a binder into the NativeImage that it carries in this process.
package com;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeImageStub {
    public static final String DESCRIPTOR = "com.NativeImage";

    public static NativeImage asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // A remote binder gives null here, where an AIDL stub would wrap it in a proxy.
        return local instanceof NativeImage ? (NativeImage) local : null;
    }
}
