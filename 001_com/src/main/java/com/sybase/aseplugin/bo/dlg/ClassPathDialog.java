/*
 * An AWT dialog that asks for a single class path name, either empty for a new entry or prefilled
 * for editing an existing one, and reports back to a DialogClient when it closes. Whichever
 * constructor is used sets either the created or the modified flag. NewLayout builds the label,
 * text field and OK/Cancel buttons, and actionPerformed stores the text or records the cancel
 * before disposing and calling the client's dialogDismissed. The client then reads the outcome
 * through wasCancelled, wasCreated, wasModified and getThisClassPath.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ClassPathDialog extends BaseDialog implements DialogClient, ActionListener 
{
	private Button			okButton;
	private Button			cancelButton;
	private Button			helpButton;


	/**
	 * Set true by the Cancel button; the null-text path of OK sets it false.
	 */
	private boolean 		_wasCancelled;
	/**
	 * Each constructor sets exactly one of _wasCreated and _wasModified; both are cleared by
	 * dialogDismissed and by OK with null text.
	 */
	private boolean			_wasCreated = false;
	private boolean			_wasModified = false;


	/**
	 * One constraints object and one layout are shared by the inner panels and the dialog itself;
	 * setConstraints copies the current gbc values for each component, so gbc is changed field by
	 * field between uses.
	 */
	private GridBagConstraints 	gbc;
 	private GridBagLayout 		gbl;

	private	TextField		_classPathNameField = new TextField(30);

	/**
	 * Holds the name accepted on OK; before that it is the name passed in for editing, or null for
	 * a new entry.
	 */
	public  String			_thisClassName;
	/**
	 * The name as it was when editing began, for comparison after the dialog closes; stays null
	 * with the create constructor.
	 */
	public	String			_OrigClassName;
 
	public ClassPathDialog(Frame frame, DialogClient client)
	{
		super(frame, MessageText.getString("SJP36100526"), client, false);

		_wasCancelled = false;
		_wasCreated = true;
		gbc = new GridBagConstraints();
		gbl = new GridBagLayout();

		addWindowListener(new wAdapter());

		NewLayout();
	}
 
 	/**
 	 * Edit mode: uses a different title and prefills the field with thisClassName.
 	 */
 	public ClassPathDialog(Frame frame, DialogClient client, String thisClassName)	
 	{
 		super(frame, MessageText.getString("SJP36100527"), client, false);
 		
 		_wasCancelled = false;
 		_wasModified = true;
 		gbc = new GridBagConstraints();
 		gbl = new GridBagLayout();
 
 		addWindowListener(new wAdapter());
 	
 		_thisClassName = thisClassName;
 		_OrigClassName = _thisClassName;
 	
 		NewLayout();
 	}

	public String getOrigClassPath()
	{
		return _OrigClassName;
	}
 
	//---------------------------------------------------------------
 	public void NewLayout()
 	{
 		JagBorderPanel northPanel = new JagBorderPanel(0);
 		northPanel.setLayout(gbl);
 
 		Panel buttonPanel = new Panel();
 		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
 
 		okButton = new Button(MessageText.getString("SJP0554"));
 		okButton.addActionListener(this);
 
 		cancelButton = new Button(MessageText.getString("SJP0018"));
 		cancelButton.addActionListener(this);
 
 		helpButton = new Button(MessageText.getString("SJP0033"));
 		helpButton .addActionListener(this);
 
 		buttonPanel.add(okButton);
 		buttonPanel.add(cancelButton);

		Label  	classPathLabel = new Label("Class Path Name");		
		Panel	classPathPanel = new Panel();
		classPathPanel.setLayout(gbl);
		
		gbc.fill = GridBagConstraints.NONE;
 		gbc.weighty = 0;
 		gbc.weightx = 0;
 		gbc.insets = new Insets(5, 5, 5, 5); // spacing around each label		
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.WEST;
		gbl.setConstraints(classPathLabel, gbc);
		classPathPanel.add(classPathLabel);		
			
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbl.setConstraints(_classPathNameField, gbc);
		classPathPanel.add(_classPathNameField);
		
		// Only the edit constructor prefills the field; the create path starts empty.
		if(_wasModified) _classPathNameField.setText(_thisClassName);
			
		// Set the class name field to editable
	
		_classPathNameField.setEditable(true);
		
		
 		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(10, 10, 10, 15);
 		gbl.setConstraints(classPathPanel, gbc);
 		northPanel.add(classPathPanel);


 		gbc.gridwidth = GridBagConstraints.REMAINDER;
 		gbc.insets = new Insets(10, 10, 10, 10);
 		setLayout(gbl);
 		
 		gbc.anchor = GridBagConstraints.CENTER;
 		gbc.insets = new Insets(5, 5, 5, 5);
 
 		gbl.setConstraints(northPanel, gbc);
 		add(northPanel);
 		
 		gbc.anchor = GridBagConstraints.EAST;
 		gbc.insets = new Insets(5, 5, 15, 5); 
 		gbl.setConstraints(buttonPanel, gbc);
 		add(buttonPanel);

		// Sizes the dialog to the preferred sizes of the laid-out panels.
		pack();
 	}

	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();

		// The help button is excluded here, so clicking it does nothing.
		if (source instanceof Button && source != helpButton) 
		{
			if (source == cancelButton) 
			{
				_wasCancelled = true;
				dispose();
				getClient().dialogDismissed(this);
			}
			
			else if (source == okButton ) 
			{	
			    String classPathName = _classPathNameField.getText();
			    
			    if (classPathName != null) 
			    {
			        // Both modes store the field text the same way; the flags differ only so the
			        // client can tell a new entry from an edit.
			        if(_wasCreated) _thisClassName = classPathName;
			        if(_wasModified) _thisClassName = classPathName;
					
			        dispose();
					getClient().dialogDismissed(this);
			    } 
				
			    else
			    {
			        // If the field returns null, every flag is cleared, so the client sees neither
			        // a cancel, a creation nor a modification.
			        _wasCancelled = false;
			        _wasCreated = false;
					_wasModified = false;
			        
			        dispose();
					getClient().dialogDismissed(this);
			    }
			}
		}
	}

	/**
	 * Returns the field's current text, which may differ from getThisClassPath until OK is
	 * pressed.
	 */
	public String getValue()
	{
		return _classPathNameField.getText();
	}

	public boolean wasCreated()
	{
		return _wasCreated;
	}

	public boolean wasModified()
	{
	    return _wasModified;
	}
	
	public boolean wasCancelled()
	{
		return _wasCancelled;
	}

	public String getThisClassPath()
	{
		return _thisClassName;
	}

	/**
	 * Runs when this dialog is itself the client of another dialog; it clears both mode flags and
	 * closes this dialog too.
	 */
	public void dialogDismissed(Dialog dlg) 
	{	
		_wasCreated = false;
		_wasModified = false;
		dispose();
	}

}
