/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.provisioning;

import java.util.LinkedList;
import java.util.List;

/** The steps of one provisioning, run one after the other; when the last is done, the provisioning ends. */
class ProvisioningTasks {

    private final ProvisionerConnectionPrivate connection;
    private final LinkedList<Runnable> tasks = new LinkedList<>();

    ProvisioningTasks(ProvisionerConnectionPrivate connection) {
        this.connection = connection;
    }

    synchronized void add(Runnable task) {
        tasks.add(task);
    }

    synchronized void addAll(List<Runnable> more) {
        tasks.addAll(more);
    }

    synchronized void prepend(Runnable task) {
        tasks.addFirst(task);
    }

    synchronized void clear() {
        tasks.clear();
    }

    /** Runs the next step once the finished one (null at the start) is done. */
    void takeNext(Runnable finished) {
        Runnable next;
        synchronized (this) {
            next = tasks.poll();
        }
        if (next != null) {
            next.run();
        } else {
            connection.handleTasksFinished();
        }
    }
}
