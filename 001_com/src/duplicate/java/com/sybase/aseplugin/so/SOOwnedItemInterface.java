package com.sybase.aseplugin.so;

/**
 * A SOOwnedItemInterface represents the common interface of
 * a SO that represents a database server resource that is owned
 * by a database user.
 * @see SOInterface
 * @see SODBItemInterface
 * @see SOItemInterface
 */
public interface SOOwnedItemInterface extends SODBItemInterface
{
    /**
     * Retrieves the database object owner name.
     * @return   a String that is the name of the object's owner
     */
    String getOwner();
    
    /**
     * Retrieves the database object name together with its owner.
     * @return   the name of the database object
     */
    String getNameWithOwner();
}
