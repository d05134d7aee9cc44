/*
 * Keeps a queue of text lines with a running character count, and copies them through a
 * caller-supplied char array into up to two Writers. The queue and counter are concurrent types,
 * so appends can arrive from other threads while the owner flushes.
 */
package sdk.log.tracer;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class TextBuffer implements Iterable<String> {

	private ConcurrentLinkedQueue<String> lines = null;

	private AtomicInteger length = null;

    public TextBuffer() {
        lines = new ConcurrentLinkedQueue<String>();
        length = new AtomicInteger(0);
    }

    public void clear() {
        lines.clear();
        length.set(0);
    }

    public int size() {
        return length.get();
    }

    /**
     * The returned total and size() count chars, not bytes.
     */
    public int append(String line) {
        int charLength = line.length();
        lines.add(line);
        return length.addAndGet(charLength);
    }

    /**
     * Returns without writing when either array is null, the char array is empty, or fewer than
     * two writer slots exist; a null slot is skipped. Each write and flush error is swallowed
     * separately, so one failing file does not stop the other.
     */
    public void flushTo(Writer[] writer, char[] buffer) throws IOException {
        if ((writer == null) || (buffer == null)||(buffer.length==0)||(writer.length < 2)) {
            return;
        }
        Writer logWriter = writer[0];
        Writer appWriter = writer[1];

        int capacity = buffer.length;
        int remaining = capacity;
        int used = 0;

		for (String line : this) {
			int lineLength = line.length();
			int start = 0;
			while (lineLength > 0) {
				// With a 1024-char array, lines of 700 and 500 chars fill 700, then 324 more,
				// write one full 1024-char block, and leave 176 chars for the final partial write
				// below.
				int charCount = remaining > lineLength ? lineLength : remaining;
				int end = start + charCount;

				line.getChars(start, end, buffer, used);
				remaining -= charCount;
				used += charCount;
				lineLength -= charCount;
				start = end;

				if (remaining == 0) {
					if (logWriter != null) {
						try {
							logWriter.write(buffer, 0, capacity);
						} catch (Exception ex) {
						}
					}
					if (appWriter != null) {
						try {
							appWriter.write(buffer, 0, capacity);
						} catch (Exception ex) {
						}
					}

					remaining = capacity;
					used = 0;
				}
			}
		}

        if (used > 0) {
            if (logWriter != null) {
                try {
                    logWriter.write(buffer, 0, used);
                } catch (Exception ex) {
                }
            }
            if (appWriter != null) {
                try {
                    appWriter.write(buffer, 0, used);
                } catch (Exception ex) {
                }
            }
        }

		if (logWriter != null) {
			try {
				logWriter.flush();
			} catch (Exception ex) {
			}
		}
		if (appWriter != null) {
			try {
				appWriter.flush();
			} catch (Exception ex) {
			}
		}
	}

	@Override
	public Iterator<String> iterator() {
        return lines.iterator();
	}

}
