/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;

/** The text area of an editor window, with find and go-to-line. */
public class Editor extends JTextArea {
    public Editor() {
        super(20, 70);
    }

    /**
     * Selects the next match of text after the caret (or before it, backwards). wrap goes on from
     * the other end of the text; false when there is no match.
     */
    public boolean find(String text, boolean forward, boolean matchCase, boolean wholeWord, boolean wrap) {
        if (text == null || text.length() == 0) {
            return false;
        }
        String all = getText();
        String hay = matchCase ? all : all.toLowerCase();
        String needle = matchCase ? text : text.toLowerCase();
        int from = forward ? getSelectionEnd() : getSelectionStart() - 1;
        int at = search(hay, needle, from, forward, wholeWord);
        if (at < 0 && wrap) {
            at = search(hay, needle, forward ? 0 : hay.length(), forward, wholeWord);
        }
        if (at < 0) {
            return false;
        }
        select(at, at + text.length());
        return true;
    }

    private static int search(String hay, String needle, int from, boolean forward, boolean wholeWord) {
        int at = forward ? hay.indexOf(needle, from) : hay.lastIndexOf(needle, from);
        while (at >= 0 && wholeWord && !isWord(hay, at, needle.length())) {
            at = forward ? hay.indexOf(needle, at + 1) : hay.lastIndexOf(needle, at - 1);
        }
        return at;
    }

    private static boolean isWord(String hay, int at, int length) {
        boolean before = at == 0 || !Character.isLetterOrDigit(hay.charAt(at - 1));
        int end = at + length;
        return before && (end >= hay.length() || !Character.isLetterOrDigit(hay.charAt(end)));
    }

    /** Puts the caret at the start of the line, counted from 1. */
    public void goTo(int line) {
        Element root = getDocument().getDefaultRootElement();
        int index = Math.max(0, Math.min(line - 1, root.getElementCount() - 1));
        setCaretPosition(root.getElement(index).getStartOffset());
    }
}
