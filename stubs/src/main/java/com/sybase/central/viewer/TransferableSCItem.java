/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.viewer;

import com.sybase.central.SCItem;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;

/**
 * An item on the console's clipboard. It offers one flavor for its class and one for each
 * superclass, each named (human-presentable name) by the class name, and gives the item for any.
 */
public class TransferableSCItem implements Transferable {
    private final SCItem _item;
    private final DataFlavor[] _flavors;

    public TransferableSCItem(SCItem item) {
        _item = item;
        List<DataFlavor> flavors = new ArrayList<DataFlavor>();
        for (Class<?> c = item.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            flavors.add(new DataFlavor(c, c.getName()));
        }
        _flavors = flavors.toArray(new DataFlavor[0]);
    }

    public SCItem getSCItem() {
        return _item;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return _flavors.clone();
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        for (DataFlavor f : _flavors) {
            if (f.equals(flavor)) {
                return true;
            }
        }
        return false;
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return _item;
    }
}
