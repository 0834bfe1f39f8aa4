/*
 * Passes every call to Timber at a fixed priority. The log, d and debug members log at debug
 * level, info and warn log at their own levels, and the error, e, logError, logException and
 * exception members log at error level.
 */
package logging

import timber.log.Timber

/**
 * The app's one logger, over Timber (the application plants Timber's DebugTree). Callers reach the
 * same members statically (`Logger.log(...)`) or through `Logger.instance`, `Logger.tree` and
 * `Logger.logger`; messages with arguments are formatted as Timber formats them.
 */
class Logger private constructor() {

    companion object {
        /**
         * Each getter returns this companion, so Java's Logger.getInstance().log(...) runs the
         * same code as Logger.log(...).
         */
        @JvmStatic val instance: Companion get() = this
        @JvmStatic val tree: Companion get() = this
        @JvmStatic val logger: Companion get() = this

        /**
         * The spread passes args to Timber, which formats the message only when args are present.
         * With no args, the message is logged as given.
         */
        @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)
        @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)
        @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)
        @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)
        @JvmStatic fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)
        @JvmStatic fun warn(t: Throwable?, message: String?, vararg args: Any?) = Timber.w(t, message, *args)
        @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)
        /**
         * Logs the throwable's stack trace with no message.
         */
        @JvmStatic fun error(t: Throwable?) = Timber.e(t)
        @JvmStatic fun error(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
        @JvmStatic fun e(t: Throwable?) = Timber.e(t)
        @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
        @JvmStatic fun logError(t: Throwable?, message: String?, vararg args: Any?) = Timber.e(t, message, *args)
        @JvmStatic fun logException(t: Throwable?) = Timber.e(t)
        @JvmStatic fun exception(t: Throwable?) = Timber.e(t)
        /**
         * The message goes to Timber as the format with no args, so any % in it is printed as
         * written.
         */
        @JvmStatic fun exceptionWithMessage(t: Throwable?, message: String?) = Timber.e(t, message)
    }
}
