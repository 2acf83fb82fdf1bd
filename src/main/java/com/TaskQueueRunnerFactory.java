/*
 * Dagger factory that creates a new TaskQueueRunner on every get() from the queue and executor its
 * two providers return at that moment.
 */
package com;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class TaskQueueRunnerFactory implements Factory {
    private final Provider<TaskQueue> taskQueueProvider;
    private final Provider<Executor> executorProvider;

    private TaskQueueRunnerFactory(Provider<TaskQueue> taskQueueProvider, Provider<Executor> executorProvider) {
        this.taskQueueProvider = taskQueueProvider;
        this.executorProvider = executorProvider;
    }

    public static TaskQueueRunnerFactory create(Provider<TaskQueue> taskQueueProvider, Provider<Executor> executorProvider) {
        return new TaskQueueRunnerFactory(taskQueueProvider, executorProvider);
    }

    @Override
    public final Object get() {
        // The queue provider is read before the executor provider, in argument order. The non-null
        // check cannot trip because a newly constructed object is passed; it only meets Dagger's
        // contract for @Provides methods.
        return Preconditions.checkNotNull(new TaskQueueRunner(this.taskQueueProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
