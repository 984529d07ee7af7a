package com.sybase.asa;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/** A combo box that handles the Enter and Escape keys itself. */
public class ASAComboBox extends JComboBox implements ActionListener {

    // private static fields
    //------------------------------------------------------------------------------
    private final static String ESCAPE_KEY_PRESS = "ESCAPE_KEY_PRESS";
    /**
     * Action commands for the keyboard bindings; actionPerformed tells Enter and Escape apart only
     * by these strings, so they must differ.
     */
    private final static String ACTN_ENTER = "0";
    private final static String ACTN_ESCAPE = "1";
    private final static KeyStroke KSTR_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    /**
     * Fires on key press. The same keystroke is used to look up the root pane's own Escape action,
     * so it must equal the one the root pane registered.
     */
    private final static KeyStroke KSTR_ESCAPE = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

    // constructors
    //------------------------------------------------------------------------------

    /** Constructs an ASAComboBox. */
    public ASAComboBox() {
        super();
        // Runs after the superclass constructor, which installs the editor that _init looks up.
        _init();
    }

    /** Constructs an ASAComboBox, with the specified model. */
    public ASAComboBox(ComboBoxModel model) {
        super(model);
        _init();
    }

    /** Constructs an ASAComboBox, with the specified string array. */
    public ASAComboBox(Object[] items) {
        super(items);
        _init();
    }

    /** Constructs an ASAComboBox, with the specified vector. */
    public ASAComboBox(Vector items) {
        super(items);
        _init();
    }

    // misc
    //------------------------------------------------------------------------------

    private void _init() {
        ComboBoxEditor editor = null;
        Component editorComponent = null;
        JTextField editorTextField = null;

        editor = getEditor();

        // Covers the combo box itself holding focus. When it is editable, focus sits in the editor
        // text field, which gets its own bindings below.
        registerKeyboardAction(this, ACTN_ENTER, KSTR_ENTER, JComponent.WHEN_FOCUSED);
        registerKeyboardAction(this, ACTN_ESCAPE, KSTR_ESCAPE, JComponent.WHEN_FOCUSED);

        if (   (editor != null)
                && (((editorComponent = editor.getEditorComponent()) != null))
                && (editorComponent instanceof JTextField)) {
            editorTextField = (JTextField)editorComponent;

            // route Enter and Escape typed in the editable text field to this combo box
            editorTextField.registerKeyboardAction(this, ACTN_ENTER, KSTR_ENTER, JComponent.WHEN_FOCUSED);
            editorTextField.registerKeyboardAction(this, ACTN_ESCAPE, KSTR_ESCAPE, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
    }

    /** Set the preferred width to the input value; keeps the height */
    public void setPreferredWidth(int width) {
        // Sets both dimensions, so the preferred height no longer follows later font or content
        // changes.
        setPreferredSize(new java.awt.Dimension(width, getPreferredSize().height));
    }

    /**
     * Returns true if the cell renderer is an instance of ASAIconTextDataListCellRenderer
     */
    public boolean getHasIconTextData() {
        if (getRenderer() instanceof ASAIconTextDataListCellRenderer) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * If hasIconTextData is true, the cell renderer is set to an instance of
     * ASAIconTextDataListCellRenderer. If hasIconTextData is false, the cell
     * renderer is set to javax.swing.DefaultListCellRenderer.
     */
    public void setHasIconTextData(boolean hasIconTextData) {
        if (hasIconTextData) {
            setRenderer(new ASAIconTextDataListCellRenderer());
        } else {
            setRenderer(new DefaultListCellRenderer());
        }
    }

    /**
     * Selects the first item whose text equals the given string; if none
     * matches, the first item is selected.
     */
    public void setSelectedItem(String item) {

        // A String argument selects this overload rather than JComboBox.setSelectedItem(Object).
        // With no items, the selection is left unchanged.
        int n = getItemCount();
        for (int i = 0; i < n; i++) {
            // Compares each item's toString(), so every item must be non-null.
            if (getItemAt(i).toString().equals(item)) {
                setSelectedIndex(i);
                return;
            }
        }

        // No match: fall back to the first item
        if (n > 0) {
            setSelectedIndex(0);
        }
    }


    /**
     * The selected item must implement ASAUserData. With no selection or another item type, this
     * throws.
     */
    public Object getSelectedUserData() {
        ASAUserData userData = (ASAUserData) getSelectedItem();
        return userData.getUserData();
    }

    /**
     * Returns the index of the first item whose text equals the given string,
     * or -1 if there is none.
     */
    public int findItem(String item) {
        return findItem(item, 0);
    }

    /**
     * Returns the index of the first item at or after start whose text equals
     * the given string, or -1 if there is none.
     */
    public int findItem(String item, int start) {
        int n = getItemCount();
        for (int i = start; i < n; i++) {
            if (getItemAt(i).toString().equals(item)) {
                return i;
            }
        }

        return -1;
    }

    // ActionListener
    //------------------------------------------------------------------------------

    /** Invoked when an action occurs. */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();
        ComboBoxEditor editor = getEditor();
        Component editorComponent = null;
        JRootPane rootPane = null;
        JButton defaultButton = null;
        String cmd = event.getActionCommand();
        boolean isSourceEditor = (   (editor != null)
                                     && (((editorComponent = editor.getEditorComponent()) != null))
                                     && (source == editorComponent));

        // Only keyboard actions raised on this combo box or its editor component, carrying a
        // command, are handled.
        if (   ((source == this) || isSourceEditor)
                && (cmd != null)) {

            if (cmd.equals(ACTN_ENTER)) {
                // An open popup is closed first, so that press commits the choice without also
                // clicking the default button.
                if (isPopupVisible()) {
                    hidePopup();
                } else if (((rootPane = getRootPane()) != null) && ((defaultButton = rootPane.getDefaultButton()) != null)) {
                    // Forwards Enter to the dialog's default button. Without a root pane or
                    // default button, nothing happens.
                    defaultButton.doClick();
                }

            } else if (cmd.equals(ACTN_ESCAPE)) {
                if (isPopupVisible()) {
                    hidePopup();
                } else {
                    ActionListener actionListener = null;
                    // With the popup closed, runs whatever action the root pane has bound to
                    // Escape, with the root pane as source. If there is none, Escape is consumed
                    // here with no effect.
                    if (((rootPane = getRootPane()) != null) && ((actionListener = rootPane.getActionForKeyStroke(KSTR_ESCAPE)) != null)) {
                        actionListener.actionPerformed(new java.awt.event.ActionEvent(rootPane, 0, ESCAPE_KEY_PRESS));
                    }
                }
            }
        }
    }

    /**
     * Returns the text of the selected item, or null when nothing is selected.
     */
    public String getSelectedString() {
        Object item = getSelectedItem();
        return item == null ? null : item.toString();
    }

    /**
     * Removes every item.
     */
    public void clear() {
        removeAllItems();
    }

    /**
     * Selects the first item whose user data equals the given object; the selection stays as it
     * is when none does.
     */
    public void setSelectedUserData(Object userData) {
        int n = getItemCount();
        for (int i = 0; i < n; i++) {
            Object item = getItemAt(i);
            if (item instanceof ASAUserData && userData.equals(((ASAUserData) item).getUserData())) {
                setSelectedIndex(i);
                return;
            }
        }
    }
}
