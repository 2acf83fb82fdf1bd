// Stand-in for the ad SDK's NullChecks, which is not served: the check that a provided value is not null.
package com;

public final class NullChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
