/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central.viewer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Enumeration;
import java.util.Vector;

/** The items copied to the console's clipboard at once; the console pastes them as a list. */
public class TransferableItems implements Transferable {
    /** The flavor of the whole list: its data is a java.util.Vector of TransferableSCItem. */
    private static final DataFlavor ITEMS_FLAVOR = new DataFlavor(Vector.class, "TransferableItems");

    private final Vector _items = new Vector();

    public TransferableItems() {
    }

    public void addTransferable(TransferableSCItem item) {
        _items.add(item);
    }

    /** The TransferableSCItems, in the order they were added. */
    public Enumeration elements() {
        return _items.elements();
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] {ITEMS_FLAVOR};
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return ITEMS_FLAVOR.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return new Vector(_items);
    }
}
