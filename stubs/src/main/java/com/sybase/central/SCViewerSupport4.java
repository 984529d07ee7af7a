/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;

import java.awt.Container;
import java.awt.Image;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;

/** The console's services: its window, tree, tool bar, status bar, log, dialogs and editors. */
public interface SCViewerSupport4 extends SCViewerSupport {
    JFrame getViewerFrame();

    void registerTopLevelContainer(SCContainer container, SCProvider4 provider);

    void unregisterTopLevelContainer(SCContainer container);

    void registerConnection(SCProvider4 provider, String displayName, String description, Object connection);

    void unregisterConnection(Object connection);

    void setToolBarJComponents(JComponent[] components, SCProvider4 provider);

    /** A component at the right of the status bar, or null to remove it. */
    void setStatusBarJComponent(JComponent component, SCProvider4 provider);

    void setStatusBarMessage(String message);

    /** Name of the details tab shown now, or null. */
    String getSelectedDetailsTabName();

    SCDialogSupport getDialogSupport(JFrame parent);

    SCDialogSupport getDialogSupport(JDialog parent);

    /** JOptionPane message box; returns the option chosen. */
    int messageBoxString(Container parent, String message, int messageType);

    int messageBoxString(Container parent, String message, int optionType, int messageType);

    void showDetailsErrorDialog(Container parent, String message, Throwable error);

    void addLogEntry(SCLogEntry entry);

    Window getLogViewer();

    /** The console's own clipboard for copied items. */
    Clipboard getClipboard();

    /** A counter shared with the tools that the provider starts in the console's process. */
    Object getAppCounter();

    void startWait();

    void endWait();

    /**
     * Opens a text editor window showing text. The seven flags are editor options that the
     * stand-in does not vary.
     */
    EditorFrame getEditor(String title, Image image, String text, Parser parser, boolean option1,
            boolean option2, boolean option3, boolean option4, boolean option5, boolean option6,
            boolean option7);
}
