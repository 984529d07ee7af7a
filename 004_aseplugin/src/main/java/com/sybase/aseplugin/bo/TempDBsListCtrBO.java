/*
 * List container for temp databases; TempDBsCtrBO builds it as its second child. It lists each
 * temp database as a DatabaseBO and, when the connection reports isIMDBApplicable, appends an
 * IMTempDBsListCtrBO after them. Command 3070 opens DatabaseWizard for a new TempDBSO, and the
 * wizard's title depends on the container type the parent set.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.DatabaseWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.TempDBSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class TempDBsListCtrBO extends DBsCtrBO
{
    public TempDBsListCtrBO(TempDBsCtrBO parent)
    {
        super(ASEUtils.getString("DNAME_TEMP_DBS_LIST_VIEW"), parent);
        // Only this constructor sets a container SO, with type 3. The name-and-parent constructor
        // sets none here.
        DatabasesCtrSO so = new DatabasesCtrSO(getConnection());
        so.setDatabaseType(3);
        setCtrSO(so);
    }

    public TempDBsListCtrBO(String name, ASEBaseContainer2 parent)
    {
        super(name, parent);
    }

    @Override
    public ASEMenuItem[] getCreationMenuItems()
    {
        ASEMenuItem mi_tempdb = new ASEMenuItem(3070,
            ASEUtils.getString("DISP_TEMPORARY_DB_TEXT"), ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE"),
            Support.getMnemonic("CREATION_MNEM_NEW_DATABASE"), DatabaseBO.TEMP_DATABASE_ICON);

        return new ASEMenuItem[] {mi_tempdb};
    }

    @Override
    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton btn_tempdb = new ASEToolBarButton(3070,
            DatabaseBO.NEW_TEMP_DATABASE_ICON, ASEUtils.getString("DISP_TEMPORARY_DB_TEXT"),
            ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE"));
        return new ASEToolBarButton[] {btn_tempdb};
    }

    @Override
    public ASEBaseItem2 getItemBO(ASEBaseItemSO soi)
    {
        // Casts to TempDBSO, so the container SO must return TempDBSO items even though the node
        // is a plain DatabaseBO.
        return new DatabaseBO(this, (TempDBSO)soi);
    }

    public Vector getTempDBListItems(int mode, Object[] preopenValues) throws Exception
    {
        // The mode argument is not passed on, and mode 1 is always used.
        return super.getItems(1, preopenValues);
    }

    @Override
    public Vector getItems(int mode, Object[] preopenValues) throws Exception
    {
        Vector tempDbs = getTempDBListItems(mode, preopenValues);

        Vector vi = new Vector();
        vi.addAll(tempDbs);
        // The nested container goes after the temp databases and is kept out of sorting: with 4
        // temp databases the sort end index is 4, so the container at index 4 stays last.
        if (getConnection().isIMDBApplicable())
        {
            vi.addElement(new IMTempDBsListCtrBO(this));
        }

        // only the temp databases take part in sorting
        setSortEndIndex(tempDbs.size());

        return vi;
    }

    @Override
    public int getAttributes()
    {
        return -5;
    }

    @Override
    public void onCommand(JFrame frame, int commandCode, Enumeration items, int details)
    {
        if (commandCode == 3070)
        {
            DatabasesCtrSO so = new DatabasesCtrSO(this.getConnection());
            DatabaseSO newSO = new TempDBSO(this.getConnection(), "", so);
            // Types 3 and 6 get the plain temp database title and type 7 the instance-local title.
            // Any other type opens no wizard, although the SO has already been built.
            newSO.setDBType(getDatabaseCtrType());
            switch (getDatabaseCtrType())
            {
                case 3:
                case 6:
                    ASEBaseDialog2.showDialog(frame, new DatabaseWizard(newSO, this, ASEUtils
                        .getString("MSG_ADD_TEMP_DATABASE")));
                    break;
                case 7:
                    ASEBaseDialog2.showDialog(frame, new DatabaseWizard(newSO, this, ASEUtils
                        .getString("MSG_ADD_TEMP_DATABASE_SDC_LOCAL")));
                    break;
                default:
                    break;
            }
        }
        else
        {
            super.onCommand(frame, commandCode, items, details);
        }
    }
}
