/*
 * Builds a form with a localized description above a check list of options. The list is created
 * with a single column whose name is null, with its header hidden and sorting off, so it reads as
 * a plain list of check boxes. The list's own scroll pane, not the list itself, is what goes into
 * the grid, sized 300 by 200 and given all spare space.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class DatabasePropGOOptionsPage extends ASABaseGridBagPanel {
    public ASEMultiLineLabel optionsMultiLineLabel =
            new ASEMultiLineLabel(MessageText.getString("DB_PROP_SENT_OPTIONS"));
    public ASAMultiCheckList optionsMultiCheckList =
            new ASAMultiCheckList(new String[]{null});

    public DatabasePropGOOptionsPage() {
        optionsMultiCheckList.setTableHeader(null);
        optionsMultiCheckList.setSorting(false);
        optionsMultiCheckList.getScrollPane().setPreferredSize(new Dimension(300, 200));

        add(optionsMultiLineLabel, 0, 0, 1, 1,
                1.0, 0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);


        add(optionsMultiCheckList.getScrollPane(), 0, 1, 1, 1,
                1.0, 1.0,
                GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);

    }


}
