/*
 * Shows a one-page properties dialog in which the user can view and change a server group's name
 * and comment. The dialog keeps the group it was opened on in _sgso. The inner general page fills
 * its fields from the group in init and listens to edits unless the group is the default one. In
 * deploy it renames and recomments the group and brings the matching group on each server listed
 * by the top object up to date.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ServerGroupPropGOGeneralPage;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Iterator;

/**
 * 
 * <p>Title:ServerGroupProperties </p>
 * <p>Description:This is the properties dialog ServerGroup </p>
 */
public class ServerGroupProperties extends ASEBasePropertiesDialog2 {


	private ServerGroupSO _sgso;
	
	public ServerGroupProperties(ServerGroupSO so,SCContainer2 parent)
	{
		super(so,parent);
		_sgso = so;
	}
	
	
	/** Override ASEBasePropertiesDialog2 to get pages*/
	public SCPageController[] getPages()
	{
		return new SCPageController[]{new ServerGroupPropGeneralPage(this)};
	}
	
	/**
	 * This class defines the general page for server group properties.
	 */
	class ServerGroupPropGeneralPage extends ASEBasePropDocPage
	{
		
		/**
		 * Field initializers run after the super(...) call returns, so _go is already set when the
		 * constructor body calls setDisplayPreviewButton.
		 */
		private ServerGroupPropGOGeneralPage _go=(ServerGroupPropGOGeneralPage)getJPanel();

		public ServerGroupPropGeneralPage(ServerGroupProperties parent)
		{
			//call super class constructor 
			super(parent,new ServerGroupPropGOGeneralPage(),ASEUtils.getString("MSG_GENERAL"));
			_go.setDisplayPreviewButton(false);

		}
		
		/**override method init*/
		public void init()
		{
			_go.nameTextField.setText(((ServerGroupSO)getSO()).getName());
			_go.commentTextArea.setText(((ServerGroupSO)getSO()).getComment());
			//the default server group's name and comment could not be updated.
			if(((ServerGroupSO)getSO()).isDefault())
			{
				_go.nameTextField.setEditable(false);
				_go.commentTextArea.setEnabled(false);
			}
			else
			{
				// Removing before adding keeps a second init call from registering this page twice
				// on the same documents.
				_go.nameTextField.getDocument().removeDocumentListener(this);
				_go.commentTextArea.getDocument().removeDocumentListener(this);
				_go.nameTextField.getDocument().addDocumentListener(this);
				_go.commentTextArea.getDocument().addDocumentListener(this);
			}
			
		}
		
		/**
		 * Returns ID of help topic for the page
		 * @return String the topic ID
		 */
		public String getHelpID()
		{
			return "HELP_SERVER_GROUP_PROP_GENERAL_15";
		}		
		
		
		
		/** 
		 * Override method deploy
		 * @throws SQLException
		 */
		public boolean deploy()throws SQLException
		{
			String name = ServerGroupProperties.this._sgso.getName();
			String newName = _go.nameTextField.getText();
			String comment = ((ServerGroupSO)getSO()).getComment();
			String newComment = _go.commentTextArea.getText();
			
			// When neither field changed, deploy reports success without calling reName or
			// reComment.
			if(name.equals(newName)&&comment.equals(newComment))
			{
				return true;
			}
			
			ServerGroupSO sgso = null;
			boolean flag = false;
			if(!name.equals(newName))
			{
				// The rename target carries the new name and comment and keeps the default flag.
				// It is checked before reName, so an invalid name makes deploy return false with
				// nothing renamed.
				sgso = new ServerGroupSO(newName,newComment,ServerGroupProperties.this._sgso.isDefault());
				if( !Support.verifyObjectName(sgso,getJDialog(),_go.nameTextField) )
				{
					return false;
				}
				((ServerGroupSO)getSO()).reName(sgso);	
				
				// Each server's cached group whose name equals the old name gets the new name and
				// comment, so the server objects match the renamed group.
				Iterator it = Support.getTopBO().getServersIterator();
				while(it.hasNext())
				{
					ServerSO so =  (ServerSO)it.next();
					ServerGroupSO sg = so.getServerGroup();
					if(sg.getName().equals(name))
					{
						sg.setName(newName);
						sg.setComment(newComment);
					}
				}
				
				flag = true;
			}
			if(!comment.equals(newComment))
			{
				// After a rename the comment is applied through the new object sgso; otherwise it
				// goes through the dialog's own group object.
				if(flag == true)
				{
					sgso.reComment(newComment);
				}
				else
				{
					((ServerGroupSO)getSO()).reComment(newComment);
				}
			}
			return true;
		}
		
		/** 
		 * Overridden method nameUpdate
		 */
		public void nameUpdate()
		{
			// Keeps the name held in _sgso in step with the text field as the user types.
			ServerGroupProperties.this._sgso.setName(_go.nameTextField.getText());
		}
	}
}
