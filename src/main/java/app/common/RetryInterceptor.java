/*
 * OkHttp interceptor that repeats a request until a successful response or until maxRetries
 * attempts have been made. It returns the last response even if unsuccessful, closing each earlier
 * response before the next attempt. If the last attempt threw, an InterruptedIOException is
 * rethrown as is and any other error is wrapped in ChainedException.
 */
package app.common;

import com.seltatix.drabelio.common.ChainedException;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import logging.Logger;

public class RetryInterceptor implements Interceptor {
    private int maxRetries;

    /**
     * maxRetries counts all attempts including the first; zero or less makes no call and returns
     * null.
     */
    public RetryInterceptor(int maxRetries) {

        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = null;
        boolean responseOK = false;
        int tryCount = 0;
        Throwable tryError = null;
        // Retry until a successful response arrives or the attempt limit is reached
        while (!responseOK && tryCount < maxRetries) {
            try {
                if (response != null) {
                    response.close();
                }
                response = chain.proceed(request);
                responseOK = response != null && response.isSuccessful();
                // Clearing the error after a completed attempt means only the final attempt
                // decides whether an exception is thrown.
                tryError = null;
                tryCount++;
            } catch (Throwable throwable) {
                tryError = throwable;
                Logger.exceptionWithMessage(tryError, "Request(" + chain.request().url() + ") is not successful - " + tryCount);
                tryCount++;
            }

        }
        if (tryError instanceof InterruptedIOException) {
            throw (InterruptedIOException) tryError;
        }
        if (tryError != null) {
            throw new ChainedException(tryError);
        }

        return response;
    }
}
