/*
 * Lists archive databases as a container under a server's databases node. It wraps each DatabaseSO
 * it receives in a DatabaseBO and shows text only in the first column.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

public class ArchiveDatabasesCtrBO
    extends DBsCtrBO
{
    public ArchiveDatabasesCtrBO(DatabasesCtrBO parent, ServerSO server)
    {
        super(ASEUtils.getString("DNAME_ARCHIVE_DATABASES"), parent);
        DatabasesCtrSO dbCtrSO = new DatabasesCtrSO(getConnection());
        // The container SO and this container are both tagged with database type 11.
        setCtrSO(dbCtrSO);
        // 11: archive databases
        dbCtrSO.setDatabaseType(11);
        setDatabaseCtrType(11);
    }

    public ASEBaseItem2 getItemBO(ASEBaseItemSO dbSO)
    {
        // The cast expects every item from this container's SO to be a DatabaseSO.
        DatabaseSO newDatabaseSO = (DatabaseSO) dbSO;
        DatabaseBO newDatabaseBO = new DatabaseBO(this, newDatabaseSO);
        return newDatabaseBO;
    }

    /**
     * Override the method since the ArchiveDatabasesCtrBO has only one header.
     */
    public String getDisplayName(int column)
    {
        // Every column except 0 gets an empty string.
        return column == 0 ? super.getDisplayName(column) : ""; //$NON-NLS-1$
    }
}
