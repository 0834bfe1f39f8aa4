package app.support

import okhttp3.Interceptor

/**
 * An interceptor that must run after all the others of its client (so it sees their headers);
 * app.di.RequestInterceptorOrder moves every one of these to the end of a builder's list.
 */
interface PriorityInterceptor : Interceptor
