// Stand-in for Minecraft 1.21.1's ReentrantThreadExecutor (class_4093): a task queue that the
// host runs.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_4093 {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    // Runs the queued tasks, and those they queue; false when there were none.
    public boolean runTasks() {
        boolean ran = false;
        for (Runnable task; (task = tasks.poll()) != null; ran = true) task.run();
        return ran;
    }
}
