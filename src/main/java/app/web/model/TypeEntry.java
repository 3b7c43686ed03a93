package app.web.model;

public class TypeEntry {
    public final String extension;
    public final String mimeType;

    public TypeEntry(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
