/*
 * Lists the server's blocked processes in a details panel of a processes container. getHeadings
 * defines six columns, and populate fills the rows. populate first clears the current rows, then
 * opens a ProcessesCtrSO on the parent's connection. Each ProcessSO it returns is wrapped as a
 * ProcessBO owned by the parent container, not by this panel.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.aseplugin.so.ProcessesCtrSO;

import java.sql.SQLException;
import java.util.Vector;

/**
 * 
 * 
 * This class inherits from ASEBaseDetailsContainer.
 * 
 */
public class BlockedProcessesDetailsBO extends ASEBaseDetailsContainer {

    /**
     * Creates this BlockedProcessesDetailsBO object
     */
    public BlockedProcessesDetailsBO(ProcessesCtrBO parent) {
        super(ASEUtils.getString("DNAME_BLOCKED_PROCESSES"), parent);
    }

    /**
     * Set the headers for the Details panel
     */
    public ASEBaseHeader[] getHeadings() {
        // The post-increment gives the six columns positions 0 to 5 in the order they are added.
        int index = 0;
        Vector headers = new Vector();
        headers.addElement(new ASEBaseHeader(ASEUtils
                .getString("DISP_ID_TEXT"), index++, 50, ASEBaseHeader.NUMBER));
        headers.addElement(new ASEBaseHeader(ASEUtils
                .getString("DISP_BLOCKING_PROCESS_TEXT"), index++, 80,
                ASEBaseHeader.NUMBER));
        headers.addElement(new ASEBaseHeader(ASEUtils
                .getString("DISP_TABLE_ID_TEXT"), index++, 70,
                ASEBaseHeader.NUMBER));
        headers.addElement(new ASEBaseHeader(ASEUtils
                .getString("HDR_TABLE_NAME"), index++, 140));
        headers.addElement(new ASEBaseHeader(ASEUtils
                .getString("DISP_DB_NAME_TEXT"), index++, 140));
        headers.addElement(new ASEBaseHeader(ASEUtils
                .getString("DISP_ACQUIRED_LOCK_TYPE"), index++, 125));

        return (ASEBaseHeader[]) headers
                .toArray(new ASEBaseHeader[headers.size()]);
    }

    void populate() throws SQLException {

        // Clearing first lets repeated refreshes replace the rows instead of appending duplicates.
        clearItems();

        ProcessesCtrSO pctr = new ProcessesCtrSO(getParent().getConnection(),
                null, true);

        /*
         * Here we open and fill the BlockedProcessesDetails panel with Blocked
         * process items
         */
        Vector items = (Vector) pctr.open(1, null);

        // A null result from open leaves the panel empty instead of failing.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ProcessSO pso = ((ProcessSO) items.elementAt(i));
                ProcessBO pbo = new ProcessBO(pso, getParent());

                this.addItem(pbo);
            }
        }
    }
}
