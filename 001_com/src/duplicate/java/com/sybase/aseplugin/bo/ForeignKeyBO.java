/*
 * Represents one foreign key in a table's list and opens its properties with the owning
 * ForeignKeysCtrBO. It offers delete only when the key's table is neither a system table nor in an
 * archive database.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ForeignKeyProperties;
import com.sybase.aseplugin.so.ForeignKeySO;
import com.sybase.aseplugin.so.TableSO;

import javax.swing.ImageIcon;

public class ForeignKeyBO extends ASEBaseItem2 {
    public static final ImageIcon FOREIGH_KEY_ICON = new ImageIcon(
            ASEImages.getForeignKeySmallImage());

    public ForeignKeyBO(ForeignKeySO fkeySO, ForeignKeysCtrBO fkeysCtrBO) {
        super(fkeySO, fkeysCtrBO, FOREIGH_KEY_ICON);
    }

    public boolean includeDelete() {
        TableSO tSO = ((ForeignKeySO) getSO()).getTable();
        boolean isSysTable = tSO.isSystemTable();
        // The archive check is skipped for system tables, so getDatabaseSO is consulted only for
        // user tables; either condition alone hides delete.
        boolean isArchive = !isSysTable && tSO.getDatabaseSO().isArchiveDB();
        return !(isSysTable || isArchive);
    }

    /**
     * Get the properties dialog.
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new ForeignKeyProperties((ForeignKeySO) getSO(),
                (ForeignKeysCtrBO) getParent());
    }
}
