package com.sybase.asa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Document;

/** ASA Swing text area.
 */
public class ASATextArea
extends JTextArea
implements ActionListener
{
    private boolean          _isManagingFocus = false;
    private ASAScrollPane    _scrollPane;

    // -----------------------------------------------------------------------
    public ASATextArea()
    /* Constructor.
     */
    {
        super();
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextArea(String text)
    /* Constructor.
     */
    {
        super(text);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextArea(int rows, int columns)
    /* Constructor.
     */
    {
        super(rows, columns);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextArea(String text, int rows, int columns)
    /* Constructor.
     */
    {
        super(text, rows, columns);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextArea(Document doc)
    /* Constructor.
     */
    {
        super(doc);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextArea(Document doc, String text, int rows, int columns)
    /* Constructor.
     */
    {
        super(doc, text, rows, columns);
        _init();
    }

    // -----------------------------------------------------------------------
    private void _init()
    /* Initializes the text area.
     */
    {
        // Each constructor makes a scroll pane given this area; getScrollPane returns that same
        // instance.
        this._scrollPane = new ASAScrollPane(this);
        // Uses the look and feel's label font instead of the text area default.
        this.setFont(UIManager.getFont("Label.font"));
        this.setLineWrap(true);
        this.setWrapStyleWord(true);
        // While the area has focus, Enter is sent to actionPerformed.
        this.registerKeyboardAction(
            this,
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
            WHEN_FOCUSED
        );
    }

    // -----------------------------------------------------------------------
    public ASAScrollPane getScrollPane()
    /* Gets the text area's scroll pane.
     */
    {
        return this._scrollPane;
    }

    // -----------------------------------------------------------------------
    public boolean isManagingFocus()
    /* Determines whether the text area manages the focus itself.
     */
    {
        // False unless setManagingFocus(true) has been called.
        return this._isManagingFocus;
    }

    // -----------------------------------------------------------------------
    public void setManagingFocus(boolean isManagingFocus)
    /* Tells whether the text area manages the focus itself.
     */
    {
        this._isManagingFocus = isManagingFocus;
    }

    // -----------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    /* Handles action performed events.
     */
    {
        // In a read-only area Enter clicks the root pane's default button; an editable area gets
        // its line break, as the binding replaces the text area's own newline action.
        if (e.getSource() == this && !this.isEditable())
        {
            JRootPane rootPane;
            JButton defaultButton;

            // With no root pane or no default button, Enter does nothing.
            if ((rootPane = this.getRootPane()) != null &&
                (defaultButton = rootPane.getDefaultButton()) != null)
            {
                defaultButton.doClick();
            }
        }

        else if (e.getSource() == this)
        {
            this.replaceSelection("\n");
        }
    }
}
