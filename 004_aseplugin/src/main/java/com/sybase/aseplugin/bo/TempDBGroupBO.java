/*
 * Node for one temporary database group that lists the temp databases bound to it. getItems asks
 * the group SO for its members and resolves each one through ContainerViewBO to an existing
 * DatabaseBO, so the group shows nodes found by that lookup rather than building new ones. Both
 * the headings and the member lookup branch on whether the server is a cluster, because on a
 * cluster each member also carries an instance name. A group named "default" offers no delete.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TempDBGroupProperties;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;

public class TempDBGroupBO extends DBsCtrBO
{
    public static final ImageIcon TEMP_DB_GROUP_ICON = new ImageIcon(ASEImages.getTempDBGroupSmallImage());

    public static final ImageIcon NEW_TEMP_DB_GROUP_ICON = new ImageIcon(ASEImages.getNewTempDBGroupImage());

    public TempDBGroupBO(TempDBsGroupsCtrBO parent, TempDBGroupSO so)
    {
        super(parent, so, TEMP_DB_GROUP_ICON);
    }

    @Override
    public ASEBaseHeader[] getHeadings()
    {
        ServerBO so = ContainerViewBO.getServerBO(getConnection());
        // Only cluster servers get the instance column, placed second in the returned array.
        if (so.isCluster())
        {
            ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
            ASEBaseHeader instance = new ASEBaseHeader(ASEUtils.getString("DNAME_SDC_INSTANCE_NAME"),
                4, 125);
            ASEBaseHeader owner = new ASEBaseHeader(ASEUtils.getString("MSG_OWNER"), 1, 70);
            ASEBaseHeader size = new ASEBaseHeader(ASEUtils.getString("DISP_SIZE_MB_TEXT"),
                2, 70, ASEBaseHeader.NUMBER);
            ASEBaseHeader time = new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"),
                3, 140, ASEBaseHeader.DATE);

            return new ASEBaseHeader[] {
                name,
                instance,
                owner,
                size,
                time};
        }
        else
        {
            ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
            ASEBaseHeader owner = new ASEBaseHeader(ASEUtils.getString("MSG_OWNER"), 1, 70);
            ASEBaseHeader size = new ASEBaseHeader(ASEUtils.getString("DISP_SIZE_MB_TEXT"),
                2, 70, ASEBaseHeader.NUMBER);
            ASEBaseHeader time = new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"),
                3, 140, ASEBaseHeader.DATE);

            return new ASEBaseHeader[] {name, owner, size, time};
        }
    }

    @Override
    public Vector getItems(int mode) throws SQLException
    {
        TempDBGroupSO dbg_so = (TempDBGroupSO)getSO();
        TempDBsCtrBO dbg_parent = (TempDBsCtrBO)((TempDBsGroupsCtrBO)getParent()).getParent();
        ASConnection connection = dbg_so.getConnection();
        ServerBO so = ContainerViewBO.getServerBO(connection);
        Vector dbbos = new Vector();
        // open(1) returns the members as a Vector, or null, in which case an empty Vector is
        // returned.
        Vector dba_dbs = (Vector)dbg_so.open(1);
        if (dba_dbs != null)
        {
            // The element type depends on the connection: on a cluster each element is a String
            // array, otherwise a plain String name.
            if (connection.isCluster())
            {
                // each entry holds the database name and the instance name
                for (int i = 0; i < dba_dbs.size(); i++)
                {
                    String[] inst_dbname = (String[])dba_dbs.elementAt(i);
                    // Null entries are skipped, and entries that resolve to no DatabaseBO are left
                    // out too, so the result can be shorter than the SO's list.
                    if (inst_dbname == null)
                    {
                        continue;
                    }
                    // Element 1 is passed before element 0: for {"ltdb_a", "inst2"} the lookup
                    // receives "inst2" and then "ltdb_a".
                    DatabaseBO dbbo = ContainerViewBO.getSDCLocalTempDBBO(so, inst_dbname[1], inst_dbname[0]);
                    if (null != dbbo)
                    {
                        dbbos.addElement(dbbo);
                    }
                }
            }
            else
            {
                for (int i = 0; i < dba_dbs.size(); i++)
                {
                    String dbname = (String)dba_dbs.elementAt(i);
                    if (dbname == null)
                    {
                        continue;
                    }
                    DatabaseBO dbbo = ContainerViewBO.getDatabaseBO(so, dbname);
                    if (null != dbbo)
                    {
                        dbbos.addElement(dbbo);
                    }
                }
            }
        }
        return dbbos;
    }

    @Override
    public boolean includeDelete()
    {
        // The comparison ignores case, so "DEFAULT" or "Default" also turns delete off.
        return !getSO().getName().equalsIgnoreCase("default");
    }

    @Override
    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return new TempDBGroupProperties((TempDBGroupSO)getSO(), this);
    }
}
