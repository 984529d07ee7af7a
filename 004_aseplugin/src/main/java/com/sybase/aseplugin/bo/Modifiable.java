package com.sybase.aseplugin.bo;

import java.awt.Window;

/**
 * This interface is used to indicate a status of items which may be changed.
 */

public interface Modifiable {

    /**
     * This methods indicates whether this item is modified or not.
     * 
     * @return <code>true</code> if this item is modified and needed to save.
     */
    public boolean isModified();

    /**
     * This methods is used to provide a <code>Window</code> parent for
     * <code>SaveDialog</code>.
     * 
     * @return the <code>Window</code> as parent of SaveDialog
     */
    public Window getWindow();
}
