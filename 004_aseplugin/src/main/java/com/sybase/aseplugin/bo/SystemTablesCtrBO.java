/*
 * Container node for a database's system tables: the constructor binds a SystemTablesCtrSO for the
 * parent's connection and database, and getItemBO wraps each listed item as a SystemTableBO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.SystemTablesCtrSO;
import com.sybase.aseplugin.so.TableSO;

public class SystemTablesCtrBO extends TablesCtrBO
{
    public SystemTablesCtrBO(DatabaseBO parent)
    {
        super(ASEUtils.getString("DNAME_SYSTEMTABLES"), parent);
        setCtrSO(new SystemTablesCtrSO(getConnection(), getDatabaseSO()));
    }

    @Override
    public ASEBaseItem2 getItemBO(ASEBaseItemSO soi)
    {
        return new SystemTableBO(this, (TableSO)soi);
    }
}
