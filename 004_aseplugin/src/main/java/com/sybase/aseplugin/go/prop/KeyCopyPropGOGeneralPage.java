/*
 * Builds the General tab for an encryption key copy: an icon, the name, a fixed type text, owner,
 * assignee, an encrypted-by value, a change-password button and a dependencies button. The passed
 * KeyCopySO is read only once, to choose the icon. Every widget is a public field, and the value
 * labels start empty, so callers fill them and attach listeners. Separators group the rows, and a
 * glue row before the dependencies button pushes it to the bottom.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.so.KeyCopySO;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

public class KeyCopyPropGOGeneralPage extends ASEBaseGridBagPanel {

    public ASALabel iconLabel;
    public ASETextLabel nameTextLabel;
    public ASALabel typeLabel;
    public ASALabel typeTextLabel;
    public ASALabel ownerLabel;
    public ASALabel ownerTextLabel;
    public ASALabel assigneeLabel;
    public ASALabel assigneeTextLabel;
    public ASALabel encryptedByLabel;
    public ASALabel encryptedPasswordLabel;
    public ASAButton changePasswordButton;
    public ASAButton dependButton;
    public ASASeparator separator;

    /**
     * `encryptionKeyCopy` is dereferenced immediately, so null fails at construction.
     */
    public KeyCopyPropGOGeneralPage(KeyCopySO encryptionKeyCopy) {
    	super(ASEBaseGridBagPanel.PROPERTIES);
    	
    	// A recovery copy gets the recovery-copy image; any other copy gets the ordinary key-copy
    	// image.
    	if (encryptionKeyCopy.IsKeyRecovery()) {
    	    iconLabel = new ASALabel(new ImageIcon(ASEImages.getEncryptionKeyRecoveryCopyLargeImage()));
    	} else {
    	    iconLabel = new ASALabel(new ImageIcon(ASEImages.getEncryptionKeyCopyLargeImage()));
    	}

    	// Instantiate components
        nameTextLabel = new ASETextLabel();
        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // The type text comes from a resource string, not from the key copy, so it reads the same
        // for every copy.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_ENCRYPTION_KEY_TYPE"));
        ownerLabel = new ASALabel(ASEUtils.getString("LABC_OWNER"));
        // Empty placeholders that the caller fills after construction.
        ownerTextLabel = new ASALabel("");
        assigneeLabel = new ASALabel(ASEUtils.getString("MSG_ASSIGNEE"));
        assigneeTextLabel = new ASALabel("");
        encryptedByLabel = new ASALabel(ASEUtils.getString("LABC_ENCRYPTED_BY"));
        encryptedPasswordLabel = new ASALabel("");
        changePasswordButton = new ASAButton(ASEUtils.getString("BTTN_CHANGE_PASSWORD"));
        changePasswordButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CHANGE_PASSWORD"));
        dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
        dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));
     
        // Place instantiated componentes into panel
        int row = 0;
        // Rows advance with ++row on the first cell of each line, and its value reuses row. Trace:
        // name 0, separator 1, type 2, owner 3, assignee 4, separator 5, encrypted-by 6, button 7,
        // separator 8, glue 9, dependencies 10.
        add(iconLabel,0,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(nameTextLabel,1,row,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    
        add(new ASASeparator(),0,++row,0,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        add(typeLabel,0,++row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        // Unlike the owner and assignee values, the type value spans one column and does not
        // stretch.
        add(typeTextLabel,1,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(ownerLabel,0,++row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(ownerTextLabel,1,row,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        add(assigneeLabel,0,++row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        add(assigneeTextLabel,1,row,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        
        add(new ASASeparator(),0,++row,0,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        add(encryptedByLabel,0,++row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
        // Uses INSETS_FIRST, unlike every other cell on this page.
        add(encryptedPasswordLabel,1,row,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS_FIRST,0,0);
        // The button sits in column 1 of its own row, under the password value, with column 0 left
        // empty.
        add(changePasswordButton,1,++row,1,1,1,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);

        add(new ASASeparator(),0,++row,0,1,0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
        // With weights of 1 and BOTH fill, the glue absorbs all spare space, so the dependencies
        // button stays at the bottom right.
        add(Box.createGlue(),0,++row,0,1,1,1,GridBagConstraints.CENTER,GridBagConstraints.BOTH,INSETS_NONE,0,0);
        add(dependButton,1,++row,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE, INSETS, 0,0);
    }

}
