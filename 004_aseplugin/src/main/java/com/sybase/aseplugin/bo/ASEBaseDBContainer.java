package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.DatabaseSO;

/**
 * This is for containers contained in ASE databases
 * Create this object for its 'resident' SI BO containers
 * viz. specializations of their own base container !
 *       - Defines database specific operations!
 */
public abstract class ASEBaseDBContainer extends ASEBaseContainer2
{
    // Database object given
    DatabaseSO _dbSO;

    /**
     * The parent's SO must be a DatabaseSO, or the cast throws ClassCastException. _dbSO is
     * assigned only after the superclass constructor has run, so getHeadings cannot use it.
     */
    public ASEBaseDBContainer(String name, DatabaseBO data)
    {
        super(name, data);
        // Should be a DatabaseSO
        _dbSO = (DatabaseSO)data.getSO();
    }

    // TODO - why not just supply DatabaseBO and make it last argument ?
    // TODO - the above way - it is harder to parse!
    public ASEBaseDBContainer(String name, ASEBaseContainer2 data,
        DatabaseSO soDatabase)
    {
        super(name, data);
        _dbSO = soDatabase;
    }

    /**
     * gets the DatabaseSO object
     * @return DatabaseSO the database specific instances
     */
    public DatabaseSO getDatabaseSO()
    {
        return _dbSO;
    }

    @Override
    public boolean includeCreate()
    {
        // Unlike the base class, these checks never consult the item SO. With no container SO,
        // create and delete are always included and enabled.
        if (_ctrSO == null)
        {
            return true;
        }
        else
        {
            return _ctrSO.includeCreate();
        }
    }

    @Override
    public boolean enableCreate()
    {
        if (_ctrSO == null)
        {
            return true;
        }
        else
        {
            return _ctrSO.enableCreate();
        }
    }

    @Override
    public boolean enableDelete()
    {
        if (_ctrSO == null)
        {
            return true;
        }
        else
        {
            return _ctrSO.enableDelete();
        }
    }

    @Override
    public boolean includeDelete()
    {
        if (_ctrSO == null)
        {
            return true;
        }
        else
        {
            return _ctrSO.includeDelete();
        }
    }

    @Override
    public String getDisabledCreateHint()
    {
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT");
    }
}
