/*
 * Wraps a Task with a priority and a timestamp so a priority queue can order the jobs; run hands
 * the stored time to the task.
 */
package com.pelvovik.model;

/**
 * A thumbnail job of a priority queue: higher priority first, then the earlier time.
 */
public class RunnablePriority implements Runnable, Comparable<RunnablePriority> {

    public interface Task {
        void run(int timeStamp);
    }

    private final int priority;
    private final int time;
    private final Task task;

    public RunnablePriority(int priority, int time, Task task) {
        this.priority = priority;
        this.time = time;
        this.task = task;
    }

    @Override
    public void run() {
        task.run(time);
    }

    @Override
    public int compareTo(RunnablePriority other) {
        // Higher priority sorts first, then ascending time: (5,300) precedes (2,100), and (2,100)
        // precedes (2,400).
        return priority != other.priority ? Integer.compare(other.priority, priority) : Integer.compare(time, other.time);
    }
}
