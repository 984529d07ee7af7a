/*
 * General property page for a default object. The constructor fills the shared RulePropGOPage1
 * panel from the DefaultSO and registers the name field and dependency button with this page. init
 * loads the expression text separately and can throw SQLException. deploy renames the object only
 * when the edited name differs from the stored one and passes the name check.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RulePropGOPage1;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.aseplugin.so.Utility;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class DefaultPropBOPage1 extends ASEBasePropDocPage implements  ActionListener
{
	private DefaultSO _so;
	private RulePropGOPage1 _go;
	
	public DefaultPropBOPage1(DefaultProperties defProp) {		
		super(defProp, new RulePropGOPage1(), MessageText.getString("MSG_GENERAL"));
		
		// The panel passed to super is read back and cast so its fields can be filled.
		_go = (RulePropGOPage1) getJPanel();
		_so = (DefaultSO) getSO();
		_go.nameTextField.setText(_so.getName());
		_go.creatorTextLabel.setText(_so.getOwner());
		_go.creationDateTextLabel.setText(_so.getCreationDate());
		_go.typeTextLabel.setText(MessageText.getString("DNAME_DEFAULTS"));
		_go.expressionLabel.setText(MessageText.getString("MSG_DEFAULT_EXPRESSION")) ;
		_go.nameTextField.getDocument().addDocumentListener(this);
		_go.dependButton.addActionListener(this);
	}
	public void init() throws SQLException 
	{
		String code = Utility.getExpression(_so.getCode());
		_go.expressionTextArea.setText(code);
		// Moves the caret to the start so a long expression is shown from its first line.
		_go.expressionTextArea.setCaretPosition(0);
	}
	public String getHelpID() {
		return "HELP_DEFAULT_PROP_GENERAL_1252";
	}
	public void actionPerformed(ActionEvent evt)
	{
		// Each click builds a new dependency dialog for the same DefaultSO, owned by this page's
		// dialog.
		DefaultDependencyProperties dep = new DefaultDependencyProperties((DefaultProperties)getParent(), (DefaultSO)getSO());
		ASEBaseDialog2.showDialog(getJDialog(), dep);
	}
	public boolean deploy() throws SQLException 
	{
		String oldName = _so.getName();		
		String newName = _go.nameTextField.getText();	
		// An unchanged name succeeds without any database call.
		if(oldName.equals(newName))
			return true;
		else
		{
			// This DefaultSO only carries the new name for verifyObjectName; if the check fails,
			// deploy returns false and reName is never called.
			DefaultSO defSO = new DefaultSO(_so.getConnection(), newName, _so.getDatabaseSO());	
			if(!Support.verifyObjectName(defSO,getJDialog(),  _go.nameTextField))
				return false;
			
			 _so.reName(oldName, newName);
			return true;
		}
	}
}
