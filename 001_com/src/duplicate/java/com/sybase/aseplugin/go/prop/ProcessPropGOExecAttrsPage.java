/*
 * Builds the Execution Attributes tab of a process's properties. It holds an explanatory text
 * block, a check box, a separator, an engine group chooser with a properties button, and a
 * three-way priority choice. The constructor creates all controls and groups the radio buttons. It
 * then places everything down a three-column grid using a row counter, with glue last to take
 * spare height. No listeners or values are set here; the public fields expose the controls for
 * loading and saving the attributes.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The Execution Attributes tab for the Process Properties dialog.
 * 
 */
public class ProcessPropGOExecAttrsPage extends ASABaseGridBagPanel
{

    public ASEMultiLineLabel attrMultiLineLabel;
    public ASACheckBox defaultCheckBox;

    public ASALabel engineGroupLabel;
    public ASAComboBox engineGroupComboBox;

    public ASAButton propertiesButton;

    public ASALabel priorityLabel;
    public ASARadioButton highRadioButton, mediumRadioButton, lowRadioButton;

    public ProcessPropGOExecAttrsPage()
    {
        attrMultiLineLabel = new ASEMultiLineLabel(
            MessageText.getString("PROCESS_PROP_SENT_EXECUTION"));
        defaultCheckBox = new ASACheckBox(
            MessageText.getString("PROCESS_PROP_CHKB_DEFAULT_ATTR"));
        defaultCheckBox.setMnemonic(Support
            .getMnemonic("PROCESS_PROP_MNEM_DEFAULT_ATTR"));

        engineGroupLabel = new ASALabel(
            MessageText.getString("LABC_ENGINE_GROUP"));
        // The displayed mnemonic, together with setLabelFor below, moves focus to the combo box
        // when pressed.
        engineGroupLabel.setDisplayedMnemonic(Support.getMnemonic(
            "MNEM_ENGINE_GROUP"));
        engineGroupComboBox = new ASAComboBox();
        engineGroupComboBox.setHasIconTextData(true);
        engineGroupLabel.setLabelFor(engineGroupComboBox);
        propertiesButton = new ASAButton(
            MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        priorityLabel = new ASALabel(MessageText.getString("LABC_PRIORITY"));
        highRadioButton = new ASARadioButton(MessageText.getString("RADB_HIGH"));
        highRadioButton.setMnemonic(Support.getMnemonic("MNEM_HIGH"));
        mediumRadioButton = new ASARadioButton(
            MessageText.getString("RADB_MEDIUM"));
        mediumRadioButton.setMnemonic(Support.getMnemonic("MNEM_MEDIUM"));
        lowRadioButton = new ASARadioButton(MessageText.getString("RADB_LOW"));
        lowRadioButton.setMnemonic(Support.getMnemonic("MNEM_LOW"));
        // The three buttons are registered as one group; this constructor selects none of them, so
        // the initial choice has to be set through the public fields.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
            highRadioButton, mediumRadioButton, lowRadioButton });


        // Each row++ starts a new grid row. The rows come out as 0 text, 1 check box, 2 separator,
        // 3 engine group caption, 4 combo and button, 5 priority caption, 6 to 8 radio buttons and
        // 9 glue.
        int row = 0;

        // The add arguments follow GridBagConstraints order. The text spans columns 0 to 2 (width
        // 3), and its weightx of 1.0 lets it use spare width.
        add(attrMultiLineLabel, 0, row, 3, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(defaultCheckBox, 0, row, 3, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // A width of 0 is GridBagConstraints.REMAINDER, so the separator crosses all three
        // columns.
        add(new ASASeparator(), 0, row, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // The caption sits alone on its row, above the combo box rather than beside it.
        add(engineGroupLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // The combo box spans columns 0 and 1, indented under its caption by INSETS_INDENT. Its
        // weightx of 1.0 gives it the spare width.
        add(engineGroupComboBox, 0, row, 2, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_INDENT, 0, 0);

        // The button starts at column 2 and takes the rest of the row. With no fill and zero
        // weight, it keeps its natural size.
        add(propertiesButton, 2, row, 0, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        add(priorityLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        row++;

        // The stacked buttons use INSETS_INDENT_FIRST, INSETS_INDENT_MIDDLE and INSETS_INDENT_LAST
        // in that order. Reordering the buttons means swapping these constants too.
        add(highRadioButton, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        row++;

        add(mediumRadioButton, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS_INDENT_MIDDLE, 0, 0);
        row++;

        add(lowRadioButton, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, 
            ASAGOConstants.INSETS_INDENT_LAST, 0, 0);
        row++;

        // The glue holds the only vertical weight, absorbing extra height so that rows 0 to 8 stay
        // at the top.
        add(Box.createGlue(), 0, row, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
