/*
 * Asks a yes/no question through a JOptionPane, with an optional check box under the message. The
 * dialog is created and shown from the constructor. Because JOptionPane.createDialog makes a modal
 * dialog, the constructor returns only after the dialog is hidden. Custom buttons replace the
 * pane's own, so actionPerformed records the answer: 0 for yes, 1 for no, and -1 when the dialog
 * closes without a button.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASACheckBox;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MessageDialogWithOption implements ActionListener
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays -1 unless one of the two buttons is clicked.
     */
    private int result = -1;

    private String _title, _msg, _checkBoxMsg;

    private ASAButton _yesButton;

    private ASAButton _noButton;

    private ASACheckBox _checkBox;

    private JOptionPane pane;

    public JDialog _dialog;

    public MessageDialogWithOption(Frame parent, String title, String msg,
            String checkBoxText)
    {
        _msg = msg;
        _checkBoxMsg = checkBoxText;
        _title = title;
        init(parent);
    }

    public MessageDialogWithOption(Frame parent, String title, String msg)
    {
        _msg = msg;
        _title = title;
        init(parent);
    }

    private void init(Window frame)
    {
        createUI();
    }

    /**
     * The check box appears only for non-null, non-empty text, so the three-argument constructor
     * never shows it.
     */
    private boolean showCheckBox()
    {
        if (null != _checkBoxMsg && _checkBoxMsg.length() > 0)
            return true;
        return false;
    }

    private void createUI()
    {
        _yesButton = new ASAButton(ASEUtils.getString("MSG_YES"));
        _noButton = new ASAButton(ASEUtils.getString("MSG_NO"));
        _yesButton.addActionListener(this);
        _noButton.addActionListener(this);
        Object[] buttons = new Object[]{_yesButton, _noButton};
        // The pane's content is either the message alone or the message followed by the check box.
        Object[] checkboxObject = new Object[]{_msg};
        if (showCheckBox())
        {
            _checkBox = new ASACheckBox(_checkBoxMsg);
            checkboxObject = new Object[]{_msg, _checkBox};
        }

        pane = new JOptionPane(checkboxObject, JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, buttons);

        // show blocks here on the modal dialog until actionPerformed hides it.
        _dialog = pane.createDialog(Support.getViewerFrame(), _title);
        _dialog.setResizable(false);
        _dialog.show();

    }

    public int getResult()
    {
        return result;
    }

    public void actionPerformed(ActionEvent e)
    {
        // Hiding the dialog first releases the blocked show call in createUI.
        _dialog.setVisible(false);
        if (e.getSource() == _yesButton)
        {
            result = 0;
        }
        else if (e.getSource() == _noButton)
        {
            result = 1;
        }
        destroyGUI();
    }

    /**
     * Requires the check-box constructor with non-empty text; otherwise _checkBox is null.
     */
    public boolean selectedCheckBox()
    {
        return _checkBox.isSelected();
    }

    /**
     * Unhooks the listeners so the buttons no longer call back into this object.
     */
    private void destroyGUI()
    {
        _yesButton.removeActionListener(this);
        _noButton.removeActionListener(this);
    }
}
