/*
 * Represents one encryption key as a list row. The constructor hands its EncryptionKeySO, parent
 * container and the shared key icon to ASEBaseItem2. getDisplayName turns a column index into cell
 * text read from that EncryptionKeySO, and getPropertiesDialog opens the key's properties on the
 * same object and parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.EncryptionKeyProperties;
import com.sybase.aseplugin.so.EncryptionKeySO;

import javax.swing.ImageIcon;

public class EncryptionKeyBO extends ASEBaseItem2 {

    /**
     * Created once when the class loads and shared; EncryptionKeysCtrBO also uses it for its
     * new-key menu item.
     */
    public static final ImageIcon KEY_ICON = new ImageIcon(ASEImages.getEncryptionKeySmallImage());

    /**
     * Returns the string at a specified index.
     *
     * @param index At what column to get the attribute's name
     */
    public String getDisplayName(int index) {
        // Indexes follow the header order in EncryptionKeysCtrBO.getHeadings (0 name, 1 owner, 2
        // default, 3 init vector, 4 pad); e.g. index 3 on a key with an init vector yields the
        // MSG_YES text.
        switch (index) {
            case 0:
                return ((EncryptionKeySO) getSO()).getName();
            case 1:
                return ((EncryptionKeySO) getSO()).getOwner();
            case 2:
                return getYesNoString(((EncryptionKeySO) getSO()).getDefaultStatus());
            case 3:
                return getYesNoString(((EncryptionKeySO) getSO()).getInitVectorStatus());
            case 4:
                return getYesNoString(((EncryptionKeySO) getSO()).getPadStatus());
        }
        // Any other index, including a negative one, gives an empty cell rather than an error.
        return "";
    }

    /**
     * Localizes a flag through MessageText so that boolean columns read as yes or no in the user's
     * language.
     */
    private String getYesNoString(boolean value) {
        if (value)
            return MessageText.getString("MSG_YES");
        else
            return MessageText.getString("MSG_NO");
    }

    public EncryptionKeyBO(EncryptionKeySO so, ASEBaseContainer2 container) {
        super(so, container, KEY_ICON);
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new EncryptionKeyProperties((EncryptionKeySO) getSO(), getParent());
    }
}
