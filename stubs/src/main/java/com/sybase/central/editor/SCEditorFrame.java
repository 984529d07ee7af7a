/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.editor;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileFilter;

/**
 * The console's editor window: a text area with File (Save, Close), Edit and Help menus. Save
 * asks the listeners when there are any (they call saveFile), else saves itself; Close tells the
 * listeners and disposes the window.
 */
public class SCEditorFrame extends JFrame implements EditorFrame {
    private final SCEditor _editor = new SCEditor();
    private final List<EditorListener> _listeners = new ArrayList<EditorListener>();
    private final List<FileFilter> _filters = new ArrayList<FileFilter>();
    private final JMenuItem _saveItem = new JMenuItem("Save");
    private final JMenuItem _exitItem = new JMenuItem("Close");
    private final JMenu _helpMenu = new JMenu("Help");
    private String _fileName;
    private String _defaultExtension;

    public SCEditorFrame() {
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    }

    /** Builds the window's menus and text area. */
    public void create() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        _saveItem.addActionListener(e -> saveActionPerformed());
        _exitItem.addActionListener(e -> exitActionPerformed());
        file.add(_saveItem);
        file.addSeparator();
        file.add(_exitItem);
        JMenu edit = new JMenu("Edit");
        edit.add("Undo").addActionListener(e -> {
            if (_editor.getUndoManager().canUndo()) {
                _editor.getUndoManager().undo();
            }
        });
        edit.add("Cut").addActionListener(e -> _editor.cutActionPerformed());
        edit.add("Copy").addActionListener(e -> _editor.copyActionPerformed());
        edit.add("Paste").addActionListener(e -> _editor.pasteActionPerformed());
        edit.addSeparator();
        edit.add("Find/Replace...").addActionListener(e -> _editor.findReplaceActionPerformed());
        edit.add("Find Next").addActionListener(e -> _editor.findNextActionPerformed());
        bar.add(file);
        bar.add(edit);
        bar.add(_helpMenu);
        setJMenuBar(bar);
        getContentPane().add(new JScrollPane(_editor), BorderLayout.CENTER);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                exitActionPerformed();
            }
        });
        pack();
    }

    public Editor getEditor() {
        return _editor;
    }

    public String getText() {
        return _editor.getText();
    }

    public void setText(String text) {
        _editor.setText(text);
        _editor.setCaretPosition(0);
    }

    public boolean isChanged() {
        return _editor.isChanged();
    }

    public void setChanged(boolean changed) {
        _editor.setChanged(changed);
    }

    public String getFileName() {
        return _fileName;
    }

    public void setFileName(String fileName) {
        _fileName = fileName;
    }

    public String getDefaultExtension() {
        return _defaultExtension;
    }

    public void setDefaultExtension(String extension) {
        _defaultExtension = extension;
    }

    public void addFileFilter(FileFilter filter) {
        _filters.add(filter);
    }

    public void addEditorListener(EditorListener listener) {
        _listeners.add(listener);
    }

    public void removeEditorListener(EditorListener listener) {
        _listeners.remove(listener);
    }

    public void saveFile() {
        String name = _fileName;
        if (name == null || name.length() == 0) {
            JFileChooser chooser = new JFileChooser();
            for (FileFilter filter : _filters) {
                chooser.addChoosableFileFilter(filter);
            }
            if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            name = chooser.getSelectedFile().getPath();
        }
        if (_defaultExtension != null && new File(name).getName().indexOf('.') < 0) {
            name = name + "." + _defaultExtension;
        }
        try {
            Files.write(new File(name).toPath(), getText().getBytes(StandardCharsets.UTF_8));
            _fileName = name;
            setChanged(false);
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    private void saveActionPerformed() {
        if (_listeners.isEmpty()) {
            saveFile();
            return;
        }
        EditorEvent event = new EditorEvent(this);
        for (EditorListener listener : new ArrayList<EditorListener>(_listeners)) {
            listener.editorSaveRequested(event);
        }
    }

    /** Closes the window: the listeners are told, then it is disposed. */
    public void exitActionPerformed() {
        EditorEvent event = new EditorEvent(this);
        for (EditorListener listener : new ArrayList<EditorListener>(_listeners)) {
            listener.editorClosed(event);
        }
        _editor.destroy();
        dispose();
    }

    public void setExit(String text, char mnemonic, KeyStroke accelerator, String shortDescription,
            String longDescription) {
        setUp(_exitItem, text, mnemonic, shortDescription);
        _exitItem.setAccelerator(accelerator);
    }

    public void setSave(String text, char mnemonic, ImageIcon icon, String shortDescription,
            String longDescription) {
        setUp(_saveItem, text, mnemonic, shortDescription);
        _saveItem.setIcon(icon);
    }

    private static void setUp(JMenuItem item, String text, char mnemonic, String toolTip) {
        item.setText(text);
        if (mnemonic != 0) {
            item.setMnemonic(mnemonic);
        }
        item.setToolTipText(toolTip);
    }

    public void addHelpAction(Action[] actions, KeyStroke[] keys, boolean replace) {
        if (replace) {
            _helpMenu.removeAll();
        }
        for (int i = 0; i < actions.length; i++) {
            _helpMenu.add(new JMenuItem(actions[i]));
        }
        for (int i = 0; keys != null && i < keys.length && actions.length > 0; i++) {
            if (keys[i] != null) {
                Action action = actions[Math.min(i, actions.length - 1)];
                getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(keys[i], action);
                getRootPane().getActionMap().put(action, action);
            }
        }
    }
}
