/*
 * Abstract base for SDC instance containers that defines the column indexes and headings of the
 * instance list, a default attribute value and a container-type field that starts at 1.
 * SDCInstancesCtrBO overrides the type accessors and getAttributes, so for that subclass the type
 * is stored on its SDCInstancesCtrSO instead of in this field.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.Icon;

public abstract class SDCInstsCtrBO extends ASEBaseContainer2 {
    /**
     * These indexes are passed to ASEBaseHeader as column keys; INSTANCE_LOADSCORE (5) is defined
     * but has no heading below.
     */
    static final int INSTANCE_NAME = 0;
    static final int INSTANCE_ID = 1;
    static final int INSTANCE_STATE = 2;
    static final int INSTANCE_HOSTPORT = 3;
    static final int INSTANCE_STARTTIME = 4;
    static final int INSTANCE_LOADSCORE = 5;
    static final int INSTANCE_CONNECTIONS= 6;
    static final int INSTANCE_ENGINES = 7;
    //media type on the container
    private int _instanceCtrType = 1;

    public SDCInstsCtrBO(String name, ASEBaseContainer2 bo) {
        super(name, bo);
    }

    public SDCInstsCtrBO(String name, ASEBaseContainer2 bo, SOItemInterface oi,
        Icon icon) {
        super(name, bo, oi, icon);
    }

    @Override
	public ASEBaseHeader[] getHeadings() {
        // The array holds seven headings in this order, with the third constructor argument
        // varying from 50 to 170 per column.
        ASEBaseHeader nameHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_NAME"), INSTANCE_NAME, 170);
        ASEBaseHeader idHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_ID"), INSTANCE_ID, 50);
        ASEBaseHeader stateHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_STATE"), INSTANCE_STATE, 125);
        ASEBaseHeader hostPortHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_HOSTPORT"), INSTANCE_HOSTPORT, 125);
        ASEBaseHeader startTimeHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_STARTTIME"), INSTANCE_STARTTIME, 80);
        ASEBaseHeader connectionsHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_CONNECTIONS_ACTIVE"), INSTANCE_CONNECTIONS, 50);
        ASEBaseHeader enginesOnlineHdr = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_ENGINES_ONLINE"), INSTANCE_ENGINES, 50);
        return new ASEBaseHeader[] {
            nameHdr, idHdr, stateHdr,hostPortHdr, startTimeHdr, connectionsHdr, enginesOnlineHdr};
    }

    @Override
	public int getAttributes() {
        // Subclasses may override this; SDCInstancesCtrBO returns -5 only for container type 1.
        return -5;
    }

    public void setInstanceCtrType(int type) {
        _instanceCtrType = type;
    }

    public int getInstanceCtrType() {
        return _instanceCtrType;
    }
}
