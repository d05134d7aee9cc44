/*
 * A closeable buffer that reports a width and a non-null list of items, and can be used in
 * try-with-resources.
 */
package app.data;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.util.List;

public class DataBuffer implements Closeable {

    @Override
    public void close() {
        throw null;
    }

    public int getWidth() {
        throw null;
    }

    @NonNull
    public List<Object> getItems() {
        throw null;
    }
}
