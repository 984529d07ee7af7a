/*
 * Runs a modal wizard that collects the settings for a new replicate article under a subscription
 * and then creates it. The constructor copies server, database, subscription name and publication
 * from the parent subscription's SO into one shared replicate article SO. Six pages then work on
 * that SO in order: primary article type, name and owner; target item name and owner; column list;
 * where clause; materialize or validate choice; and a summary. Each page writes its values into
 * the SO in onWizardNext, and later pages read those values in enableComponents to reload their
 * lists. deploy and setSummaryPageInfo find pages by array position, so the order returned by
 * getPages must not change.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.RepArticleBO;
import com.sybase.aseplugin.bo.SubscriptionBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.RepArtWizGOPage1;
import com.sybase.aseplugin.go.wiz.RepArtWizGOPage2;
import com.sybase.aseplugin.go.wiz.RepArtWizGOPage3;
import com.sybase.aseplugin.go.wiz.RepArtWizGOPage4;
import com.sybase.aseplugin.go.wiz.RepArtWizGOPage5;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

/**
 * Create replicate article with the use of replicate article wizard.
 */
public class RepArticleWizard extends ASEBaseWizardDialog2
{
	/**
	 * Subscription the new article belongs to; its SO supplies the connection context in the
	 * constructor, and it is refreshed after the article is created.
	 */
	private SubscriptionBO  _subBO;
	/**
	 * The SO that every page fills in and that deploy finally creates; it is the same object
	 * handed to the superclass constructor.
	 */
	private RepArticleSO    _rartSO;

	/**
	 * Show the modal dialog.
	 */
	public static boolean showDialog (Container parent, ASEBaseWizardDialog2 wizcontroller)
	{
		// The dialog support and the controller are wired to each other before render; render
		// blocks because the dialog is modal, and its result is returned as is.
		SCDialogSupport ds = Support.createDialogSupport (parent);
		wizcontroller.setDialogSupport (ds);
		ds.setDialogController (wizcontroller);
		ds.setResizable (true);
		ds.setStandardButtons (true);
		ds.setHelpButton (false);
		ds.setModal (true);

		return ds.render ();
	}

	/**
	 * The four values copied from the subscription SO are needed before any page loads data: page
	 * 1 queries by publication, page 2 queries by server and database. The casts require the
	 * subscription BO's SO to be a SubscriptionSO.
	 */
	public RepArticleWizard(RepArticleSO so, SCContainer2 viewer, SubscriptionBO subbo)
	{
		super (so, viewer);

		_subBO = subbo;
		_rartSO = so;
		_rartSO.setServer ((((SubscriptionSO)_subBO.getSO ()).getServer()));
		_rartSO.setDatabase ((((SubscriptionSO)_subBO.getSO ()).getDatabase()));
		_rartSO.setSubscription (((SubscriptionSO)_subBO.getSO ()).getDisplayName());
		_rartSO.setPublication (((SubscriptionSO)_subBO.getSO ()).getPublication());
	}

	/**
	 * Get the wizard pages.
	 */
	public SCPageController[] getPages ()
	{
		// Positions matter: deploy reads index 4 as page 5, and setSummaryPageInfo reads indexes 0
		// to 4 as pages 1 to 5.
		return (new SCPageController []	{
			new RepArtWizBOPage1(this), new RepArtWizBOPage2(this),
			new RepArtWizBOPage3(this), new RepArtWizBOPage4(this),
			new RepArtWizBOPage5(this), new RepArtWizBOPage6(this)				
		});
	}


	/**
	 * Get the replicate article SO.
	 */
	public RepArticleSO getMySO ()
	{
		return _rartSO;
	}

	/**
	 * Get the subscription BO.
	 */
	public SubscriptionBO getParentBO ()
	{
		return _subBO;
	}

	/**
	 * Create a replicate article.
	 */
	public boolean deploy ()
	{
		// The article is created first and the subscription is refreshed before any follow-up
		// step. Materialize is checked before validate, so only one of them runs even if both were
		// set. If create succeeds but materialize or validate throws, the article stays created,
		// the error is shown and false is returned.
		try
		{
			_rartSO.create ();

			_subBO.refresh ();

			if (((RepArtWizBOPage5)_pageControllers[4]).isMaterialize ())
			{
				// endWait sits in a finally block so the wait state is cleared even when the step
				// throws.
				Support.getViewerSupport ().startWait ();
				try
				{
					_rartSO.doMaterialize ();
				}
				finally
				{
					Support.getViewerSupport ().endWait ();
				}
			}
			else if (((RepArtWizBOPage5)_pageControllers[4]).isValidate ())
			{
				Support.getViewerSupport ().startWait ();
				try
				{
					_rartSO.doValidate ();
				}
				finally
				{
					Support.getViewerSupport ().endWait ();
				}
			}
		}

		catch (Exception e)
		{
			Support.showDetailsError (
				this.getConnection (),
				_rartSO.getClass(),
			 	this.getJDialog(),
				ASEMessageText.toString (e),
				e
			);

			return false;
		}

		return true;
	}

	/**
	 * Dispose resources used by the wizard.
	 */
	public void releaseResources()
	{
		// The references are cleared before the superclass releases the pages and dialog.
		_subBO = null;
		_rartSO = null;
		super.releaseResources ();
	}

	/**
	 * Set the summart page information.
	 */
	public String setSummaryPageInfo ()
	{
		// Concatenates the summaries of pages 1 to 5 in page order; page 6 is the page that shows
		// this text, so it adds nothing.
		String info = ((RepArtWizBOPage1)_pageControllers[0]).getSummaryInfo ();
		info += ((RepArtWizBOPage2)_pageControllers[1]).getSummaryInfo ();
		info += ((RepArtWizBOPage3)_pageControllers[2]).getSummaryInfo ();
		info += ((RepArtWizBOPage4)_pageControllers[3]).getSummaryInfo ();
		info += ((RepArtWizBOPage5)_pageControllers[4]).getSummaryInfo ();

		return info;
	}

	/*-----------------------------------------------------------------
	* Wizard page class for specifying the type of primary article and
	* its name and owner.
	*-----------------------------------------------------------------*/
	class RepArtWizBOPage1 extends ASEBaseWizardPage2
		implements ActionListener, ListSelectionListener
	{
		/**
		 * Page 1 keeps two cached row lists and swaps them into a single table when the type radio
		 * buttons change.
		 */
		private RepArtWizGOPage1  _panel;
		private JTable            _table;
		private JLabelTableModel  _tableModel;
		/**
		 * Each row in the two vectors is a two-element Vector of a JLabel with the name and icon,
		 * followed by the owner String; both lists are filled once by loadPrimaryArts.
		 */
		private Vector            _tableArts;
		private Vector            _procArts;

		/**
		 * Column indexes that match the row layout built in loadPrimaryArts.
		 */
		private final int         ARTICLE_NAME_COL = 0;
		private final int         ARTICLE_OWNER_COL = 1;

		public RepArtWizBOPage1 (RepArticleWizard wizCon)
		{
			super (wizCon, new RepArtWizGOPage1(),
				ASEUtils.getString ("MSG_ADD_REP_ART_WIZ_TITLE"));
			_panel  = (RepArtWizGOPage1)getJPanel ();
		}

		/**
		 * Initialize the components and model of GO.
		 */
		public void init ()
		{
			// Setup table model.
			Vector hdr = new Vector ();
			hdr.addElement (ASEUtils.getString ("DISP_ART_WIZ_HDR"));
			hdr.addElement (ASEUtils.getString ("DISP_OWNER_HDR"));

			// Default set the type to table.
			_panel.radiobTable.setSelected (true);

			// Add all primary articles.
			loadPrimaryArts ();
			// loadPrimaryArts must run before the model is built, because _tableArts is the
			// initial data and the table radio button is preselected to match it.
			_tableModel = new JLabelTableModel (hdr, _tableArts);

			_table = new ASETable (_tableModel);
			// Cells holding JLabel objects are drawn by MyCellRenderer so the name column shows
			// its icon.
			_table.setDefaultRenderer (new JLabel ().getClass(), new MyCellRenderer ());

			_panel.scrollpPrimaryArt.getViewport().setView (_table);
			_table.setBackground (SystemColor.window);
			_table.setForeground (SystemColor.windowText);
			_table.getTableHeader().setReorderingAllowed (false);
			// Single selection means getPrimaryArt and getOwner always describe the same one row.
			_table.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
			_table.getSelectionModel ().addListSelectionListener (this);

			// Table selection changes according to the radio button click.
			_panel.radiobTable.addActionListener (this);
			_panel.radiobProc.addActionListener (this);
		}

		/**
		 * Table Listener.
		 */
		public void valueChanged(ListSelectionEvent e)
		{
			// Adjusting events come during a drag; waiting for the final event avoids re-enabling
			// the button on each step.
			if(!e.getValueIsAdjusting ())
				enableComponents ();
		}

		public void actionPerformed (ActionEvent e)
		{
			if (e.getSource () == _panel.radiobTable)
			{
				// Switching type swaps in the other cached list. The selection is cleared because
				// the old row index would point into the other list, and enableComponents then
				// disables Next until a row is picked.
				_tableModel.removeAllRow ();
				_tableModel.setData (_tableArts);
				_table.updateUI ();
				_table.clearSelection ();
				enableComponents ();
			}
			else if (e.getSource () == _panel.radiobProc)
			{
				_tableModel.removeAllRow ();
				_tableModel.setData (_procArts);
				_table.updateUI ();
				_table.clearSelection ();
				enableComponents ();
			}
		}

		/**
		 * Intercept when the next button is clicked to set the primary
		 * article type.
		 */
		public int onWizardNext ()
		{
			// Set primary article type.
			if (_panel.radiobTable.isSelected ())
				getMySO ().setTableType ();
			else if (_panel.radiobProc.isSelected ())
				getMySO ().setProcedureType ();
			else
				Debug.wassert (false, this, "Invalid replicate article type");

			// Set primary article name.
			String artName = getPrimaryArt ();
			Debug.wassert (artName != null && artName.length () > 0, this,
				"Invalid primary article name");
			getMySO ().setPrimaryArticle (artName);

			// Set primary artcile owner.
			String artOwner = getOwner ();
			Debug.wassert (artOwner != null && artOwner.length () > 0, this,
				"Invalid primary article owner");

			getMySO ().setPrimaryArticleOwner (artOwner);

			return super.onWizardNext ();
		}

		/**
		 * Get summary infromation about the page.
		 */
		public String getSummaryInfo ()
		{
			// The summary reads the stored values back from the SO, not from the widgets.
			String label = ASEUtils.getString ("SUM_PART_TYPE");
			String info = new ASEMessageText (label, getMySO ().getTypeString ()).toString ();

			label = ASEUtils.getString ("SUM_PART_NAME");
			info += new ASEMessageText (label, getMySO().getPrimaryArticle ()).toString ();

			label = ASEUtils.getString ("SUM_PART_OWNER");
			info += new ASEMessageText (label, getMySO().getPrimaryArticleOwner ()).toString ();

			return info;
		}

		/**
		 * Enable wizard dialog button based on selection.
		 */
		public void enableComponents ()
		{
			// If no primary article is selected disable next button.
			enableNextButton (getPrimaryArt () != null && getPrimaryArt ().length () > 0);
		}

		/**
		 * Queries the primary articles of the publication and splits them by isTable. Any article
		 * that is not a table goes to the procedure list. On SQLException the error is shown and
		 * both lists are replaced by empty vectors, so the table is empty and Next stays disabled.
		 */
		private void loadPrimaryArts ()
		{
			try
			{
				Enumeration arts = ArticleSO.getPrimaryArticles (
					getMySO().getConnection(),
					getMySO ().getDDB(),
					getMySO ().getPublication ()
				);

				_tableArts = new Vector ();
				_procArts = new Vector ();

				while (arts.hasMoreElements ())
				{
					ArticleSO art = (ArticleSO)arts.nextElement ();

					Vector rowData = new Vector (2);

					if (art.isTable ())
					{
						rowData.addElement (new JLabel (
							art.getDisplayName (),
							RepArticleBO.REPLICATE_ARTICLE_TABLE_ICON,
							JLabel.CENTER));
						rowData.addElement (art.getOwner ());
						_tableArts.addElement (rowData);
					}
					else
					{
						rowData.addElement (new JLabel (
							art.getDisplayName (),
							RepArticleBO.REPLICATE_ARTICLE_PROC_ICON,
							JLabel.CENTER));
						rowData.addElement (art.getOwner ());
						_procArts.addElement (rowData);
					}
				}
			}

			catch (SQLException sqle)
			{
				Support.showDetailsError (
					getConnection (),
					getMySO().getClass(),
					getJDialog(),
					ASEMessageText.toString (sqle),
					sqle
				);

				// Both lists are recreated because the loop may have filled them partly before the
				// failure.
				_tableArts = new Vector ();
				_procArts = new Vector ();
			}
		}

		/**
		 * Returns the text of the name label in the selected row, or null when nothing is selected
		 * or the cell is null.
		 */
		private String getPrimaryArt ()
		{
			String artName = null;

			if (_table.getSelectedRowCount () > 0)
			{
				int row = _table.getSelectedRow ();

				if (row != -1)
				{
					JLabel name = (JLabel)_tableModel.getValueAt (row, ARTICLE_NAME_COL);
					if (name != null)
						artName = name.getText ();
				}
			}

			return artName;
		}

		/**
		 * Returns the owner String from column 1 of the selected row, or null when nothing is
		 * selected.
		 */
		private String getOwner ()
		{
			String artOwner = null;

			if (_table.getSelectedRowCount () > 0)
			{
				int row = _table.getSelectedRow ();

				if (row != -1)
					artOwner = (String)_tableModel.getValueAt (row, ARTICLE_OWNER_COL);
			}

			return artOwner;
		}
		
		/**
		 * Listeners are detached while _panel and _table are still set, and only then are the
		 * references cleared.
		 */
		public void releaseResources()
		{
			if (_table != null)
			{
				_table.getSelectionModel().removeListSelectionListener (this);
				_table = null;
			}

			_panel.radiobTable.removeActionListener (this);
			_panel.radiobProc.removeActionListener (this);
			
			_panel.releaseResources();
			_panel = null;

			super.releaseResources ();
		}
	}

	/*-----------------------------------------------------------------
	* Wizard page class that specifies the items to replicate and either their
	* their new name or choose an existing name.
	*----------------------------------------------------------------*/
	class RepArtWizBOPage2 extends ASEBaseWizardPage2
		implements ActionListener, DocumentListener, ListSelectionListener
	{
		private RepArtWizGOPage2  _panel;
		private JTable            _table;
		private JLabelTableModel  _tableModel;
		/**
		 * Per-type caches of remote items; null means not loaded yet. They are never reset, so
		 * each type is queried at most once per wizard unless a load fails.
		 */
		private Vector            _tableList;
		private Vector            _procedureList;

		public RepArtWizBOPage2 (RepArticleWizard wizCon)
		{
			super (wizCon, new RepArtWizGOPage2(),
				ASEUtils.getString ("MSG_ADD_REP_ART_WIZ_ITEMS"));
			_panel = (RepArtWizGOPage2)getJPanel ();

			_tableList = null;
			_procedureList = null;
		}

		/**
		 * Initialize the components and model of GO.
		 */
		public void init ()
		{
			// Setup table model.
			Vector hdr = new Vector ();
			hdr.addElement (ASEUtils.getString ("DISP_ITEM_HDR"));
			hdr.addElement (ASEUtils.getString ("DISP_OWNER_HDR"));

			// The model starts empty; enableComponents supplies the rows each time the page is
			// shown, because the type is known only after page 1.
			_tableModel = new JLabelTableModel (hdr, new Vector ());

			_table = new ASETable (_tableModel);
			_table.setDefaultRenderer (new JLabel ().getClass(), new MyCellRenderer ());

			_panel.scrollpItems.getViewport().setView (_table);
			_table.setBackground (SystemColor.window);
			_table.setForeground (SystemColor.windowText);
			_table.getTableHeader().setReorderingAllowed (false);
			_table.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
			_table.getSelectionModel ().addListSelectionListener (this);

			// The new-name field is prefilled with the primary article name chosen on page 1.
			_panel.textfName.setText ((getMySO().getPrimaryArticle ()));

			// Setup listeners
			_panel.radiobExisting.addActionListener (this);
			_panel.radiobNew.addActionListener (this);
			_panel.textfName.getDocument ().addDocumentListener (this);
		}

		/**
		 * Enable components based on article type.
		 */
		public void enableComponents ()
		{
			// Lazy load of items based on the primary article.
			Vector items = loadRemoteItems ();
			// The list is chosen by the article type stored on page 1, so going back and changing
			// the type shows the other cached list here.
			_tableModel.setData (items);
			_table.updateUI ();

			// If the primary article is a table, a new name can
			// be specified.
			if (getMySO().isTable ())
			{
				_panel.radiobNew.setEnabled (true);
				_panel.labelName.setEnabled (true);
				_panel.textfName.setEnabled (true);
			}

			// If the primary article is proc, a new name cannot
			// be specified.
			else if (getMySO().isProcedure ())
			{
				_panel.radiobNew.setEnabled (false);
				_panel.labelName.setEnabled (false);
				_panel.textfName.setEnabled (false);
			}
			else
				Debug.wassert (false, this, "Invalid Primary Article type");

			// Select default item.
			selectName ();

			// Use to enable next button.
			setWizardButtons ();
		}

		/**
		 * Document changed. It is invocated when a document is changed.
		 */
		public void insertUpdate (DocumentEvent e)
		{
			// Every edit of the name field re-checks Next, so clearing the text disables it at
			// once.
			setWizardButtons ();
		}

		public void removeUpdate (DocumentEvent e)
		{
			setWizardButtons ();
		}

		public void changedUpdate (DocumentEvent e)
		{
			setWizardButtons ();
		}

		/**
		 * Table listener.
		 */
		public void valueChanged(ListSelectionEvent e)
		{
			if(!e.getValueIsAdjusting ())
				setWizardButtons ();
		}

		/**
		 * Action is triggered - radio button is selected.
		 */
		public void actionPerformed (ActionEvent e)
		{
			// Both radio buttons share this handler; enableFields reads which one is selected.
			enableFields ();
		}

		/**
		 * In new-name mode the typed text is split on its first dot into owner and name; in
		 * existing mode both come from the selected row.
		 */
		public int onWizardNext()
		{
			// Set name.
			getMySO ().setRepArtName (getItemName ());
			// Set owner.
			getMySO ().setOwner (getItemOwner ());

			return super.onWizardNext ();
		}

		/**
		 * Get summary infromation about the page.
		 */
		public String getSummaryInfo ()
		{
			String label = ASEUtils.getString ("SUM_RART_NAME");
			String info = new ASEMessageText (label, getMySO().getDisplayName ()).toString ();

			// The owner line is added only when an owner is set; a new name typed without a dot
			// has a null owner.
			if (getMySO ().getOwner () != null &&
				getMySO().getOwner ().length () > 0)
			{
				label = ASEUtils.getString ("SUM_RART_OWNER");
				info += new ASEMessageText (label, getMySO().getOwner ()).toString ();
			}


		return info;
		}

		/**
		 * Set the next button of the wizard dialog.
		 */
		private void setWizardButtons ()
		{
			// Existing mode needs a selected row with a non-empty name; new mode needs non-empty
			// text. When neither button is selected, Next stays disabled.
			if (_panel.radiobExisting.isSelected ())
				enableNextButton (getItemName () != null && getItemName ().length () > 0);
			else if (_panel.radiobNew.isSelected ())
			{
				String name = _panel.textfName.getText ();
				enableNextButton (name != null && name.length () > 0);
			}
			else
				enableNextButton (false);
		}

		/**
		 * Allow or disallow of fields.
		 */
		private void enableFields ()
		{
			// Only one input is active at a time: the table in existing mode, the text field in
			// new mode. The background color marks the field that is switched off.
			if (_panel.radiobExisting.isSelected ())
			{
				_table.setRowSelectionAllowed (true);
				_table.setEnabled (true);
				_panel.labelName.setEnabled (false);
				_panel.textfName.setEnabled (false);
				_panel.textfName.setBackground (SystemColor.control);

				setWizardButtons ();
			}
			else if (_panel.radiobNew.isSelected ())
			{
				_table.setRowSelectionAllowed (false);
				_table.setEnabled (false);
				_panel.labelName.setEnabled (true);
				_panel.textfName.setEnabled (true);
				_panel.textfName.setBackground (SystemColor.window);

				setWizardButtons ();
			}

			else
				Debug.wassert (false, this,
					"Existing/New fields are not set correctly");
		}

		/**
		 * Get selected name
		 */
		private String getItemName ()
		{
			// In new mode everything after the first dot is the name: "dbo.orders" gives "orders",
			// "orders" stays "orders", and "a.b.c" gives "b.c".
			String name = null;

			if (_panel.radiobExisting.isSelected ())
			{
				if (_table.getSelectedRowCount () > 0)
				{
					int row = _table.getSelectedRow ();

					if (row != -1)
					{
						JLabel artname = (JLabel)_tableModel.getValueAt (row, 0);
						if (artname != null)
							name = artname.getText ();
					}
				}
			}
			else
			{
				name = _panel.textfName.getText ();

				int pos = name.indexOf ('.');

				if (pos > -1)
					name = name.substring (pos + 1);
			}

			return name;
		}

		/**
		 * Get selected owner.
		 */
		private String getItemOwner ()
		{
			// In new mode the text before the first dot is the owner: "dbo.orders" gives "dbo",
			// and text with no dot gives null.
			String owner = null;

			if (_panel.radiobExisting.isSelected ())
			{
				if (_table.getSelectedRowCount () > 0)
				{
					int row = _table.getSelectedRow ();

					if (row != -1)
						owner = (String)_tableModel.getValueAt (row, 1);
				}
			}
			else
			{
				String fullName = _panel.textfName.getText ();

				int pos = fullName.indexOf ('.');

				if (pos > -1)
					owner = fullName.substring (0, pos);
			}

			return owner;
		}

		/**
		 * Returns the vector of items that can be replicated. If
		 * either a table or procedure is selected a vector of that
		 * type will be returned.
		 */
		private Vector loadRemoteItems ()
		{
			// Picks the cache that matches the article type and fills it on first use. On
			// SQLException the cache stays null and an empty vector is returned, so the next
			// display of the page tries the query again.
			Vector list = null;

			try
			{
				if (getMySO ().isTable ())
				{
					if (_tableList == null)
						_tableList = loadRemoteTables ();

					list = _tableList;
				}

				else if (getMySO ().isProcedure ())
				{
					if (_procedureList == null)
						_procedureList = loadRemoteProcedures ();

					list = _procedureList;
				}

				else
					Debug.wassert (false, this, "Invalid article type");
			}

			catch (SQLException sqle)
			{
				Support.showDetailsError (
					getConnection (),
					getMySO().getClass(),
					getJDialog(),
					ASEMessageText.toString (sqle),
					sqle
				);

				list = new Vector ();
			}

			return list;
		}

		/**
		 * Returns the vector of table.
		 */
		private Vector loadRemoteTables () throws SQLException
		{
			// Each row from RLMetaData has the item name String at index 0. It is replaced in
			// place by a JLabel with the table icon, so the JLabel renderer draws it, while the
			// owner String at index 1 is kept for getItemOwner and selectName.
			JLabel itemIcon = null;

			Vector list = RLMetaData.getRemoteTables (getMySO().getConnection(),
			getMySO().getServer(), getMySO().getDatabase());

			JLabel label = null;
			ImageIcon icon = new ImageIcon (ASEImages.getTableSmallImage ());
			String itemName = null;

			for (int i = 0; i < list.size (); i++)
			{
				Vector entry = (Vector)list.elementAt (i);

				itemName = (String)entry.elementAt (0);
				label = new JLabel (itemName, icon, JLabel.CENTER);

				entry.removeElementAt (0);
				entry.insertElementAt (label, 0);
			}

			return list;
		}

		/**
		 * Returns the vector of procedures.
		 */
		private Vector loadRemoteProcedures () throws SQLException
		{
			// Same in-place replacement as loadRemoteTables, but with the stored procedure icon.
			Vector list = RLMetaData.getRemoteProcedures (getMySO().getConnection(),
			getMySO().getServer(), getMySO().getDatabase());

			JLabel label = null;
			ImageIcon icon = new ImageIcon (ASEImages.getStoredProcedureSmallImage ());
			String itemName = null;

			for (int i = 0; i < list.size (); i++)
			{
				Vector entry = (Vector)list.elementAt (i);

				itemName = (String)entry.elementAt (0);
				label = new JLabel (itemName, icon, JLabel.CENTER);

				entry.removeElementAt (0);
				entry.insertElementAt (label, 0);
			}

			return list;
		}

		/**
		 * Selects the article name. If MySO or item name is not specified,
		 * the article name of parent article is selected.
		 */
		private void selectName ()
		{
			int i = 0;
			boolean bFound = false;
			Rectangle rect = null;
			String repArtName = null;
			String repArtOwner = null;
			String newName = null;

			// Existing mode is the starting state; the code below switches to new mode only for
			// tables with no matching row.
			_panel.radiobExisting.setSelected (true);
			_table.requestFocus ();

			// If MySO has a non-null as well as non-blank
			// display name, set that name in the list
			if ((getMySO().getDisplayName() != null) &&
			(getMySO().getDisplayName().length() != 0))
			{
				repArtName = getMySO().getDisplayName();
				repArtOwner = getMySO().getOwner();
				newName = (repArtOwner != null && repArtOwner.length () > 0) ?
					repArtOwner + "." + repArtName : repArtName;
			}
			else
			{
				repArtName = getMySO().getPrimaryArticle ();
				repArtOwner = getMySO().getPrimaryArticleOwner ();
			}

			// Look for an item matching the name and owner and
			// select it in the list.
			if (repArtOwner != null && repArtOwner.length () > 0)
			{
				for (i = 0; i < _table.getRowCount(); i++)
				{
					String owner = (String)_tableModel.getValueAt (i, 1);
					JLabel itemName = (JLabel)_tableModel.getValueAt (i, 0);
					if (itemName != null)
					{
						String label = itemName.getText ();
						if (owner.equals (repArtOwner) && label.equals (repArtName))
						{
							bFound = true;
							break;
						}
					}
				}

				if (bFound)
				{
					// The matching row is selected and scrolled into view inside the scroll pane.
					_table.setRowSelectionInterval (i, i);
					rect = _table.getCellRect (i, 0, false);
					_panel.scrollpItems.getViewport().scrollRectToVisible (rect);
				}
			}

			// If !bFound (none of the items match the primary
			// article), use the primary article name as the default
			if (!bFound && getMySO().isTable ())
			{
				_panel.textfName.setText (newName != null ? newName : repArtName);
				_panel.radiobNew.setSelected (true);
				_panel.textfName.requestFocus ();
			}

			// enableFields applies the final radio state to the widgets and to Next.
			enableFields ();
		}
		/**
		 * Listeners are removed before the panel is released and cleared.
		 */
		public void releaseResources()
		{
			if (_table != null)
			{
				_table.getSelectionModel().removeListSelectionListener (this);
				_table = null;
			}

			_panel.radiobExisting.removeActionListener (this);
			_panel.radiobNew.removeActionListener (this);
			_panel.textfName.getDocument ().removeDocumentListener (this);

			_panel.releaseResources();
			_panel = null;
			super.releaseResources ();
		}
	}

	/*-----------------------------------------------------------------
	* Wizard page class that specifies the columns to be included or
	* excluded from the replicate article.
	*-----------------------------------------------------------------*/
	class RepArtWizBOPage3 extends ASEBaseWizardPage2
		implements ActionListener
	{
		private RepArtWizGOPage3  _panel;
		private JTable            _table;
		private JLabelTableModel  _tableModel;

		/**
		 * Primary article owner and name the field table was last loaded for; both null at first,
		 * so the first display always loads.
		 */
		private String _owner = null;
		private String _objectName = null;

		public RepArtWizBOPage3 (RepArticleWizard wizCon)
		{
			super (wizCon, new RepArtWizGOPage3(),
				ASEUtils.getString ("MSG_ADD_ARTICLE_WIZ_FIELDS"));
			_panel = (RepArtWizGOPage3)getJPanel ();
		}

		public void init ()
		{
			// The header has three columns, but each row also carries the field number as an
			// Integer at index 3, which getFields reads.
			Vector columns = new Vector ();
			columns.addElement (" ");
			columns.addElement (ASEUtils.getString ("DISP_FIELD_HDR"));
			columns.addElement (ASEUtils.getString ("DISP_DATATYPE_HDR"));

			Vector data = new Vector ();

			_tableModel = new JLabelTableModel (columns, data);
			_table = new ASETable (_tableModel);

			_panel.scrollpFields.getViewport ().setView (_table);
			_table.setBackground (SystemColor.window);
			_table.setForeground (SystemColor.windowText);
			_table.getTableHeader ().setReorderingAllowed (false);
			// Multiple selection lets Enter or Space toggle the check mark of several rows at
			// once.
			_table.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			TableColumnModel colmodel = _table.getColumnModel ();
			Rectangle rect = new Rectangle ();

			_panel.scrollpFields.getBounds (rect);
			// The widths come from the scroll pane bounds at init time: 10% for the check column
			// and 45% each for field and data type, so a width of 400 gives 40, 180 and 180.
			int checkColWidth = (int)(rect.width * .10);
			int columnWidth = (int)(rect.width * .45);

			colmodel.getColumn (0).setWidth (checkColWidth);
			colmodel.getColumn (0).setPreferredWidth (checkColWidth);
			colmodel.getColumn (1).setWidth (columnWidth);
			colmodel.getColumn (1).setPreferredWidth (columnWidth);
			colmodel.getColumn (2).setWidth (columnWidth);
			colmodel.getColumn (2).setPreferredWidth (columnWidth);

			// Setup listeners
			_panel.buttonClearAll.addActionListener (this);
			_panel.buttonSelectAll.addActionListener (this);

			// Check marks are toggled only by these key and mouse handlers and by the two buttons.
			addKeyboardActions ();
			addMouseActions ();
		}

		public void enableComponents ()
		{
			// The fields are reloaded only when the primary article owner or name differs from the
			// last load; a reload sets every row back to checked.
			if (!getMySO().getPrimaryArticleOwner ().equals (_owner) ||
				!getMySO().getPrimaryArticle ().equals (_objectName))
			{
				Vector fields = setFields ();
				_tableModel.setData (fields);
				_table.updateUI ();
				_owner = getMySO().getPrimaryArticleOwner ();
				_objectName = getMySO().getPrimaryArticle ();
			}

			setWizardButtons ();
		}

		public void actionPerformed (ActionEvent e)
		{
			if (e.getSource () == _panel.buttonClearAll ||
				e.getSource () == _panel.buttonSelectAll)
			{
				// Select All stores true and Clear All stores false in column 0 of every row.
				Boolean b = new Boolean (e.getSource () ==
					_panel.buttonSelectAll);

				for (int i = 0; i < _tableModel.getRowCount (); i++)
					_tableModel.setValueAt (b, i, 0);

				_table.repaint ();

				setWizardButtons ();
			}
		}

		public int onWizardNext()
		{
			// The checked field numbers are packed into a range string before being stored on the
			// SO.
			String fields = getFields ();
			getMySO ().setNewFields (fields);

			return super.onWizardNext ();
		}

		public String getSummaryInfo ()
		{
			String info = ASEUtils.getString ("SUM_PART_FIELDS");

			for (int i = 0; i < _tableModel.getRowCount(); i++)
			{
				if (((Boolean)_tableModel.getValueAt (i, 0)).booleanValue())
				{
					info += (String)_tableModel.getValueAt (i, 1);
					info += "\t";
					info += (String)_tableModel.getValueAt (i, 2);
					info += "\n";
				}
			}

			return info;
		}

		private void setWizardButtons ()
		{
			// A procedure can always go on; a table needs at least one checked field.
			enableNextButton (getMySO().isProcedure() ||
				(getMySO().isTable() && isFieldSelected ()));
		}

		/**
		 * Packs checked field numbers into ranges, where a run continues only while each checked
		 * row's number is one more than the last. Checked 1,2,3,5,7,8 give "1-3,5,7-8". The
		 * starting values -1 and -2 are neither equal nor ascending, so nothing is written before
		 * the first checked row, and no checked rows give "".
		 */
		private String getFields ()
		{
			String fields = "";
			int firstFieldNumber = -1;
			int nextFieldNumber = -2;

			for (int i = 0; i < _tableModel.getRowCount (); i++)
			{
				if (((Boolean)_tableModel.getValueAt (i, 0)).booleanValue ())
				{
					int curFieldNumber = ((Integer)_tableModel.getValueAt (i, 3)).intValue ();

					// If this is the next fieldNumer, increment nextFieldNumber.
					if (curFieldNumber == nextFieldNumber + 1)
						nextFieldNumber = curFieldNumber;
					else
					{
						// Closing a run: a single number is written alone, and a longer run is
						// written as first-last.
						if (firstFieldNumber == nextFieldNumber)
							fields = fields + String.valueOf (firstFieldNumber) + ",";
						else
						{
							if (firstFieldNumber < nextFieldNumber)
								fields = fields + String.valueOf (firstFieldNumber) + "-" +
									String.valueOf (nextFieldNumber) + ",";
						}

						firstFieldNumber = curFieldNumber;
						nextFieldNumber = curFieldNumber;
					}
				}
			}

			// The last open run is written without a trailing comma.
			if (firstFieldNumber == nextFieldNumber)
				fields = fields + String.valueOf (firstFieldNumber);
			else if (firstFieldNumber < nextFieldNumber)
				fields = fields + String.valueOf (firstFieldNumber) + "-" +
					String.valueOf (nextFieldNumber);

			return fields;
		}

		/**
		 * Queries the fields of the primary article and puts a Boolean true at index 0 of each
		 * row, so every field starts checked. On SQLException the error is shown and an empty
		 * vector is returned.
		 */
		private Vector setFields ()
		{
			Vector fields = null;

			try
			{
				fields = ArticleSO.getFields (
					getMySO().getConnection(),
					getMySO().getDDB(),
					getMySO().getPublication (),
					getMySO().getPrimaryArticleOwner (),
					getMySO().getPrimaryArticle ()
				);

				// Insert the selection flag at the first column.
				for (int i = 0; i < fields.size (); i++)
					((Vector)fields.elementAt (i)).insertElementAt (
						new Boolean (true), 0);
			}
			
			catch (SQLException sqle)
			{
				Support.showDetailsError (
					getConnection (),
					getMySO().getClass(),
					getJDialog(),
					ASEMessageText.toString (sqle),
					sqle
				);

				fields = new Vector ();
			}

			return fields;
		}

		/**
		 * Stops at the first checked row; an empty table counts as no selection.
		 */
		private boolean isFieldSelected ()
		{
			for (int i = 0; i < _tableModel.getRowCount (); i++)
				if (((Boolean)_tableModel.getValueAt (i, 0)).booleanValue ())
					return true;
			return false;
		}

		private void addKeyboardActions ()
		{
			// Enter or Space flips the check mark of every selected row, fires a cell update so
			// the check box repaints, then re-checks Next.
			ActionListener listener = new ActionListener ()
			{
				public void actionPerformed (ActionEvent e)
				{
					int[] selectRows = _table.getSelectedRows ();

					for (int i = 0; i < selectRows.length; i ++)
					{
						Boolean curSelectDeseletFlag =
							(Boolean)_tableModel.getValueAt (selectRows [i], 0);
						Boolean newSelectDeseletFlag =
							new Boolean (!curSelectDeseletFlag.booleanValue ());

						_tableModel.setValueAt (newSelectDeseletFlag,
							selectRows [i], 0);
						_tableModel.fireTableCellUpdated (selectRows [i], 0);
					}

					setWizardButtons ();
				}
			};

			_table.registerKeyboardAction (listener,
				KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
			_table.registerKeyboardAction (listener,
				KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_FOCUSED);
		}

		private void addMouseActions ()
		{
			MouseAdapter collisionListener = new MouseAdapter ()
			{
				// A release in the check column with no modifier key flips that row's mark.
				// Modifier clicks are left alone so shift and control can extend the row selection
				// without changing marks. Next is re-checked after any release.
				public void mouseReleased (MouseEvent evt)
				{
					int colPos = _table.columnAtPoint (evt.getPoint ());
					int rowPos = _table.rowAtPoint (evt.getPoint ());

					if (colPos == 0 ) // Check box column.
					{
						if (!evt.isShiftDown () && !evt.isControlDown () &&
							!evt.isMetaDown() && !evt.isAltDown ())
						{
							Boolean curSelectDeseletFlag =
								(Boolean)_tableModel.getValueAt (rowPos, 0);
							Boolean newSelectDeseletFlag =
								new Boolean (!curSelectDeseletFlag.booleanValue ());
							_tableModel.setValueAt (newSelectDeseletFlag,
								rowPos, 0);
							_tableModel.fireTableCellUpdated (rowPos, 0);
						}
					}

					setWizardButtons ();
				}
			};

			_table.addMouseListener (collisionListener);
		}
		
		/**
		 * The panel and table references are cleared after the button listeners are detached.
		 */
		public void releaseResources()
		{
			_panel.buttonClearAll.removeActionListener (this);
			_panel.buttonSelectAll.removeActionListener (this);

			_panel.releaseResources();
			_panel = null;
			_table = null;
			_tableModel = null;

			super.releaseResources();
		}

	}

	/*-----------------------------------------------------------------
	* Wizard page class that specifies the where clause of the
	* replicate article.
	*-----------------------------------------------------------------*/
	class RepArtWizBOPage4 extends ASEBaseWizardPage2
	{
		private RepArtWizGOPage4  _panel;
		private JList             _jListFields;

		/**
		 * Owner and name the field list was last loaded for, used as in page 3 to skip reloads.
		 */
		private String _owner = null;
		private String _objectName = null;

		public RepArtWizBOPage4 (RepArticleWizard wizCon)
		{
			super (wizCon, new RepArtWizGOPage4(),
				ASEUtils.getString ("MSG_ADD_REP_ART_WIZ_WHERE"));
			_panel = (RepArtWizGOPage4)getJPanel ();
		}

		public void init ()
		{
			Vector data = new Vector ();

			// The list holds bare field names that can be double-clicked into the where clause
			// text.
			_jListFields = new JList (data);
			_panel.scrollpFields.getViewport ().setView (_jListFields);
			_jListFields.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
			_jListFields.setBackground (SystemColor.window);
			_jListFields.setForeground (SystemColor.windowText);

			addMouseActions ();
			// The where clause is optional, so Next is always enabled on this page.
			setWizardButtons ();
		}

		public void enableComponents ()
		{
			// Reloads the field list only when the primary article owner or name has changed since
			// the last load.
			if (!getMySO().getPrimaryArticleOwner ().equals (_owner) ||
				!getMySO().getPrimaryArticle ().equals (_objectName))
			{
				Vector fields = loadFields ();
				_jListFields.setListData (fields);
				_jListFields.updateUI ();
				_owner = getMySO().getPrimaryArticleOwner ();
				_objectName = getMySO().getPrimaryArticle ();
			}
		}

		public int onWizardNext()
		{
			// The text is trimmed, so a blank area stores an empty string, and getSummaryInfo then
			// leaves the where line out.
			String where = _panel.textaWhere.getText ().trim ();
			getMySO ().setWhereClause (where);

			return super.onWizardNext ();
		}

		public String getSummaryInfo ()
		{
			String where = getMySO().getWhereClause ();
			String info = "";

			if (where != null && where.length () > 0)
			{
				String label = ASEUtils.getString ("SUM_RART_WHERE");
				info = new ASEMessageText(label, where).toString ();
			}

			return info;
		}

		private void setWizardButtons ()
		{
			enableNextButton (true);
		}

		private Vector loadFields ()
		{
			Vector items = new Vector ();

			try
			{
				Enumeration e = ArticleSO.getFields (
					getMySO ().getConnection(),
					getMySO ().getDDB(),
					getMySO ().getPublication(),
					getMySO ().getPrimaryArticleOwner (),
					getMySO ().getPrimaryArticle ()
				).elements();

				while (e.hasMoreElements())
				{
					Vector rowdata = (Vector)e.nextElement();
					String field = (String)rowdata.elementAt (0);

					if (field.charAt (0) == '@')
						field = field.substring (1);

					items.addElement (field);
				}
			}

			catch (SQLException sqle)
			{
				Support.showDetailsError (
					getConnection (),
					getMySO().getClass(),
					getJDialog(),
					ASEMessageText.toString (sqle),
					sqle
				);

				items = new Vector ();
			}

			return items;
		}

		private void addMouseActions ()
		{
			MouseAdapter listener = new MouseAdapter ()
			{
				public void mouseClicked (MouseEvent e)
				{
					// A double-click inserts the selected field name: it replaces any selected
					// text in the where area, or else goes in at the caret. Focus then returns to
					// the text area so typing can continue.
					if (e.getClickCount () == 2)
					{
						String field = (String) _jListFields.getSelectedValue ();
						if (field != null && field.length () > 0)
						{
							String selectedText = _panel.textaWhere.getSelectedText ();
							if (selectedText != null && selectedText.length () > 0)
								_panel.textaWhere.replaceRange (field,
									_panel.textaWhere.getSelectionStart (),
									_panel.textaWhere.getSelectionEnd ());
							else
								_panel.textaWhere.insert (field, 
									_panel.textaWhere.getCaretPosition ());

							_panel.textaWhere.requestFocus ();
						}
					}
				}
			};
			_jListFields.addMouseListener (listener);
		}

		public void releaseResources()
		{
			_jListFields = null;

			_panel.releaseResources();
			_panel = null;

			super.releaseResources ();
		}
	}

	/*-----------------------------------------------------------------
	* Wizard page class that lets the user choose to actually materialize
	* the article or not.
	*-----------------------------------------------------------------*/
	class RepArtWizBOPage5 extends ASEBaseWizardPage2
		implements ActionListener
	{
		private RepArtWizGOPage5  _panel;

		public RepArtWizBOPage5 (RepArticleWizard wizCon)
		{
			super (wizCon, new RepArtWizGOPage5(),
				ASEUtils.getString ("MSG_ADD_REP_ART_WIZ_MATERIAL"));

			_panel = (RepArtWizGOPage5)getJPanel ();
		}

		public void init ()
		{
			// Both check boxes report here so at most one of them stays selected.
			_panel.checkbMaterialize.addActionListener (this);
			_panel.checkbValidate.addActionListener (this);

			setWizardButtons ();
		}

		public void enableComponents ()
		{
			// Only a table can be materialized; for a procedure the box is cleared and disabled,
			// and validate stays available.
			if (getMySO ().isTable ())
				_panel.checkbMaterialize.setEnabled (true);
			else if (getMySO ().isProcedure ())
			{
				_panel.checkbMaterialize.setSelected (false);
				_panel.checkbMaterialize.setEnabled (false);
			}
		}

		public void actionPerformed (ActionEvent e)
		{
			// Selecting one option clears the other, so deploy never sees both set.
			if (e.getSource () == _panel.checkbMaterialize)
			{
				if (_panel.checkbMaterialize.isSelected ())
					_panel.checkbValidate.setSelected (false);
			}

			else if (e.getSource () == _panel.checkbValidate)
			{
				if (_panel.checkbValidate.isSelected ())
					_panel.checkbMaterialize.setSelected (false);
			}
		}

		/**
		 * Nothing is stored on the SO here; deploy reads the check boxes through isMaterialize and
		 * isValidate.
		 */
		public int onWizardNext ()
		{
			return super.onWizardNext ();
		}

		/**
		 * Reads the check boxes directly, with materialize taking precedence over validate as in
		 * deploy; the result is empty when neither is set.
		 */
		public String getSummaryInfo ()
		{
			String info = "";

			if (_panel.checkbMaterialize.isSelected ())
				info = ASEUtils.getString ("SUM_RART_MATERIAL");
			else if (_panel.checkbValidate.isSelected ())
				info = ASEUtils.getString ("SUM_RART_VALIDATE");

			return info;
		}

		public boolean isMaterialize ()
		{
			return _panel.checkbMaterialize.isSelected ();
		}

		public boolean isValidate ()
		{
			return _panel.checkbValidate.isSelected ();
		}

		private void setWizardButtons ()
		{
			enableNextButton (true);
		}
		
		public void releaseResources()
		{
			_panel.checkbMaterialize.removeActionListener (this);
			_panel.checkbValidate.removeActionListener (this);

			_panel.releaseResources();
			_panel = null;
			super.releaseResources ();
		}
	}

	/*-----------------------------------------------------------------
	* Wizard page to show a summary of actions performed by
	* user in previous wizard pages
	*-----------------------------------------------------------------*/
	class RepArtWizBOPage6 extends SummaryWizBOPage
	{
		public RepArtWizBOPage6 (RepArticleWizard wiz)
		{
			super (wiz, ASEImages.getDatabaseWizardImage ());
		}

		public void enableComponents ()
		{
			// The summary is rebuilt each time the page is shown, so it reflects any changes made
			// after going back.
			setSummaryInfo (setSummaryPageInfo ());
		}
	}
}
