package app.olo

import lj.d0_2
import lj.w_2

/**
 * OloModule builds this with "Authorization" and the key value, so every call applies that fixed
 * pair.
 */
internal class AuthHeaderInterceptor(
  private val name: String,
  private val value: String
) : w_2 {
  override fun a(chain: w_2.a_2): d0_2 =
    chain
      .b(
        chain
          .a()
          .i()
          .a(name, value)
          .b()
      )
}
