/*
 * Builds a Scheduler from a Callable, letting an optional installed handler decide how that
 * Callable becomes a Scheduler; with no handler the Callable is simply invoked. Both paths reject
 * a null result with a NullPointerException, and checked exceptions are rethrown unchecked through
 * Exceptions.propagate.
 */
package app.reactive;

import rx.Scheduler;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

import java.util.concurrent.Callable;

/**
 * Utility class to inject a handler into scheduler initialization.
 */
public final class SchedulerPlugins {

    /**
     * Volatile so a handler written on one thread is seen by threads calling initScheduler.
     */
    private static volatile Func1<Callable<Scheduler>, Scheduler> schedulerHandler;

    /**
     * Lets any Throwable from f, checked or not, escape without a throws clause.
     */
    static <T, R> R applyUnchecked(Func1<T, R> f, T t) {
        try {
            return f.call(t);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    static Scheduler applyHandler(Func1<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> v) {
        Scheduler s = applyUnchecked(f, v);
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return s;
    }

    static Scheduler callScheduler(Callable<Scheduler> cs) {
        try {
            Scheduler scheduler = cs.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Copied to a local so the null check and the call use the same handler even if the field
        // changes in between.
        Func1<Callable<Scheduler>, Scheduler> f = schedulerHandler;
        if (f == null) {
            return callScheduler(scheduler);
        }
        return applyHandler(f, scheduler);
    }

}
