/*
 * Builds a confirmation panel with a multi-line question that names the object. Below it, a
 * disabled list in a scroll pane shows the affected items; the caller fills objectsJList.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.sql.SQLs;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.JList;
import javax.swing.JScrollPane;

public class DeleteObjectsDlgGOPage extends ASABaseGridBagPanel {

    public DeleteObjectsDlgGOPage(String object) {
        // The object string and the message template are passed to SQLs.getString to build the
        // question text.
        introLabel = new ASEMultiLineLabel(SQLs.getString(
                MessageText.getString("MSG_DELETE_OBJECT_QUESTION"), object)
                                          );
        objectsJList = new JList();
        // The list is disabled, so its entries can be seen but not selected.
        objectsJList.setEnabled(false);

        JScrollPane scrollPane = new JScrollPane(objectsJList);
        scrollPane.setPreferredSize(new Dimension(300, 100));

        add(introLabel, 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Only the list row has weighty 1, so it takes any extra height while the question stays
        // at its own height.
        add(scrollPane, 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }

    public ASEMultiLineLabel  introLabel;
    public JList                    objectsJList;
}
