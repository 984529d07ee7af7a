/*
 * Collects the settings for exporting a table through an incremental transfer out, across six
 * wizard pages, then runs the transfer while showing its progress. Each page restores earlier
 * choices from the shared TableSO in init and writes its own choices back in deploy, so later
 * pages, such as command options and the summary, read what earlier pages stored. Finish on the
 * destination page can set a skip flag that hides the middle pages and jumps straight to the
 * progress page. The progress page starts one thread that runs the transfer and another that polls
 * its status, each on a duplicated connection. A nested modal dialog lists earlier successful
 * transfers, with dates formatted by a small renderer, so a sequence id can be picked.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.ASEDialogController;
import com.sybase.aseplugin.bo.dlg.ASEPageController;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.AddObjectDlgGOPage;
import com.sybase.aseplugin.go.wiz.IncrementalTransferWizGOCommandPage;
import com.sybase.aseplugin.go.wiz.IncrementalTransferWizGODataFormatsPage;
import com.sybase.aseplugin.go.wiz.IncrementalTransferWizGODestinationPage;
import com.sybase.aseplugin.go.wiz.IncrementalTransferWizGOProgressPage;
import com.sybase.aseplugin.go.wiz.IncrementalTransferWizGOTrackingPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

public class IncrementalTransferOutWizard extends ASEBaseWizardDialog2 {
	//types
	class DateRenderer extends DefaultTableCellRenderer 
	{
		/**
		 * Built lazily on the first setValue call and then reused; it gives a medium date with a
		 * short time. A null cell value renders as an empty string and never reaches the
		 * formatter.
		 */
		DateFormat formatter;
		public DateRenderer() {}
		public void setValue(Object value) 
		{
			if (formatter == null) formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
			setText((value == null) ? "" : formatter.format(value));
		}
	}

	/**
	 * Single page of the sequence-id lookup dialog: shows the given rows in a table that allows
	 * one selected row, and enables OK only while a row is selected.
	 */
	class SequenceIDLookupDialogPage extends ASEPageController implements ListSelectionListener {
		public ASETable table;
		
		public SequenceIDLookupDialogPage(SCDialogSupport dialogSupport, String message, Vector heading, Vector data)
		{
			super(dialogSupport, new AddObjectDlgGOPage());
			AddObjectDlgGOPage panel = (AddObjectDlgGOPage) getJPanel();
			
			panel.messageLabel.setText(message);
			table = new ASETable(new JLabelTableModel(heading, data));
			table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
			table.setDefaultRenderer(Date.class, new DateRenderer());
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			panel.scroll.getViewport().add(table);
			panel.scroll.setPreferredSize(new Dimension(700, 200));
			// Widths are set by looking up columns by their localized header text, so the heading
			// vector must contain all four of these strings; JTable.getColumn throws
			// IllegalArgumentException for a missing identifier.
			table.getColumn(ASEUtils.getString("MSG_TRACKING_ID")).setPreferredWidth(100); 
			table.getColumn(ASEUtils.getString("MSG_SEQUENCE_ID")).setPreferredWidth(100); 
			table.getColumn(ASEUtils.getString("MSG_DESTINATION_FILE")).setPreferredWidth(400);
			table.getColumn(ASEUtils.getString("MSG_TRANSFER_END_TIME")).setPreferredWidth(150);
	
			// Every selection change re-evaluates the OK button through enableOK.
			table.getSelectionModel().addListSelectionListener(this);
		}
		
		public void valueChanged(ListSelectionEvent event) 
		{
			enableOK();
		}

		public String getHelpID() 
		{
			return "HELP_INCREMENTAL_TRANSFER_DLG_FIND_SEQUENCE_ID_155";
		}
		
		/**
		 * Reads column 0 of the selected row, which the tracking page fills with the sequence id,
		 * and casts it to Integer. It expects a selected row; OK is enabled only while one exists.
		 */
		public int getSequenceID() { 
			return ((Integer)((AbstractTableModel)table.getModel()).getValueAt(table.getSelectedRow(), 0)).intValue();
		}
		
		private void enableOK()
		{
			enableOkButton(table.getSelectedRowCount() > 0);
		}		
	}
	
	/**
	 * Modal, resizable wrapper that hosts the single lookup page; the caller builds it, calls
	 * render, and on a true result reads getSequenceID.
	 */
	class SequenceIDLookupDialog extends ASEDialogController
	{
		public SequenceIDLookupDialogPage _page;
		public int sequenceID = -1;
		
		public SequenceIDLookupDialog(SCDialogSupport dialogSupport, String message, Vector heading, Vector data)
		{
			super(dialogSupport, new SCPageController[1]);

			_page = new SequenceIDLookupDialogPage(dialogSupport, message, heading, data);
			_pageControllers[0] = _page;
			dialogSupport.setDialogController(this);
			dialogSupport.setResizable(true);
			dialogSupport.setTitle(ASEUtils.getString("TITLE_SEQUENCE_ID_LOOKUP"));
			dialogSupport.setModal(true);
		}
		
		/**
		 * Returns the dialog support's render result; the tracking page treats true as the user
		 * accepting a row.
		 */
		public boolean render() {
			return _dialogSupport.render();
		}
		
		public int getSequenceID() {
			return _page.getSequenceID();
		}

	}
	
	/* destination file page */
	class IncrementalTransferWizDestinationPage extends ASEBaseWizDocPage
	{
		/**
		 * First page: chooses the destination file, proposes a default name from the table name
		 * and server time stamp, and checks for an existing file before moving on.
		 */
		IncrementalTransferWizGODestinationPage _go;
		private ServerSO _sso;
		private boolean _isNtASE;
		/**
		 * Replaced in init by the server's separator (backslash when the platform string starts
		 * with NT, otherwise slash). It splits previous paths, builds the default name and rejects
		 * names that end in a directory separator.
		 */
		private String _sep = File.pathSeparator;
		
		public IncrementalTransferWizDestinationPage(IncrementalTransferOutWizard wizard) {
			super(wizard, new IncrementalTransferWizGODestinationPage(), 
							ASEUtils.getString("INCREMENTAL_WIZARD_WIZ_INTRO_TITLE"));
				_go = (IncrementalTransferWizGODestinationPage)getJPanel();
				_sso = (ServerSO) ContainerViewBO.getServerBO(getConnection()).getSO();			
		}

		/**
		 * Directory prefix for the default file name: the local Sybase path, or the agent's
		 * sybaseHome property for a remote server with UAF enabled. It stays empty otherwise, or
		 * when the agent call fails.
		 */
		private String sybaseDir = "";

		public void init() throws SQLException
		{
			// _sep must be set before initFilePath runs, because both the tokenizer and the
			// default path use it.
			_isNtASE = getConnection().getPlatform().startsWith("NT");
			_sep = (_isNtASE)? "\\" : "/";
			
			// The table is asked to refresh its enabled flag first; when it is enabled the warning
			// labels are hidden, otherwise the location label gets the off-state text.
			_tableSO.checkIfIncrementalTransferEnabled();
			if(_tableSO.getIncrementalTransferEnabled()){
				_go.warningLabel.setVisible(false);
				_go.warningMultiLineLabel.setVisible(false);
			}
			else{
				_go.destinationFileLocationLabel.setText(ASEUtils.getString("LABC_DESTINATION_FILE_DEFAULT_LOCATION_IT_OFF"));
				
			}
			
			_go.destinationFileEditor.setConnectionLocal(getConnection().isLocal());
			if(getConnection().isLocal())
			{
				String sybaseHome = ASEProvider.getSybasePath(); 
				_go.destinationFileEditor.setInitFilePath( sybaseHome );
				sybaseDir = ASEProvider.getSybasePath();			
			 }
			 else{
					// With UAF enabled the agent is asked for sybaseHome. A RemoteException is
					// swallowed and sybaseDir stays empty, so the default name gets no directory
					// prefix.
					if (ServerBO.getEnableUAF(_sso)) {
						try {
							String dirName = _sso.getAgentPluginProperty("sybaseHome");
							sybaseDir = dirName;
						} catch (RemoteException re) {
						}
					}
			}
			
			// Stored on the wizard; initFilePath uses it to choose between reusing the previous
			// path and building a fresh one. The document listener is added afterwards, so setting
			// the initial name does not go through textValueChanged.
			fileBeenTransferred = _tableSO.hasFileBeenTransferred();
			initFilePath();
			_go.destinationFileEditor.setParentWindow(getJDialog());
			_go.destinationFileEditor.addDocumentListener(this);
		}
		
		public void textValueChanged(final DocumentEvent e)
		{
			enableComponents();
		}

		public String getFileName()
		{
			return _go.destinationFileEditor.getFileName();
		}
		
		public void enableComponents() 
		{
			// A name is accepted when it is not blank and does not end with the separator. For
			// example, "/sybase/" is rejected on a non-NT server while "/sybase/t1" is accepted.
			// The same value drives Next, Finish and the page-modified flag.
			boolean value = (getFileName().trim().length() > 0 && !getFileName().endsWith(_sep));
			
			enableNextButton(value);
			enableFinishButton(value);
			setPageModified(value);		

			setLastTitle(getTitle());
		}

		/**
		 * When neither SQL preview nor remote JS is enabled and the last page shown is not the
		 * progress page, this sets the skip flag so the later pages' showPage returns false, then
		 * enables and clicks the button it fetches by id. The chosen path is stored in either
		 * case.
		 */
		public boolean onWizardFinish() {
			if(!Support.getEnableSQLPreview() && !Support.getEnableRemoteJS() && !getLastTitle().equals(ASEUtils.getString("SDC_CLUSTER_WIZ_PROGRESS"))){
				setSkipToProgress(true);
				JButton finishButton = getDialogSupport().getStandardButtonById(32);
				finishButton.setEnabled(true);
				finishButton.doClick();
				}
			deploy();
			return true;
		}	
		
		/**
		 * After an earlier transfer, the previous path is reused with its 12-digit stamp swapped
		 * for the current server stamp, or with the stamp appended when none is found; if there is
		 * no previous path, table name plus stamp is used. Without an earlier transfer, the name
		 * is sybaseDir, separator, table name, underscore and stamp.
		 */
		private void initFilePath() throws SQLException
		{
			String tempPathName = "";
			if (fileBeenTransferred) {
				String serverTimeStamp = _tableSO.getServerTimeStamp(); //server time
				//get the previously entered file path
				String transferPathName = _tableSO.getPreviousTransferPathname();
				if (transferPathName == null || transferPathName.length() == 0 ){
					tempPathName = _tableSO.getName() + "_" + _tableSO.getServerTimeStamp();
				} else {
					boolean doSubstitute = false;
					String timeStamp = "";
					// Each path segment is scanned for its first "_20". A segment qualifies only
					// if at least 12 characters follow the underscore and those 12 parse as a
					// long. For segment "t1_201234567890", i is 2, i+12 is 14 (below the length of
					// 15), and substring(3,15) gives "201234567890". The first qualifying segment
					// wins.
					StringTokenizer st = new StringTokenizer(transferPathName, _sep);
					for (; st.hasMoreTokens();) {
						String s = st.nextToken().trim();
						int i = s.indexOf("_20"); //look for a 12-digit time stamp after "_"
						if(i >= 0){
							if((i+12) >= s.length())
								continue;
							String str = s.substring(i+1, i+13);
							try{
								Long.parseLong(str);
								timeStamp = str;
								doSubstitute = true;
								break;
							}catch(NumberFormatException e){
								doSubstitute = false;
								continue;
							}
						}
					}
					// String.replace swaps every occurrence of the found stamp anywhere in the
					// full path, not only in the segment where it was found.
					if (doSubstitute == true)
						// replace the old time stamp with the current server time
						tempPathName = transferPathName.replace(timeStamp,_tableSO.getServerTimeStamp());
					else
						tempPathName = transferPathName + "_" + _tableSO.getServerTimeStamp();
				}
				_go.destinationFileEditor.setFileName(tempPathName);			
			} else {
				String dirString = "";
				// A sybaseDir that contains "not authorized", in any letter case, is treated like
				// an empty one, so no directory is prefixed.
				if (sybaseDir != null
					&& sybaseDir.length() > 0
					&& sybaseDir.toLowerCase().indexOf("not authorized") == -1)	
					dirString = sybaseDir +  _sep;
				tempPathName = dirString + _tableSO.getName() + "_" + _tableSO.getServerTimeStamp() ;
				_go.destinationFileEditor.setFileName(tempPathName);
			}
		}
		/**
		 * Checks for the file on a remote server by running dir through cmd on NT, or test -f
		 * elsewhere, via the agent's remote shell; an exit value of 0 means it exists. Any
		 * exception yields false. On NT, a name containing a double quote, carriage return or line
		 * feed returns false without running anything.
		 */
		private boolean isExistingRemoteFile(final String fileName) {
			boolean isExisting = false;
			try {
				if (_isNtASE && (fileName.indexOf('"') >= 0
						|| fileName.indexOf('\r') >= 0 || fileName.indexOf('\n') >= 0))
					return false;
				//Execute remote dir to check if the file exists
				final Object[] args = {
					(_isNtASE)? "cmd /c dir "+quoteFileName(fileName) : "test -f "+quoteFileName(fileName)
				};
				final String[] types = { "java.lang.String" };
		
				if (_sso.executeRemoteShell(args, types).getExitValue() == 0)
					isExisting = true;				
				
			} catch (Exception e) {
			}
			return isExisting;
		}
		/**
		 * Wraps the name for the shell: double quotes on NT; otherwise single quotes, with each
		 * embedded ' written as '\'' (close, escaped quote, reopen), so a'b becomes 'a'\''b'.
		 */
		private String quoteFileName(final String fileName) {
			if (_isNtASE)
				return "\"" + fileName + "\"";
			return "'" + fileName.replace("'", "'\\''") + "'";
		}
		/**
		 * Returns 0 to advance and -1 to stay. A remote server without UAF is never checked, so
		 * its name is stored straight away, as for a file that does not exist.
		 */
		public int onWizardNext()
		{
			boolean go = true;
	
			String fileName = _go.destinationFileEditor.getFileName();
			boolean fileExists = false;
			if(getConnection().isLocal()){
				fileExists = ASEUtils.isExistingFile(fileName);
			}
			else{
				if (ServerBO.getEnableUAF(_sso)) {
					fileExists = isExistingRemoteFile(fileName);
				}
			}
			if(fileExists){
				String msg =  ASEUtils.getString("MSG_FILE_EXIST_CONTINUE");
				ASEMessageText mt = new ASEMessageText(msg,fileName);
				int answer = Support.showQuestionYesNo(getJDialog(),mt.toString());
				// A Yes answer is taken as consent to overwrite, and the path is stored. Any
				// other answer keeps the user on this page.
				if(answer == JOptionPane.YES_OPTION){
					_tableSO.setTransferPathname(fileName);
				}
				else{
					go = false;
				}
			}
			else{
				go = deploy(); 
			}
			return (go)? 0 : -1;
		}		
				
		/**
		 * Stores the current editor text as the transfer path and always reports success.
		 */
		public boolean deploy()
		{
			_tableSO.setTransferPathname(_go.destinationFileEditor.getFileName());
			return true;
		}
	}		
	
	/* data format page */
	class IncrementalTransferWizDataFormatsPage extends ASEBaseWizardPage2 
	{
		/**
		 * Second page: restores the previous data format into the radio group and writes the
		 * chosen format back. Its deploy must run before the command page reads the format.
		 */
		private IncrementalTransferWizGODataFormatsPage _go;

		public IncrementalTransferWizDataFormatsPage(IncrementalTransferOutWizard wizard) 
		{
			super(wizard, new IncrementalTransferWizGODataFormatsPage(), 
							ASEUtils.getString("INCREMENTAL_WIZARD_WIZ_DATA_FORMATS_TITLE"));
				_go = (IncrementalTransferWizGODataFormatsPage)getJPanel();
		}

		public void init() throws SQLException 
		{
				String transferDataFormat = _tableSO.getPreviousTransferDataFormat();
				// An unrecognized previous format leaves the panel's default selection.
				// getPreviousTransferDataFormat must not return null here, since equals is called
				// on it.
				if (transferDataFormat.equals("ASE"))
					_go.aseRadioButton.setSelected(true);
				else if (transferDataFormat.equals("BCP"))
					_go.bcpRadioButton.setSelected(true);
				else if (transferDataFormat.equals("IQ"))
					_go.iqRadioButton.setSelected(true);
				else if (transferDataFormat.equals("CSV"))
					_go.csvRadioButton.setSelected(true);
		}

		public void enableComponents() 
		{
			enableFinishButton(true);
			setPageModified(true);		
			
			setLastTitle(getTitle());	
		}

		/**
		 * Hidden once the skip flag is set, as are the command, tracking and summary pages.
		 */
		public boolean showPage() {
			return (! skipToProgress());
		}		
		
		/**
		 * If no radio button is selected, the stored format is left unchanged.
		 */
		public boolean deploy()
		{
			if(_go.aseRadioButton.isSelected())
				_tableSO.setTransferDataFormat("ASE");
			else if (_go.bcpRadioButton.isSelected())
				_tableSO.setTransferDataFormat("BCP");
			else if	(_go.iqRadioButton.isSelected())
				_tableSO.setTransferDataFormat("IQ");
			else if (_go.csvRadioButton.isSelected())
				_tableSO.setTransferDataFormat("CSV");
			
			return true;
		}
	}	

	/* command options page */
	class IncrementalTransferWizCommandPage extends ASEBaseWizardPage2 
	{
		/**
		 * Public because the summary page reads its separators and separatorStrings arrays in its
		 * constructor.
		 */
		public IncrementalTransferWizGOCommandPage _go;

		public IncrementalTransferWizCommandPage(IncrementalTransferOutWizard wizard) {
			super(wizard, new IncrementalTransferWizGOCommandPage(), 
						ASEUtils.getString("INCREMENTAL_WIZARD_WIZ_COMMAND_OPTIONS_TITLE"));
			_go = (IncrementalTransferWizGOCommandPage)getJPanel();
		}

		public void init() 
		{
			// The previous column order is restored only for IQ and CSV; for ASE and BCP,
			// checkDataFormat forces the order.
			if (_tableSO.getTransferDataFormat().equals("IQ") ||
					_tableSO.getTransferDataFormat().equals("CSV")) {
				setPreviousSelectColumnOrder();
			}
			
			// Decryption controls are shown only when the connection reports encrypted keys as
			// enabled. deploy uses the label's visibility to decide what to store.
			boolean isEnabled = getConnection().isEncryptedKeyEnabled();				
			_go.decryptionLabel.setVisible(isEnabled);	
			_go.decryptOnRadioButton.setVisible(isEnabled);	
			_go.decryptOffRadioButton.setVisible(isEnabled);
			String colSeparator = _tableSO.getPreviousColSeparator();
			// A saved separator that matches a known entry selects that entry; any other value is
			// placed as free text in the combo editor.
			int colSelectIdx = searchSeparatorIndex(colSeparator);
			if (colSelectIdx != -1)
				_go.colSeparatorComboBox.setSelectedIndex(colSelectIdx);
			else ((JTextField)_go.colSeparatorComboBox.getEditor().getEditorComponent()).setText(colSeparator);
			
			String rowSeparator = _tableSO.getPreviousRowSeparator();
			int rowSelectIdx = searchSeparatorIndex(rowSeparator);
			if (rowSelectIdx != -1)
				_go.rowSeparatorComboBox.setSelectedIndex(rowSelectIdx);
			else ((JTextField)_go.rowSeparatorComboBox.getEditor().getEditorComponent()).setText(rowSeparator);
		}
		
		public void enableComponents() 
		{
			checkDataFormat();

			// Separator controls are visible only for CSV, and that visibility also decides
			// whether deploy stores separators.
			boolean isEnabled = _tableSO.getTransferDataFormat().equals("CSV");
			_go.colSeparatorLabel.setVisible(isEnabled);
			_go.colSeparatorComboBox.setVisible(isEnabled);
			_go.rowSeparatorLabel.setVisible(isEnabled);
			_go.rowSeparatorComboBox.setVisible(isEnabled);

			
			enableFinishButton(true);
			setPageModified(true);		

			setLastTitle(getTitle());
		}
		
		public boolean showPage() {
			return (! skipToProgress());
		}		
		
		public void checkDataFormat()
		{
			// ASE forces offset order and BCP forces id order by disabling the other choices. IQ,
			// CSV and any other format enable all four choices without changing the selection.
			if (_tableSO.getTransferDataFormat().equals("ASE")) {
				_go.offsetRadioButton.setSelected(true);
				_go.offsetRadioButton.setEnabled(true);
				_go.idRadioButton.setEnabled(false);
				_go.nameRadioButton.setEnabled(false);
				_go.utf8RadioButton.setEnabled(false);
			} else if(_tableSO.getTransferDataFormat().equals("BCP")) {
				_go.idRadioButton.setSelected(true);
				_go.idRadioButton.setEnabled(true);
				_go.nameRadioButton.setEnabled(false);
				_go.utf8RadioButton.setEnabled(false);
				_go.offsetRadioButton.setEnabled(false);
			} else {
				_go.idRadioButton.setEnabled(true);
				_go.nameRadioButton.setEnabled(true);
				_go.utf8RadioButton.setEnabled(true);
				_go.offsetRadioButton.setEnabled(true);
			}
		}
		
		public void setPreviousSelectColumnOrder() {
			String colOrder = _tableSO.getPreviousTransferColumnOrder();
			if (colOrder.equals("id")) {
				_go.idRadioButton.setSelected(true);
			} else if (colOrder.equals("offset")) {
				_go.offsetRadioButton.setSelected(true);
			} else if (colOrder.equals("name")) {
				_go.nameRadioButton.setSelected(true);
			} else if (colOrder.equals("name_utf8")) {
				_go.utf8RadioButton.setSelected(true);
			}
		}
	
		/**
		 * Turns the stored placeholders <bs>, <lf>, <cr> and <tab> into backspace, line feed,
		 * carriage return and tab. It then returns the index of the first equal entry in
		 * separators, or -1 if there is none. For example, "<tab>" becomes a tab character and
		 * matches a tab entry if the list has one.
		 */
		public int searchSeparatorIndex(String separator) {
			int index = -1;
			separator = separator.replaceAll("<bs>", "\b");
			separator =	separator.replaceAll("<lf>", "\n");
			separator =	separator.replaceAll("<cr>", "\r");
			separator =	separator.replaceAll("<tab>", "\t");
			
			for (int i=0; i<_go.separators.length; i++) {
				String sp = _go.separators[i];
				if (separator.equals(sp)) {
					index = i;
					break;
				}
			}
			return index;
		}
		
		public boolean deploy()
		{		
			// The column order codes stored here are the keys that the summary page maps to
			// display text.
			if (_go.idRadioButton.isSelected())
				_tableSO.setTransferColumnOrder("id");
			else if (_go.nameRadioButton.isSelected())
				_tableSO.setTransferColumnOrder("name");
			else if (_go.utf8RadioButton.isSelected())
				_tableSO.setTransferColumnOrder("name_utf8");
			else if (_go.offsetRadioButton.isSelected())
				_tableSO.setTransferColumnOrder("offset");
			
			// Decryption is stored as "true" or "false" when the controls are shown, or as the
			// empty string otherwise, which the summary page skips.
			if(_go.decryptionLabel.isVisible()){
				if(_go.decryptOnRadioButton.isSelected())
					_tableSO.setTransferDecryption("true");
				else
					_tableSO.setTransferDecryption("false");
			}
			else
				_tableSO.setTransferDecryption("");
			
			if(_go.colSeparatorLabel.isVisible()) {
				
				String colString = ((JTextField)_go.colSeparatorComboBox.
														getEditor().getEditorComponent()).getText();
				// When the editor text still equals the selected list item, the canonical
				// separators entry at that index is stored instead of the display text. Typed text
				// that is not in the list (index -1) is stored as typed. The row separator follows
				// the same rule.
				if (colString.equals((String)_go.colSeparatorComboBox.
														getSelectedItem()) && 
							(_go.colSeparatorComboBox.getSelectedIndex() != -1))
					_tableSO.setTransferColSeparator(_go.separators[_go.colSeparatorComboBox.
														getSelectedIndex()]);
				else
					_tableSO.setTransferColSeparator(colString);
					
				String rowString = ((JTextField)_go.rowSeparatorComboBox.
														getEditor().getEditorComponent()).getText();
				
				if (rowString.equals((String)_go.rowSeparatorComboBox.
														getSelectedItem()) && 
							(_go.rowSeparatorComboBox.getSelectedIndex() != -1))
					 _tableSO.setTransferRowSeparator(_go.separators[_go.rowSeparatorComboBox.
														getSelectedIndex()]);
				else				
					_tableSO.setTransferRowSeparator(rowString);
			}
			return true;
		}
	}	
	
	
	/* deploy tracking page */
	class IncrementalTransferWizTrackingPage extends ASEBaseWizardPage2 implements ActionListener
	{
		/**
		 * Fourth page: an optional tracking id, and an optional resend of either one earlier
		 * sequence id or the whole table.
		 */
		private IncrementalTransferWizGOTrackingPage _go;
		/**
		 * Column headings for the lookup dialog, in the order the successful-transfer rows are
		 * read, with the sequence id first.
		 */
		Vector<String> heading = new Vector<String>();
		public boolean _transferWholeTable = false;
		/**
		 * Sequence id used for a whole-table resend: one more than the id in the first
		 * successful-transfer row, or 1 when there are none. For example, a first row with id 7
		 * gives 8.
		 */
		int nonExistedSequenceID = 1;
		
		public IncrementalTransferWizTrackingPage(IncrementalTransferOutWizard wizard) {
			super(wizard, new IncrementalTransferWizGOTrackingPage(), 
							ASEUtils.getString("INCREMENTAL_WIZARD_WIZ_TRACKING_TITLE"));
			_go = (IncrementalTransferWizGOTrackingPage)getJPanel();
		}

		public void init() throws SQLException 
		{
			_go.trackingIDSpinBox.setValue(_tableSO.getTrackingID());
			heading.addElement( ASEUtils.getString("MSG_SEQUENCE_ID"));
			heading.addElement( ASEUtils.getString("MSG_TRACKING_ID"));
			heading.addElement( ASEUtils.getString("MSG_DESTINATION_FILE"));
			heading.addElement( ASEUtils.getString("MSG_TRANSFER_END_TIME"));	
			
			Vector data = _tableSO.getSuccessfulTransfers();
			int sequenceID = 0;
			_go.sequenceIDComboBox.clear(); 
			// Only the first row sets nonExistedSequenceID, while every row's id is added to the
			// combo box.
			for(int i =0; i<data.size(); i++){
				sequenceID=((Integer)((Vector)data.elementAt(i)).elementAt(0)).intValue();
				if(i==0)
					nonExistedSequenceID = sequenceID+1;
				_go.sequenceIDComboBox.addItem(sequenceID);
			}	
			
			// Both groups start disabled; the check boxes and radio buttons enable them through
			// actionPerformed.
			enableTracking(false);
			enableSequence(false);
			_go.trackingIDCheckBox.addActionListener(this);
			_go.sequenceIDCheckBox.addActionListener(this);
			_go.lookupButton.addActionListener(this);
			_go.sequenceIDRadioButton.addActionListener(this);
			_go.wholeTableRadioButton.addActionListener(this);			
		}
		
		public void enableComponents() 
		{
			enableFinishButton(true);
			setPageModified(true);		
			
			setLastTitle(getTitle());
		}
		
		public boolean showPage() {
			return (! skipToProgress());
		}		
		
		public void enableTracking(boolean b)
		{
			_go.trackingIDLabel.setEnabled(b);
			_go.trackingIDSpinBox.setEnabled(b);
		}

		/**
		 * Enabling with no earlier transfers forces the whole-table choice and leaves the sequence
		 * controls disabled. With earlier transfers, the combo, label and lookup button are
		 * enabled only while the sequence radio is selected. Disabling turns everything off.
		 */
		public void enableSequence(boolean b)
		{
			if (b) {
				if (_go.sequenceIDComboBox.getItemCount() > 0) {
					_go.sequenceIDRadioButton.setEnabled(b);
					_go.sequenceIDMultiLineLabel.setEnabled(b);
					if (_go.sequenceIDRadioButton.isSelected()) {			
						_go.sequenceIDLabel.setEnabled(b);
						_go.sequenceIDComboBox.setEnabled(b);
						_go.lookupButton.setEnabled(b);
					}
				} else
					_go.wholeTableRadioButton.setSelected(true);
				_go.wholeTableRadioButton.setEnabled(b);			
			} else {
				_go.wholeTableRadioButton.setEnabled(b);			
				_go.sequenceIDRadioButton.setEnabled(b);
				_go.sequenceIDMultiLineLabel.setEnabled(b);			
				_go.sequenceIDLabel.setEnabled(b);
				_go.sequenceIDComboBox.setEnabled(b);
				_go.lookupButton.setEnabled(b);				
			}
		}
		
		public void actionPerformed(ActionEvent ae)
		{
			if (ae.getSource() == _go.trackingIDCheckBox)
				enableTracking(_go.trackingIDCheckBox.isSelected());
			else if (ae.getSource() == _go.sequenceIDCheckBox)
				enableSequence(_go.sequenceIDCheckBox.isSelected());
			else if (ae.getSource() == _go.lookupButton) {
				// The lookup queries the successful transfers again; on an SQLException the error
				// is shown and the dialog opens with an empty list. Accepting a row selects its id
				// in the combo.
				ASEMessageText mt = new ASEMessageText(ASEUtils.getString("MSG_SUCCESSFUL_TRANSFERS_FROM_TABLE"), 
												_tableSO.getName());
				Vector data = new Vector();
				try{
					data = _tableSO.getSuccessfulTransfers();
				}catch(SQLException e){
					String msg = e.toString();
					Support.showDetailsError(getConnection(), getClass(), getJDialog(), msg, e);				
				}
				SequenceIDLookupDialog lookupDlg =
					new SequenceIDLookupDialog(
							Support.createDialogSupport(getJDialog()),
							mt.toString()+":", heading, data);
				if ( lookupDlg.render() )
					_go.sequenceIDComboBox.setSelectedItem(Integer.valueOf(lookupDlg.getSequenceID()));
			 } else if ((ae.getSource() == _go.sequenceIDRadioButton) || 
			 						(ae.getSource() == _go.wholeTableRadioButton)) {
				// Switching between the two radio buttons toggles the sequence combo, label and
				// lookup button, but only when at least one earlier transfer exists.
				if (_go.sequenceIDComboBox.getItemCount() > 0) {
					boolean enabled = _go.sequenceIDRadioButton.isSelected();
					_go.sequenceIDLabel.setEnabled(enabled);
					_go.sequenceIDComboBox.setEnabled(enabled);
					_go.lookupButton.setEnabled(enabled);
				}
			 }
		}
		
		/**
		 * -1 marks an unset tracking or sequence id, and the summary page omits those. A
		 * whole-table resend stores nonExistedSequenceID and sets _transferWholeTable, which makes
		 * the summary show a whole-table line instead of the id.
		 */
		public boolean deploy()
		{
			if (_go.trackingIDCheckBox.isSelected())
				_tableSO.setTransferTrackingID(_go.trackingIDSpinBox.getValue());
			else 
				_tableSO.setTransferTrackingID(-1);
					
			if (_go.sequenceIDCheckBox.isSelected()) {
				if (_go.sequenceIDRadioButton.isSelected()) {
					_transferWholeTable =false;
					_tableSO.setTransferSequenceID(((Integer)_go.sequenceIDComboBox.getSelectedItem()).intValue());
				} else {
					_transferWholeTable =true;
					_tableSO.setTransferSequenceID(nonExistedSequenceID);
				}
			 } else 
				_tableSO.setTransferSequenceID(-1);
			return true;
		}
	
		public boolean IsTransferWholeTable(){
			return _transferWholeTable;
		}
	}	
	
	/* deploy summary info page */
	class IncrementalTransferSummaryWizBOPage extends SummaryWizBOPage
	{
		/**
		 * Maps stored option codes and separator values to their display strings. The constructor
		 * reads commandPage, which getPages assigns before building this page because array
		 * initializers are evaluated left to right.
		 */
		Hashtable commandStrings = new Hashtable();
		
		public IncrementalTransferSummaryWizBOPage(IncrementalTransferOutWizard wizard) {
			super(wizard, ASEImages.getBackupWizardImage());
			commandStrings.put("id", ASEUtils.getString("RADB_ID_COLUMN_ORDER"));
			commandStrings.put("name", ASEUtils.getString("RADB_NAME_COLUMN_ORDER"));
			commandStrings.put("name_utf8", ASEUtils.getString("RADB_UTF8_COLUMN_ORDER"));
			commandStrings.put("offset", ASEUtils.getString("RADB_OFFSET_COLUMN_ORDER"));
			commandStrings.put("none", ASEUtils.getString("MSG_YES"));			
			commandStrings.put("as-is", ASEUtils.getString("MSG_NO"));				
			for (int i=0; i<commandPage._go.separators.length; i++) {
				commandStrings.put(commandPage._go.separators[i],
									commandPage._go.separatorStrings[i]);
			}
		
		}

		/**
		 * Rebuilds the summary from the values that earlier pages' deploy methods stored. Empty
		 * values are skipped, and separators show their display string when known, otherwise the
		 * raw value. Next is disabled and Finish enabled.
		 */
		public void enableComponents() 
		{
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("LABC_DESTINATION_FILE"), _tableSO.getTransferPathname());
			if (_tableSO.getTransferDataFormat().length() > 0) {
				addSummaryItem(ASEUtils.getString("LABC_DATA_FORMAT"),
							_tableSO.getTransferDataFormat());
			}
			if (_tableSO.getTransferColumnOrder().length() > 0) {
				addSummaryItem(ASEUtils.getString("LABC_COLUMN_ORDER"),
							(String) commandStrings.get(_tableSO.getTransferColumnOrder()));
			}
			if ( _tableSO.getTransferDecryption().length() > 0) {
				addSummaryItem(ASEUtils.getString("LABC_DECRYPTION"),
							_tableSO.getTransferDecryption());
			}
			
		    if (_tableSO.getTransferDataFormat().equals("CSV")) {
			    if (commandStrings.containsKey(_tableSO.getTransferColSeparator()))
					addSummaryItem(ASEUtils.getString("LABC_COLUMN_SEPARATOR"),
							(String) commandStrings.get(_tableSO.getTransferColSeparator()));
				else
		    		addSummaryItem(ASEUtils.getString("LABC_COLUMN_SEPARATOR"),
								_tableSO.getTransferColSeparator());
								
			    if (commandStrings.containsKey(_tableSO.getTransferRowSeparator()))
					addSummaryItem(ASEUtils.getString("LABC_ROW_SEPARATOR"),
								(String) commandStrings.get(_tableSO.getTransferRowSeparator()));
				else
		    		addSummaryItem(ASEUtils.getString("LABC_ROW_SEPARATOR"),
								_tableSO.getTransferRowSeparator());
		    }	
		    
			if (_tableSO.getTransferTrackingID() != -1) {
				addSummaryItem(ASEUtils.getString("MSG_TRACKING_ID"),
						""+_tableSO.getTransferTrackingID());
			} 
			if (_tableSO.getTransferSequenceID() != -1 && 
						!trackingPage.IsTransferWholeTable()) {
				addSummaryItem(ASEUtils.getString("MSG_RESEND")+" "+ASEUtils.getString("MSG_SEQUENCE_ID"),
						""+_tableSO.getTransferSequenceID());
			}
			
			String summary = getSummary();
			// The whole-table resend is appended after getSummary as a separate line rather than
			// added as a summary item.
			if (_tableSO.getTransferSequenceID() != -1 && 
						trackingPage.IsTransferWholeTable())
				summary +=ASEUtils.getString("MSG_RESEND")+" "+ASEUtils.getString("RADB_WHOLE_TABLE")+"\n";

			setSummaryInfo(summary);
			
			enableNextButton(false);
			enableFinishButton(true);
			
			setLastTitle(getTitle());
		}
		
		public boolean showPage() {
			return (! skipToProgress());
		}		
		
	}

	/* deploy progress */
	class IncrementalTransferProgressWizBOPage extends ASEBaseWizardPage2 implements ActionListener
	{

		/**
		 * Last page: runs the transfer and shows its progress; once the transfer succeeds, the
		 * Close button takes the place of Finish.
		 */
		private IncrementalTransferWizGOProgressPage _go;
		private ExecuteIncrementalTransferThread executeThread;
		private GetStatusThread statusThread;

		public IncrementalTransferProgressWizBOPage(IncrementalTransferOutWizard wizard) {
			super(wizard, new IncrementalTransferWizGOProgressPage(), ASEUtils.getString("SDC_CLUSTER_WIZ_PROGRESS"));
			_go = (IncrementalTransferWizGOProgressPage)getJPanel();	
		}

		/**
		 * Close handler: marks the transfer thread done, spins until the status thread has ended,
		 * then sets the flag that the wizard's deploy returns.
		 */
		public void actionPerformed(ActionEvent ae){
			executeThread.done();
			while(statusThread.isAlive()){}
			setCloseWizard(true);
		}
		
		/**
		 * Called from the transfer thread after a success: disables Back and Cancel, relabels the
		 * button fetched by id as Close, and adds this page as its listener.
		 */
		public void setCloseButton(){
			enableBackButton(false);
			enableCancelButton(false);
			JButton finishButton = ((ASEBaseWizardDialog2)getParent()).getDialogSupport().getStandardButtonById(16777280);
			finishButton.setText(ASEUtils.getString("MENU_CLOSE"));
			finishButton.addActionListener(this);
		}

		/**
		 * Each activation clears the log and starts a new transfer thread, then a status thread
		 * that polls while the transfer thread reports that it is running.
		 */
		public boolean onSetActive()
		{
			_go.messageTextArea.setText("");
			setLastTitle(getTitle());	
			
			executeThread = new ExecuteIncrementalTransferThread(this);
			executeThread.start();
			statusThread = new GetStatusThread(this, executeThread);
			statusThread.start();
			
			return true;
		}
	}
	
	/**
	 * Runs the transfer on a duplicated connection. The status thread and the progress page read
	 * completed and running.
	 */
	class ExecuteIncrementalTransferThread extends Thread{
		ASConnection asconn;
		IncrementalTransferProgressWizBOPage _page;
		boolean completed = false;
		private boolean running = false;

		public ExecuteIncrementalTransferThread(IncrementalTransferProgressWizBOPage progressPage){
			_page = progressPage;
			asconn = _tableSO.getConnection();
		}
		public void done(){
			 running = false;
		}
		
		public boolean isRunning()
		{
			return running;
		}		
				
		public boolean isCompleted()
		{ 
			return completed;
		}
		
		/**
		 * The finally block always clears running, so the loop body runs once. On failure, Back
		 * and Cancel are re-enabled, Finish is disabled, and the skip flag is cleared so the
		 * middle pages show again. An SQLException with state JZ00L produces no error dialog.
		 */
		public void run()
		{
			running = true;
			while(running){
				try{
					_tableSO.executeIncrementalTransferOut(asconn.duplicate());
					_page.setCloseButton();
					completed = true;
				}catch (Exception e){
					_page.enableBackButton(true);
					_page.enableCancelButton(true);
					_page.enableFinishButton(false);
					setSkipToProgress(false);
					if(e instanceof SQLException && ((SQLException)e).getSQLState().equals("JZ00L"))
						{ /* this is normal */ }			
					else
						Support.showDetailsError(asconn,getClass(), getJDialog(), e.getMessage(), e);
					}
				finally{
					synchronized(this){
						running = false;
					}
				}
			}
		}	
	}
	/**
	 * Polls the transfer status on its own duplicated connection and updates the progress page's
	 * log, bar and label.
	 */
	class GetStatusThread extends Thread{
		IncrementalTransferProgressWizBOPage _page;
		ExecuteIncrementalTransferThread _executeThread;
		 ASConnection asconn;
		
		public GetStatusThread(IncrementalTransferProgressWizBOPage progressPage, 
									 ExecuteIncrementalTransferThread executeThread)
		{
			_executeThread = executeThread;
			_page = progressPage;
			asconn = _tableSO.getConnection();
		}

		public void run()
		{
			try {
				// result[0] is the percentage, and result[1] and result[2] go into the status
				// message. Below 100, the page is updated and the thread sleeps 3000 ms. A "100"
				// result skips both, so polling repeats at once until the transfer thread stops
				// running.
				while (_executeThread.isRunning()) {
					String result[]=_tableSO.getIncrementalTransferStatus(asconn.duplicate());
					if(!result[0].equals("100")){
						ASEMessageText mt = 
							new ASEMessageText(ASEUtils.getString("MSG_ONGOING_TRANSFER_STATUS"), 
																_tableSO.getFullyQualifiedName(), result[0], result[1], result[2]);
						((IncrementalTransferWizGOProgressPage)_page.getGO()).messageTextArea.append(mt.toString());
						((IncrementalTransferWizGOProgressPage)_page.getGO()).progressBar.setValue(Integer.parseInt(result[0]));
						((IncrementalTransferWizGOProgressPage)_page.getGO()).progressLabel.setText(ASEUtils.getString("MSG_JS_STATE_COMPLETED")+" "+result[0]+"%");
						sleep(3000);
					}
				}			
			if (_executeThread.isCompleted()) { //to make sure the last status is 100
				String result[]=_tableSO.getIncrementalTransferStatus(asconn.duplicate());
				if (result[0].equals("100")) {
					ASEMessageText mt = 
							new ASEMessageText(ASEUtils.getString("MSG_TRANSFER_STATUS_COMPLETED"), 
																_tableSO.getFullyQualifiedName());
					((IncrementalTransferWizGOProgressPage)_page.getGO()).messageTextArea.append(mt.toString());
					((IncrementalTransferWizGOProgressPage)_page.getGO()).progressBar.setValue(100);
					((IncrementalTransferWizGOProgressPage)_page.getGO()).progressLabel.setText(ASEUtils.getString("MSG_JS_STATE_COMPLETED")+" "+"100%");
				}
			}
			}catch (Exception e){
				// Any failure ends polling, including a percentage that Integer.parseInt cannot
				// parse; only an SQLException with state JZ00L is passed over without a dialog.
				if(e instanceof SQLException && ((SQLException)e).getSQLState().equals("JZ00L"))
					{ /* this is normal */ }
				else
					Support.showDetailsError(asconn,getClass(), getJDialog(), e.getMessage(), e);			
			}
		}
	}
	/**
	 * Shared model for all pages: each page's deploy writes transfer settings to it, and later
	 * pages and both threads read them.
	 */
	TableSO _tableSO;
	/**
	 * Set by the destination page's init; it chooses between reusing the previous path and
	 * building a new default.
	 */
	boolean fileBeenTransferred = false;
	/**
	 * Assigned in getPages so the summary page can reach the command page's separator lists and
	 * the tracking page's whole-table flag.
	 */
	public IncrementalTransferWizCommandPage commandPage;
	public IncrementalTransferWizTrackingPage trackingPage;
	/**
	 * Set by Finish on the destination page; while it is true, the middle pages and the summary
	 * report showPage false. The transfer thread clears it on failure.
	 */
	private boolean _skipToProgress;
	/**
	 * Set only by the progress page's Close handler, and returned by deploy.
	 */
	private boolean _closeWizard = false;
	
	public IncrementalTransferOutWizard(TableSO tableSO, SCContainer2 parentContainer, String oldTitle ) {
		super(tableSO, parentContainer, oldTitle);		
		_tableSO = tableSO;
	}

	/**
	 * Builds the six pages in display order; commandPage and trackingPage must exist before the
	 * summary page is created, because it reads both.
	 */
	public SCPageController[] getPages()	// return pages
	{
		return new SCPageController[] 
			{
				new IncrementalTransferWizDestinationPage(this),
				new IncrementalTransferWizDataFormatsPage(this),
				commandPage = new IncrementalTransferWizCommandPage(this),
				trackingPage = new IncrementalTransferWizTrackingPage(this),
				new IncrementalTransferSummaryWizBOPage(this), 
				new IncrementalTransferProgressWizBOPage(this)
			};
	}

	/**
	 * With SQL preview or remote JS enabled, runs the transfer here on the table's own connection
	 * instead of through the progress threads; failures are shown, not rethrown. The result is the
	 * close flag.
	 */
	public boolean deploy()	// deploy a wizard
	{
		if (Support.getEnableSQLPreview() || Support.getEnableRemoteJS()){
			try{
				_tableSO.executeIncrementalTransferOut(_tableSO.getConnection());
			}catch(SQLException e){
				Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(),e);
			}
		}
		
		return _closeWizard; 
	}
	
	/* When finish button is pressed, the skipToProgress should be 
	 * set true. Otherwise, the default value is false.*/
	public void setSkipToProgress(boolean b){
		_skipToProgress = b;
	}
	public boolean skipToProgress(){
		return _skipToProgress;
	}
	public void setCloseWizard(boolean b){
		_closeWizard = b;
	}
	
}
