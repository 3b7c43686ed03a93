/*
 * Pair of a name and a path, both final and set once by the constructor.
 */
package app.web.model;

public class TypeEntry {
    public final String name;
    public final String path;

    public TypeEntry(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
