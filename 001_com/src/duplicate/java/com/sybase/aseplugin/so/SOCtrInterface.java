package com.sybase.aseplugin.so;

import java.sql.SQLException;
import java.util.List;

/**
 * A SOCtrInterface represents the common interface for a
 * SO that represents a database server item
 * controller that contains a list of objects.
 * @see SOInterface
 * @see SOItemInterface
 */
public interface SOCtrInterface extends SOItemInterface
{

    /**
     * Opens the Item to display its details
     * @param sortColumn     which column is used to sort the details
     * @return List          a List of defaultSOs that represent objects in the database
     * @exception SQLException   something went wrong
     */
    List open(int sortColumn) throws SQLException;

}
