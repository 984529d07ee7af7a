/*
 * Adds an owner to database objects, plus their name combined with that owner.
 */
package com.sybase.aseplugin.so;

public interface SOOwnedItemInterface extends SODBItemInterface
{
    public String getOwner();

    public void setOwner( String owner );

    public String getNameWithOwner();
}
