/*
 * Lists the encryption keys of one database under its DatabaseBO. getItems reads the parent's
 * DatabaseSO and loads keys through an EncryptionKeysCtrSO on the container's connection. It wraps
 * each key in an EncryptionKeyBO and puts an add-key template first unless the database is
 * read-only. getHeadings defines the five columns that EncryptionKeyBO.getDisplayName answers by
 * index, and getCreationMenu builds the new-key menu once and caches it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.EncryptionKeySO;
import com.sybase.aseplugin.so.EncryptionKeysCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class EncryptionKeysCtrBO extends ASEBaseContainer2 {

    /**
     * These column indexes must match the cases in EncryptionKeyBO.getDisplayName; if one is
     * changed here alone, cell text appears under the wrong heading.
     */
    private int NAME = 0;
    private int CREATOR = 1;
    private int DEFAULT = 2;
    private int INIT_VECTOR = 3;
    private int PAD = 4;

    public EncryptionKeysCtrBO(DatabaseBO dbBO) {
        super(MessageText.getString("DNAME_ENCRYPTION_KEY"), dbBO);
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader naHeader = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), NAME, 170);
        ASEBaseHeader crHeader = new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"), CREATOR, 80);
        ASEBaseHeader defaultHeader = new ASEBaseHeader(MessageText.getString("MSG_DEFAULT_TYPE"), DEFAULT, 80);
        ASEBaseHeader ivHeader = new ASEBaseHeader(MessageText.getString("CHKC_INIT_VECTOR"), INIT_VECTOR, 80);
        ASEBaseHeader padHeader = new ASEBaseHeader(MessageText.getString("CHKC_PAD"), PAD, 80);

        return new ASEBaseHeader[]{naHeader, crHeader, defaultHeader, ivHeader, padHeader};
    }

    public AddWizTemplateBO2 getWizTemplateBO() {
        // The constructor passes a DatabaseBO to the superclass, and this cast relies on getParent
        // returning it; the new EncryptionKeySO gets a null second argument and is tied to that
        // database.
        DatabaseSO dbSO = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
        EncryptionKeySO so = new EncryptionKeySO(getConnection(), null, dbSO);
        EncryptionKeyWizTemplateBO bo = new EncryptionKeyWizTemplateBO(so, this);
        return bo;
    }

    public Vector getItems(int mode) throws SQLException {
        DatabaseSO dbSO = (DatabaseSO) ((DatabaseBO) getParent()).getSO();
        EncryptionKeysCtrSO encryptionKeysCtrSO = new EncryptionKeysCtrSO(getConnection(), dbSO);
        Vector retVal = new Vector();
        // A read-only database gets no template entry, so the list holds only existing keys and
        // the add-key wizard cannot be started from it.
        if (!(dbSO.getOption("DB_OP_READ_ONLY"))) {
            retVal.addElement(getWizTemplateBO());
        }
        // open receives 1 whatever the mode is, and its result must be a Vector or the cast throws
        // ClassCastException.
        Vector vec = (Vector) encryptionKeysCtrSO.open(1);
        for (int i = 0; i < vec.size(); i++) {
            retVal.addElement(new EncryptionKeyBO((EncryptionKeySO) vec.elementAt(i), this));
        }
        return retVal;
    }

    public SCMenu getCreationMenu() {
        // Built on the first call and then cached in _creationMenu, so later calls return the same
        // menu object.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new DefaultSCMenu();
        String name = MessageText.getString("CREATION_MENU_NEW_ENCRYPTION_KEY");
        String hint = MessageText.getString("CREATION_HINT_NEW_ENCRYPTION_KEY_WIZ");
        ASEMenuItem newMultiItem = new ASEMenuItem(3060, name, hint,
                Support.getMnemonic("CREATION_MNEM_NEW_ENCRYPTION_KEY_WIZ"),
                EncryptionKeyBO.KEY_ICON);
        _creationMenu.addItem(newMultiItem);
        return _creationMenu;
    }
}
