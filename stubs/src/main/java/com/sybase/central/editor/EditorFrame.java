/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

/** A window of the console's text editor. */
public interface EditorFrame {
    Editor getEditor();

    String getText();

    void setText(String text);

    boolean isChanged();

    void setChanged(boolean changed);

    void setTitle(String title);

    void requestFocus();

    String getFileName();

    void setFileName(String fileName);

    String getDefaultExtension();

    /** Added to a file name that has no extension when the text is saved. */
    void setDefaultExtension(String extension);

    void addFileFilter(FileFilter filter);

    /** Writes the text to the file, asking for a name when there is none. */
    void saveFile();

    void addEditorListener(EditorListener listener);

    void removeEditorListener(EditorListener listener);

    /** Sets the text, mnemonic, shortcut and descriptions of the File menu's Close entry. */
    void setExit(String text, char mnemonic, KeyStroke accelerator, String shortDescription, String longDescription);

    /** Sets the text, mnemonic, icon and descriptions of the File menu's Save entry. */
    void setSave(String text, char mnemonic, ImageIcon icon, String shortDescription, String longDescription);

    /**
     * Puts the actions in the Help menu. Each key is bound to the action of the same index, or to
     * the last action when there are more keys than actions; replace drops the menu's other entries.
     */
    void addHelpAction(Action[] actions, KeyStroke[] keys, boolean replace);
}
