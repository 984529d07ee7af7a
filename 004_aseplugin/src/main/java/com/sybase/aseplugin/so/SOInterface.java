/*
 * Minimum contract for every server object: a connection and a settable name.
 */
package com.sybase.aseplugin.so;

import com.sybase.aseplugin.sql.ASConnection;

public interface SOInterface
{
    public ASConnection getConnection();

    public String getName();
    
    public void setName( String name );
}
