/*
 * Adds one fixed header, given as name and value, to every outgoing request before passing it down
 * the OkHttp chain.
 */
package app.olo

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthHeaderInterceptor(
  private val name: String,
  private val value: String
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response =
    chain
      .proceed(
        chain
          .request()
          .newBuilder()
          .addHeader(name, value)
          .build()
      )
}
