/*
 * Builds a properties dialog for a replication article with five pages: general details,
 * publication, transaction status, field list and where clause. Each page creates its GUI panel in
 * its constructor, and its init method copies values from the dialog's RepArticleSO into that
 * panel. The transaction page also queries the database. It reads the article's last commit and
 * parses the commit's log locator into a page id and a row id. It then finds the article's shadow
 * table and runs a bundled SQL query to report whether the queue is empty or pending. Its Refresh
 * button repeats that work.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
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
import javax.swing.ListSelectionModel;

/**
 * A props popup dialog for SO.RepArticleSO.
 *
 */
public class RepArticleProp
             extends ASEBasePropertiesDialog2
{
	// Help ID string used by the property pages.
	private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_REPART_1252";

	public RepArticleProp(RepArticleSO so, SCContainer2 container)
	{
		super(so, container);
	}

	public SCPageController[] getPages()
	{
		SCPageController[] pages = { new RepArtPropBOPageGeneral(this),
									new RepArtPropBOPagePub(this),
									new RepArtPropBOPageTran(this), 
									new RepArtPropBOPageFields(this),
									new RepArtPropBOPageWhere(this) };
		return pages;
	}

	public void releaseResources()
	{
		super.releaseResources();
	}

	class RepArtPropBOPageGeneral
	extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage1 _panel;

		public RepArtPropBOPageGeneral(RepArticleProp prop)
		{
			super(prop, new RepArtPropGOPage1(), ASEUtils.getString( "MSG_GENERAL" ));
			_panel = (RepArtPropGOPage1) getJPanel();

			// A table article gets the table image, and any other article gets the procedure
			// image.
			if (((RepArticleSO)this.getSO()).isTable())
				_panel.label1.setIcon(new ImageIcon(RLImages.getRArtTableLargeImage()));
			else
				_panel.label1.setIcon(new ImageIcon(RLImages.getRArtProcLargeImage()));
		}

		public void init()
		throws SQLException
		{
			// init declares SQLException, so a failure while reading any of these nine values is
			// passed to the caller.
			_panel.RepArticle.setText(((RepArticleSO)this.getSO()).getDisplayName());
			_panel.Server.setText(((RepArticleSO)this.getSO()).getServer());
			_panel.Database.setText(((RepArticleSO)this.getSO()).getDatabase());
			_panel.Subscription.setText(((RepArticleSO)this.getSO()).getSubscription());
			_panel.Owner.setText(((RepArticleSO)this.getSO()).getOwner());
			_panel.Type.setText(((RepArticleSO)this.getSO()).getTypeString());
			_panel.Proc.setText (((RepArticleSO)this.getSO()).getDistProc());
			_panel.Proxy.setText (((RepArticleSO)this.getSO()).getProxyTable());
			_panel.State.setText (((RepArticleSO)this.getSO()).getState());
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}

	class RepArtPropBOPagePub
	extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage2 _panel;

		public RepArtPropBOPagePub(RepArticleProp prop)
		{
			super(prop, new RepArtPropGOPage2 (), ASEUtils.getString( "DISP_PUB_HDR" ));
			_panel = (RepArtPropGOPage2) getJPanel(); 
		}

		public void init()
		throws SQLException
		{
			// The primary article's name and owner shown here are also used by the transaction
			// page to look up the shadow table.
			_panel.Publication.setText(((RepArticleSO)this.getSO()).getPublication());
			_panel.Article.setText(((RepArticleSO)this.getSO()).getPrimaryArticle());
			_panel.Owner.setText( ((RepArticleSO)this.getSO()).getPrimaryArticleOwner());
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}

	class RepArtPropBOPageTran 
	extends ASEBasePropertiesPage2 
	implements ActionListener
	{
		private RepArtPropGOPage5 _panel ;

		public RepArtPropBOPageTran(RepArticleProp prop)
		{
			super(prop, new RepArtPropGOPage5(), ASEUtils.getString( "DISP_TRAN_HDR" ));
			_panel = (RepArtPropGOPage5)getJPanel(); 
			// This listener lets Refresh rerun refreshData, and releaseResources removes it again.
			_panel.buttonRefresh.addActionListener(this);
		}

		public void init()
		throws SQLException
		{
			refreshData();
		}

		public void actionPerformed(ActionEvent e) 
		{
			if (e.getSource() == _panel.buttonRefresh)
			{
				refreshData();
			}
		}
		
		protected void refreshData()
		{
			// For an invalid article, both fields keep whatever text they held before.
			if (((RepArticleSO)this.getSO()).isNotValid())
			{
				return;	
			}
			try
			{
				// The vector is read by position: element 0 is the last-commit text and element 1
				// is the log locator. A null or empty vector blanks both fields.
				Vector vtCommit = ((RepArticleSO)this.getSO()).getLastCommit();
				if (vtCommit != null && vtCommit.size() != 0)
				{
					String sCommit = (String)vtCommit.elementAt(0);
					if (sCommit == null)
						_panel.LastCommit.setText ("");
					else
						_panel.LastCommit.setText (sCommit);
					
					String sStatus =""; 
					String sLogLocator = (String)vtCommit.elementAt(1);
					// Without a locator, the status is set to empty and the method stops, but the
					// last-commit text that was already set stays.
					if(sLogLocator == null || sLogLocator.length() <= 0)
					{
						_panel.QueueStatus.setText (sStatus);	
						return;
					}
					Vector vtLocator = RLMetaData.parseLocator(
							((RepArticleSO)this.getSO()).getConnection(), 
							 ((RepArticleSO)this.getSO()).getDDB(),sLogLocator);
					
	
					
					// parseLocator must return at least a page id and a row id, read as Integer
					// elements 0 and 1. Anything shorter leaves the status blank.
					if(vtLocator == null || vtLocator.size() < 2)
					{
						_panel.QueueStatus.setText (sStatus);	
						return;	
					}
					
					
					Integer nPageID = (Integer) vtLocator.elementAt(0);
					Integer nRowID = (Integer) vtLocator.elementAt(1);
					
					// If no shadow table name comes back (null or empty), sStatus stays "" and the
					// status field is cleared.
					String sShadowTabName = ArticleSO.getShadowTable(
							 this.getSO().getConnection(),
							 ((RepArticleSO)this.getSO()).getDDB(), 
							 ((RepArticleSO)this.getSO()).getPublication (), 
							 ((RepArticleSO)this.getSO()).getPrimaryArticleOwner(),
							 ((RepArticleSO)this.getSO()).getPrimaryArticle());
								
					if (sShadowTabName != null && sShadowTabName.length() > 0)
						sStatus = getQueueStatus(sShadowTabName,nPageID.intValue(),nRowID.intValue());
					
					_panel.QueueStatus.setText (sStatus);
				}
				else
				{
					_panel.LastCommit.setText ("");
					_panel.QueueStatus.setText ("");
				}
			}
			catch(SQLException ex)
			{
				// Both fields are cleared before the error dialog appears, so values from an
				// earlier refresh are not shown beside the message.
				_panel.LastCommit.setText ("");
				_panel.QueueStatus.setText ("");
					Support.showDetailsError(this.getConnection(),
										 this.getClass(),
										 this.getJDialog(),
										 ASEMessageText.toString(ex),ex);
			}
		}
		
		/**
		 * Fills the QUERY_SHADOW_TABLE template with the database, the table name and both ids as
		 * strings, then reads the first column of the first row as an int. A value of 0 maps to
		 * the empty text, and any other value maps to pending. For example, a result of 3 gives
		 * pending. No row or a SQLException both leave nPos at 0, so they report as empty.
		 */
		protected String getQueueStatus( String sTabName,int nPageID, int nRowID)
		{
			final  String [] arrParm = {((RepArticleSO)this.getSO()).getDDB(), 
										sTabName, 
										String.valueOf(nPageID),
										String.valueOf(nRowID)};
			
			int nPos = 0;
			
			RLSQLResourceBundle sqlBundle = RLSQLResourceBundle.getSQLBundle("");
			ASResultSet rs = new ASResultSet(((RepArticleSO)this.getSO()).getConnection());
					
			try
			{
				rs.open(sqlBundle.getString("QUERY_SHADOW_TABLE", arrParm));
				
				if(rs.getNextRow()) 
					nPos = rs.getColumnInt(1);
			}
			catch(SQLException ex)
			{
				nPos = 0;
			}
			finally
			{
				try
				{
					// Closing in finally releases the result set on success, on no row and on
					// failure alike. Errors from close itself are ignored.
					rs.close();
				}
				catch(SQLException e){}
			}
			
			String sStatus = "";
			if (nPos == 0)
				sStatus = ASEUtils.getString("QUEUE_STATUS_EMPTY");
			else 
				sStatus = ASEUtils.getString("QUEUE_STATUS_PENDING"); ; // pending
			
			return sStatus;
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
		public void releaseResources()
		{
			// The null check makes a second call harmless, because the first call detaches the
			// listener, releases the panel and nulls it.
			if (_panel != null)
			{
				_panel.buttonRefresh.removeActionListener(this);
				_panel.releaseResources();
				_panel = null;
			}
			super.releaseResources();
		}
		
	}

	class RepArtPropBOPageFields
	extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage3 _panel;
		private JTable _table;
		private JLabelTableModel _tableModel;

		public RepArtPropBOPageFields(RepArticleProp prop)
		{
			super(prop, new RepArtPropGOPage3 (), ASEUtils.getString( "DISP_ARTICLE_FIELDS" ));
			_panel = (RepArtPropGOPage3)getJPanel();
		}

		public void init() 
		throws SQLException
		{
			// Two column headers, field and datatype, sit over the rows from getFields. Each init
			// builds a new ASETable that replaces the scroll pane's view and allows only one
			// selected row at a time.
			Vector header = new Vector();
			header.addElement (ASEUtils.getString ("DISP_FIELD_HDR"));
			header.addElement (ASEUtils.getString ("DISP_DATATYPE_HDR"));
			Vector columns  = ((RepArticleSO)this.getSO()).getFields();
			
			_tableModel = new JLabelTableModel(header,columns);
			_table = new ASETable(_tableModel);
			_panel.scrollpFields.getViewport().setView(_table);
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
		
	}

	class RepArtPropBOPageWhere
	extends ASEBasePropertiesPage2
	{
		private RepArtPropGOPage4 _panel;

		public RepArtPropBOPageWhere(RepArticleProp prop)
		{
			super(prop, new RepArtPropGOPage4 (), ASEUtils.getString( "DISP_REP_ART_WHERE" ));
			_panel = (RepArtPropGOPage4)getJPanel();
		}

		public void init()
		throws SQLException
		{
			_panel.textaWhere.setText(((RepArticleSO)this.getSO()).getWhereClause( ));
		}

		public String getHelpID()
		{
			return HELP_MAP_ID;
		}
	}

}
