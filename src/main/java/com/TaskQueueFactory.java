/*
 * Dagger factory that creates a new TaskQueue on every get() rather than returning a cached
 * instance.
 */
package com;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskQueueFactory implements Factory {
    @Override
    public final Object get() {
        return Preconditions.checkNotNull(new TaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
