/*
 * Builds a five-page properties dialog for a replication article, where each inner page wraps a
 * prebuilt panel and fills it in init from the shared RepArticleSO returned by getSO. getPages
 * creates the pages in a fixed order: general, publication, transaction info, fields and where
 * clause. All pages return the same help ID. The transaction page also has a refresh button. Each
 * refresh reads the last commit row, parses its transaction locator into a distributed transaction
 * id range, looks up the article's shadow table and counts rows in that range to show an empty or
 * pending queue status.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.RepArtPropGOPage1;
import com.sybase.aseplugin.go.prop.RepArtPropGOPage2;
import com.sybase.aseplugin.go.prop.RepArtPropGOPage3;
import com.sybase.aseplugin.go.prop.RepArtPropGOPage4;
import com.sybase.aseplugin.go.prop.RepArtPropGOPage5;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JTable;

public class RepArticleProp extends ASEBasePropertiesDialog2
{
	/**
	 * Returned by every page's getHelpID, so each tab opens the same help topic.
	 */
	private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_REPART_1252";


	/**
	 * The pages cast getSO() to RepArticleSO, so the object passed here must be of that type for
	 * their calls to succeed.
	 */
	public RepArticleProp(RepArticleSO err, SCContainer2 co)
	{
		super(err, co);
	}


	public SCPageController[] getPages()
	{
		// The array order sets the tab order, and the size must match the five assignments below.
		SCPageController[] pages = new SCPageController[5];
		pages[0] = new RepArtPropBOPageGeneral(this);
		pages[1] = new RepArtPropBOPagePub(this);
		pages[2] = new RepArtPropBOPageTran(this);
		pages[3] = new RepArtPropBOPageFields(this);
		pages[4] = new RepArtPropBOPageWhere(this);
		return pages;
	}



	public void releaseResources()
	{
		super.releaseResources();
	}



	/**
	 *	RepArtPropBOPageGeneral - Replication Article General PropertyPage
	 */
	class RepArtPropBOPageGeneral extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage1 _panel;

		/**
		 *	General property page CONSTRUCTOR
		 */
		public RepArtPropBOPageGeneral(RepArticleProp p)
		{
			super(p, new RepArtPropGOPage1(), MessageText.getString("MSG_GENERAL"));
			// getJPanel returns the panel handed to super on the line above, so this cast always
			// matches the type just constructed.
			_panel = (RepArtPropGOPage1)getJPanel();

			// The icon is chosen once at construction: table articles get the table image and all
			// others get the procedure image.
			if (((RepArticleSO)getSO()).isTable())
				_panel.label1.setIcon(new ImageIcon(RLImages.getRArtTableLargeImage()));
			else
				_panel.label1.setIcon(new ImageIcon(RLImages.getRArtProcLargeImage()));
		}
		

		/**
		 *	initialization
		 */
		public void init() throws SQLException
		{
			_panel.RepArticle.setText( ((RepArticleSO)getSO()).getDisplayName() );
			_panel.Server.setText( ((RepArticleSO)getSO()).getServer() );
			_panel.Database.setText( ((RepArticleSO)getSO()).getDatabase() );
			_panel.Subscription.setText( ((RepArticleSO)getSO()).getSubscription() );
			_panel.Owner.setText( ((RepArticleSO)getSO()).getOwner() );
			_panel.Type.setText( ((RepArticleSO)getSO()).getTypeString() );
			_panel.Proc.setText( ((RepArticleSO)getSO()).getDistProc() );
			_panel.Proxy.setText( ((RepArticleSO)getSO()).getProxyTable() );
			_panel.State.setText( ((RepArticleSO)getSO()).getState() );
		}


		/**
		 *	getHelpID - overwritten from parent 
		 */
		public String getHelpID()
		{
			return HELP_MAP_ID;
		}

	}




	/**
	 *	RepArtPropBOPagePub - Replication Article PropertyPage
	 */
	class RepArtPropBOPagePub extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage2 _panel;

		/**
		 *	Publication property page CONSTRUCTOR
		 */
		public RepArtPropBOPagePub(RepArticleProp p)
		{
			super(p, new RepArtPropGOPage2(), MessageText.getString("DISP_PUB_HDR"));
			_panel = (RepArtPropGOPage2)getJPanel();
		}
		


		/**
		 *	initialization
		 */
		public void init() throws SQLException
		{
			_panel.Publication.setText( ((RepArticleSO)getSO()).getPublication() );
			_panel.Article.setText( ((RepArticleSO)getSO()).getPrimaryArticle() );
			_panel.Owner.setText( ((RepArticleSO)getSO()).getPrimaryArticleOwner() );
		}


		/**
		 *	getHelpID - overwritten from parent 
		 */
		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
		
	}




	/**
	 *	RepArtPropBOPageTran - Replication Article Tran Info PropertyPage
	 */
	class RepArtPropBOPageTran extends ASEBasePropertiesPage2 implements ActionListener
	{
		private RepArtPropGOPage5 _panel;

		/**
		 *	Tran info property page CONSTRUCTOR
		 */
		public RepArtPropBOPageTran(RepArticleProp p)
		{
			super(p, new RepArtPropGOPage5(), MessageText.getString("DISP_TRAN_HDR"));
			_panel = (RepArtPropGOPage5)getJPanel();
		}


		/**
		 *	initialization
		 */
		public void init() throws SQLException
		{
			// Each call to init registers this page as one more listener on the refresh button,
			// and then loads the data once straight away.
			_panel.buttonRefresh.addActionListener(this);
			refreshData();
		}
		

		/**
		 *	actionPerformed
		 */
		public void actionPerformed(ActionEvent e)
		{
			Object source = e.getSource();

			// Only the refresh button reloads the data; events from any other source do nothing.
			if (source == _panel.buttonRefresh)
				refreshData();
		}


		/**
		 *	refresh commit point data
		 */
		protected void refreshData()
		{
			// If the data is invalid, return.
			if ( ((RepArticleSO)getSO()).isNotValid() )
				return;

			try
			{
				// The vector holds the commit time string at index 0 and the transaction locator
				// string at index 1.
				Vector data = ((RepArticleSO)getSO()).getLastCommit();
				// no entry for this table? no data
				if ( (data == null) || (data.size() == 0) )
				{
					// Clearing both fields keeps values from an earlier refresh from staying on
					// screen when no commit entry exists.
					_panel.LastCommit.setText("");
					_panel.QueueStatus.setText("");
					return;
				}
				// data[0] is commit point time
				String commit = (String)data.elementAt(0);
				// A null commit time is shown as empty text rather than passed to setText.
				if (commit == null)
					_panel.LastCommit.setText("");
				else
					_panel.LastCommit.setText(commit);
				// data[1] is tran locator
				String queue_status = "";
				// Queue status stays empty unless a locator, an id range of at least two entries
				// and a nonblank shadow table are all found.
				String tran_locator = (String)data.elementAt(1);
				// A null or empty locator skips the range parse and the shadow table query
				// entirely.
				if ( tran_locator != null && tran_locator.length() > 0)
				{
					// The parsed range gives the first distributed transaction id at index 0 and
					// the last at index 1.
					Vector tran_range = RLMetaData.parseLocator(
						((RepArticleSO)getSO()).getConnection(),
						((RepArticleSO)getSO()).getDDB(),
						tran_locator);
					// get the dist tran id range
					if (tran_range != null && tran_range.size() >= 2)
					{
						Integer from_id = (Integer)tran_range.elementAt(0);
						Integer to_id = (Integer)tran_range.elementAt(1);
						// the shadow table name
						String shadow_table = ArticleSO.getShadowTable(getSO().getConnection(),
							((RepArticleSO)getSO()).getDDB(),
							((RepArticleSO)getSO()).getPublication(),
							((RepArticleSO)getSO()).getPrimaryArticleOwner(),
							((RepArticleSO)getSO()).getPrimaryArticle());
						// get the queue status
						if (shadow_table != null && shadow_table.length() > 0)
							queue_status = getQueueStatus(shadow_table, from_id.intValue(), to_id.intValue());
					}
				}
				// When any link in the chain above yields nothing, this sets the empty string.
				_panel.QueueStatus.setText(queue_status);
			}
			catch (SQLException e)
			{
				// the last commit point is not reachable
				_panel.LastCommit.setText("");
				_panel.QueueStatus.setText("");
				// The SQL failure clears both fields before the error dialog is shown, so old and
				// new values never appear together.
				Support.showDetailsError(getClass(), getJDialog(), MessageText.toString(e), e);
			}
		}
		


		/**
		 *	getQueueStatus return PENDING or EMPTY
		 *	@param	shadow_table Article shadow table name
		 *	@param	from_id 1st dist tran ID
		 *	@param	to_id last dist tran ID
		 *	@return	PENDING or EMPTY
		 */
		protected String getQueueStatus(String shadow_table, int from_id, int to_id)
		{
			int rowcount = 0;
			// Parameters fill the QUERY_SHADOW_TABLE template in this order: database, shadow
			// table, first id, last id, with the ids as text, e.g. 15 and 20 become "15" and "20".
			String params[] = {((RepArticleSO)getSO()).getDDB(), shadow_table, String.valueOf(from_id), String.valueOf(to_id)};
			RLSQLResourceBundle rb = RLSQLResourceBundle.getSQLBundle("");
			ASResultSet rs = new ASResultSet(((RepArticleSO)getSO()).getConnection());
			try
			{
				rs.open(rb.getString("QUERY_SHADOW_TABLE", params));
				if (rs.getNextRow())
				{
					// The count is read from the first column of the first row; with no row,
					// rowcount stays 0.
					rowcount = rs.getColumnInt(1);
				}
			}
			catch (SQLException e)
			{
				// A failing query counts as zero rows, so the page reports an empty queue instead
				// of an error.
				rowcount = 0;
			}
			finally
			{
				try
				{
					// Closing in finally releases the result set even when open throws, and close
					// failures are discarded so they cannot mask the status.
					rs.close();
				}
				catch (SQLException ignore)
				{
				}
			}

			String queue_status = "";
			// Any nonzero count, e.g. 3 rows in the id range, gives pending, while zero rows or a
			// failed query give empty.
			if (rowcount == 0)
				queue_status = MessageText.getString("QUEUE_STATUS_EMPTY");
			else
				queue_status = MessageText.getString("QUEUE_STATUS_PENDING");

			return queue_status;
		}


		/**
		 *	getHelpID - overwritten from parent 
		 */
		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}





	/**
	 *	RepArtPropBOPageFields - Replication Article PropertyPage
	 */
	class RepArtPropBOPageFields extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage3 _panel;
		private JTable _table;
		private JLabelTableModel _tableModel;
		
		/**
		 *	Fields property page CONSTRUCTOR
		 */
		public RepArtPropBOPageFields(RepArticleProp p)
		{
			super(p, new RepArtPropGOPage3(), MessageText.getString("DISP_ARTICLE_FIELDS"));
			_panel = (RepArtPropGOPage3)getJPanel();
		}
		

		/**
		 *	initialization
		 */
		public void init() throws SQLException
		{
			Vector header = new Vector();
			header.addElement( MessageText.getString("DISP_FIELD_HDR") );
			header.addElement( MessageText.getString("DISP_DATATYPE_HDR") );

			Vector Field_Vector = ((RepArticleSO)getSO()).getFields();

			// The table has two columns, field name and datatype, and its rows are the vector from
			// getFields, passed to the model unchanged.
			_tableModel = new JLabelTableModel(header, Field_Vector);
			_table = new JTable(_tableModel);
			// A new table is built on each init and replaces whatever the scroll pane's viewport
			// showed before.
			_panel.scrollpFields.getViewport().setView(_table);
			_table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}


		/**
		 *	getHelpID - overwritten from parent 
		 */
		public String getHelpID()
		{
			return HELP_MAP_ID;
		}

	}




	/**
	 *	RepArtPropBOPageWhere - Replication Article PropertyPage
	 */
	class RepArtPropBOPageWhere extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage4 _panel;

		/**
		 *	Where clause property page CONSTRUCTOR
		 */
		public RepArtPropBOPageWhere(RepArticleProp p)
		{
			super(p, new RepArtPropGOPage4(), MessageText.getString("DISP_REP_ART_WHERE"));
			_panel = (RepArtPropGOPage4)getJPanel();
		}
		

		/**
		 *	general method that would initialize all page components
		 */
		public void init() throws SQLException
		{
			// The where clause text is shown as getWhereClause returns it.
			_panel.textaWhere.setText( ((RepArticleSO)getSO()).getWhereClause() );
		}


		/**
		 *	getHelpID - overwritten from parent 
		 */
		public String getHelpID()
		{
			return HELP_MAP_ID;
		}

	}


}
