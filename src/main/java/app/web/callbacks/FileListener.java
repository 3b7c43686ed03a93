/*
 * Callback that receives a file's absolute path; AppComponents calls it for each broadcast.
 */
package app.web.callbacks;

public interface FileListener {
    void accept(String absolutePath);
}
