// Replacement of the unserved uu.toolbox library: only the members the app calls.
package uu.toolbox.http;

public enum UUContentEncoding {
    UTF8("UTF-8");

    private final String charset;

    UUContentEncoding(String charset) {
        this.charset = charset;
    }

    @Override
    public String toString() {
        return charset;
    }
}
