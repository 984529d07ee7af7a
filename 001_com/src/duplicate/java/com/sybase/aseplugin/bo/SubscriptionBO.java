/*
 * Presents one replication subscription as a container node under a ConnectionBO whose own parent
 * must be a ReplicationBO, since the constructor casts through both to reach the status monitor.
 * Opening it lists an add-article template followed by a RepArticleBO for each replicate article
 * found for this DDB, subscription name and connection. Resume and suspend gather a command string
 * from each selected subscription, confirm once, then run them all through execute, which
 * continues past failures and throws the chained errors at the end. The creation and context menus
 * are static, built on first request and shared by every instance.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SubscriptionProp;
import com.sybase.aseplugin.bo.wiz.RepArticleWizard;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.RLStatusMonitor;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class SubscriptionBO extends ASEBaseContainer2 {

	private SubscriptionSO _subSO;
	private ConnectionBO _connBO;
	/**
	 * Static, so one menu object serves all subscriptions; each is built lazily by its getter.
	 */
	private static ASEMenu _creationMenu = null;
	private static ASEMenu _contextMenu = null;

	/**
	 * Column ids used by getHeadings and getDisplayName; headings 2 and 3 have no case in
	 * getDisplayName, so those columns show an empty string.
	 */
	static final int SUB_NAME = 0;
	static final int SUB_REASON = 1;

	/**
	 * Command ids for the context and creation menu items; onCommand dispatches on these beside
	 * 106 and 107.
	 */
	private static final int CMD_RESUME  = 3001;
	private static final int CMD_SUSPEND = 3002;
	private static final int NEW_REP_ARTICLE = 3003;


	SubscriptionBO(ConnectionBO Parent, SubscriptionSO subSO) {

		super(subSO.getLongName() /*name*/,
		      Parent /*Optional (parent of this)*/,
			  subSO /*the SCItemInterface object for this layer (implementation interface)*/);

		/* register to the Status monitor thread */
		RLStatusMonitor monitor = ((ReplicationBO)((ConnectionBO)getParent()).getParent()).getRLStatusMonitor();
		// Registration is skipped when the replication node returns no monitor.
		if (monitor != null) {
			monitor.register(this);
		}

		_connBO = Parent;
		_subSO = subSO;
	}

	public int getEnabledViewerToolBarButtons (Enumeration nTemp) {
	    return(96);
	}

	public String getDDB() {
		return ((SubscriptionSO)getSO()).getDDB();
	}

	public SCMenu getCreationMenu() {
		if (_creationMenu == null) {
			_creationMenu = new ASEMenu();
			_creationMenu.addItem(new ASEMenuItem(NEW_REP_ARTICLE,
			                           MessageText.getString("MSG_ADD_REP_ARTICLE"),
			                           MessageText.getString("MSG_ADD_REP_ARTICLE"),
			                           Support.getMnemonic("CREA_MNEM"),
			                           new ImageIcon(RLImages.getRArtTableSmallImage())));
		}
		return(_creationMenu);
	}

    public java.util.Vector getItems(int mode) throws SQLException {
		Debug.trace(this, "Open() in SubBO - thread: "+Thread.currentThread().getName());

		RepArticleSO repArtCtrSO = new RepArticleSO(getConnection(), getDDB());
		Vector items = new Vector();

		// The template entry always comes first, ahead of any real articles, and gets a fresh
		// RepArticleSO bound to this subscription's DDB.
		items.addElement(new SubscriptionWizTemplateBO(repArtCtrSO, this));

		// extract "normal" rep article's belonging to this
		// publication
		Enumeration e = RepArticleSO.getReplicateArticles(
		                    getConnection(),
								getDDB(),
								getSO().getDisplayName(),
								((ConnectionBO)getParent()).getSO());

		while(e.hasMoreElements()) {
		    RepArticleSO repArtSO = (RepArticleSO) e.nextElement();
		    RepArticleBO repArtBO = new RepArticleBO(this, repArtSO);

		    items.addElement(repArtBO);
		}
		return(items);
    }

	public javax.swing.Icon getImage(boolean isSelected) {
		Icon image = null;

		// States -1, 0 and 3 all map to the down image and 1 to the up image; any other value
		// fails the debug assertion.
		switch(((SubscriptionSO)getSO()).getState()) {
		case -1:
		case 0:
		case 3:
			image =  new ImageIcon(RLImages.getSubscriptionDownSmallImage());
		break;
		case 1:
			image = new ImageIcon(RLImages.getSubscriptionUpSmallImage());
		break;
		default:
			Debug.wassert(false, this, "Invalid Subscription State");
		}
    return(image);
	}

	public String getDisplayName(int column) {
		String name = "";

		switch (column) {
		case SUB_NAME:
			name = getSO().getDisplayName();
		break;

		case SUB_REASON:
			name = ((SubscriptionSO)getSO()).getReasonCode();
		break;
		}
		return(name);
	}

	public SCMenu getContextMenu() {
		if (_contextMenu == null) {
			_contextMenu = new ASEMenu();
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(new ASEMenuItem(CMD_RESUME,
					MessageText.getString("CONTEXT_MENU_RESUME_TEXT"),
					MessageText.getString("CONTEXT_MENU_RESUME_HINT"),
					Support.getMnemonic("ACTN_MNEM_RESUME")));
			_contextMenu.addItem(new ASEMenuItem(CMD_SUSPEND,
					MessageText.getString("CONTEXT_MENU_SUSPEND_TEXT"),
					MessageText.getString("CONTEXT_MENU_SUSPEND_HINT"),
					Support.getMnemonic("ACTN_MNEM_SUSPEND")));
			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
			_contextMenu.addItem(new ASEMenuItem());
			_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return(_contextMenu);
	}

	public boolean isOkToBatch(int operation) {
		return true;
	}

	public void onCommand(JFrame hostFrame, int id, Enumeration selectedItems, int commandContext) {

		switch (id) {
		case 106:
			int ret = Support.showQuestionYesNo(hostFrame,
					MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
			// Nothing happens unless the question returns 0. Each selected SO is removed
			// separately, so a SQLException is reported and the loop moves on to the next item;
			// the wait state ends and the parent refreshes once after all.
			if (ret == 0){
				Support.getViewerSupport().startWait();
			    SubscriptionBO subBO = null;
			    while (selectedItems.hasMoreElements()) {
		    		try {
		    			subBO = (SubscriptionBO)selectedItems.nextElement();
			    		//delete the subscription SO object
		    			subBO.getSO().remove();
		    		} catch(SQLException sqle) {
    					Support.showDetailsError(getClass(),
							sqle.getMessage(), sqle);
    				}
			    }
    			Support.getViewerSupport().endWait();
		    	//refresh the parent
		    	((ConnectionBO)getParent()).refresh();
			}
		break;

		case 107:
			//call the properties dialog ui
			ASEBasePropertiesDialog2 pd = new SubscriptionProp(
							(SubscriptionSO) getSO(),
							getParent());

			// A new properties dialog is built for this subscription only, whatever else is
			// selected.
			ASEBasePropertiesDialog2.showDialog(hostFrame, pd);
		break;

		case CMD_RESUME:
		{	
			// Each selected subscription contributes the string its resume() returns; execute
			// later runs these as commands, and the user is asked only when at least one was
			// gathered.
			Vector resumeSubs = new Vector();
			while (selectedItems.hasMoreElements()) {
        		SubscriptionBO subBO = (SubscriptionBO)selectedItems.nextElement();
				SubscriptionSO s = (SubscriptionSO) subBO.getSO();
				resumeSubs.add(s.resume());
			}
			if (resumeSubs.size() > 0){
				int ques = Support.showQuestionYesNo(hostFrame,
					MessageText.getString("MSG_RESUME_SUB_CONFIRM"));
				// Declining means execute is never called. The parent is refreshed even when
				// execute throws, so commands that did succeed still show up.
				if (ques == 0) {
   					Support.getViewerSupport().startWait();
					try {
   						execute(resumeSubs);
					} catch (SQLException sqle){
						Support.showDetailsError(getClass(),
								sqle.getMessage(), sqle);
					}
					((ConnectionBO) getParent()).refresh();	
   					Support.getViewerSupport().endWait();	
				}
			}
		}
		break;

		case CMD_SUSPEND: 
		{	
			Vector suspendSubs = new Vector();
			while (selectedItems.hasMoreElements()) {
        		SubscriptionBO subBO = (SubscriptionBO)selectedItems.nextElement();
				SubscriptionSO s = (SubscriptionSO) subBO.getSO();
				// Same flow as resume, using each subscription's suspend() string and its own
				// confirmation message.
				suspendSubs.add(s.suspend());
			}

			if (suspendSubs.size() > 0) {
				int ques = Support.showQuestionYesNo(hostFrame,
					MessageText.getString("MSG_SUSPEND_SUB_CONFIRM"));
				if (ques == 0) {
   					Support.getViewerSupport().startWait();
   					try {
   						execute(suspendSubs);
 					} catch (SQLException sqle){
						Support.showDetailsError(getClass(),
								sqle.getMessage(), sqle);
					}
					((ConnectionBO) getParent()).refresh();	
   					Support.getViewerSupport().endWait();	
				}
			}

		}
		break;

		case NEW_REP_ARTICLE:
			// The wizard gets a fresh RepArticleSO for this connection and DDB, the connection
			// node as second argument and this subscription as third.
			RepArticleSO repArtSO = new RepArticleSO(getConnection(), getDDB());
			RepArticleWizard.showDialog(hostFrame, new RepArticleWizard(
			                          repArtSO,
			                          getParent(),
			                          this));
		break;

		} // end switch command
	}// end onCommand

	/**
	 * Runs each string in order on this node's connection without stopping at errors. The first
	 * SQLException is kept, later ones are chained onto it with setNextException, and it is thrown
	 * after the loop: if commands two and three of three fail, the caller gets two's exception
	 * with three's chained behind it, while command one has already run.
	 */
	public void execute(Vector rl) throws SQLException {
		try {
			SQLException sqle = null;
			String sr = null;
			for (Enumeration e = rl.elements(); e.hasMoreElements();) {
				sr = (String)e.nextElement();
				try {
					getConnection().executeCommand(sr);
				} catch(SQLException s) {
					if (sqle == null)
						sqle = s;
					else
						sqle.setNextException(s);
				}
			}
			if (sqle != null) {
				throw sqle;
			}
		} catch(Throwable t) {
			throw t;
		}
	}

	public void releaseResources() {
		// Clears the connection-node reference before the inherited cleanup runs.
		_connBO = null;
		super.releaseResources();
	}


	public ASEBaseHeader[] getHeadings() {
		// Four columns of width 170; only ids 0 and 1 are ones getDisplayName answers.
		ASEBaseHeader [] arr = new ASEBaseHeader[4];

		arr[0] = new ASEBaseHeader(MessageText.getString("DISP_ARTICLE_HDR"),
								   SUB_NAME, 170);
		arr[1] = new ASEBaseHeader(MessageText.getString("DISP_STATE_HDR"),
								   SUB_REASON, 170);
		arr[2] = new ASEBaseHeader(MessageText.getString("DISP_TYPE_HDR"),
								   2, 170);
		arr[3] = new ASEBaseHeader(MessageText.getString("DISP_OWNER_HDR"),
								   3, 170);

		return arr;
	}


}
