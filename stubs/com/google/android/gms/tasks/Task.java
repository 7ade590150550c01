// Stand-in for Play services' Task: made already finished, with a result or a failure.
// Listeners are always posted to the main thread, also when added after completion.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    public final T result;
    public final Exception exception;

    /**
     * Public and finished at creation, unlike the library's abstract Task, which Play services
     * complete later.
     */
    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Throws the failure if it is an X, any other failure as a RuntimeException. */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        if (isSuccessful()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        if (!isSuccessful()) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
