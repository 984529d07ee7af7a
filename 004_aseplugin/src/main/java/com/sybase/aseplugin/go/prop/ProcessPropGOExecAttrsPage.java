/*
 * Builds a properties page for a process's execution attributes. It holds an explanatory text, a
 * default-attributes check box, an engine-group combo box with a properties button, and three
 * priority radio buttons. The constructor only creates, labels and places the widgets: it sets no
 * values and adds no listeners. Every widget is a public field, so the page's owner can fill and
 * read it. Each add call takes its arguments in the order of GridBagConstraints' full constructor:
 * column, row, width, height, x and y weight, anchor, fill, insets and two paddings.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProcessPropGOExecAttrsPage extends ASEBaseGridBagPanel {

    public ASEMultiLineLabel attrMultiLineLabel;
    public ASACheckBox defaultCheckBox;
    public ASALabel engineGroupLabel;
    public ASAComboBox engineGroupComboBox;
    public ASAButton propertiesButton;
    public ASALabel priorityLabel;
    public ASARadioButton highRadioButton;
    public ASARadioButton mediumRadioButton;
    public ASARadioButton lowRadioButton;

    public ProcessPropGOExecAttrsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        attrMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("PROCESS_PROP_SENT_EXECUTION"));

        defaultCheckBox = new ASACheckBox(ASEUtils.getString("PROCESS_PROP_CHKB_DEFAULT_ATTR"));
        defaultCheckBox.setMnemonic(ASEUtils.getMnemonic("PROCESS_PROP_MNEM_DEFAULT_ATTR"));

        engineGroupLabel = new ASALabel(ASEUtils.getString("LABC_ENGINE_GROUP"));
        engineGroupLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_ENGINE_GROUP"));
        engineGroupComboBox = new ASAComboBox();
        engineGroupComboBox.setHasIconTextData(true);
        // The combo box has no mnemonic of its own; setLabelFor ties the label's mnemonic to it.
        engineGroupLabel.setLabelFor(engineGroupComboBox);

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        priorityLabel = new ASALabel(ASEUtils.getString("LABC_PRIORITY"));
        highRadioButton = new ASARadioButton(ASEUtils.getString("RADB_HIGH"));
        highRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_HIGH"));
        mediumRadioButton = new ASARadioButton(ASEUtils.getString("RADB_MEDIUM"));
        mediumRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_MEDIUM"));
        lowRadioButton = new ASARadioButton(ASEUtils.getString("RADB_LOW"));
        lowRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_LOW"));
        // Gathers the three priority buttons into one group; the group object is not stored on the
        // page, so only the buttons stay reachable.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {highRadioButton, mediumRadioButton, lowRadioButton});

        // Every add below pre-increments row, so each component after the first moves down one
        // row. The properties button alone reuses the current row so it sits beside the combo box.
        int row = 0;

        add(attrMultiLineLabel, 0, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(defaultCheckBox, 0, ++row, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // A width of 0 is GridBagConstraints.REMAINDER, so the separator runs to the end of its
        // row.
        add(new ASASeparator(), 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(engineGroupLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Trace: text 0, check box 1, separator 2, engine label 3, so the combo box lands on row
        // 4. It spans columns 0 and 1, takes the row's extra width through its x weight of 1.0,
        // and is indented under its label.
        add(engineGroupComboBox, 0, ++row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_INDENT, 0, 0);
        add(propertiesButton, 2, row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(priorityLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Each priority button uses its own insets constant for first, middle or last, so
        // reordering the buttons also means swapping these constants.
        add(highRadioButton, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_FIRST, 0, 0);
        add(mediumRadioButton, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_MIDDLE, 0, 0);
        add(lowRadioButton, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT_LAST, 0, 0);
        // The glue on row 9 is the only component with a y weight, so it takes all spare height
        // and keeps the controls packed at the top.
        add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
