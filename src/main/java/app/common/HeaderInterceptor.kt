package app.common

import lj.d0_2
import lj.w_2

class HeaderInterceptor(private val name: String, private val value: String) : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        // The same name and value pair is applied on every call, for every request.
        val original = chain.a()
        val recentReq = original.i()
            .a(name, value)
            .b()
        return chain.b(recentReq)
    }
}
