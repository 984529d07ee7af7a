// Stand-in for the maker's utility classes (not in the repository): wraps text into lines.
package com.sybase.util;

import java.util.ArrayList;

/** Splits text into lines of at most the given width, breaking at spaces and at the text's own line breaks. */
public class LineSplitter {
    private final ArrayList<String> _lines = new ArrayList<String>();
    private int _next;

    public LineSplitter(String text, int width) {
        for (String paragraph : text.split("\r?\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.trim().split(" +")) {
                // A word longer than the width stands on a line of its own.
                if (line.length() > 0 && line.length() + 1 + word.length() > width) {
                    _lines.add(line.toString());
                    line.setLength(0);
                }
                if (line.length() > 0)
                    line.append(' ');
                line.append(word);
            }
            _lines.add(line.toString());
        }
    }

    public boolean hasMoreLines() {
        return _next < _lines.size();
    }

    public String nextLine() {
        return _lines.get(_next++);
    }
}
