/*
 * Completes tasks and runs listeners on the caller's thread, inside the lock, where Play services
 * posts listeners to the main thread.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks): the result
 * of an asynchronous call. The stand-in services below complete their tasks at once; listeners
 * added to a complete task run at once, listeners added before completion run when it completes.
 */
public class Task<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Object> listeners = new ArrayList<>();

    public Task() {
    }

    /** Completed with a result. */
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** Completed with a failure. */
    public static <T> Task<T> forException(@NonNull Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }

    /**
     * In Play services a task completes only once; here a second call overwrites the state and
     * notifies only listeners added since.
     */
    public synchronized void setResult(TResult value) {
        result = value;
        complete = true;
        dispatch();
    }

    public synchronized void setException(@NonNull Exception e) {
        exception = e;
        complete = true;
        dispatch();
    }

    public boolean isComplete() {
        return complete;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    @NonNull
    public synchronized Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        dispatch();
        return this;
    }

    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull Activity activity, @NonNull OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(listener);
    }

    @NonNull
    public synchronized Task<TResult> addOnSuccessListener(@NonNull OnSuccessListener<? super TResult> listener) {
        listeners.add(listener);
        dispatch();
        return this;
    }

    @NonNull
    public Task<TResult> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(listener);
    }

    @NonNull
    public synchronized Task<TResult> addOnFailureListener(@NonNull OnFailureListener listener) {
        listeners.add(listener);
        dispatch();
        return this;
    }

    @NonNull
    public Task<TResult> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @SuppressWarnings("unchecked")
    private void dispatch() {
        if (!complete) {
            return;
        }
        List<Object> pending = new ArrayList<>(listeners);
        listeners.clear();
        for (Object listener : pending) {
            if (listener instanceof OnCompleteListener) {
                ((OnCompleteListener<TResult>) listener).onComplete(this);
            } else if (listener instanceof OnSuccessListener) {
                if (exception == null) {
                    ((OnSuccessListener<TResult>) listener).onSuccess(result);
                }
            } else if (listener instanceof OnFailureListener) {
                if (exception != null) {
                    ((OnFailureListener) listener).onFailure(exception);
                }
            }
        }
    }

    /** Thrown by getResult on a failed task, wrapping its failure. */
    public static class RuntimeExecutionException extends RuntimeException {
        public RuntimeExecutionException(Throwable cause) {
            super(cause);
        }
    }
}
