/*
 * Builds a property page that lists devices in a scroll pane, with a column of Add, Remove and
 * Properties buttons beside it. The constructor only creates, labels and places the components.
 * Each component is a public field, and the page adds no listeners and puts no content in the
 * scroll pane, so list contents and button actions have to be attached from outside the class.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * SegmentPropGOPage2 class
 */
public class SegmentPropGOPage2 extends ASABaseGridBagPanel {

    //===========================
    //  Segment panel components
    //===========================

    //Devices
    public ASALabel devicesLabel = new ASALabel(MessageText.getString("SEGMENT_PROP_SENC_DEVICES"));
    public ASAScrollPane devicesScrollPane;
    public ASAButton addButton, removeButton, propertiesButton;


      /**
    *   Instantiates an SegmentPropGOPage2 object.
    */
    public SegmentPropGOPage2(){
        devicesLabel.setDisplayedMnemonic(Support.getMnemonic("SEGMENT_PROP_MNEM_DEVICES"));
        devicesScrollPane = new ASAScrollPane();
        // The device list starts at 200 by 200 pixels and can grow beyond that, because its grid
        // cell carries all of the page's weight.
        devicesScrollPane.setPreferredSize(new Dimension(200,200));
        // With the label tied to the scroll pane, pressing the label's mnemonic key moves focus to
        // the device list.
        devicesLabel.setLabelFor(devicesScrollPane);
        addButton = new ASAButton(MessageText.getString("BTTN_ADD_WITH_DIALOG"));
        addButton.setMnemonic(Support.getMnemonic("MNEM_ADD"));
        removeButton = new ASAButton(MessageText.getString("BTTN_REMOVE"));
        removeButton.setMnemonic(Support.getMnemonic("MNEM_REMOVE"));
        propertiesButton = new ASAButton(MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT"));
        propertiesButton.setMnemonic(Support.getMnemonic("PROPERTIES_MNEM"));

        add(devicesLabel,       0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_LAST, 0, 0);
        // A height of 3 makes the list span rows 1 to 3, so it runs beside all three buttons.
        // Weights of 1.0 in both directions give it all the spare space.
        add(devicesScrollPane,  0, 1, 1, 3, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        // The buttons share column 1 and fill it horizontally, so each is stretched to the widest
        // button's width and the three line up evenly.
        add(addButton,          1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(removeButton,       1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(propertiesButton,   1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    }
}
