package com;

/**
 * Returns a new TaskQueue on each get(). The null check cannot fail here.
 */
public final class TaskQueueFactory implements InstanceFactory {
    @Override
    public final Object get() {
        return NullChecks.checkNotNull(new TaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
