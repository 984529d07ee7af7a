/*
 * Property dialog for a check constraint with a single General page. The page fills its fields
 * from the constraint object and listens to the name field. On deploy it verifies a changed name
 * against a temporary object for the same connection and table, then renames the constraint.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.CheckConstraintPropGOGeneralPage;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

public class CheckConstraintProperties extends ASEBasePropertiesDialog2
{
    // -------- Constructor -------- //
    public CheckConstraintProperties(CheckConstraintSO targetSO, SCContainer2 container)
    {
        super(targetSO, container);
    }

    // -------- Abstract methods -------- //
    public SCPageController[] getPages()
    {
        return new SCPageController[] {
            new CheckConstraintPropGeneralPage(this)
        };
    }

    // -------- General Page -------- //
    class CheckConstraintPropGeneralPage extends ASEBasePropDocPage
    {
        /**
         * Field initializers run after the super constructor, so the panel passed to super is
         * already available here.
         */
        private CheckConstraintPropGOGeneralPage _panel = (CheckConstraintPropGOGeneralPage)getJPanel();

        public CheckConstraintPropGeneralPage(CheckConstraintProperties parentDialog)
        {
            super(parentDialog, new CheckConstraintPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL")); //$NON-NLS-1$

            // The name field has a document listener
            _panel.nameTextField.getDocument().addDocumentListener(this);
        }

        public String getHelpID()
        {
            return "HELP_CHECK_CONSTRAINT_PROP_GENERAL_1252"; //$NON-NLS-1$
        }

        public void init() throws SQLException
        {
            _panel.nameTextField.setText(((CheckConstraintSO)getSO()).getName());
            _panel.creatorTextLabel.setText(((CheckConstraintSO)getSO()).getOwner());
            _panel.creationDateTextLabel.setText(((CheckConstraintSO)getSO()).getCreationDate());
            _panel.expressionTextArea.setText(((CheckConstraintSO)getSO()).getExpression());
        }

        public boolean deploy() throws SQLException
        {
            String objName = ((CheckConstraintSO)getSO()).getName();
            String newName = _panel.nameTextField.getText();

            // An unchanged name returns success without touching the database.
            if (objName.equals(newName))
            {
	            // Nothing to change
    	        return true;
        	}

	        // Object name verification
       		CheckConstraintSO tempSO = new CheckConstraintSO(((CheckConstraintSO)getSO()).getConnection(), newName, ((CheckConstraintSO)getSO()).getTable());
	        // The temporary object carries the new name with the current connection and table so
	        // the name can be verified before anything is renamed; on failure reName is never
	        // reached.
	        if (!Support.verifyObjectName(tempSO, getJDialog(), _panel.nameTextField))
        	{
				return false;
			}

	       	((CheckConstraintSO)getSO()).reName(objName, newName);
    	    return true;
        }

        public void nameUpdate()
        {
            ((CheckConstraintSO)getSO()).setName(_panel.nameTextField.getText());
        }

        public void releaseResources()
        {
            // The listener is removed before the panel is released and set to null, while the text
            // field is still reachable.
            _panel.nameTextField.getDocument().removeDocumentListener(this);

            _panel.releaseResources();
            _panel = null;

            super.releaseResources();
        }
    } // class CheckConstraintPropGeneralPage

} // class CheckConstraintProperties
