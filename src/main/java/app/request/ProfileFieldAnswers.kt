package app.request

import t9.c_2

/**
 * Every slot defaults to null, so a caller sets only the answers it has. Being private with no
 * class body, they change only through the constructor or copy.
 */
internal data class ProfileFieldAnswers(
    @c_2("upf0") private var upf0: String? = null,
    @c_2("upf1") private var upf1: String? = null,
    @c_2("upf2") private var upf2: String? = null,
    @c_2("upf3") private var upf3: String? = null,
    @c_2("upf4") private var upf4: String? = null,
    @c_2("upf5") private var upf5: String? = null,
    @c_2("upf6") private var upf6: String? = null,
    @c_2("upf7") private var upf7: String? = null
)
