/*
 * Lists the server's current locks. Each call to getItems opens a new LocksCtrSO on the connection
 * and wraps every returned LockSO in a LockBO. getHeadings supplies the matching columns and adds
 * an instance-id column only on cluster connections.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.so.LockSO;
import com.sybase.aseplugin.so.LocksCtrSO;

import java.sql.SQLException;
import java.util.Vector;

public class LocksCtrBO extends ASEBaseContainer2 {
  public LocksCtrBO(ServerBO parent) {
    super(ASEUtils.getString("DNAME_LOCKS"), parent);
  }

  /**
   * A fresh container SO is opened on every call, so lock data is read again each time; a null
   * result from open yields an empty vector.
   */
  public Vector getItems(int selectedColumn) throws SQLException {
    Vector itemBOs = new Vector();
    LocksCtrSO ctrSO = new LocksCtrSO(getConnection());
    Vector itemSOs = (Vector)ctrSO.open(1, null);

    if (itemSOs != null) {
      for (int i = 0; i < itemSOs.size(); i++) {
        // Every LockBO gets this container as its parent.
        itemBOs.addElement(new LockBO((LockSO)itemSOs.elementAt(i), this));
      }
    }

    return itemBOs;
  }

  public ASEBaseHeader[] getHeadings() {
    // Column numbers are handed out in statement order, 0 through 11, so reordering these
    // statements changes which index each header is bound to.
    int colNumber = 0;
    ASEBaseHeader idHeader = new ASEBaseHeader(ASEUtils.getString("DISP_TABLE_ID_TEXT"),
                                               colNumber++, 125, ASEBaseHeader.NUMBER);
    ASEBaseHeader nameHeader = new ASEBaseHeader(ASEUtils.getString("HDR_TABLE_NAME"),
                                               colNumber++, 125);
    ASEBaseHeader dbNameHeader = new ASEBaseHeader(ASEUtils.getString("DISP_DB_NAME_TEXT"),
                                               colNumber++, 125);
    ASEBaseHeader loginHeader = new ASEBaseHeader(ASEUtils.getString("DISP_LOGIN_TEXT"),
                                               colNumber++, 80);
    ASEBaseHeader pageHeader = new ASEBaseHeader(ASEUtils.getString("HDR_PAGE"),
                                               colNumber++, 80, ASEBaseHeader.NUMBER);
    ASEBaseHeader editHeader = new ASEBaseHeader(ASEUtils.getString("DISP_EDIT_ROW"),
                                               colNumber++, 50, ASEBaseHeader.NUMBER);
    ASEBaseHeader typeHeader = new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_TEXT"),
                                               colNumber++, 80);
    ASEBaseHeader classHeader = new ASEBaseHeader(ASEUtils.getString("DISP_CLASS_TEXT"),
                                               colNumber++, 125);
    ASEBaseHeader spidHeader = new ASEBaseHeader(ASEUtils.getString("DISP_SPID_TEXT"),
                                               colNumber++, 50, ASEBaseHeader.NUMBER);
    ASEBaseHeader fidHeader = new ASEBaseHeader(ASEUtils.getString("DISP_FID_TEXT"),
                                               colNumber++, 50, ASEBaseHeader.NUMBER);
    ASEBaseHeader transactionHeader = new ASEBaseHeader(ASEUtils.getString("DISP_TRANSACTION_TEXT"),
                                               colNumber++, 80);
    // The instance-id header takes index 11 and is the only column dropped on non-cluster servers,
    // which leaves indices 0 to 10.
    ASEBaseHeader clusterSdcHeader = new ASEBaseHeader(ASEUtils.getString("DISP_SDC_INSTANCE_ID_TEXT"),
                                               colNumber++, 80);

    // Both arrays list the headers in the same order as their column numbers.
    if ((getConnection()).isCluster()) {
      return new ASEBaseHeader[] {idHeader, nameHeader, dbNameHeader, loginHeader, pageHeader, editHeader,
                                  typeHeader, classHeader, spidHeader, fidHeader, transactionHeader, clusterSdcHeader};
    } else
      return new ASEBaseHeader[] {idHeader, nameHeader, dbNameHeader, loginHeader, pageHeader, editHeader,
                                  typeHeader, classHeader, spidHeader, fidHeader, transactionHeader};
  }
}
