/*
 * Represents one job-history entry as a list item with the scheduled-job icon. Its context menu is
 * built once and cached, and offers View Log, Delete and Properties. Choosing View Log sends
 * CMD_VIEW_LOG back through onCommand, which opens an output dialog for each selected history
 * entry. Any other command goes to the superclass. The properties dialog is built from the entry's
 * JobHistorySO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.JobOutputDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.JobHistoryProperties;
import com.sybase.aseplugin.so.JobHistorySO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Job history BO class
 */
public class JobHistoryBO extends ASEBaseItem2
{

    private static final Icon _image =
        new ImageIcon(ASEImages.getScheduledJobSmallImage());


    /// The command used for viewing the job history log.
    ///
    public static final int CMD_VIEW_LOG  = 3001;



    public JobHistoryBO(SOItemInterface soii, ASEBaseContainer2 parent)
    {
        super(soii,parent,_image);
    }


    /**
     * The first call builds the menu and later calls return the same instance, so the three items
     * are created only once.
     */
    public SCMenu getContextMenu()
    {
        if (_contextMenu != null)
            return _contextMenu;

        _contextMenu = new DefaultSCMenu();

        // The item carries CMD_VIEW_LOG, so selecting it arrives at onCommand below with that
        // command value.
        ASEMenuItem item = new ASEMenuItem(
            CMD_VIEW_LOG,
            MessageText.getString("CONTEXT_MENU_VIEWLOG_TEXT"),
            MessageText.getString("CONTEXT_MENU_VIEWLOG_HINT"),
            Support.getMnemonic("CONTEXT_MENU_VIEWLOG_MNEM"));
        _contextMenu.addItem(item);

        _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }


    public void onCommand(JFrame f, int command, Enumeration list, int count)
    {
        if (command == CMD_VIEW_LOG)
        {
            // Every selected object is checked and anything that is not a JobHistoryBO is skipped.
            // For example, a selection of three history entries and one other item calls
            // showDialog three times.
            while (list.hasMoreElements())
            {
                Object o = list.nextElement();

                if (o instanceof JobHistoryBO)
                {
                    JobHistoryBO bo = (JobHistoryBO)o;
                    JobHistorySO so = (JobHistorySO)bo.getSO();

                    // The dialog's owner is Support.getViewerFrame(), not the frame f passed to
                    // onCommand.
                    JobOutputDialog.showDialog(
                        Support.getViewerFrame(),so);
                }
            }
        }
        else
            super.onCommand(f,command,list,count);
    }


    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        // The constructor accepts any SOItemInterface, so this cast throws ClassCastException
        // unless the item was built over a JobHistorySO.
        JobHistorySO so = (JobHistorySO)getSO();
        return new JobHistoryProperties(so, getParent() );
    }



}
