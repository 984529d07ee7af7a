/*
 * Lists scheduled jobs under a ScheduledJobsCtrBO. getItems first passes the current
 * show-all-users choice to the JobsCtrSO. It adds an Add Job wizard template unless the parent's
 * maximum authorization is null or "js_client_role", then adds one JobBO per JobSO returned by
 * open(1). The creation menu uses the same role rule. The context menu is offered only to
 * administrators and holds one toggle; choosing it flips the flag, updates the checkmark and calls
 * refresh. The inner JobsWizardBO starts each JobWizard with a new JobSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.JobWizard;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.JobsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class JobsCtrBO extends ASEBaseContainer2
{

    /**
     * This is the command id of the show-all-users toggle; onCommand handles it here and passes
     * every other command to the superclass.
     */
    private static final int CMD_ALL_USERS = 3001;

    

    private boolean traceThis = false;
	private ScheduledJobsCtrBO _parentBO;
    private JobsCtrSO          _mySO;
    private ASEMenuItem        _allUsersItem;
    /**
     * The flag starts false in the constructor, is flipped by onCommand, and is passed to the SO
     * at the start of each getItems call.
     */
    private boolean            _showAllUsers;

 


    final static int JOB_NAME    = 1;
    final static int JOB_ID      = 2;
    final static int JOB_OWNER   = 3;
    final static int JOB_CREATED = 4;
    final static int JOB_COMMENT = 5;



    public JobsCtrBO (ScheduledJobsCtrBO parentBO)
    {
        super(MessageText.getString("DNAME_JOBS"), parentBO);

       
        _parentBO = parentBO;
        _mySO = new JobsCtrSO(_parent.getConnection());
        // _mySO and the inherited _so point to the same JobsCtrSO, so base-class code works on the
        // object whose show-all-users flag getItems sets.
        _so = _mySO;

        _showAllUsers = false;
    }




    public ASEBaseHeader[] getHeadings()
    {
        // There are five columns with indexes 0 to 4 and widths 170, 80, 70, 140 and 280; only the
        // ID and creation-date columns pass a fourth argument.
        return new ASEBaseHeader[] {
            new ASEBaseHeader(MessageText.getString("DISP_JOB_NAME_TEXT"),
                0,    170),
            new ASEBaseHeader(MessageText.getString("DISP_ID_TEXT"),
                1,      80,  1),
            new ASEBaseHeader(MessageText.getString("DISP_CREATOR_TEXT"),
                2,   70),
            new ASEBaseHeader(MessageText.getString("DISP_CREATION_DATE_TEXT"),
                3, 140,2),
            new ASEBaseHeader(MessageText.getString("DISP_COMMENT_TEXT"),
                4, 280)};
    }



    public String getDisplayName(int index)
    {
        // Only column 0 gets the base-class name; for example, index 3 returns "".
        return index == 0 ? super.getDisplayName(index) : "";
    }



    public AddWizTemplateBO2 getWizTemplateBO()
    {
        return new JobsWizardBO(_mySO,this);
    }


    public Vector getItems(int mask) throws SQLException
    {
        // The flag is set before open(1), so the query runs with the current choice.
        _mySO.setShowAllUsers(_showAllUsers);

        Vector v = new Vector();

        String	roles = _parentBO.getMaxAuthorization();
        // A null role hides the wizard template as well. With "js_client_role" the list holds only
        // jobs; any other non-null role puts the template first, followed by the jobs.
        if (roles != null && !roles.equals("js_client_role") )
        	v.addElement(getWizTemplateBO());

        // open(1) is cast to Vector and each element to JobSO.
        Vector jobs = (Vector)_mySO.open(1);
        for (int i=0;i<jobs.size();i++)
        {
            v.addElement(new JobBO(this,(JobSO)jobs.elementAt(i)));
        }
        return v;
    }





    public void releaseResources()
    {
        // Clearing both cached menus makes the next getContextMenu or getCreationMenu call build
        // them again; a rebuilt toggle takes the current flag value.
        _contextMenu = null;
        _creationMenu = null;
    }




    public SCMenu getCreationMenu()
    {
    	String	roles = _parentBO.getMaxAuthorization();
    	// The cache check sits inside the role gate, so a null or "js_client_role" authorization
    	// returns null even after the menu has been built.
    	if ( roles != null && !roles.equals("js_client_role") )
    	{
	        if (_creationMenu != null)
	            return _creationMenu;
	
	        _creationMenu = new DefaultSCMenu();
	
	        String text = MessageText.getString("MSG_JOB_TYPE");
	        String hint = MessageText.getString("CREATION_HINT_NEW_JOB");
	        // Command id 3060 is also used by the login and message-subscription creation items in
	        // these files.
	        ASEMenuItem item = new ASEMenuItem(3060, text, hint,
	                            Support.getMnemonic("CREATION_MNEM_NEW_JOB"),
	                            JobBO.JOB_ICON);
	
	        _creationMenu.addItem(item);
	        return _creationMenu;
    	}
    	else 
    		return null;
    }
   
    
    public SCMenu getContextMenu()
    {
        // Non-administrators get no context menu at all, so they cannot show other users' jobs.
        if (!_parentBO.isAdministrator())
            return null;
           

        if (_contextMenu == null)
        {
            _contextMenu = new DefaultSCMenu();
            _allUsersItem = new ASEMenuItem(
                4,
                CMD_ALL_USERS,
                MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_TEXT"),
                MessageText.getString("CONTEXT_MENU_SHOWALLUSERS_JOB_HINT"),
                Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM"));
            // The checkmark starts from the current flag, so it stays correct if the menu is built
            // after a toggle.
            _allUsersItem.setSelected(_showAllUsers);
            _contextMenu.addItem(_allUsersItem);
        }
        return _contextMenu;
    }




    public void onCommand(JFrame f, int command, Enumeration list, int count)
    {
        if (command == CMD_ALL_USERS)
        {
            // Flipping false to true and calling refresh means the next getItems passes true to
            // setShowAllUsers.
            _showAllUsers = !_showAllUsers;
            _allUsersItem.setSelected(_showAllUsers);
            refresh();
        }
        else
            super.onCommand(f,command,list,count);
    }




    /**
     * Its _so and _parent fields hide the same-named fields of the outer class and base class.
     */
    class JobsWizardBO extends AddWizTemplateBO2
    {
        private JobsCtrSO _so;
        private JobsCtrBO _parent;

        public JobsWizardBO(JobsCtrSO so, JobsCtrBO ctr)
        {
            super(so,ctr,MessageText.getString("MSG_ADD_JOB"),
                new ImageIcon(ASEImages.getAddJobImage()));
            _so     = so;
            _parent = ctr;
        }


        /**
         * Returns the wizard dialog
         */
        public ASEBaseWizardDialog2 getWizardDialog()
        {
            // Each call builds a new JobSO on the container's connection, linked to the container
            // SO, so each wizard starts with an empty job.
            JobSO    job = new JobSO(_parent.getConnection(),_so);
            return new JobWizard(job,_parent);
        }
    }
}
