/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.util;

import android.os.Handler;
import android.os.Looper;

import com.belrinor.bluetoothmesh.adk_low.ApiException;

import java.util.concurrent.CountDownLatch;

/**
 * Runs work on the main thread, where the stack is called, and waits for it: at once when already
 * there, otherwise posted to the main looper. An ApiException thrown there is thrown to the caller.
 */
public class MainThreadRunner {

    public void run(final Runnable runnable) {
        run(new NoExceptionThrowingCallable<Void>() {
            @Override
            public Void call() {
                runnable.run();
                return null;
            }
        });
    }

    public void run(final ApiExceptionThrowingRunnable runnable) throws ApiException {
        call(new ApiExceptionThrowingCallable<Void>() {
            @Override
            public Void call() throws ApiException {
                runnable.run();
                return null;
            }
        });
    }

    public <T> T run(final NoExceptionThrowingCallable<T> callable) {
        try {
            return call(new ApiExceptionThrowingCallable<T>() {
                @Override
                public T call() {
                    return callable.call();
                }
            });
        } catch (ApiException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T> T run(ApiExceptionThrowingCallable<T> callable) throws ApiException {
        return call(callable);
    }

    private <T> T call(final ApiExceptionThrowingCallable<T> callable) throws ApiException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return callable.call();
        }
        final Object[] result = new Object[1];
        final ApiException[] failure = new ApiException[1];
        final CountDownLatch done = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = callable.call();
                } catch (ApiException e) {
                    failure[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw failure[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }
}
