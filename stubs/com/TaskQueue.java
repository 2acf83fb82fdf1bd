// Stand-in for the ad SDK's TaskQueue, which is not served: the SDK's task queue; the factories only create it.
package com;

public class TaskQueue {
}
