/*
 * Declares callbacks to report console messages, a status line and progress-bar amounts.
 */
package com.sybase.jaguar.importer;

public interface JStatusDialogInterface {

	public void addConsoleMsg(String addMsg);
	public void setStatusMsg(String newMsg);
	public void setProgressBarValue(int amt);

}
