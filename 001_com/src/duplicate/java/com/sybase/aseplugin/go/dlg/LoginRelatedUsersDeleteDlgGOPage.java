/*
 * Builds a page that stacks an error text, a prompt text, and a three-column list of user name,
 * database and mapping. The constructor creates the list with headers from MessageText first, then
 * places the two labels and the list's scroll pane in rows 0 to 2. Both labels start empty and the
 * list starts with no rows; the page only creates and arranges them, for the owning dialog to fill
 * through the public fields.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class LoginRelatedUsersDeleteDlgGOPage extends ASABaseGridBagPanel implements ASEConstants {

    public ASEMultiLineLabel errorMsgMultiLineLabel =
        new ASEMultiLineLabel();
    public ASEMultiLineLabel deleteUsersMultiLineLabel =
        new ASEMultiLineLabel();
    public ASAMultiList usersMultiList;
    public ASAScrollPane scroll;

    public LoginRelatedUsersDeleteDlgGOPage() {
        int rowIndex = 0;
        String nameHeader = MessageText.getString("DISP_USER_NAME_TEXT");
        String databaseHeader = MessageText.getString("DISP_DATABASE_TEXT");
        String mappingHeader = MessageText.getString("MSG_MAPPING");
        usersMultiList = new ASAMultiList(new String []{nameHeader, databaseHeader, mappingHeader});
        // Marks column 0, the user name column, as holding icon-and-text data; the other two
        // columns keep their default.
        usersMultiList.setColumnHasIconTextData(0, true);
        // The list's own scroll pane is what goes on the grid, so setting its preferred size to
        // 300 by 110 sets the list's starting size.
        usersMultiList.getScrollPane().setPreferredSize(new Dimension(300, 110));
        
        // line 0
        add(errorMsgMultiLineLabel,
            0, rowIndex, 0, 1,
            1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);

        add(deleteUsersMultiLineLabel,
            0, ++rowIndex, 0, 1,
            1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS,
            0, 0);

        // Weights of 1 in both directions with BOTH fill let the list take all extra space as the
        // dialog grows, so this page needs no glue row.
        add(usersMultiList.getScrollPane(),
            0, ++rowIndex, 0, 1,
            1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS,
            0, 0);
    }

}
