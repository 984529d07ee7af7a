/*
 * Builds a panel with an editable combo box in the centre and a small unfocusable "..." button to
 * the east, applying JTableEditor's shared setup to each part. The panel listens for keys typed in
 * the combo box's text editor and completes them against the list items, leaving the completed
 * suffix selected. Focus that reaches the panel is handed to the combo box. releaseResources
 * undoes the listener wiring and clears the component references.
 */
package com.sybase.aseplugin.table;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;

class ComboBoxEditorPanel extends JPanel implements FocusListener, KeyListener
{
    /**
     * Call at most once: the editor reference is cleared here, so a repeated call would
     * dereference null.
     */
    void releaseResources()
    {
        _comboBoxEditor.removeKeyListener(this);
        removeFocusListener(this);
        _comboBox = null;
        _comboBoxEditor = null;
        _button = null;
    } // end releaseResources()

    ASAComboBox getComboBox()
    {
        return _comboBox;
    } // end getComboBox()

    JTextField getComboBoxEditor()
    {
        return _comboBoxEditor;
    } // end getComboBoxEditor()

    ASAButton getButton()
    {
        return _button;
    } // end getButton()

    public void keyPressed(KeyEvent k)
    {
    }

    public void keyReleased(KeyEvent k)
    {
    }

    public void keyTyped(KeyEvent k)
    {
        char c;
        int m, i;
        String s, s2;

        m = k.getModifiers();
        // Keystrokes with Ctrl, Alt or any modifier other than Shift alone are left unconsumed for
        // default handling.
        if (m != 0 && m != KeyEvent.SHIFT_MASK)
            return;

        switch ((c = k.getKeyChar()))
        {
        // These keys return before consume, so the text field still processes them itself.
        case KeyEvent.VK_BACK_SPACE:
        case KeyEvent.VK_DELETE:
        case KeyEvent.VK_TAB:
        case KeyEvent.VK_ENTER:
        case KeyEvent.VK_ESCAPE:
            return;

        default:
            // Overwrites any auto-selected suffix with the typed character.
            _comboBoxEditor.replaceSelection(String.valueOf(c));

            // if the prefix is valid, select suffix
            if ((s = _comboBoxEditor.getText()).length() > 0
                    && (i = _comboBox.findItem(s)) != -1)
            {
                s2 = (String) _comboBox.getItemAt(i);
                _comboBox.setSelectedIndex(i);
                _comboBoxEditor.setText(s2);
                // Example: typing "h" after "c" gives "ch"; if findItem returns the index of
                // "char", the field shows "char" with "ar" selected, ready to be replaced by the
                // next keystroke.
                _comboBoxEditor.setCaretPosition(s.length());
                _comboBoxEditor.moveCaretPosition(s2.length());
            }
            break;
        }

        // The character was already inserted above, so consuming it prevents a second insertion.
        k.consume();
    } // end keyTyped()

    ComboBoxEditorPanel(MouseAdapter a)
    {
        // Set up combo box
        _comboBox.setEditable(true);

        // Relies on the combo box's editor component being a JTextField.
        _comboBoxEditor = (JTextField) _comboBox.getEditor().getEditorComponent();
        _comboBoxEditor.addMouseListener(a);

        // Create button
        _button = new ASAButton("...");
        // Unfocusable, so clicking it does not take focus from the editor.
        _button.setFocusable(false);
        _button.setMargin(new Insets(2, 2, 2, 2));

        _comboBox.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(_comboBox.getForeground(), 1), BorderFactory.createEmptyBorder(
                1, 1, 1, 1)));

        JTableEditor.setupComponent((JTextField) _comboBox.getEditor().getEditorComponent(), 0, 0);
        JTableEditor.setupComponent(_comboBox, 0, 0);
        JTableEditor.setupComponent(_button, 20, 20);
        JTableEditor.setupComponent(this, 0, 0);

        // Layout panel
        setLayout(new BorderLayout());
        add(_comboBox, BorderLayout.CENTER);
        add(_button, BorderLayout.EAST);

        _comboBoxEditor.addKeyListener(this);

        addFocusListener(this);
    } // end ComboBoxEditorPanel()

    public void focusGained(FocusEvent e)
    {
        // Passes the panel's focus on to the combo box.
        _comboBox.requestFocusInWindow();

    } // end focusGained()

    public void focusLost(FocusEvent e)
    {
    } // end focusLost()

    private ASAComboBox _comboBox = new ASAComboBox();

    private JTextField _comboBoxEditor;

    private ASAButton _button;
} // end com.sybase.aseplugin.table.ComboBoxEditorPanel
