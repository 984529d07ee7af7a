/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.undo.UndoManager;

/** An editable text component with undo, a changed flag, find and replace, and a popup menu. */
public class SCEditor extends Editor {
    private final UndoManager _undoManager = new UndoManager();
    private final JPopupMenu _popupMenu = new JPopupMenu();
    private final DocumentListener _changeListener = new DocumentListener() {
        public void insertUpdate(DocumentEvent e) {
            _changed = true;
        }

        public void removeUpdate(DocumentEvent e) {
            _changed = true;
        }

        public void changedUpdate(DocumentEvent e) {
        }
    };
    private final MouseAdapter _popupListener = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
        }
    };
    private boolean _changed;
    private Parser _parser;
    private String _lastFind;

    public SCEditor() {
        getDocument().addUndoableEditListener(_undoManager);
        getDocument().addDocumentListener(_changeListener);
        _popupMenu.add("Cut").addActionListener(e -> cutActionPerformed());
        _popupMenu.add("Copy").addActionListener(e -> copyActionPerformed());
        _popupMenu.add("Paste").addActionListener(e -> pasteActionPerformed());
        _popupMenu.add("Delete").addActionListener(e -> deleteSelection());
        _popupMenu.addSeparator();
        _popupMenu.add("Find...").addActionListener(e -> findReplaceActionPerformed());
        _popupMenu.add("Find Next").addActionListener(e -> findNextActionPerformed());
        addMouseListener(_popupListener);
    }

    private void showPopup(MouseEvent e) {
        if (e.isPopupTrigger()) {
            _popupMenu.show(this, e.getX(), e.getY());
        }
    }

    public JPopupMenu getPopupMenu() {
        return _popupMenu;
    }

    public UndoManager getUndoManager() {
        return _undoManager;
    }

    public boolean isChanged() {
        return _changed;
    }

    public void setChanged(boolean changed) {
        _changed = changed;
    }

    /** The language of the text: WsqlParser, JavaParser or PlainParser. */
    public void setEditorType(Parser parser) {
        _parser = parser;
    }

    public void cutActionPerformed() {
        cut();
    }

    public void copyActionPerformed() {
        copy();
    }

    public void pasteActionPerformed() {
        paste();
    }

    public void deleteSelection() {
        replaceSelection("");
    }

    /** Asks for a text and a replacement; an empty replacement only finds the text. */
    public void findReplaceActionPerformed() {
        String find = JOptionPane.showInputDialog(this, "Find:", _lastFind);
        if (find == null || find.length() == 0) {
            return;
        }
        _lastFind = find;
        String replace = JOptionPane.showInputDialog(this, "Replace with (empty to find only):", "");
        if (replace == null || replace.length() == 0) {
            find(find, true, false, false, true);
        } else {
            replaceAll(find, replace);
        }
    }

    public void findNextActionPerformed() {
        if (_lastFind == null) {
            findReplaceActionPerformed();
        } else {
            find(_lastFind, true, false, false, true);
        }
    }

    /** Replaces every occurrence of find by replace, as plain text. */
    public void replaceAll(String find, String replace) {
        if (find != null && find.length() > 0) {
            setText(getText().replace(find, replace));
        }
    }

    /** x is the column and y the line of the offset, both counted from 1. */
    public Point getCaretLineAndColumn(int offset) {
        try {
            int line = getLineOfOffset(offset);
            return new Point(offset - getLineStartOffset(line) + 1, line + 1);
        } catch (BadLocationException e) {
            return new Point(1, 1);
        }
    }

    /** Detaches the editor's listeners and forgets its undo history. */
    public void destroy() {
        getDocument().removeUndoableEditListener(_undoManager);
        getDocument().removeDocumentListener(_changeListener);
        removeMouseListener(_popupListener);
        _undoManager.discardAllEdits();
    }
}
