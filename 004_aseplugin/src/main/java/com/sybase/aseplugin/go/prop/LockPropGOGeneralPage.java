package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;

/**
 * This class is the panel containing the properties for a Lock.
 *
 */
public class LockPropGOGeneralPage extends ASEBaseGridBagPanel {


    /**
     *  This will display the large lock icon.
     */
    public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getLockLargeImage()));

    /**
     * This will display the lock name.
     */
    public ASETextLabel nameTextLabel = new ASETextLabel();

    /**
     * This will display 'Type:'.
     */
    public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));

    /**
     * This will display the string related to the type of lock.
     */
    public ASALabel typeTextLabel = new ASALabel(ASEUtils.getString("MSG_LOCK_TYPE"));

    /**
     * This will display a Category-Value table related to lock parameters.
     */
    public ASAMultiList paramsMultiList;

    /**
     * Constructor of the LockPropGOGeneralPage class.
     */
    public LockPropGOGeneralPage() {
        super(BoxLayout.Y_AXIS);

        String catText = ASEUtils.getString("DISP_PARAMETER_TEXT");
        String valText = ASEUtils.getString("DISP_VALUE_TEXT");
        // Two columns, parameter name and value, headed by localized strings.
        paramsMultiList = new ASAMultiList(new String[] { catText,valText });
        // The size is set on the scroll pane rather than the list, because the scroll pane is what
        // gets added to the layout.
        paramsMultiList.getScrollPane().setPreferredSize(
                new Dimension(300, 200));

        int indexRow = 0;

        // Row 0 holds the icon and the name. The name spans the rest of the row and takes all
        // horizontal stretch.
        add(iconLabel,
                 0, indexRow, 1, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(nameTextLabel,
                 1, indexRow, 0, 1, 1.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(new ASASeparator(),
                 0, ++indexRow, 0, 1, 0.0, 0.0,
                 GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(typeLabel,
            0, ++indexRow, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel,
            1, indexRow, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Last row and the only one with vertical weight, so the parameter table absorbs all extra
        // height. Its width of 2 covers both the caption and value columns.
        add(paramsMultiList.getScrollPane(),
            0, ++indexRow, 2, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);
    }

}
