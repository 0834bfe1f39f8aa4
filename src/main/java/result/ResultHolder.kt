package result

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * A query's latest result that can be observed: subscribers get the current value at once and
 * every value set later (a BehaviorSubject seen as a plain Observable).
 */
class ResultHolder<T> private constructor(private val subject: BehaviorSubject<T>) :
    Observable<T>(OnSubscribe<T> { subscriber -> subject.unsafeSubscribe(subscriber) }) {

    var value: T
        get() = subject.value
        set(newValue) = subject.onNext(newValue)

    companion object {
        /** Starts empty: subscribers see nothing until a value is set. */
        @JvmStatic
        fun <T> create(): ResultHolder<T> = ResultHolder(BehaviorSubject.create())

        @JvmStatic
        fun <T> of(value: T): ResultHolder<T> = ResultHolder(BehaviorSubject.create(value))
    }
}
