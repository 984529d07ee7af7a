/*
 * Builds the general property page for a table. It shows a large table icon with an editable name,
 * followed by type, creator and creation date rows. Remote object and remote type rows come next,
 * then the cache in use, a combo box for a cache binding, an identity gap field and a dependencies
 * button. The constructor creates every component first and then calls layoutComponents, which
 * reads the fields to place them. Most value labels are created empty, so the owning code must
 * fill them and read the edited values. No listeners are attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class TablePropGOGeneralPage extends ASABaseGridBagPanel 
{
    public ASALabel iconLabel = null;
    
    //  text component for name
    public ASATextField nameTextField;
    
    //component for table type
    public ASALabel typeLabel = null;

    /**
     * Unlike the other value components, this one is a plain label whose text is fixed at
     * construction from a message key.
     */
    public ASALabel typeTextLabel = null;
    
    //component for creator
    public ASALabel creatorLabel = null;

    public ASETextLabel creatorTextLabel = null;

    //component for create date
    public ASALabel creationDateLabel = null;

    public ASETextLabel creationDateTextLabel = null;

    //component for cache in use
    public ASALabel usingCacheLabel = null;
    
    public ASETextLabel usingCacheTextLabel = null;
    
    //component for cache binding
    public ASALabel cacheLabel = null;

    /**
     * The combo box is bound to cacheLabel, so the label's mnemonic focuses it.
     */
    public ASAComboBox cacheComboBox = null;

    //  label and text field for gap identity
    public ASALabel idGapLabel =  null;
    
    //  text component for identity gap
    public ASATextField idGapTextField;

    /**
     * The button gets only a caption and a mnemonic here, and no action is attached in this class.
     */
    public ASAButton dependButton = null;

    // remote object
    public ASALabel remoteObjectLabel = null;
    public ASETextLabel remoteObjectTextLabel = null;
    
    // remote type
    public ASALabel remoteTypeLabel =  null;
    public ASALabel remoteTypeTextLabel = null;
    /**
     * Unlike the two anonymous separators created in layoutComponents, this separator is a public
     * field, so code outside the class can reach it.
     */
    public ASASeparator remoteSeparator = null;

    /**
     * Every component must be created before layoutComponents runs. Each field starts as null or
     * unset, so laying out first would hand null components to add.
     */
    public TablePropGOGeneralPage() 
    {  
    	// The icon is the only component that gets an image. The name field below is editable,
    	// unlike the read-only value labels.
    	iconLabel = new ASALabel(new ImageIcon(ASEImages.getTableLargeImage()));
        nameTextField = new ASATextField();
        
        typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));
        // The type text comes from a fixed message key, so this row does not change per table
        // unless the owner resets the label.
        typeTextLabel = new ASALabel(MessageText.getString("MSG_TABLE_TYPE"));
        
        creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));
        creatorTextLabel = new ASETextLabel();
        
        creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();
        
        usingCacheLabel = new ASALabel(MessageText.getString("LABC_USING_CACHE"));
        usingCacheTextLabel = new ASETextLabel();
        
        cacheLabel = new ASALabel(MessageText.getString("LABC_BIND_TO"));
        cacheLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_BIND_TO"));
        cacheComboBox = new ASAComboBox();
        cacheComboBox.setHasIconTextData(true);
        cacheLabel.setLabelFor(cacheComboBox);
        
        idGapLabel = new ASALabel(MessageText.getString("LABC_IDENTITY_GAP"));
        idGapLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_IDENTITY_GAP"));
        idGapTextField = new ASATextField();
        idGapLabel.setLabelFor(idGapTextField);
        
        dependButton = new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));
        dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));
        
        remoteObjectLabel = new ASALabel(MessageText.getString("LABC_REMOTE_OBJECT"));
        remoteObjectTextLabel = new ASETextLabel();
        
        remoteTypeLabel = new ASALabel(MessageText.getString("LABC_REMOTE_TYPE"));
        // The remote type value is an empty plain label, unlike remoteObjectTextLabel, which is an
        // ASETextLabel.
        remoteTypeTextLabel = new ASALabel();
        remoteSeparator = new ASASeparator();
        
        layoutComponents();
    }


    /**
     * Places components row by row: y goes up by one per row and x is reset to 0, so labels land
     * in column 0 and ++x puts values in column 1. Tracing y gives: 0 icon and name, 1 separator,
     * 2 type, 3 creator, 4 creation date, 5 separator, 6 remote object, 7 remote type, 8 remote
     * separator, 9 cache in use, 10 cache binding, 11 identity gap, 12 dependencies button, 13
     * glue. The glue in row 13 carries the only vertical weight and pins the rows to the top.
     */
    private void layoutComponents() {

        
        int x = 0;
        int y = 0;
              
        // icon and name
        add(iconLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // ++x is evaluated before the call, so the name field goes to column 1. Its grid width 0
        // (REMAINDER) and weight 1.0 let it fill the rest of the row.
        add(nameTextField,  ++x,y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
                

        // separator
        y++; x=0;
        // The separator has weight 0, but width 0 and horizontal fill still stretch it across the
        // full row.
        add(new ASASeparator(),  x,y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        
        // type
        y++; x=0;
        add(typeLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The type value has weight 0 and no fill, so it keeps its text width. The creator and
        // date values below stretch instead.
        add(typeTextLabel,  ++x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        
        // creator
        y++; x=0;
        add(creatorLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Value labels with grid width 1 and weight 1.0 stretch only across column 1, which gives
        // that column the extra width.
        add(creatorTextLabel,  ++x,y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
               
        // creation date
        y++; x=0;
        add(creationDateLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(creationDateTextLabel,  ++x,y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        
        // separator
       y++; x=0;
       add(new ASASeparator(),  x,y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);


       // remote object
       y++; x=0;
       add(this.remoteObjectLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
       add(this.remoteObjectTextLabel,  ++x,y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        
        // remote type
        y++; x=0;
        add(this.remoteTypeLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(this.remoteTypeTextLabel,  ++x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        // remote separator
        y++; x=0;
        // This separator uses the same placement as the anonymous ones, so the remote rows form
        // their own band between two separators.
        add(this.remoteSeparator,  x,y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // cache
        y++; x=0;
        add(usingCacheLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(usingCacheTextLabel,  ++x,y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        y++; x=0;
        add(cacheLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The combo box uses grid width 0, so it reaches the row end like the name and identity
        // gap fields.
        add(cacheComboBox,  ++x,y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // identity gap
        y++; x=0;
        add(idGapLabel,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        
        // As with the combo box, width 0 and weight 1.0 make the gap field fill column 1 to the
        // edge.
        add(idGapTextField,  ++x,y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        
        // dependencies button
        y++; x=1;
        // Here x is set directly to 1, so the button sits under the value column. With anchor EAST
        // and no fill, it hugs the right edge of that column.
        add(dependButton,  x,y, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                           ASAGOConstants.INSETS, 0, 0);
        
               
        // glue
        add(Box.createGlue(),  0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
