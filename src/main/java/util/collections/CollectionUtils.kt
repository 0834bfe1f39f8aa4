/*
 * Each function is exposed as a static method for Java callers. The nullable copy helpers return
 * null for null input, and their copy lambdas default to identity, so a shallow copy needs no
 * lambda.
 */
package util.collections

/** Copy, filter and map helpers for lists, arrays and maps. */
object CollectionUtils {

    @JvmStatic
    @JvmOverloads
    fun <T> copyArrayList(source: Array<T>?, copy: (T) -> T): List<T>? =
        source?.map(copy)

    @JvmStatic
    @JvmOverloads
    fun <T> copyList(source: List<T>?, copy: (T) -> T = { it }): List<T>? =
        source?.map(copy)

    @JvmStatic
    @JvmOverloads
    fun <K, V> copyMap(
        source: Map<K, V>?,
        copyKey: (K) -> K = { it },
        copyValue: (V) -> V = { it },
    ): Map<K, V>? =
        source?.let { deepCopyMap(it, copyKey, copyValue) }

    @JvmStatic
    fun <S, D> mapList(source: List<S>, transformation: (S) -> D): List<D> =
        source.map(transformation)

    @JvmStatic
    fun <T> filterList(source: List<T>, predicate: (T) -> Boolean): List<T> =
        source.filter(predicate)

    /**
     * Entries are rebuilt through toMap. If copyKey maps two keys to the same key, the later
     * entry's value replaces the earlier one.
     */
    @JvmStatic
    @JvmOverloads
    fun <K, V> deepCopyMap(
        source: Map<K, V>,
        copyKey: (K) -> K,
        copyValue: (V) -> V
    ): Map<K, V> =
        source.map { (key, value) -> copyKey(key) to copyValue(value) }.toMap()

    /**
     * When transform produces duplicate keys, associate keeps the last pair.
     */
    @JvmStatic
    fun <T, K, V> toMapFromPairs(
        source: List<T>,
        transform: (T) -> Pair<K, V>
    ): Map<K, V> =
        source.associate(transform)
}
