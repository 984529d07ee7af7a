/*
 * Contract for container objects that load their child objects by type, with optional parameters.
 */
package com.sybase.aseplugin.so;

import java.util.List;

public interface SOCtrInterface extends SOItemInterface
{
    public List open( int type, Object[] params ) throws Exception;
}
