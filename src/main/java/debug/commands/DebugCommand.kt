package debug.commands

import java.io.PrintWriter

/**
 * Interface representing the contract for executing debug commands.
 *
 * A debug command is responsible for handling a command and its arguments and generating an appropriate
 * response.
 */
interface DebugCommand {
    /**
     * Executes a debug command with the given prefix, writer, and arguments.
     *
     * @param prefix the prefix for the output
     * @param writer the PrintWriter to write the output
     * @param args the command and its arguments
     * @return true if the command was handled, false otherwise
     */
    fun execute(prefix: String, writer: PrintWriter, args: Array<String>): Boolean

    companion object {
        /**
         * Gets the single instance of the debugger interface.
         *
         * @return the single instance of the debugger interface, or null if none has been set
         */
        var instance: DebugCommand? = null
            /**
             * The setter is private to this companion, so outside callers can only read the
             * instance. They must handle null when none has been set.
             */
            private set
    }
}
