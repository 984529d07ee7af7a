/*
 * Builds the second foreign key wizard page, where the user picks one primary key from a list and
 * pairs its columns with foreign key columns in a two-column property list. A status label at the
 * bottom starts with no text. Both lists get their own label whose mnemonic focuses them. The
 * fields are public so the wizard fills the lists and sets the status text.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAPropertyList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

public class ForeignKeyWizGOPage2 extends ASEBaseWizGOPage
{
    public ASALabel keyLabel;
    public ASAMultiList keyMultiList;
    public ASALabel columnsLabel;
    public ASAPropertyList columnsPropertyList;
    public ASALabel statusLabel;

    public ForeignKeyWizGOPage2()
    {
        super(ASEImages.getForeignKeyWizardImage());

        keyLabel = new ASALabel(MessageText.getString("FOREIGN_KEY_WIZ_SENC_PRIMARY_KEY"));
        keyLabel.setDisplayedMnemonic(Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_PRIMARY_KEY"));

        String columnNames[] = new String[]
            {
                MessageText.getString("MSG_NAME"), MessageText.getString("MSG_OWNER")
            };

        keyMultiList = new ASAMultiList(columnNames);
        // Only one primary key can be chosen, since a single key is referenced.
        keyMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        keyMultiList.setColumnHasIconTextData(0, true);
        keyMultiList.getScrollPane().setPreferredSize(new Dimension(400, 60));
        keyLabel.setLabelFor(keyMultiList);

        columnsLabel = new ASALabel(MessageText.getString("FOREIGN_KEY_WIZ_SENC_COLUMNS"));
        columnsLabel.setDisplayedMnemonic(Support.getMnemonic("FOREIGN_KEY_WIZ_MNEM_COLUMNS"));

        // The header array is reused for the property list's two columns, foreign key column then
        // primary key column.
        columnNames = new String[]
            {
                MessageText.getString("TBLH_FOREIGN_KEY_COLUMN"), MessageText.getString("TBLH_PRIMARY_KEY_COLUMN")
            };

        columnsPropertyList = new ASAPropertyList(columnNames);
        // Index 1, the primary key column, is the one shown as icon-and-text.
        columnsPropertyList.setColumnHasIconTextData(1, true);
        columnsPropertyList.getScrollPane().setPreferredSize(new Dimension(400, 80));
        columnsLabel.setLabelFor(columnsPropertyList);

        // Created without text, so the row holds nothing visible until text is set.
        statusLabel = new ASALabel();

        int gridY = 0;

        add(keyLabel, 1, gridY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Extra height is split by weighty 0.4 here and 0.6 for the column list; of 100 extra
        // pixels, about 40 go to keys and 60 to columns.
        add(keyMultiList.getScrollPane(), 1, ++gridY, 0, 1, 1.0, 0.4, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

        add(columnsLabel, 1, ++gridY, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        add(columnsPropertyList.getScrollPane(), 1, ++gridY, 0, 1, 1.0, 0.6, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

        // Width 0 and HORIZONTAL fill let the status label span the full row below the lists.
        add(statusLabel, 1, ++gridY, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }
}
