/*
 * Builds a properties page with a captioned combo box on top, a scroll pane below it and a
 * properties button underneath, laid out on a three-row grid bag. Both constructors pass the
 * PROPERTIES mode to the base panel and then run the same layout routine. The combo box and scroll
 * pane are given no items, view or listeners here; they are public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class PropGOReferencePage extends ASEBaseGridBagPanel {

    public PropGOReferencePage() {
        // The default caption is the LABC_REFERENCED resource string.
        super(ASEBaseGridBagPanel.PROPERTIES);
        _init(ASEUtils.getString("LABC_REFERENCED"));
    }

    public PropGOReferencePage(String labelText) {
        super(ASEBaseGridBagPanel.PROPERTIES);
        _init(labelText);
    }

    private void _init(String labelText) {
        objectTypeLabel = new ASALabel(labelText);
        objectTypeComboBox = new ASAComboBox();
        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("PROPERTIES_MNEM"));

        objectsScrollPane = new ASAScrollPane();
        objectsScrollPane.setPreferredSize(new Dimension(300, 110));

        // Because row++ is a post-increment, the label and the combo box share row 0, the scroll
        // pane lands on row 1 and the button on row 2.
        int row = 0;

        add(objectTypeLabel, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(objectTypeComboBox, 1, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            INSETS, 0, 0);
        // The scroll pane spans both columns with weights of 1.0, so it takes all extra width and
        // height when the page grows. Its 300 by 110 preferred size sets the starting size.
        add(objectsScrollPane, 0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The EAST anchor with no fill keeps the button at its natural size at the right edge,
        // below the list.
        add(propertiesButton, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
    }

    public ASALabel objectTypeLabel;
    public ASAComboBox objectTypeComboBox;
    public ASAScrollPane objectsScrollPane;
    public ASAButton propertiesButton;
}
