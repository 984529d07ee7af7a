/*
 * Contract for objects that live in a database: they expose their database, switch to it, and list
 * its owners.
 */
package com.sybase.aseplugin.so;

import java.sql.SQLException;
import java.util.List;

// the basic interface for a database object
public interface SODBItemInterface extends SOItemInterface
{
    public DatabaseSO getDatabaseSO();
    
    public String getDatabaseName();
    
    public void useDB() throws SQLException;

    public List getOwnerList() throws java.sql.SQLException;

}
