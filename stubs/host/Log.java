// The host's output: every line a stand-in prints about what the game got, kept for the tests to read.
package host;

import java.util.ArrayList;
import java.util.List;

public final class Log {
    private static final List<String> lines = new ArrayList<>();

    private Log() {
    }

    public static synchronized void line(String line) {
        System.out.println(line);
        lines.add(line);
    }

    public static synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }

    public static synchronized void clear() {
        lines.clear();
    }
}
