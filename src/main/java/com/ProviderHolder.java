/*
 * Holds one shared TaskQueueFactory, created when this class is first initialised.
 */
package com;

final class ProviderHolder {
    static final TaskQueueFactory instance = new TaskQueueFactory();
}
