/*
 * Builds the first page of the schedule wizard. It collects a schedule name, a wrapped description
 * and a sharing flag under welcome and instruction text. Its getters trim whitespace and its
 * setters trim the text they store. The underlying Documents are exposed so callers can track
 * edits as the user types. setNameFocus lets callers put the cursor in the name field with its
 * text selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

public class ScheduleWizGONameDescPage extends ASEBaseWizGOPage
{
    /**
     * The three input fields are held so that the getters and setters can reach them after the
     * constructor has finished.
     */
    private ASETextField _nameTextField;
    private ASATextArea _descTextField;
    private ASACheckBox _shareCheckBox;

    public ScheduleWizGONameDescPage()
    {
        super(ASEImages.getScheduleWizardImage());

        ASEMultiLineLabel welcome = new ASEMultiLineLabel(
            ASEUtils.getString("SCHED_WIZ_SENT_WELCOME"));
        ASEMultiLineLabel instructions = new ASEMultiLineLabel(
            ASEUtils.getString("SCHED_WIZ_SENT_INTRO"));
        ASALabel ques1 = new ASALabel(
            ASEUtils.getString("SCHED_WIZ_QUES_NAME"));
        _nameTextField = new ASETextField();
        _nameTextField.setEditable(true);
        ASEMultiLineLabel comments = new ASEMultiLineLabel(
            ASEUtils.getString("SCHED_WIZ_SENT_COMMENT"));
        ASALabel ques2 = new ASALabel(
            ASEUtils.getString("LABC_DESCRIPTION"));
        // Setting 2 rows by 20 columns gives the text area its preferred size.
        _descTextField = new ASATextArea(2,20);
        // Both scroll bars are set to never appear, so line and word wrapping keep all the text
        // inside the visible width.
        JScrollPane scrollPane = new JScrollPane(_descTextField,JScrollPane.VERTICAL_SCROLLBAR_NEVER,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        _descTextField.setEditable(true);
        _descTextField.setLineWrap(true);
        _descTextField.setWrapStyleWord(true);

        // The true argument makes sharing start out selected.
        _shareCheckBox = new ASACheckBox(
            ASEUtils.getString("SCHED_PROP_CHKB_SCHED_SHARING"),true);

        _shareCheckBox.setMnemonic(
            ASEUtils.getMnemonic("SCHED_PROP_MNEM_SCHED_SHARING"));

        // layout
        int yPos = 0;
        add(welcome, 1, yPos++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(instructions, 1, yPos++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(ques1, 1, yPos++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_nameTextField, 1, yPos++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);	
        add(comments, 1, yPos++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The description label is anchored NORTHWEST without fill, so it stays at its natural
        // size instead of stretching like the rows above it.
        add(ques2, 1, yPos++, 1, 1, 0, 0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(scrollPane, 1, yPos++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(_shareCheckBox,1,yPos++,0,1,1.0D,0.0D,
            GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        Component rigid1 = Box.createGlue();
        // This glue has only vertical weight, so spare height collects below the controls and they
        // stay at the top.
        add(rigid1, 1, yPos++, 0, 1, 0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public String getName()
    {
        // Trimming means an all-blank entry comes back as an empty string.
        return _nameTextField.getText().trim();
    }

    public ASATextField getNameTextField()
    {
        return _nameTextField;
    }

    public String getDescription()
    {
        return _descTextField.getText().trim();
    }

    public Document getNameDocument()
    {
        return _nameTextField.getDocument();
    }

    public Document getDescDocument()
    {
        return  _descTextField.getDocument();
    }

    public boolean getShared()
    {
        return _shareCheckBox.isSelected();
    }

    public void setName(String name)
    {
        // Trim is called on the argument, so a null name throws NullPointerException.
        _nameTextField.setText(name.trim());
    }

    public void setNameFocus()
    {
        // select the text in the name text field
        _nameTextField.requestFocus();
        // Selecting all of the text after taking focus means the first keystroke replaces the
        // whole existing name.
        _nameTextField.selectAll();
    }

    public void setDescription(String description)
    {
        // A null description throws NullPointerException when trim is called on it.
        _descTextField.setText(description.trim());
    }

    public void setShared(boolean shared)
    {
        _shareCheckBox.setSelected(shared);
    }
}
