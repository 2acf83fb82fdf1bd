// Stand-in for the ad SDK's TaskQueueRunner, which is not served: runs a task queue on an executor; the factories only create it.
package com;

import java.util.concurrent.Executor;

public class TaskQueueRunner {
    public final TaskQueue queue;
    public final Executor executor;

    public TaskQueueRunner(TaskQueue queue, Executor executor) {
        this.queue = queue;
        this.executor = executor;
    }
}
