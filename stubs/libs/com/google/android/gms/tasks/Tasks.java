// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks): a task already failed.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
