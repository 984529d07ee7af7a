/*
 * Builds the general tab of the index properties dialog. The top row holds a large index icon and
 * an editable name field. Below it come caption and value pairs in two grid columns, split into
 * groups by three full-width separators, and a cache combo box sits on the last row. Row numbers
 * are written out as literals from 0 to 11, so a new row means renumbering every row after it. The
 * value labels start empty, except the type label, which always reads the fixed index-type
 * message, and the public fields let the holder of the page fill them in.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * This panel is the general page in the index properties dialog.
 */
public class IndexPropGOGeneralPage extends ASABaseGridBagPanel {

    public ASALabel iconLabel;
    public ASATextField nameTextField;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel tableLabel;
    public ASETextLabel tableTextLabel;
    public ASALabel uniqueLabel;
    public ASALabel uniqueTextLabel;
    public ASALabel clusteredLabel;
    public ASALabel clusteredTextLabel;
    public ASALabel suspectLabel;
    public ASALabel suspectTextLabel;
    public ASALabel usingCacheLabel;
    public ASETextLabel usingCacheTextLabel;
    public ASALabel cacheLabel;
    public ASAComboBox cacheComboBox;

    /**
     * Constructor.
     */
    public IndexPropGOGeneralPage() {
        super();
        // The large index image is wrapped as an icon for the top-left cell.
        this.iconLabel = new ASALabel(new ImageIcon(ASEImages.getIndexLargeImage()));
        this.nameTextField = new ASATextField();
        this.typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // The type value is fixed text, unlike the other value labels, which are created empty.
        this.typeTextLabel = new ASALabel(MessageText.getString("MSG_INDEX_TYPE"));
        this.tableLabel = new ASALabel(MessageText.getString("LABC_TABLE"));
        // The table and using-cache values use ASETextLabel, not ASALabel. They are also the value
        // cells given horizontal weight and fill further down.
        this.tableTextLabel = new ASETextLabel();
        this.uniqueLabel = new ASALabel(MessageText.getString("LABC_UNIQUE"));
        this.uniqueTextLabel = new ASALabel();
        this.clusteredLabel = new ASALabel(MessageText.getString("LABC_CLUSTERED"));
        this.clusteredTextLabel = new ASALabel();
        this.suspectLabel = new ASALabel(MessageText.getString("LABC_SUSPECT"));
        this.suspectTextLabel = new ASALabel();
        this.usingCacheLabel = new ASALabel(MessageText.getString("LABC_USING_CACHE"));
        this.usingCacheTextLabel = new ASETextLabel();
        this.cacheLabel = new ASALabel(MessageText.getString("LABC_BIND_TO"));
        // Only the cache caption gets a mnemonic, because the combo box is the one input below the
        // name field that takes focus.
        this.cacheLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BIND_TO"));
        this.cacheComboBox = new ASAComboBox();
        // The combo box entries are shown as icon plus text.
        this.cacheComboBox.setHasIconTextData(true);
        // With this link, pressing the caption's mnemonic focuses the combo box.
        this.cacheLabel.setLabelFor(this.cacheComboBox);
        this.add(this.iconLabel,0,0,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // A width argument of 0 equals GridBagConstraints.REMAINDER, so the name field reaches
        // from column 1 to the end of the row. Its weightx of 1.0 makes it absorb extra width.
        this.add(this.nameTextField,1,0,0,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        ASASeparator sep1 = new ASASeparator();
        // The separator starts at column 0 with width 0 (REMAINDER) and HORIZONTAL fill, so it
        // draws across the whole panel between row groups 0, 2–3, 5–7 and 9–10.
        this.add(sep1,0,1,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.typeLabel,0,2,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.typeTextLabel,1,2,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.tableLabel,0,3,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // Weight 1.0 with horizontal fill lets long table names use the spare width. The unique,
        // clustered and suspect values keep their natural size.
        this.add(this.tableTextLabel,1,3,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        ASASeparator sep2 = new ASASeparator();
        this.add(sep2,0,4,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.uniqueLabel,0,5,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.uniqueTextLabel,1,5,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.clusteredLabel,0,6,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.clusteredTextLabel,1,6,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.suspectLabel,0,7,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.suspectTextLabel,1,7,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        ASASeparator sep3 = new ASASeparator();
        this.add(sep3,0,8,0,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.usingCacheLabel,0,9,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        this.add(this.usingCacheTextLabel,1,9,1,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        this.add(this.cacheLabel,0,10,1,1,0.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.NONE,ASAGOConstants.INSETS,0,0);
        // The combo box also spans the rest of its row and stretches, so its width follows the
        // dialog.
        this.add(this.cacheComboBox,1,10,0,1,1.0,0.0,GridBagConstraints.WEST
                ,GridBagConstraints.HORIZONTAL,ASAGOConstants.INSETS,0,0);
        // Glue.
        Component glue = Box.createGlue();
        // The glue is the only cell with weighty 1.0, so it takes all spare height and keeps rows
        // 0 to 10 packed at the top. INSETS_NONE keeps it from adding a gap of its own.
        this.add(glue,0,11,0,1,1.0,1.0,GridBagConstraints.CENTER
                ,GridBagConstraints.BOTH,ASAGOConstants.INSETS_NONE,0,0);
    }
}
