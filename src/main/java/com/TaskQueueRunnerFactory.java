package com;

import java.util.concurrent.Executor;

/**
 * Each get() creates a new TaskQueueRunner from the queue and then the executor. The constructor
 * is private, so instances come only from create().
 */
public final class TaskQueueRunnerFactory implements InstanceFactory {
    private final InstanceProvider<TaskQueue> taskQueueProvider;
    private final InstanceProvider<Executor> executorProvider;

    private TaskQueueRunnerFactory(InstanceProvider<TaskQueue> taskQueueProvider, InstanceProvider<Executor> executorProvider) {
        this.taskQueueProvider = taskQueueProvider;
        this.executorProvider = executorProvider;
    }

    public static TaskQueueRunnerFactory create(InstanceProvider<TaskQueue> taskQueueProvider, InstanceProvider<Executor> executorProvider) {
        return new TaskQueueRunnerFactory(taskQueueProvider, executorProvider);
    }

    @Override
    public final Object get() {
        return NullChecks.checkNotNull(new TaskQueueRunner(this.taskQueueProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
