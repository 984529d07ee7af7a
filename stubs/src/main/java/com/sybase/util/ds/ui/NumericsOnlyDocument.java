// Stand-in for the maker's directory services (not in the repository): a text document that takes
// only numbers in a range. The plug-in's own com.sybase.aseplugin.bo.NumericsOnlyDocument does
// the checking; this adds the integer range form and, when asked for, change tracking.
package com.sybase.util.ds.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class NumericsOnlyDocument extends com.sybase.aseplugin.bo.NumericsOnlyDocument {
    private boolean trackChanges;
    private String original;

    public NumericsOnlyDocument(boolean integer) {
        super(integer);
    }

    public NumericsOnlyDocument(boolean integer, float min, float max) {
        super(integer, min, max);
    }

    /** With trackChanges, the first text given to the empty document is the one edits are compared with. */
    public NumericsOnlyDocument(boolean integer, boolean trackChanges, int min, int max) {
        super(integer, min, max);
        this.trackChanges = trackChanges;
    }

    public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
        boolean first = trackChanges && original == null && getLength() == 0;
        super.insertString(offset, str, attr);
        if (first) {
            original = getText(0, getLength());
        }
    }

    /** Whether the text differs from the first text it was given (false without change tracking). */
    public boolean isDocumentChanged() {
        try {
            return trackChanges && original != null && !original.equals(getText(0, getLength()));
        } catch (BadLocationException e) {
            return false;
        }
    }
}
