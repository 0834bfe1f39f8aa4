package app.di

import app.support.PriorityInterceptor
import okhttp3.OkHttpClient

object RequestInterceptorOrder {
    /**
     * Sorts an OkHttp client builder's request interceptors so that [PriorityInterceptor]
     * instances and its subclasses come last. The other interceptors maintain their original order.
     *
     * @param builder The OkHttpClient.Builder instance.
     * @return The same builder, with its interceptor list sorted.
     */
    @JvmStatic
    fun sortInterceptors(builder: OkHttpClient.Builder): OkHttpClient.Builder = sortInterceptorsInPlace(builder)
}

private fun sortInterceptorsInPlace(builder: OkHttpClient.Builder): OkHttpClient.Builder {
    // This is the builder's live mutable list, so sorting it reorders the builder directly.
    val interceptors = builder.interceptors()
    if (interceptors.size <= 1) {
        return builder // No need to sort if 0 or 1 interceptors
    }

    // sortWith is stable, so interceptors with equal scores keep their relative order. Only
    // PriorityInterceptor instances move to the end.
    interceptors.sortWith { i1, i2 ->
        val score1 = if (i1 is PriorityInterceptor) 1 else 0
        val score2 = if (i2 is PriorityInterceptor) 1 else 0
        score1.compareTo(score2)
    }

    return builder
}
