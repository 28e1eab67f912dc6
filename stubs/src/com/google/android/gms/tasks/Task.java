// Stand-in for Google Play services tasks (com.google.android.gms.tasks): an already finished task.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            // Other exception types give ClassCastException, not Play services'
            // RuntimeExecutionException.
            throw exceptionType.cast(exception);
        }
        return result;
    }
}
