package galberia

/**
 * One entry of the loyalty API's error body {"errors": {"base" or a field: ["message", ...]}}.
 */
data class GalberiaError(val field: String, val message: String) {
    /** The message alone for "base"; otherwise the field's name before it ("Email is invalid"). */
    fun errorMessage(): String =
        if (field == "base") message
        else field.replace('_', ' ').replaceFirstChar { it.uppercase() } + " " + message
}
