package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/*****************************************************************************
**
** This class shows general tab page. It contains Name, Owner, Date Created,
** and Group Number of the stored procedure
**
** Name text field could be edited, error is reported if the name is not valid
*/

class StoredProcedurePropGeneralPage extends ASEBasePropDocPage
	 implements ActionListener
{
     private StoredProcedurePropGOGeneralPage _go;  // general graphic
     private StoredProcedureSO _so;
     private StoredProcedureProperties _parent;

     /**
      * This is the main constructor for StoredProcedurePropGeneralPage.
      * @param c StoredProcedure container
      */
     public StoredProcedurePropGeneralPage(StoredProcedureProperties c)
     {
          super(c, new StoredProcedurePropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));
          // getJPanel() and getSO() are read only after super() has stored the panel and SO.
          _go = (StoredProcedurePropGOGeneralPage)getJPanel();
          _so = (StoredProcedureSO)getSO();
          _parent = c;
          
          // initialize the controls on the graphic object based
          // on the data contained in the data source object
          _go.nameTextField.setText(_so.getName());
          // These fields are filled before the document listener below is attached, so loading the
          // values is not counted as an edit.
          _go.creatorTextLabel.setText(_so.getOwner());
          _go.creationDateTextLabel.setText(_so.getCreationDate());
          _go.groupNumberTextLabel.setText(_so.getGroupNumber());

          // Setup a document listener to listen for any
          // changes in the main graphic objects text boxes
          _go.nameTextField.getDocument().addDocumentListener(this);
          
          // attach listener to controls, they
          // are responsible for what action to take
          // each time there is a change in the control
          _go.dependButton.addActionListener(this);
          
     }


     /*-------------------------------------------------------------------------*/
     /*                                                                         */
     /*  The following are mandatory to implement parent class                          */
     /*                                                                         */

     /**
      * get help string
      */
     public String getHelpID()
     {
          return "HELP_STORED_PROCEDURE_PROP_GENERAL_1252";
     }


     /*-------------------------------------------------------------------------*/
     /*                                                                         */
     /* Define Methods                                                          */
     /*                                                                         */
	 
	 /**+
	  * Describe <code>actionPerformed</code> method here. listens to button press. If the
	  * depend button is pressed, then launch a separate dialog.
	  *
	  * @param e an <code>ActionEvent</code> value
	  */
	 public void actionPerformed(final ActionEvent e) {
		 // Only dependButton is registered, so any action opens a new dependency dialog. Passing
		 // _parent gives it this dialog's container.
		 StoredProcedureDependencyProperties dialog = new StoredProcedureDependencyProperties(_parent, (StoredProcedureSO)getSO());
		 ASEBaseDialog2.showDialog(getJDialog(), dialog);
	 }

     /**
      * method deploy checks that the new name is valid
      * and renames the stored procedure
      *
      */
     public boolean deploy()
          throws SQLException
     {

          StoredProcedureSO verifySO;        
         	
			// The comparison is exact and case sensitive. An unchanged name returns true without
			// any server call.
			String oldName = _so.getName(); // current object name
			String newName = _go.nameTextField.getText();
			// No name change
			if (oldName.equals(newName))
				return true;

			// This temporary SO carries the new name on the same connection and database and is
			// used only for validation.
			verifySO = new StoredProcedureSO(_so.getConnection(), newName,
                _so.getDatabaseSO());
            
            if (Support.verifyObjectName(verifySO, getJDialog(), _go.nameTextField))
            {
				// On rename the old name is the one read before editing. If verification fails,
				// false is returned and nothing is renamed.
				_so.reName(oldName, newName);
				return true;
			}
			
        return false;
               
     }

     /*-------------------------------------------------------------------------*/
}
