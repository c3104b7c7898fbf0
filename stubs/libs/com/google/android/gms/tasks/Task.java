// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks): the outcome of an
// asynchronous call. As in the library, listeners run on the main thread, never inside the call
// that adds them, and only those matching the outcome run.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        if (exception == null) main.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
        if (exception != null) main.post(() -> listener.onFailure(exception));
        return this;
    }
}
