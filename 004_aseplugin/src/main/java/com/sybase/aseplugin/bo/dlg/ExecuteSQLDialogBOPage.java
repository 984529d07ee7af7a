/*
 * Runs SQL typed into the editor against each checked, connected server of one server group and
 * shows the results of every server on its own tab. init fills the check list with the group's
 * connected servers and stores a ServerStatus for each in tm. onOk splits the editor text into
 * batches with getQueries and runs every batch on every checked server through processQuery,
 * executeQuery and getResults. It then marks each server's status column and hands the collected
 * results to setDisplay, which builds the tabs. Display format, null text, row numbers and row
 * limit come from profile preferences in setEnv, and the options dialog can change them and
 * trigger a rerun.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.ResultSetDetailsPanel;
import com.sybase.aseplugin.bo.SQLTracer;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.ServerGroupBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TopBO;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.dlg.ExecuteSQLDlgGOPage;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JTabbedPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

class ExecuteSQLDialogBOPage extends ASEPageController implements ActionListener, ASAListCheckListener, ASAGOConstants, CaretListener
{
	/**
	 * Format values are compared with equals against _format; a value matching neither builds no
	 * result panes in setDisplay, and getResults then adds nothing to the result vector.
	 */
	public static String text_format = "Text";
	public static String tabular_format = "Tabular";
	/**
	 * Profile key under which the dialog's position and size are saved in onCancel and restored in
	 * setInit.
	 */
	protected static final String PROF_EXECUTE_SQL_POSITION = "ExecuteSQLPosition";

	String _format = tabular_format;
	String _nullDisplayString = "";
	boolean _showRowNumbers = false;
	/**
	 * Sent as "set rowcount" before every query; setEnv sets it to 1000 when the preference is
	 * missing or empty.
	 */
	int _rowCount = 0;
	
	private SCDialogSupport _ds;
	private ExecuteSQLDlgGOPage _go;
	ServerGroupSO _sgSO;

	/**
	 * Maps each listed ServerSO to its ServerStatus, whose message text is shown on the Messages
	 * tab; addMessage only appends to it, so the text grows with every execution.
	 */
	TreeMap tm = new TreeMap();

	//---------------------------------------------------------------------
	/**
	* Constructor.
	*/
	public ExecuteSQLDialogBOPage(SCDialogSupport ds, ServerGroupSO sgSO)
	{
		// The GO page built here is the panel that getJPanel returns, which is why the cast below
		// holds.
		super(ds, new ExecuteSQLDlgGOPage());

		_ds = ds;
		_sgSO = sgSO;
		_go = (ExecuteSQLDlgGOPage)getJPanel();
	}

	//--------------------------------------------------------------------
	/* (non-Javadoc)
	* @see com.sybase.asa.ASEPageController#init()
	*/
	public void init()
	{
		// Relabel the standard buttons and widen the Execute button to fit its new label
		FontMetrics fm = _go.getFontMetrics(_ds.getStandardButtonById(1).getFont());

		// The old label's width is measured before relabeling, so that the growth in text width
		// can be computed afterwards.
		int oldWidth = fm.stringWidth(_ds.getStandardButtonById(1).getText());
		
		_ds.getStandardButtonById(1).setText(ASEUtils.getString("MSG_EXECUTE"));
		_ds.getStandardButtonById(2).setText(ASEUtils.getString("MENU_CLOSE"));
		
		int newWidth = fm.stringWidth(_ds.getStandardButtonById(1).getText());
		// Only half of the growth is added; if the old label measured 40 pixels and the new one
		// 60, the preferred width grows by 10, and a narrower new label leaves the width
		// unchanged.
		int sBWidth = (int)_ds.getStandardButtonById(1).getPreferredSize().getWidth() + (newWidth > oldWidth ? (newWidth-oldWidth) / 2 : 0);
		int sBHeight = (int)_ds.getStandardButtonById(1).getPreferredSize().getHeight();
		_ds.getStandardButtonById(1).setPreferredSize(new Dimension(sBWidth, sBHeight));

		//tells table renderer which column to check for
		_go.serverMultiCheckList.setDefaultRenderer(String.class ,new statusBgRenderer(this));

		// Column 0 holds the server icon and name with its check box, and other String cells, such
		// as the status column, use the status renderer set above.
		_go.serverMultiCheckList.getColumnModel().getColumn(0).setCellRenderer(new ASECheckedDataTableCellRenderer(this));

		ASEMessageText message = new ASEMessageText(ASEUtils.getString("LABC_SERVER_GROUP_DLG_SQL_EXECUTION"), _sgSO.getName());
		_go.introLabel.setText(message.toString());

		//Add the server that is connected to servergroupSO
		ServerGroupBO sBO = ContainerViewBO.getServerGroupBO(_sgSO.getName());

		// Only servers of this group are listed, and of those only the ones whose connection is
		// non-null get a row and a ServerStatus entry.
		Iterator serverIter = getConnectedServers(sBO).iterator();
		ServerSO serverSO;

		while(serverIter.hasNext())
		{
			serverSO = (ServerSO)serverIter.next();

			if(serverSO.getConnection() != null)
			{
				ASAIconTextUserData data = new ASAIconTextUserData(ServerBO.getIcon(serverSO),
					serverSO.getDisplayName(), serverSO);
				_go.serverMultiCheckList.addRow(new Object[] { data, ASEUtils.getString("MSG_SERVER_STATUS_TBD") });
				tm.put(serverSO,new ServerStatus());
			}
		}

		// Runs before the listeners below are registered, so checking the rows here reaches no
		// handler of this page.
		setInit();
		_go.propertiesButton.setVisible(false);
		// Execute stays disabled until caretUpdate finds non-blank text in the editor.
		_ds.getStandardButtonById(1).setEnabled(false);

		// Add listeners
		_go.serverMultiCheckList.addListCheckListener(this);
		_go.selectAllButton.addActionListener(this);
		_go.clearAllButton.addActionListener(this);
		_go.optionsButton.addActionListener(this);
		_go.propertiesButton.addActionListener(this);
		_go.sqlEditor.addCaretListener(this);
	}

	//----------------------------------------------------------------------
	// Checks all servers, or disables the controls when there are none
	public void setInit()
	{
		// With at least one server, the first row is selected and all rows are checked; with none,
		// the selection buttons and the editor are disabled, so nothing can be typed or executed.
		if(_go.serverMultiCheckList.getRowCount() > 0)
		{
			_go.serverMultiCheckList.setRowSelectionInterval(0,0);
			_go.serverMultiCheckList.checkAllRows();
		}
		else
		{
			_go.selectAllButton.setEnabled(false);
			_go.clearAllButton.setEnabled(false);
			_go.sqlEditor.setEnabled(false);
		}
		setEnv();

	   //to show ExecuteSQLDialog at user preferred last position and size.
		Support.setWindowPosition(PROF_EXECUTE_SQL_POSITION, _dialogSupport.getJDialog());
	}

	//-------------------------------------------------------------------------
	public void setEnv()
	{
		// A missing or empty preference falls back to the tabular format.
		_format = ProfileHelper.getPreference("PROF_SQL_EXECUTE_FORMAT");

		if(_format == null || _format.length()==0)
		{
			_format = tabular_format;
		}

		_nullDisplayString = ResultSetDetailsPanel.getProfNullDisplay();

		String str = ProfileHelper.getPreference("TableDataRowCount");

		if(str != null && str.length() != 0)
		{
			// Integer.valueOf throws NumberFormatException if the stored preference is not a
			// number.
			_rowCount = (Integer.valueOf(str)).intValue();
		}
		else
		{
			_rowCount = 1000;
		}

		_showRowNumbers = ResultSetDetailsPanel.getProfShowRowNumbers();
	}

	//----------------------------------------------------------------------
	public void setDisplay(Vector Queries,Vector Rows)
	{
		//reset the display from previously maintained
		_go.tabbedPanel.removeAll();

		//counter to move through each vector of ASETables
		int ind=0;

		//iterate for each row in the table
		for (int i=0; i<_go.serverMultiCheckList.getRowCount(); i++)
		{
			//check for switched off rows and skip 'em
			if (!_go.serverMultiCheckList.isRowChecked(i))
			{
				// Unchecked rows get no tab and have their status reset; onOk added no entry to
				// Rows for them, so ind only advances on checked rows and stays aligned with Rows.
				_go.serverMultiCheckList.setStringAt(ASEUtils.getString("MSG_SERVER_STATUS_TBD"),i,1);
				continue;
			}
			ServerSO so = (ServerSO) _go.serverMultiCheckList.getUserDataAt(i,0);

			//Outer most grid bag panel for each server
			ASEMnemGridBagPanel firstPanel = new ASEMnemGridBagPanel();

			//creates a tabbed panel for each server success
			_go.tabbedPanel.add(firstPanel,so.getDisplayName());

			//Inner grid bag panel for all results
			ASEMnemGridBagPanel secondPanel = new ASEMnemGridBagPanel();

			//=======TEXT format =================================================
			if(_format.equals(text_format))
			{
				//Inner tabbed panel for all results and messages
				JTabbedPane rsPanel = new JTabbedPane(JTabbedPane.BOTTOM);

				//Grid bag panel for text RS
				ASEMnemGridBagPanel result = new ASEMnemGridBagPanel();
				rsPanel.add(result,ASEUtils.getString("MSG_RESULT_SET"));

				String txtData = "";
				//Each server's result within a results vector
				Vector results0 = (Vector) Rows.elementAt(ind++);

				// Each result entry pairs with the query at the same index; for example, query
				// "select 1\n" that failed with "error" adds "select 1\n\nerror\n\n" to the text.
				for(int k=0;k<results0.size();k++)
				{
					txtData += (String) Queries.elementAt(k)+"\n";
					Object obj = results0.elementAt(k);

					if(obj instanceof String)
					{
						txtData += obj + "\n";
					}
					else if(obj instanceof Vector)
					{
						Vector lines = (Vector)results0.elementAt(k);

						for (int l=0;l<lines.size();l++)
						{
							txtData += (String) lines.elementAt(l)+"\n";
						}
					}
					txtData+="\n";
				}
				TextRSPanel txtRs = new TextRSPanel(txtData);

				result.add(txtRs,0,0,GridBagConstraints.REMAINDER,1,1.0,1.0,GridBagConstraints.WEST,
						GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
			
				//INNER panel for messages
				ASEMnemGridBagPanel message = new ASEMnemGridBagPanel();

				// The Messages tab shows everything addMessage has collected for this server.
				TextRSPanel msgs = new TextRSPanel(
					((ServerStatus)tm.get(so)).getMessage());

				message.add(msgs,0,0,GridBagConstraints.REMAINDER,1,1.0,1.0,GridBagConstraints.WEST,
						GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

				//Message tabbed panel
				rsPanel.add(message,ASEUtils.getString("MSG_MESSAGES"));

				// The result pane is only shown when the editor produced at least one query.
				if(Queries.size()> 0 )
				{
					secondPanel.add(rsPanel,0,0,GridBagConstraints.REMAINDER,1,1.0,1.0,GridBagConstraints.WEST,
							GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
				}
			}  //=======TABULAR format =================================================

			else if(_format.equals(tabular_format))
			{
				//Each server's result within a results vector
				Vector results0 = (Vector) Rows.elementAt(ind++);
				// Maps query text to the vector [firstPanel, secondPanel, rsPanel] that setRS
				// reads; identical query texts overwrite earlier entries, so choosing one shows
				// the last pane built for it.
				Hashtable _cBoxResults = new Hashtable();
				ASAComboBox _cBox = new ASAComboBox();

				//if only one result, don't display combo box
				if(results0.size() > 1 )
				{    
					// The combo box is only shown when there is more than one result, but items
					// are still added to it, so the listener and setRS below work either way.
					firstPanel.add(_cBox,0,0,GridBagConstraints.REMAINDER,1,0.0,0.0,GridBagConstraints.NORTH,
							GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
				}
				for(int j=0;j<results0.size();j++)
				{
					_cBox.addItem(Queries.elementAt(j));

					//inner tabbed pane for each result-set-messages
					JTabbedPane rsPanel = new JTabbedPane(JTabbedPane.BOTTOM);

					Object obj = results0.elementAt(j);

					// A String entry is the exception message that processQuery stored for a
					// failed query.
					if(obj instanceof String)
					{
						ASEMnemGridBagPanel result = new ASEMnemGridBagPanel();
						TextRSPanel msgs = new TextRSPanel((String)obj);

						result.add(msgs,0,0,GridBagConstraints.REMAINDER,1,1.0,1.0,GridBagConstraints.WEST,
							GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

						rsPanel.add(result,ASEUtils.getString("MSG_RESULT_SET"));
					}
					else if(obj instanceof Vector)
					{
						//check for each result
						Vector tables = (Vector)results0.elementAt(j);

						//check for multiple result tables
						for(int m=0;m<tables.size();m++)
						{
							// Each ASETable from one query becomes its own numbered tab, "Result
							// Set 1", "Result Set 2" and so on.
							ASEMnemGridBagPanel result = new ASEMnemGridBagPanel();
							TabularRSPanel compRsPanel =
								new TabularRSPanel((ASETable) tables.elementAt(m));

							result.add(compRsPanel,0,0,GridBagConstraints.REMAINDER,1,1.0,1.0,GridBagConstraints.WEST,
								GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
							rsPanel.add(result,ASEUtils.getString("MSG_RESULT_SET") + " " + (m+1));
						}
					}
					ASEMnemGridBagPanel message = new ASEMnemGridBagPanel();
					TextRSPanel msgs = new TextRSPanel(((ServerStatus)tm.get(so)).getMessage());

					message.add(msgs,0,0,GridBagConstraints.REMAINDER,1,1.0,1.0,GridBagConstraints.WEST,
						GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

					rsPanel.add(message,ASEUtils.getString("MSG_MESSAGES"));

					//insert the results for each queries into hashtable, where
					//key=name of the query and value associated is a vector
					Vector currComps = new Vector();
					currComps.addElement(firstPanel);
					currComps.addElement(secondPanel);
					currComps.addElement(rsPanel);

					_cBoxResults.put(Queries.elementAt(j),currComps);

					// Every rsPanel is added to the same cell; setRS then empties secondPanel and
					// puts back only the pane of the chosen query.
					secondPanel.add(rsPanel,0,0,1,1,1.0,1.0,GridBagConstraints.WEST,
						GridBagConstraints.BOTH, INSETS_NONE, 0, 0);	
				}
 
				_cBox.addItemListener(new ItemListener()
					{
						public void itemStateChanged(ItemEvent e)
						{
							// The item's text is the query text, which is the key used when
							// filling _cBoxResults.
							setRS(e.getItem().toString(),_cBoxResults);
						}
					});

				//set the first result as default
				if(Queries.size() > 0)
				{
					// The first query's pane is shown until another is picked in the combo box.
					setRS((String)Queries.elementAt(0),_cBoxResults);
				}
			}
			// The result area sits in the grid cell below the combo box row.
			firstPanel.add(secondPanel,1,1,1,1,1.0,1.0,GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
		}
	}
		 
	// Shows the result pane of the given query in the tabular format
	private void setRS(String name,Hashtable results)
	{
		// The name must be a key of results, and the vector holds its panels in the order they
		// were added in setDisplay.
		Vector comps = (Vector)results.get(name);
		ASEMnemGridBagPanel firstPanel = (ASEMnemGridBagPanel)comps.elementAt(0);
		ASEMnemGridBagPanel secondPanel = (ASEMnemGridBagPanel)comps.elementAt(1);
		JTabbedPane rsPanel = (JTabbedPane)comps.elementAt(2);

		secondPanel.removeAll();
		secondPanel.add(rsPanel,0,0,1,1,1.0,1.0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

		firstPanel.revalidate();
		firstPanel.repaint();
	}
		
	//----------------------------------------------------------------------
	// This function selects the result tab of the server in the given row
	public void setFocal(int row)
	{
		// -1 means no row is selected.
		if (row==-1)
			return;

		ServerSO so = (ServerSO) _go.serverMultiCheckList.getUserDataAt(row,0);

		for (int i=0;i<_go.tabbedPanel.getTabCount();i++)
		{
		    // Tabs are matched by title against the server's display name, and the first match
		    // wins.
		    if (_go.tabbedPanel.getTitleAt(i).equals(so.getDisplayName()))
			{
				_go.tabbedPanel.setSelectedIndex(i);
				return;
			}
		}
	}

	//---------------------------------------------------------------------
	public void actionPerformed(ActionEvent ev)	// listener for action events
	{
		Object source = ev.getSource();

		if (source == _go.selectAllButton)
		{
			for (int i=0; i<_go.serverMultiCheckList.getRowCount(); i++)
			{
		 		// Disabled rows keep their check state.
		 		if (_go.serverMultiCheckList.isRowEnabled(i))
				{
		    	_go.serverMultiCheckList.setRowChecked(i, true);
				}
		  }
		}

		else if (source == _go.clearAllButton)
		{
			for (int i=0; i<_go.serverMultiCheckList.getRowCount(); i++)
			{
				if (_go.serverMultiCheckList.isRowEnabled(i))
				{
		    	_go.serverMultiCheckList.setRowChecked(i, false);
				}
	    	}
	    }

	  	else if(ev.getSource() == _go.optionsButton)
	  	{
			ExecuteConfigDialog dlg;
			dlg = ExecuteConfigDialog.getDialog(Support.getViewerFrame());

			// render returns true only when the dialog was confirmed with OK.
			if (dlg.render())	//if OK was clicked
			{
	    		boolean refresh = false;

	    		// Each setting is compared separately, and only a real change causes a rerun.
	    		if (!_format.equals(dlg.getFormat()))
				{
					_format = dlg.getFormat();
					refresh = true;
				}
				if (!_nullDisplayString.equals(dlg.getNullDisplay()))
				{
					_nullDisplayString = dlg.getNullDisplay();
					refresh = true;
				}
				if (_showRowNumbers != dlg.showRowNumbers())
				{
					_showRowNumbers = dlg.showRowNumbers();
					refresh = true;
				} 
				if (_rowCount != dlg.getRowCount())
				{
					_rowCount = dlg.getRowCount();
					refresh = true;;
				}
				if (refresh)
				{
					// The rerun executes every query again on every checked server and rebuilds
					// all tabs with the new settings.
					onOk();
				}
		   }
		}
		else if(ev.getSource() == _go.propertiesButton)
		{
			// The button is hidden in init, so this branch is reached only if it is made visible
			// elsewhere.
			int row = _go.serverMultiCheckList.getSelectedRow();

			if(row == -1)
			{
		    	return;
			}

			ServerSO so = (ServerSO) _go.serverMultiCheckList.getUserDataAt(row,0);
			ServerBO sBO = ContainerViewBO.getServerBO(so.getConnection());
			ContainerViewBO.openServerProperties(sBO);
		}
	}

	/**
	 * True when at least one row is both enabled and checked.
	 */
	public boolean isAnyRowsProcessable()
	{
		for(int i=0; i<_go.serverMultiCheckList.getRowCount(); i++)
		{
		    if(_go.serverMultiCheckList.isRowEnabled(i) && _go.serverMultiCheckList.isRowChecked(i))
		    {
		    	return true;
		    }
		}
		return false;
	}

	public void valueChanged(ASAListCheckEvent e)
	{	
		// Moves the result tabs to the server in the currently selected row.
		setFocal(_go.serverMultiCheckList.getSelectedRow());
		return;
	}

	public String getHelpID()
	{
		return "HELP_SERVER_GROUP_DLG_SQL_EXECUTION_15";
	}

	public Vector getQueries()
	{
		Vector Queries = new Vector();
		String tempStr = _go.sqlEditor.getText();
		// Whole-word GO in any case is folded to lowercase, so a line like "GO" ends a batch; "go"
		// inside longer lines is lowercased as well but splits nothing.
		tempStr = tempStr.replaceAll("\\bGO\\b", "go");
		tempStr = tempStr.replaceAll("\\bGo\\b", "go");
		tempStr = tempStr.replaceAll("\\bgO\\b", "go");

		// For example, "select 1\ngo\n\nselect 2" gives two batches, "select 1\n" and "select
		// 2\n"; trimming also removes a trailing carriage return from each line.
		StringTokenizer st = new StringTokenizer(tempStr,"\n");
		String each="", temp=new String();

		while(st.hasMoreTokens())
		{
			temp = st.nextToken().trim();

			//for empty line, continue
			if(temp.length()==0)
			{
				continue;
			}
			if(temp.equals("go"))
			{
				// Consecutive go lines yield no empty batch.
				if(each.length()!=0)
				{
					Queries.addElement(each);
				}
				each = new String();
			}
			else
			{
				//append the statement with a newline, so that a "--" comment ends with its line
				each += temp+"\n";
			}
		}
		// Text after the last go line still forms a batch, even with no go at the end.
		if(each.length()!=0)
		{
			Queries.addElement(each);
		}
		return Queries;
	}

	//--------------------------------------------------------------
	public boolean onOk()
	{
		Vector res = new Vector();
		Vector Queries = getQueries();

		for(int k=0;k<_go.serverMultiCheckList.getRowCount();k++)
		{
			// Starts true, so a server with no queries counts as successful, although its status
			// column is only updated when there are queries.
			boolean status = true;
			Vector temp = new Vector();
			ServerSO so = (ServerSO)_go.serverMultiCheckList.getUserDataAt(k,0);

			if(!_go.serverMultiCheckList.isRowChecked(k))
			{
				continue;
			}
			for(int i=0;i<Queries.size();i++)
			{
				// Every query runs even after an earlier one failed, because processQuery is
				// called before the results are combined.
				boolean iterStatus=processQuery(so, (String)Queries.elementAt(i), temp);
				status = status & iterStatus;
			}

			if (Queries.size() > 0)
			{
				if(status)
				{
					_go.serverMultiCheckList.setStringAt(ASEUtils.getString("MSG_SUCCESSFUL"),k,1);

					//Refresh the server after the just executed SQL

                    ServerBO sbo = ContainerViewBO.getServerBO(so.getConnection());
                    // The server is refreshed only when all of its queries succeeded.
                    sbo.refresh();
				}
				else
				{
					_go.serverMultiCheckList.setStringAt(ASEUtils.getString("MSG_FAILED"),k,1);
				}
			
			}
			// One entry per checked row, in row order, which is the order setDisplay reads them
			// in.
			res.add(temp);
		}
		setDisplay(Queries,res);
	// Always returns false.
	return false;
	}

	//--------------------------------------------------------------------------
	public List getConnectedServers(ServerGroupBO column)
	{
		List result = new ArrayList();

		// Walks all servers under the parent TopBO and keeps those whose server group equals the
		// group of the given column; servers without a group are skipped.
		Iterator serverIter = ((TopBO)column.getParent()).getServersIterator();

		while(serverIter.hasNext())
		{
			ServerSO ssO = (ServerSO)serverIter.next();

			ServerGroupSO serverGroupSO = ssO.getServerGroup();
			ServerGroupSO temp = (ServerGroupSO)column.getSO();

			if( serverGroupSO != null && temp != null && serverGroupSO.equals(temp))
			{	
				result.add(ssO);
			}
		}
		return result;
	}

	//--------------------------------------------------------------------------
	private Vector executeQuery(ServerSO so, String query)
		throws SQLException
	{
		StringBuffer strBuffer = new StringBuffer();
		Vector resultVector = new Vector();
		// The statement comes from the underlying JDBC connection and is closed in the outer
		// finally, even when execution fails.
		Statement stmt = so.getConnection().getConnection().createStatement();
		try
		{
		boolean execResult;
		int numUpdate = 0;

		// Sets the escape processing.
		stmt.setEscapeProcessing(true);

		// Issued before every query so each query is limited to the current row-count option;
		// _rowCount changes from the options dialog take effect on the next run. The limit is
		// lifted once the query's results are read.
		so.getConnection().executeCommand("set rowcount " + _rowCount, false);
		// The query text is recorded in the server's messages before it runs.
		tm.put(so,addMessage(so, ASEUtils.getString("MSG_SQL_EXECUTED") + " " + query + "\n"));

		long time1;
		int numrows = -1;
		try
		{
			// Executes the query.
			execResult = stmt.execute(query);
			// The clock starts after execute returns, so the elapsed time covers reading the
			// results but not the execute call itself.
			time1 = System.currentTimeMillis();

			while(true)
			{
				getMessage(stmt.getWarnings(), strBuffer);
				stmt.clearWarnings();

				// Gets the results.
				if(execResult)
				{
					// Preserve number of rows returned for single query.
					numrows = getResults(so.getConnection(), stmt, strBuffer, resultVector);
				}
				else
				{
					// Gets the number of updates for the statement.
					numUpdate = stmt.getUpdateCount();
					getMessage(stmt.getWarnings(), strBuffer);
					stmt.clearWarnings();
				}
				execResult = stmt.getMoreResults();

				// Standard JDBC end of results: no further result set and an update count of -1.
				// numUpdate starts at 0, so a statement returning one result set goes around once
				// more, where getUpdateCount reports -1 and the loop ends.
				if( (execResult == false) && (numUpdate == -1) )
				{
					break;
				}
			}
		}
		finally
		{
			// The limit is lifted again, so that the console's own queries on this shared
			// connection are not cut short.
			so.getConnection().executeCommand("set rowcount 0", false);
		}

		// The count is taken from the last result set read; getResults returns -1 in the tabular
		// format, so this line only appears when getTextOutput returns a count.
		if(numrows != -1 )
		{
			displayreturnRows(so,numrows+"");
		}
		displayElapsedTime(so,System.currentTimeMillis()-time1);

		// A blank warning buffer adds only a newline, keeping one blank line between executions.
		if(strBuffer.toString().trim().length() == 0)
		{
			tm.put(so,addMessage(so,"\n"));
		}
		else
		{
			tm.put(so,addMessage(so, strBuffer.toString() + "\n\n"));
		}

		return resultVector;
		}
		finally
		{
			stmt.close();
		}
	}

	private void displayreturnRows(ServerSO so, String numrows)
	{
		ASEMessageText amt = new ASEMessageText(ASEUtils.getString("MSG_NUMBER_ROWS_RETURNED"), numrows);
		tm.put(so,addMessage(so, amt.toString()+"\n") );
	}

	private void displayElapsedTime(ServerSO so, long time)
	{
		tm.put(so,addMessage(so, SQLTracer.getElapsedTimeMessage(time) + "\n") );
	}
	
	/**
	 * Warnings and exceptions are turned into text and appended only when that text is non-empty.
	 */
	private void getMessage(SQLException e, StringBuffer strBuf)
	{
	    String msg = ASEMessageText.getSQLExceptionMessage(e, true);
		
	    if(msg != null && msg.length() > 0)
		{
			strBuf.append(msg);
		}
	}

	private int getResults(ASConnection con, Statement stmt, StringBuffer strBuf, Vector resultVector)
		throws SQLException
	{
		int numCols;   //number of coulmns
		ResultSet rs ;
		int numRows = -1; 

		// Warnings on the result set are collected before the rows are read.
		rs = stmt.getResultSet(); 
		getMessage(rs.getWarnings(), strBuf);
		rs.clearWarnings();
		ResultSetMetaData rsmd = rs.getMetaData();

		if(_format.equals(text_format))
		{
			// In text format the connection writes the rows and its return value becomes the row
			// count.
			return con.getTextOutput(stmt, strBuf, resultVector,_showRowNumbers);
		}
		else if(_format.equals(tabular_format))
		{
			Vector colHeadVec; //stores the column names
			Vector rowVector;
			Vector value;
			Object obj;

			numCols = rsmd.getColumnCount();
			colHeadVec = new Vector();

			// With row numbers enabled, an extra first column is added; for example, columns a and
			// b give the headers [row label, a, b] and rows such as [1, x, null text].
			if (_showRowNumbers)
			{
				colHeadVec.addElement(ASEUtils.getString("DISP_EDIT_ROW"));
			}

			for (int i = 0; i < numCols; i++)
			{
				//getColumnLabel is used to display column name
				colHeadVec.addElement(rsmd.getColumnLabel(i + 1));
			}
			rowVector = new Vector();

			int rowNum = 1;
			while (rs.next())
			{
				value = new Vector();
				if (_showRowNumbers)
				{
					value.addElement(new Integer(rowNum++));
				}

				for(int i=1;i<=numCols;i++)
				{
					getMessage(rs.getWarnings(), strBuf);
					rs.clearWarnings();
					obj =  rs.getObject(i);  
					// SQL NULL values are replaced by the configured null display string.
					value.addElement((obj != null) ? obj : _nullDisplayString);
				}
			rowVector.addElement(value);
			}
			// One ASETable per result set; a batch with several selects adds several tables to the
			// same vector.
			resultVector.add(new ASETable(rowVector,colHeadVec));
		}
		return numRows;
	}

	// onCancel -- screen going down. No asynchronous communication to take place
	public boolean onCancel()
	{
		//saving current position of Execute SQL Dialog
		Support.saveWindowPosition(PROF_EXECUTE_SQL_POSITION, _dialogSupport.getJDialog());
		
		return super.onCancel();
	}
	
	public boolean processQuery(ServerSO so, String query,Vector temp)
	{
		boolean status = true;

		try
		{
			// On success, the vector of results for this query is added, so temp holds one entry
			// per query at the same index as Queries.
			temp.addElement(executeQuery(so, query));
		}
		//So that Execute does NOT stop at SQLException.
		catch(SQLException e)
		{
			status = false;
			// On failure, the message takes the place of the results, keeping that index alignment
			// for setDisplay.
			temp.addElement(e.getMessage());

			if(e.getMessage().trim().length() == 0)
			{
				tm.put(so,addMessage(so,"\n"));
			}
			else
			{	
		  		tm.put(so,addMessage(so,e.getMessage() + "\n\n"));
			}
		}
		return status;
	}

	//---------------------------------------------------------------------
	public ServerStatus addMessage(ServerSO so, String mesg)
	{
		// Requires that init created an entry for the server; the same object is updated and
		// returned, so callers putting it back into tm leave the map's contents unchanged.
		ServerStatus status = (ServerStatus)tm.get(so);
		status.setMessage(status.getMessage()+mesg); //{ message + mesg } is stored in the returned status
		return status;
	}

	public void caretUpdate(CaretEvent ce)
	{
		// Execute is enabled only while the editor holds non-whitespace text.
		_ds.getStandardButtonById(1).setEnabled(_go.sqlEditor.getText().trim().length() > 0);
	}
}
