package com.sybase.jaguar.management.common;

import java.awt.Image;

/**
 * One wizard step; WizardFrame casts each one to JComponent to display it.
 */
public interface WizardPanel {
	/**
	* Allow handling of cancel request.
	*/  
	boolean allowCancel();
	/**
	* Allow handling of backward handling.
	*/
	boolean allowBack();
	/**
	* Allow handling of forward transition 
	*/
	boolean allowNext();
	/**
	* Allow handling of Finish request.
	*/  
	boolean allowFinish();
	/**
	* Allow handling of help requests.
	*/
	public boolean allowHelp();
	
	/**
	 * True from doCancel, doBack, doNext or doFinish lets the frame close, move or finish; false
	 * keeps the current panel.
	 */
	boolean doCancel();
	boolean doBack();
	boolean doNext();
	boolean doFinish();
	
	boolean doHelp();

	String getDescription();
	String getTitle();
	Image getImage();
	/**
	* Prepare is called each time that the panel becomes active.
	*/
	void prepare();
}
