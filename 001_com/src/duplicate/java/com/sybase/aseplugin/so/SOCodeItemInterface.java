package com.sybase.aseplugin.so;

import java.sql.SQLException;

/**
 * A SOCodeItemInterface represents the common interface of a
 * SO that represents a database server source code item
 * and that is owned by a database user resource.
 * @see SOInterface
 * @see SOItemInterface
 */
public interface SOCodeItemInterface extends SOOwnedItemInterface
{
    /**
     * Retrieves the source code for this object.
     * @return   the source code for this object
     * @exception SQLException   if an error occurs
     */
    String getCode() throws SQLException;
}
