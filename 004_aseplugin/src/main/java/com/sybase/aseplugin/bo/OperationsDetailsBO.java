/*
 * Fills a details panel with one row per operation exposed by the parent server's MBean. populate
 * reads the MBean's operation info and wraps each entry in an OperationSO and an OperationBO. It
 * does nothing once the panel is open, and a failure while fetching leaves only the rows added
 * before it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.MBeanSO;
import com.sybase.aseplugin.so.OperationSO;
import com.sybase.aseplugin.so.ServerSO;

import javax.management.MBeanOperationInfo;

public class OperationsDetailsBO extends ASEBaseDetailsContainer {

    //
    // Constructors
    //
    public OperationsDetailsBO(ServerBO p) {
        super(ASEUtils.getString("DNAME_AGENT_OPERATIONS"), p);
    }

    //
    // Override from BaseDetails
    //
    public ASEBaseHeader[] getHeadings() {

        // Column indexes 0 to 3 set the order as name, description, signature and return type; the
        // third argument is the width given to each header.
        ASEBaseHeader nameHeader = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0,
                170);
        ASEBaseHeader descrHeader = new ASEBaseHeader(ASEUtils.getString("DISP_DESC_TEXT"), 1,
                280);
        ASEBaseHeader sigHeader = new ASEBaseHeader(ASEUtils.getString("DISP_SIGNATURE_TEXT"),
                2, 170);
        ASEBaseHeader rtyoeHeader = new ASEBaseHeader(ASEUtils.getString("DISP_RETURN_TYPE_TEXT"),
                3, 170);

        return new ASEBaseHeader[] { nameHeader, descrHeader, sigHeader, rtyoeHeader };
    }

    void populate() {
        // Once the panel is opened its rows are kept, so a later call does not read the MBean
        // again.
        if (isOpened()) {
            return;
        }
        clearItems();

        ServerBO srvBo = (ServerBO) getParent();
        ServerSO srvSO = (ServerSO) srvBo.getSO();

        // get the MBeanInfo for the base of agent services
        MBeanSO mBeanSO = null;

        try {
            mBeanSO = srvSO.getMBean();
            MBeanOperationInfo[] operations = mBeanSO.getMBeanInfo().getOperations();

            for (int i = 0; i < operations.length; i++) {
                OperationSO opSO = new OperationSO(mBeanSO, operations[i]);
                addItem(new OperationBO(this, opSO));
            }

        } catch (Exception e) {
            // can't do much for the error
        }

    }
}
