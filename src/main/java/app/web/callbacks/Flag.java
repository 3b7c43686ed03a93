/*
 * Callback with no arguments and no result, invoked only through run.
 */
package app.web.callbacks;

public interface Flag {
    void run();
}
