/*
 * Container for temp database groups, created under TempDBsCtrBO. getItems wraps each group the
 * container SO opens in a TempDBGroupBO, and if the server returns an empty list it asks the user
 * and can create a group named "default" on the spot. The new-group menu item and toolbar button
 * appear only when isSupportCreation passes its version check, and their command opens
 * TempDBGroupWizard on a fresh unnamed group SO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.TempDBGroupWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.TempDBGroupSO;
import com.sybase.aseplugin.so.TempDBsGroupsCtrSO;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class TempDBsGroupsCtrBO extends ASEBaseContainer2
{
    private final static int CMD_NEW_TEMP_DATABASE_GROUP = 3001;

    public TempDBsGroupsCtrBO(TempDBsCtrBO parent)
    {
        super(ASEUtils.getString("DNAME_TEMP_DBS_GROUP_VIEW"), parent);
        setCtrSO(new TempDBsGroupsCtrSO(getConnection()));
    }

    @Override
    public ASEBaseHeader[] getHeadings()
    {
        ASEBaseHeader dbname = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
        return new ASEBaseHeader[] {dbname};
    }

    @Override
    public ASEMenuItem[] getCreationMenuItems()
    {
        if (!isSupportCreation())
        {
            return null;
        }
        ASEMenuItem mi_dbgroup = new ASEMenuItem(CMD_NEW_TEMP_DATABASE_GROUP,
            ASEUtils.getString("MSG_TEMPDB_GROUP"), ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE_GROUP"),
            Support.getMnemonic("CREATION_MNEM_NEW_TEMP_DATABASE_GROUP"), TempDBGroupBO.TEMP_DB_GROUP_ICON);

        return new ASEMenuItem[] {mi_dbgroup};
    }

    @Override
    public ASEToolBarButton[] getCreationButtons()
    {

        if (!isSupportCreation())
        {
            return null;
        }
        ASEToolBarButton btn_dbgroup = new ASEToolBarButton(CMD_NEW_TEMP_DATABASE_GROUP,
            DatabaseBO.NEW_TEMP_DATABASE_ICON, ASEUtils.getString("MSG_TEMPDB_GROUP"),
            ASEUtils.getString("CREATION_HINT_NEW_TEMP_DATABASE_GROUP"));

        return new ASEToolBarButton[] {btn_dbgroup};
    }

    /**
     * Creating temp database groups is supported on servers newer than 15.0.1, and on 15.0.1 only for a cluster.
     */
    public boolean isSupportCreation()
    {
        String version = getConnection().getVersion();
        // Versions are compared as strings: "15.0.2" and "15.5" sort after "15.0.1" and pass,
        // "15.0.1" itself passes only on a cluster, and "15.0" sorts before it and fails.
        if (version.compareTo("15.0.1") > 0
            || (version.compareTo("15.0.1") == 0 && getConnection().isCluster()))
        {
            return true;
        }
        return false;
    }

    @Override
    public ASEBaseItem2 getItemBO(ASEBaseItemSO soi)
    {
        // Unlike getItems, this builds the group BO without setting its container type.
        return new TempDBGroupBO(this, (TempDBGroupSO)soi);
    }

    @Override
    public Vector getItems(int mode, Object[] preopenValues) throws Exception
    {
        Vector dbgroups = new Vector();
        // A null result gives an empty list without any question, and the question is asked only
        // when the result is non-null and empty.
        Vector dbgs = (Vector)getCtrSO().open(mode, preopenValues);
        if (dbgs != null)
        {
            if (dbgs.size() > 0)
            {
                for (int i = 0; i < dbgs.size(); i++)
                {
                    TempDBGroupBO gbo = new TempDBGroupBO(this, (TempDBGroupSO)dbgs.elementAt(i));
                    // Every group BO gets container type 3, whether or not the server is a
                    // cluster.
                    gbo.setDatabaseCtrType(3);
                    dbgroups.addElement(gbo);
                }
            }
            else
            {
                // no groups yet: offer to create the default group
                int opr = Support.showQuestionYesNo(ASEUtils.getString("MSG_TEMP_DB_CREATE_QUESTION"));
                // Only a Yes answer creates the group. Any other answer leaves the list empty.
                if (opr == JOptionPane.YES_OPTION)
                {
                    TempDBGroupSO so = new TempDBGroupSO(getConnection());
                    so.setName("default");
                    // create() runs before the BO is added, so if it throws, the exception leaves
                    // getItems and no group is listed.
                    so.create();
                    dbgroups.addElement(new TempDBGroupBO(this, so));
                }

            }
        }
        return dbgroups;
    }

    @Override
    public int getAttributes()
    {
        return -5;
    }

    @Override
    public void onCommand(JFrame frame, int commandCode, Enumeration items, int details)
    {
        if (commandCode == CMD_NEW_TEMP_DATABASE_GROUP)
        {
            // The SO starts with an empty name and its own container SO, and the wizard fills it
            // in.
            TempDBGroupSO so = new TempDBGroupSO(this.getConnection(), "", new TempDBsGroupsCtrSO(getConnection()));
            ASEBaseDialog2.showDialog(frame, new TempDBGroupWizard(so, this));
        }
        else
        {
            // All other command codes go to ASEBaseContainer2's handling.
            super.onCommand(frame, commandCode, items, details);
        }
    }

}
