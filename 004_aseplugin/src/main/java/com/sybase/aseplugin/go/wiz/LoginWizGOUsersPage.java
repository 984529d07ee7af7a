/*
 * Builds the login-wizard page that lists databases in a check list with user name and group
 * columns, next to Select All and Clear All buttons. An anonymous check list subclass keeps the
 * database column read-only. The group column draws and edits its cells through a combo box. The
 * constructor must set the headings before it looks up the group column by its heading text. It
 * then lays out the list with the two buttons stacked to its right, and it attaches no action to
 * either button.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.util.ui.JComboBoxEditor;
import com.sybase.aseplugin.util.ui.JComboBoxRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.table.TableColumn;

/**
 * This panel collects user information for a create login operation.
 */
public class LoginWizGOUsersPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("LOGIN_WIZ_CREATE_USER_INTRO"));

    public ASAMultiCheckList usersMultiCheckList = new ASAMultiCheckList() {
        // Called for each cell: column 0 always answers false. Any other column answers true, and
        // before doing so it resets the icon-text flag of column 1 to false on every call.
        public boolean isCellEditable(int row, int col) {
            switch (col) {
                case 0:
                {
                    // the database column is read-only
                    return false;
                }
                default:
                {
                    setColumnHasIconTextData(1, false);
                    return true;
                }
            }
        }
    };

    public ASAButton selectAllButton;
    public ASAButton clearAllButton;

    public LoginWizGOUsersPage() {
        super(ASEImages.getLoginWizardImage());

        String dbName = ASEUtils.getString("DISP_DATABASE_TEXT");
        String userName = ASEUtils.getString("MSG_USER_NAME");
        String groupName = ASEUtils.getString("DISP_GROUP_TEXT");

        // The headings must be set first, because getColumn below finds the group column by this
        // same groupName text.
        usersMultiCheckList.setColumnHeadings(new String[] {dbName, userName, groupName});

        TableColumn groupsTableColumn = usersMultiCheckList.getColumn(groupName);
        // The group cells are drawn and edited through combo boxes. The ASAComboBox passed to the
        // editor is created empty here.
        groupsTableColumn.setCellRenderer(new JComboBoxRenderer());
        groupsTableColumn.setCellEditor(new JComboBoxEditor(new ASAComboBox()));

        // Column 0, the database column, is marked as holding icon-plus-text data. Column 1 has
        // its flag cleared inside isCellEditable.
        usersMultiCheckList.setColumnHasIconTextData(0, true);

        usersMultiCheckList.getScrollPane().setPreferredSize(new Dimension(250, 100));

        selectAllButton = new ASAButton(ASEUtils.getString("BTTN_SELECT_ALL"));
        selectAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SELECT_ALL"));

        clearAllButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR_ALL"));
        clearAllButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR_ALL"));

        // The row trace gives intro 0. The list then starts at row 1 in column 1, one column wide
        // with height 0 (REMAINDER), so it spans the rows below. Select All sits at column 2 on
        // row 1, Clear All on row 2, and the glue on row 3.
        int row = 0;
        add(introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Row is not advanced, so the list and Select All both start on row 1. Weights of 1.0 in
        // both directions with BOTH fill let the list take the extra space.
        add(usersMultiCheckList.getScrollPane(), 1, row, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        add(selectAllButton, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(clearAllButton, 2, row++, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component gb = Box.createGlue ();
        add(gb, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
