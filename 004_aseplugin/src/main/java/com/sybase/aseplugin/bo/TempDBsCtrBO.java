/*
 * Temporary databases container that can sit under the databases container or under a cluster
 * instance, and chooses its children and commands by that parent. On a non-cluster server, or on a
 * cluster under the databases container, getItems builds two children: a groups container and a
 * list container. Under an instance it returns the list container's own items directly instead.
 * The list container built last is kept in tempDBList and receives every command sent here, so
 * getItems must run before onCommand.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.SDCInstanceSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class TempDBsCtrBO extends DBsCtrBO
{
    /**
     * Both fields are replaced with new instances on each getItems call rather than reused.
     */
    private TempDBsGroupsCtrBO tempDBGroups;
    private TempDBsListCtrBO tempDBList;

    public TempDBsCtrBO(DatabasesCtrBO databases)
    {
        super(ASEUtils.getString("DNAME_TEMP_DBS"), databases);
    }

    public TempDBsCtrBO(SDCInstanceBO instance)
    {
        super(ASEUtils.getString("DNAME_SDC_LOCAL_TEMP_DBS"), instance);
    }

    @Override
    public ASEBaseHeader[] getHeadings()
    {
        // Under the databases container only a name column is shown, while under an instance the
        // DBsCtrBO headings apply.
        if (_parent instanceof DatabasesCtrBO)
        {
            ASEBaseHeader dbname = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0,
                280);
            return new ASEBaseHeader[] {dbname};
        }
        else
        {
            return super.getHeadings();
        }
    }

    @Override
    public ASEMenuItem[] getCreationMenuItems()
    {
        ASEMenuItem mi_tempdb = null;
        // Creating a local temp database is offered only under a cluster instance, and every other
        // parent gets null.
        if (getParent() instanceof SDCInstanceBO)
        {
            mi_tempdb = new ASEMenuItem(3070,
                ASEUtils.getString("MSG_TEMP_DATABASE_SDC_LOCAL"),
                ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE"),
                Support.getMnemonic("CREATION_MNEM_NEW_DATABASE"), DatabaseBO.TEMP_DATABASE_ICON);

            return new ASEMenuItem[] {mi_tempdb};
        }
        else
        {
            return null;
        }
    }

    @Override
    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton btn_tempdb = null;
        if (getParent() instanceof SDCInstanceBO)
        {
            btn_tempdb = new ASEToolBarButton(3070,
                DatabaseBO.NEW_TEMP_DATABASE_ICON, ASEUtils.getString("MSG_TEMP_DATABASE_SDC_LOCAL"),
                ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE"));

            return new ASEToolBarButton[] {btn_tempdb};
        }
        else
        {
            return null;
        }
    }

    @Override
    public Vector getItems(int mode)
    {
        if (_so.getConnection().isCluster())
        {
            if (_parent instanceof DatabasesCtrBO)
            {
                Vector items = new Vector();
                tempDBGroups = new TempDBsGroupsCtrBO(this);
                items.add(tempDBGroups);
                tempDBList = new TempDBsListCtrBO(this);
                // Type 6 is set on both the list BO and its SO, and TempDBsListCtrBO.onCommand
                // reads the BO's type to choose the wizard title.
                tempDBList.setDatabaseCtrType(6);
                ((DatabasesCtrSO)tempDBList.getCtrSO()).setDatabaseType(6);
                items.add(tempDBList);
                return items;
            }
            else if (_parent instanceof SDCInstanceBO)
            {
                tempDBList = new TempDBsListCtrBO(this);
                // Type 7 is used here, and the instance's id and name are copied from the parent's
                // SDCInstanceSO onto the list SO.
                tempDBList.setDatabaseCtrType(7);
                ((DatabasesCtrSO)tempDBList.getCtrSO()).setSDCInstanceId(((SDCInstanceSO)_parent.getSO()).getId(),
                    ((SDCInstanceSO)_parent.getSO()).getName());
                try
                {
                    // Returns the list's items rather than the list container itself, so under an
                    // instance the temp databases appear with no intermediate node.
                    return tempDBList.getItems(mode, null);
                }
                catch (Exception e)
                {
                    // After the error is shown, the method falls through and returns an empty
                    // Vector, the same result given to a cluster parent of any other type.
                    Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
                }

            }
            return new Vector();
        }
        Vector items = new Vector();
        tempDBGroups = new TempDBsGroupsCtrBO(this);
        items.add(tempDBGroups);
        tempDBList = new TempDBsListCtrBO(this);
        // Non-cluster servers use type 3 on both the BO and the SO, the same type the
        // TempDBsListCtrBO constructor already set on its SO.
        tempDBList.setDatabaseCtrType(3);
        ((DatabasesCtrSO)tempDBList.getCtrSO()).setDatabaseType(3);
        items.add(tempDBList);
        return items;
    }

    protected TempDBsListCtrBO getTempDBList()
    {
        return tempDBList;
    }

    @Override
    public int getAttributes()
    {
        return -5;
    }

    @Override
    public String getDisplayName(int columnIndex)
    {
        // Only column 0 has a value, and every other column shows an empty string.
        if (columnIndex == 0)
        {
            return super.getDisplayName(columnIndex);
        }
        else
        {
            // TempDBsCtrBO doesn't have properties except name.
            return "";
        }
    }

    @Override
    public void onCommand(JFrame frame, int commandCode, Enumeration items, int details)
    {
        // Every command is forwarded to tempDBList, which stays null until getItems has run, so a
        // command before that throws NullPointerException.
        tempDBList.onCommand(frame, commandCode, items, details);
    }
}
