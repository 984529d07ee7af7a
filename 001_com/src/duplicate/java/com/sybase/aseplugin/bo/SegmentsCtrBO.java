/*
 * Lists the segments of one database as SegmentBO rows, built from SegmentsCtrSO for the database
 * SO of the parent DatabaseBO. A name filter set through setFilterCriteria applies only to the
 * next getItems, which resets it to "%" afterward. With the "%" value, the list also starts with
 * the add-segment wizard entry unless the database is read only. The creation menu is built on
 * first request and then reused.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.SegmentsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

public class SegmentsCtrBO extends ASEBaseContainer2 {

    /**
     * "%" means list every segment; any other value is handed to SegmentsCtrSO as a filter.
     */
    private String _segmentName="%";

    public SegmentsCtrBO(DatabaseBO b) {
        super(MessageText.getString("DNAME_SEGMENTS"), b,b.getSO());
    }

    public ASEBaseHeader[] getHeadings(){
        ASEBaseHeader h1=new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),         0,170);
        ASEBaseHeader h2=new ASEBaseHeader(MessageText.getString("DISP_LAST_CHANCE_TEXT"),        1,80);
        ASEBaseHeader h3=new ASEBaseHeader(MessageText.getString("DISP_SIZE_MB_TEXT"),      2,80, 1);
        ASEBaseHeader h4=new ASEBaseHeader(MessageText.getString("DISP_USED_MB_TEXT"),           3,80, 1);
        ASEBaseHeader h5=new ASEBaseHeader(MessageText.getString("DISP_FREE_MB_TEXT"),      4,80, 1);
        return new ASEBaseHeader[] {h1,h2,h3,h4,h5};
    }

    /**
     * Must be called before the getItems it should affect, because that one call consumes the
     * value.
     */
    public void setFilterCriteria(String segmentName){
        _segmentName = segmentName;
    }

    public AddWizTemplateBO2 getWizTemplateBO(){
        DatabaseBO db_BO = (DatabaseBO)getParent();
        SegmentSO s = new SegmentSO(getConnection(),(DatabaseSO)db_BO.getSO());
        return new SegmentWizTemplateBO(s,this);
    }

    public Vector getItems(int item) throws SQLException {
        DatabaseBO db_BO = (DatabaseBO)getParent();
        DatabaseSO db_SO = (DatabaseSO) db_BO.getSO();

        SegmentsCtrSO ctrSO = new SegmentsCtrSO(getConnection(), (DatabaseSO)db_BO.getSO());
        Vector t=new Vector();
        // '%' means that the user wants to display all items, send createNew icon item
        // unless the database is read only
        if (_segmentName.equals("%") && db_SO.getOption("DB_OP_READ_ONLY")==false){
            t.addElement(getWizTemplateBO());
        } else {
            ctrSO.setFilterCriteria(_segmentName);
        }

        for (Iterator i = ctrSO.open(1).iterator(); i.hasNext();){
            t.addElement(new SegmentBO ((SegmentSO)i.next(), this));
        }
        // Reset after each fetch, so a later refresh lists all segments again.
        _segmentName="%";
        return t;
    }

    public SCMenu getCreationMenu() {
        // Built once and reused, with no read-only or role check on this path.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu =  new DefaultSCMenu();
        String itemName = MessageText.getString("MSG_SEGMENT_TYPE");
        String hint = MessageText.getString("CREATION_HINT_NEW_SEGMENT");
        ASEMenuItem addItem = new ASEMenuItem(
                3060,
                itemName,
                hint,
                Support.getMnemonic("CREATION_MNEM_NEW_SEGMENT"),
        SegmentBO.SEGMENT_ICON);
        _creationMenu.addItem(addItem);
        return _creationMenu;
    }
}
