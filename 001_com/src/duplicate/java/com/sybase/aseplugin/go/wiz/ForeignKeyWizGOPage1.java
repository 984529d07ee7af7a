/*
 * Builds the first page of a foreign key wizard, where the user picks a database, a single table
 * and a name for the key. Each label is tied to its control with setLabelFor, so the label's
 * mnemonic moves focus to that control. The table list has name, owner and type columns and allows
 * only one selection. The fields are public so the wizard fills the combo box and list and reads
 * back the choices.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

public class ForeignKeyWizGOPage1 extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel welcomeTextMultiLineLabel;
    public ASALabel databaseLabel;
    public ASAComboBox databaseComboBox;
    public ASALabel tableLabel;
    public ASAMultiList tableMultiList;
    public ASALabel nameLabel;
    public ASATextField nameTextField;

    public ForeignKeyWizGOPage1()
    {
        super(ASEImages.getForeignKeyWizardImage());

        welcomeTextMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("FOREIGN_KEY_WIZ_SENT_WELCOME"));
        databaseLabel = new ASALabel(MessageText.getString("FOREIGN_KEY_WIZ_SENC_DATABASE"));

        databaseLabel.setDisplayedMnemonic(Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_DATABASE"));
        databaseComboBox = new ASAComboBox();
        // Marks combo entries as icon-and-text data, matching the first column of the table list
        // below.
        databaseComboBox.setHasIconTextData(true);
        // Links the label to the combo box so its displayed mnemonic focuses the combo.
        databaseLabel.setLabelFor(databaseComboBox);

        tableLabel = new ASALabel(MessageText.getString("FOREIGN_KEY_WIZ_SENC_TABLE"));
        tableLabel.setDisplayedMnemonic(Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_TABLE"));

        String columnNames[] = new String[]
            {
                MessageText.getString("MSG_NAME"), MessageText.getString("MSG_OWNER"),
                MessageText.getString("DISP_TYPE_TEXT")
            };

        tableMultiList = new ASAMultiList(columnNames);
        // SINGLE_SELECTION limits the list to one table, since the key is built on one table.
        tableMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableMultiList.setColumnHasIconTextData(0, true);
        // Width 400 makes this the widest preferred control, wider than the 350 of the name field
        // below.
        tableMultiList.getScrollPane().setPreferredSize(new Dimension(400, 100));
        tableLabel.setLabelFor(tableMultiList);

        nameLabel = new ASALabel(MessageText.getString("FOREIGN_KEY_WIZ_SENC_NAME"));
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_NAME"));
        nameTextField = new ASATextField();
        nameTextField.setPreferredWidth(350);
        nameLabel.setLabelFor(nameTextField);

        // Rows run 0 welcome, 1 database label and combo, 2 table label, 3 table list, 4 name
        // label, 5 name field.
        int gridY = 0;

        add(welcomeTextMultiLineLabel, 1, gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // The database label takes only column 1 (width 1), so the combo can share its row from
        // column 2.
        add(databaseLabel, 1, ++gridY, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Width 0 is REMAINDER, letting the combo stretch from column 2 to the row's end.
        add(databaseComboBox, 2, gridY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        add(tableLabel, 1, ++gridY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Only the table list has weighty 1.0, so all extra height on the page goes to it.
        add(tableMultiList.getScrollPane(), 1, ++gridY, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

        add(nameLabel, 1, ++gridY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        add(nameTextField, 1, ++gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }
}
