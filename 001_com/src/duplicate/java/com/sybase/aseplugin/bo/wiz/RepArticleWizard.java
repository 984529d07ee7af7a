/*
 * Builds a replicate article for a subscription through a six-page modal wizard, then creates it
 * and can also materialize or validate it. The constructor copies the server, database,
 * subscription name and publication from the parent subscription into one shared RepArticleSO.
 * Each page writes its choices into that object in onWizardNext, and later pages read them. Page 1
 * sets the article type and the primary article, which pages 2 to 5 depend on. The summary page
 * joins the summaries of pages 1 to 5, and onWizardFinish creates the article and then reads page
 * 5's options.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.SubscriptionBO;
import com.sybase.aseplugin.bo.Support;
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
import java.text.MessageFormat;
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

public class RepArticleWizard extends ASEBaseWizardDialog2 {

	private ImageIcon _wizardImage;

	private RepArticleSO _rartSO;
	private SubscriptionBO _subBO;

	/**
	 * Links the dialog support and the wizard to each other, makes the dialog modal and resizable
	 * with standard buttons and no help button, then shows it. The result is whatever render()
	 * reports.
	 */
	public static boolean showDialog(Container parent,
			ASEBaseWizardDialog2 asebasewizarddialog2) {
		SCDialogSupport scdialogsupport = Support.createDialogSupport(parent);
		asebasewizarddialog2.setDialogSupport(scdialogsupport);
		scdialogsupport.setDialogController(asebasewizarddialog2);
		scdialogsupport.setResizable(true);
		scdialogsupport.setStandardButtons(true);
		scdialogsupport.setHelpButton(false);
		scdialogsupport.setModal(true);
		return scdialogsupport.render();
	}

	/**
	 * The parent's SO is cast to SubscriptionSO four times, so a parent holding any other SO type
	 * fails here with a ClassCastException. The copied values must be in place before any page
	 * runs: pages 1, 3 and 4 query by publication, and page 2 queries by server and database.
	 */
	public RepArticleWizard(RepArticleSO repartso, SCContainer2 scdisplaysupport, SubscriptionBO subbo) {
		super(repartso, scdisplaysupport);

		_subBO = subbo;
		_rartSO = repartso;
		_rartSO.setServer(((SubscriptionSO)_subBO.getSO()).getServer());
		_rartSO.setDatabase(((SubscriptionSO)_subBO.getSO()).getDatabase());
		_rartSO.setSubscription(((SubscriptionSO)_subBO.getSO()).getDisplayName());
		_rartSO.setPublication(((SubscriptionSO)_subBO.getSO()).getPublication());

		_wizardImage = new ImageIcon(ASEImages.getDatabaseWizardImage());
	}

	/**
	 * The order matters. setSummaryPageInfo and onWizardFinish cast _pageControllers entries by
	 * position (0 to 4 are pages 1 to 5), so reordering these pages breaks those casts. Page 6 is
	 * given this wizard twice: one reference goes to its superclass and the other is kept for
	 * building the summary.
	 */
	public SCPageController[] getPages() {
		return new SCPageController[] {
				new RepArtWizBOPage1(this, _wizardImage),
				new RepArtWizBOPage2(this, _wizardImage),
				new RepArtWizBOPage3(this, _wizardImage),
				new RepArtWizBOPage4(this, _wizardImage),
				new RepArtWizBOPage5(this, _wizardImage),
				new RepArtWizBOPage6(this, this, _wizardImage) };
	}

	public RepArticleSO getMySO() {
		return (_rartSO);
	}

	public SubscriptionBO getParentBO() {
		return (_subBO);
	}

	/**
	 * The article is created first and the parent subscription node is refreshed. Only then does
	 * one optional follow-up run, with materialize winning over validate if both were set. Any
	 * exception is shown in a details dialog and turns the result to false. That includes a
	 * failure in the follow-up step after create() has already run.
	 */
	public boolean onWizardFinish() {
		boolean status = true;

		try {
			_rartSO.create();

			//	need to refresh the node
			_subBO.refresh();
			
			// Index 4 is page 5. These casts depend on the order built in getPages.
			boolean doMaterialize = ((RepArtWizBOPage5)_pageControllers[4]).isMaterialize();
			boolean doValidate = ((RepArtWizBOPage5)_pageControllers[4]).isValidate();
			
			if (doMaterialize) {
				//start waiting
				Support.getViewerSupport().startWait();

				//materialize the new replicate article
				_rartSO.doMaterialize();

				//stop waiting
				Support.getViewerSupport().endWait();
			} else if (doValidate){
				//start waiting
				Support.getViewerSupport().startWait();
				
				_rartSO.doValidate();
				
				//stop waiting
				Support.getViewerSupport().endWait();
			}			
		} catch (Exception ex) {
			Support.showDetailsError(_rartSO.getClass(), MessageText.toString(ex), ex);
			status = false;
		}
		return (status);
	}

	/**
	 * Drops the references to the subscription, the SO and the image before the base class
	 * releases its own resources.
	 */
	public void releaseResources() {
		_subBO = null;
		_rartSO = null;
		_wizardImage = null;

		super.releaseResources();
	}

	/**
	 * Pages are appended in wizard order, 1 to 5. Pages 4 and 5 return an empty string when there
	 * is no where clause or no follow-up action, so they may add nothing.
	 */
	public String setSummaryPageInfo() {
		String summary = "";

		summary = ((RepArtWizBOPage1) _pageControllers[0]).getSummaryInfo();
		summary += ((RepArtWizBOPage2) _pageControllers[1]).getSummaryInfo();
		summary += ((RepArtWizBOPage3) _pageControllers[2]).getSummaryInfo();
		summary += ((RepArtWizBOPage4) _pageControllers[3]).getSummaryInfo();
		summary += ((RepArtWizBOPage5) _pageControllers[4]).getSummaryInfo();

		return (summary);
	}

	/* -=-=-=-=-=-=-=-=- Wizard Page 1 =-=-=-=-=-=-=-=-=-=- */
	class RepArtWizBOPage1 extends ASEBaseWizardPage2 implements
			ListSelectionListener, ActionListener {

		/**
		 * The generated panel for this page. It is cast from getJPanel() so the page can reach its
		 * named widgets.
		 */
		private RepArtWizGOPage1 _panel;

		private JTable _table;
		private JLabelTableModel _tableModel;

		// for populating JTable
		private Vector _tableArts;
		/**
		 * Each entry is a two-element Vector [JLabel name with icon, String owner]. The radio
		 * buttons swap which of the two lists backs the table.
		 */
		private Vector _procArts;

		/**
		 * Column positions follow the row layout built in loadPrimaryArts.
		 */
		private final int ARTICLE_NAME_COL = 0;
		private final int ARTICLE_OWNER_COL = 1;

		/**
		 * The page icon comes from the enclosing wizard's _wizardImage, not from the image
		 * parameter.
		 */
		public RepArtWizBOPage1(RepArticleWizard repartizard, ImageIcon image) {
			super(repartizard, new RepArtWizGOPage1(), MessageText
					.getString("MSG_ADD_REP_ART_WIZ_TITLE"));

			_panel = (RepArtWizGOPage1) getJPanel();
			_panel.label1.setIcon(_wizardImage);
		}

		/**
		 * The table radio button is preselected, so the model starts with the table articles to
		 * match it. loadPrimaryArts must run before the model is built because the model is
		 * created from _tableArts.
		 */
		public void init() {
			Vector namesLabels = new Vector();

			namesLabels.addElement(MessageText.getString("DISP_ART_WIZ_HDR"));
			namesLabels.addElement(MessageText.getString("DISP_OWNER_HDR"));

			_panel.radiobTable.setSelected(true);

			//	load db object data
			loadPrimaryArts();

			//	initialize table and table model with the table articles
			_tableModel = new JLabelTableModel(namesLabels, _tableArts);

			_table = new JTable(_tableModel);
			// MyCellRenderer is registered for JLabel-typed cells so the name column can show its
			// icon and text.
			_table.setDefaultRenderer(new JLabel().getClass(),
					new MyCellRenderer());

			_panel.scrollpPrimaryArt.getViewport().setView(_table);

			_table.setBackground(SystemColor.window);
			_table.setForeground(SystemColor.windowText);

			_table.getTableHeader().setReorderingAllowed(false);
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Every settled selection change re-evaluates the Next button.
			_table.getSelectionModel().addListSelectionListener(this);

			_panel.radiobTable.requestFocus();

			_panel.radiobTable.addActionListener(this);
			_panel.radiobProc.addActionListener(this);
		}

		public boolean onSetActive() {
			setWizardButtons();

			return true;
		}

		/**
		 * Events fired while a selection is still being dragged are skipped, so the button state
		 * is recomputed once per final selection.
		 */
		public void valueChanged(ListSelectionEvent evt) {
			if (! evt.getValueIsAdjusting()) {
				setWizardButtons();
			}
		}

		/**
		 * Clearing the selection after swapping the data stops an old row index from pointing into
		 * the other list. Next stays disabled until a row is picked from the new list.
		 */
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == _panel.radiobTable) {
				_tableModel.removeAllRow();
				_tableModel.setData(_tableArts);
				_table.updateUI();
				_table.clearSelection();

				setWizardButtons();
			} else if (evt.getSource() == _panel.radiobProc) {
				_tableModel.removeAllRow();
				_tableModel.setData(_procArts);
				_table.updateUI();
				_table.clearSelection();

				setWizardButtons();
			}
		}

		/**
		 * Saves the type, the primary article name and the owner into the shared SO. Pages 2 to 5
		 * use these to decide what to load. The wassert calls flag a missing selection, but the
		 * values are still stored.
		 */
		public int onWizardNext() {
			String primaryArt;
			String primaryOwner;

			if (_panel.radiobTable.isSelected()) {
				getMySO().setTableType();
			} else if (_panel.radiobProc.isSelected()) {
				getMySO().setProcedureType();
			} else {
				Debug.wassert(false, this, "Invalid replicate article type");
			}

			primaryArt = getPrimaryArt();
			Debug.wassert(primaryArt != null && primaryArt.length() > 0, this,
					"Invalid primary article name");
			getMySO().setPrimaryArticle(primaryArt);	

			primaryOwner = getOwner();
			Debug.wassert(primaryOwner != null && primaryOwner.length() > 0, this,
					"Invalid primary article owner");
			getMySO().setPrimaryArticleOwner(primaryOwner);

			return (super.onWizardNext());
		}

		/**
		 * Builds three formatted lines (type, name, owner), reusing the one-slot argument array
		 * for each.
		 */
		public String getSummaryInfo() {
			String label = "";
			String msgStyle = "";
			Object[] msgArgs = new Object[1];

			msgStyle = MessageText.getString("SUM_PART_TYPE");
			msgArgs[0] = getMySO().getTypeString();
			label = MessageFormat.format(msgStyle, msgArgs);

			msgStyle = MessageText.getString("SUM_PART_NAME");
			msgArgs[0] = getMySO().getPrimaryArticle();
			label += MessageFormat.format(msgStyle, msgArgs);

			msgStyle = MessageText.getString("SUM_PART_OWNER");
			msgArgs[0] = getMySO().getPrimaryArticleOwner();
			label += MessageFormat.format(msgStyle, msgArgs);

			return (label);
		}

		/* =-=-=-= Helper Methods =-=-=-= */
		private void setWizardButtons() {
			//allow Next if a primary art is selected
			boolean allowNext = (getPrimaryArt() != null);
			// The null check short-circuits first, so length() is reached only when a row is
			// selected. Next is enabled only for a selected row whose name label has text.
			allowNext = allowNext && (getPrimaryArt().length() > 0);

			enableNextButton(allowNext);
		}

		/**
		 * Fetches the publication's primary articles and sorts them into table rows and procedure
		 * rows, each row with its own small icon. On SQLException the error is shown and both
		 * lists are reset to empty, so init can still build a model.
		 */
		private void loadPrimaryArts() {
			try {
				Enumeration en = ArticleSO.getPrimaryArticles(getMySO()
						.getConnection(), getMySO().getDDB(),
						getMySO().getPublication());
				ImageIcon tableIcon = new ImageIcon(RLImages
						.getRArtTableSmallImage());
				ImageIcon procIcon = new ImageIcon(RLImages
						.getRArtProcSmallImage());
				_tableArts = new Vector();
				_procArts = new Vector();
				
				while (en.hasMoreElements()) {
					// Any article for which isTable() is false goes into the procedure list.
					ArticleSO art = (ArticleSO) en.nextElement();
					Vector vect = new Vector(2);

					if (art.isTable()) {
						vect.addElement(new JLabel(art.getDisplayName(),
								tableIcon, JLabel.CENTER));
						vect.addElement(art.getOwner());

						_tableArts.addElement(vect);
					} else {
						vect.addElement(new JLabel(art.getDisplayName(),
								procIcon, JLabel.CENTER));
						vect.addElement(art.getOwner());

						_procArts.addElement(vect);
					}
				}
			} catch (java.sql.SQLException ex) {
				Support.showDetailsError(getMySO().getClass(), getJDialog(),
						MessageText.toString(ex), ex);

				_tableArts = new Vector();
				_procArts = new Vector();
			}
		}

		/**
		 * Returns the text of the name-column JLabel in the selected row, or null when no row is
		 * selected.
		 */
		private String getPrimaryArt() {
			String primaryArt = null;

			if (_table.getSelectedRowCount() > 0) {
				JLabel labelObj;
				int row = _table.getSelectedRow();

				if (row != -1) {
					labelObj = (JLabel) _tableModel.getValueAt(row,
							ARTICLE_NAME_COL);

					if (labelObj != null) {
						primaryArt = labelObj.getText();
					}
				}
			}
			return (primaryArt);
		}

		/**
		 * Returns the owner String from the selected row, or null when nothing is selected.
		 */
		private String getOwner() {
			String owner = null;

			if (_table.getSelectedRowCount() > 0) {
				int row = _table.getSelectedRow();

				if (row != -1) {
					owner = (String) _tableModel.getValueAt(row,
							ARTICLE_OWNER_COL);
				}
			}
			return (owner);
		}
	} //	RepArtWizBOPage1

	/* -=-=-=-=-=-=-=-=- Wizard Page 2 =-=-=-=-=-=-=-=-=-=- */
	class RepArtWizBOPage2 extends ASEBaseWizardPage2 implements
			ActionListener, ListSelectionListener, DocumentListener {

		/**
		 * The generated panel for this page, cast from getJPanel().
		 */
		private RepArtWizGOPage2 _panel;

		private JTable _table;
		private JLabelTableModel _tableModel;

		// for populating JTable
		private Vector _tableList = null;
		/**
		 * These lists are filled lazily, once each, and reused on later visits. They list objects
		 * on the remote server and database, so they do not depend on which primary article was
		 * picked.
		 */
		private Vector _procedureList = null;

		public RepArtWizBOPage2(RepArticleWizard repartizard, ImageIcon image) {
			super(repartizard, new RepArtWizGOPage2(), MessageText
					.getString("MSG_ADD_REP_ART_WIZ_ITEMS"));

			_panel = (RepArtWizGOPage2) getJPanel();
			_panel.label1.setIcon(_wizardImage);
		}

		/**
		 * The table starts empty and is filled in onSetActive. The name field is prefilled with
		 * the primary article name, and selectName may overwrite it later.
		 */
		public void init() {
			Vector namesLabels = new Vector();

			namesLabels.addElement(MessageText.getString("DISP_ITEM_HDR"));
			namesLabels.addElement(MessageText.getString("DISP_OWNER_HDR"));

			//	initialize table and table model with empty info
			_tableModel = new JLabelTableModel(namesLabels, new Vector());

			_table = new JTable(_tableModel);
			_table.setDefaultRenderer(new JLabel().getClass(),
					new MyCellRenderer());

			_panel.scrollpItems.getViewport().setView(_table);

			_table.setBackground(SystemColor.window);
			_table.setForeground(SystemColor.windowText);

			_table.getTableHeader().setReorderingAllowed(false);
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			_table.getSelectionModel().addListSelectionListener(this);

			_panel.textfName.setText(getMySO().getPrimaryArticle());

			_panel.radiobExisting.addActionListener(this);
			_panel.radiobNew.addActionListener(this);
			_panel.textfName.getDocument().addDocumentListener(this);
		}

		//	display page
		public boolean onSetActive() {
			// Runs on every visit. It loads the cached list for the current type, enables or
			// disables the free-text name option, and then selectName picks a default.
			Vector remoteList;

			//	load db object data
			remoteList = loadRemoteItems();

			//	initialize table model with current set of remote objects
			_tableModel.setData(remoteList);
			_table.updateUI();

			if (getMySO().isTable()) {
				_panel.radiobNew.setEnabled(true);
				_panel.labelName.setEnabled(true);
				_panel.textfName.setEnabled(true);
			} else if (getMySO().isProcedure()) {
				// A procedure replicate article must name an existing remote procedure, so the
				// free-text option is turned off.
				_panel.radiobNew.setEnabled(false);
				_panel.labelName.setEnabled(false);
				_panel.textfName.setEnabled(false);
			} else {
				Debug.wassert(false, this, "Invalid Primary Article type");
			}

			// This must follow setData, because selectName searches the freshly loaded rows.
			selectName();

			setWizardButtons();

			return true;
		}

		/**
		 * Any edit to the name field, whether an insert, a removal or an attribute change,
		 * re-checks whether Next is allowed.
		 */
		public void insertUpdate(DocumentEvent evt) {
			setWizardButtons();
		}

		public void removeUpdate(DocumentEvent evt) {
			setWizardButtons();
		}

		public void changedUpdate(DocumentEvent evt) {
			setWizardButtons();
		}

		public void valueChanged(ListSelectionEvent evt) {
			if (! evt.getValueIsAdjusting()) {
				setWizardButtons();
			}
		}

		/**
		 * Both radio buttons share this handler, and enableFields reads which one is now selected.
		 */
		public void actionPerformed(ActionEvent evt) {
			enableFields();
		}

		/**
		 * The name and owner come either from the selected row or from the typed text split at its
		 * first dot.
		 */
		public int onWizardNext() {
			getMySO().setRepArtName(getItemName());
			getMySO().setOwner(getItemOwner());

			return (super.onWizardNext());
		}

		/**
		 * Reads back what onWizardNext stored. The owner line is added only when an owner is set,
		 * which is not the case for a typed name with no dot.
		 */
		public String getSummaryInfo() {
			String label = "";
			String msgStyle = "";
			Object[] msgArgs = new Object[1];

			msgStyle = MessageText.getString("SUM_RART_NAME");
			msgArgs[0] = getMySO().getDisplayName();
			label = MessageFormat.format(msgStyle, msgArgs);

			if (getMySO().getOwner() != null
					&& getMySO().getOwner().length() > 0) {
				msgStyle = MessageText.getString("SUM_RART_OWNER");
				msgArgs[0] = getMySO().getOwner();
				label += MessageFormat.format(msgStyle, msgArgs);
			}

			return (label);
		}

		/* =-=-=-= Helper Methods =-=-=-= */
		private void setWizardButtons() {
			// In existing mode a selected row with a non-empty name is required. In new mode any
			// non-empty text is enough. If neither radio button is selected, Next is disabled.
			if (_panel.radiobExisting.isSelected()) {
				boolean allowNext = getItemName() != null;

				allowNext = allowNext && (getItemName().length() > 0);
				enableNextButton(allowNext);
			} else if (_panel.radiobNew.isSelected()) {
				boolean allowNext = _panel.textfName.getText() != null;

				allowNext = allowNext
						&& (_panel.textfName.getText().length() > 0);
				enableNextButton(allowNext);
			} else {
				enableNextButton(false);
			}
		}

		/**
		 * Only one input is active at a time. The table is disabled in new mode and the text field
		 * is disabled in existing mode. The text field's background follows its state so that it
		 * looks inactive.
		 */
		private void enableFields() {
			if (_panel.radiobExisting.isSelected()) {
				_table.setRowSelectionAllowed(true);
				_table.setEnabled(true);

				_panel.labelName.setEnabled(false);
				_panel.textfName.setEnabled(false);
				_panel.textfName.setBackground(SystemColor.control);

				setWizardButtons();
			} else if (_panel.radiobNew.isSelected()) {
				_table.setRowSelectionAllowed(false);
				_table.setEnabled(false);

				_panel.labelName.setEnabled(true);
				_panel.textfName.setEnabled(true);
				_panel.textfName.setBackground(SystemColor.window);

				setWizardButtons();
			} else {
				Debug.wassert(false, this,
						"Existing/New fields are not set correctly");
			}
		}

		//	get name of selected object in table or of the entered name
		private String getItemName() {
			// In new mode the typed text is cut after the first dot, so "dbo.orders" gives
			// "orders" and "a.b.c" gives "b.c". Text with no dot is used whole.
			JLabel labelObj;
			String itemName = null;

			if (_panel.radiobExisting.isSelected()) {
				if (_table.getSelectedRowCount() > 0) {
					int row = _table.getSelectedRow();

					if (row != -1) {
						labelObj = (JLabel) _tableModel.getValueAt(row, 0);

						if (labelObj != null) {
							itemName = labelObj.getText();
						}
					}
				}
			} else {
				itemName = _panel.textfName.getText();

				int indx = itemName.indexOf('.');
				if (indx > -1) {
					itemName = itemName.substring(indx + 1);
				}
			}
			return (itemName);
		}

		//	get owner of selected object in table or of the entered name
		private String getItemOwner() {
			// In new mode the owner is the text before the first dot, so "dbo.orders" gives "dbo".
			// Text with no dot returns null, which leaves the SO owner null.
			String itemOwner = null;

			if (_panel.radiobExisting.isSelected()) {
				if (_table.getSelectedRowCount() > 0) {
					int row = _table.getSelectedRow();

					if (row != -1) {
						itemOwner = (String) _tableModel.getValueAt(row, 1);
					}
				}
			} else {
				String itemName = _panel.textfName.getText();
				int indx = itemName.indexOf('.');

				if (indx > -1) {
					itemOwner = itemName.substring(0, indx);
				}
			}
			return (itemOwner);
		}

		/* Core methods to load data and populating table */
		//	get a list of tables or procedures on the remote database
		private Vector loadRemoteItems() {
			// Uses the cached list for the SO's type and fills it on first use. On SQLException an
			// empty Vector is returned without being cached, so the next visit queries again.
			Vector remoteList = null;

			try {
				if (getMySO().isTable()) {
					if (_tableList == null) {
						_tableList = loadRemoteTables();
					}
					remoteList = _tableList;
				} else if (getMySO().isProcedure()) {
					if (_procedureList == null) {
						_procedureList = loadRemoteProcedures();
					}
					remoteList = _procedureList;
				} else {
					Debug.wassert(false, this, "Invalid article type");
				}
			} catch (java.sql.SQLException ex) {
				Support.showDetailsError(getMySO().getClass(), getJDialog(),
						MessageText.toString(ex), ex);

				remoteList = new Vector();
			}
			return (remoteList);
		}

		//	get a list of user tables on the remote database
		private Vector loadRemoteTables() throws java.sql.SQLException {
			// Each row returned by RLMetaData holds the object name at index 0. That String is
			// replaced in place by a JLabel with a table icon, and the owner stays at index 1
			// where getItemOwner and selectName read it.
			Vector tableList;
			JLabel labelObj;

			//	retrieve list of remote tables
			tableList = RLMetaData.getRemoteTables(getMySO().getConnection(),
					getMySO().getServer(), getMySO().getDatabase());

			// convert table names to JLabel object
			ImageIcon objIcon = new ImageIcon(ASEImages.getTableSmallImage());

			for (int i = 0; i < tableList.size(); i++) {
				Vector tblElem = (Vector) tableList.elementAt(i);
				String objectName = (String) tblElem.elementAt(0);

				labelObj = new JLabel(objectName, objIcon, JLabel.CENTER);
				//	remove previous object name and add JLabel object
				tblElem.removeElementAt(0);
				tblElem.insertElementAt(labelObj, 0);
			}
			return (tableList);
		}

		//	get a list of stored procedures on the remote database
		private Vector loadRemoteProcedures() throws java.sql.SQLException {
			// Same in-place conversion as loadRemoteTables, but with the stored-procedure icon.
			Vector procList;
			JLabel labelObj;

			//	retrieve list of remote procedures
			procList = RLMetaData.getRemoteProcedures(
					getMySO().getConnection(), getMySO().getServer(), getMySO()
							.getDatabase());

			//  convert procedure names to JLabel object
			ImageIcon objIcon = new ImageIcon(ASEImages
					.getStoredProcedureSmallImage());

			for (int i = 0; i < procList.size(); i++) {
				Vector procElem = (Vector) procList.elementAt(i);
				String objectName = (String) procElem.elementAt(0);

				labelObj = new JLabel(objectName, objIcon, JLabel.CENTER);
				//	remove previous object name and add JLabel object
				procElem.removeElementAt(0);
				procElem.insertElementAt(labelObj, 0);
			}
			return (procList);
		}

		//select from either an existing name or a user-defined name
		private void selectName() {
			// Existing mode is chosen by default. The target is the SO's current name and owner,
			// or the primary article's if no name has been set yet, as on a first visit. A row
			// matching both owner and name is selected and scrolled into view. The search is
			// skipped when the owner is empty.
			_panel.radiobExisting.setSelected(true);
			_table.requestFocus();
			
			String artName = getMySO().getDisplayName();
			String owner = getMySO().getOwner();
			
			if (artName == null || artName.length() == 0) {
				artName = getMySO().getPrimaryArticle();
				owner   = getMySO().getPrimaryArticleOwner();
			}
			
			boolean isExisting = false;
			
			if (owner != null && owner.length() > 0) {
				for (int i = 0; i < _table.getRowCount(); i++) {
					String ownerFromList = (String) _tableModel.getValueAt(i, 1);
					JLabel labelObj = (JLabel) _tableModel.getValueAt(i, 0);
					
					// Rows without a name label cannot match and are skipped.
					if (labelObj == null) continue;
					
					String objectName = labelObj.getText();
					
					if (ownerFromList.equals(owner) && objectName.equals(artName)) {
						isExisting = true;

						_table.setRowSelectionInterval(i, i);

						//	Move scrollbar to ensure selected row is visible
						Rectangle rect = _table.getCellRect(i, 0, false);
						_panel.scrollpItems.getViewport().scrollRectToVisible(rect);
						break;
					}
				}
			} 
			
			// When no row matched, a table article switches to new mode with the bare name
			// prefilled. For example, with primary "orders" owned by "dbo" and no remote match,
			// the field shows "orders" and the owner later resolves to null. A procedure stays in
			// existing mode with no selection, so Next stays disabled until a row is picked.
			if (!isExisting && getMySO().isTable()) {
				//	user-defined name
				//	for procedures, it has to be an existing one
				_panel.textfName.setText(artName);
				_panel.radiobNew.setSelected(true);
				_panel.textfName.requestFocus();
			} 
			
			// Brings the enabled state of the widgets in line with whichever radio button ended up
			// selected.
			enableFields();
		}
	}//	RepArtWizBOPage2

	/* -=-=-=-=-=-=-=-=- Wizard Page 3 =-=-=-=-=-=-=-=-=-=- */
	class RepArtWizBOPage3 extends ASEBaseWizardPage2 implements
			ActionListener {

		/**
		 * The generated panel for this page, cast from getJPanel().
		 */
		private RepArtWizGOPage3 _panel;

		JTable _table;
		JLabelTableModel _tableModel;

		/**
		 * Records which primary article the field list was loaded for. Returning to the page keeps
		 * the user's check marks unless page 1 picked a different article.
		 */
		private String _owner = null;
		private String _objectName = null;

		public RepArtWizBOPage3(RepArticleWizard repartizard, ImageIcon image) {
			super(repartizard, new RepArtWizGOPage3(), MessageText
					.getString("MSG_ADD_ARTICLE_WIZ_FIELDS"));

			_panel = (RepArtWizGOPage3) getJPanel();
			_panel.label1.setIcon(_wizardImage);
		}

		/**
		 * Shows three columns: a check flag, the field name and the datatype. The model rows also
		 * carry a fourth value at index 3, the field index that getFields reads. Column widths are
		 * 10%, 45% and 45% of the scroll pane's width at this moment, so a 400-pixel pane gives
		 * 40, 180 and 180.
		 */
		public void init() {
			Vector namesLabels = new Vector();

			namesLabels.addElement(" ");
			namesLabels.addElement(MessageText.getString("DISP_FIELD_HDR"));
			namesLabels.addElement(MessageText.getString("DISP_DATATYPE_HDR"));

			Vector data = new Vector();

			_tableModel = new JLabelTableModel(namesLabels, data);
			_table = new JTable(_tableModel);
			_panel.scrollpFields.getViewport().setView(_table);

			_table.setBackground(SystemColor.window);
			_table.setForeground(SystemColor.windowText);

			_table.getTableHeader().setReorderingAllowed(false);
			// Multiple selection lets Enter or Space toggle many rows at once.
			_table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			//	define table column widths
			TableColumnModel tableColumnModel = _table.getColumnModel();
			Rectangle rect = new Rectangle();

			_panel.scrollpFields.getBounds(rect);

			int colWidth = (int) (rect.width * 0.1);

			tableColumnModel.getColumn(0).setWidth(colWidth);
			tableColumnModel.getColumn(0).setPreferredWidth(colWidth);

			colWidth = (int) (rect.width * 0.45);

			tableColumnModel.getColumn(1).setWidth(colWidth);
			tableColumnModel.getColumn(1).setPreferredWidth(colWidth);
			tableColumnModel.getColumn(2).setWidth(colWidth);
			tableColumnModel.getColumn(2).setPreferredWidth(colWidth);

			//	add listeners to Select/Clear All buttons
			_panel.buttonClearAll.addActionListener(this);
			_panel.buttonSelectAll.addActionListener(this);

			//	add keyboard actions
			addKeyboardActions();

			//	add mouse actions
			addMouseActions();
		}

		//	display page
		public boolean onSetActive() {
			Vector fieldList;

			_table.requestFocus();

			// On the first visit _owner is null, so equals() is false and the fields load. Later
			// visits reload only when the primary owner or name has changed. A primary owner of
			// null would throw here.
			if (!getMySO().getPrimaryArticleOwner().equals(_owner)
					|| !getMySO().getPrimaryArticle().equals(_objectName)) {
				//	load and set fields
				fieldList = setFields();

				//	by default, select all fields
				_tableModel.setData(fieldList);
				_table.updateUI();

				_owner = getMySO().getPrimaryArticleOwner();
				_objectName = getMySO().getPrimaryArticle();
			}

			setWizardButtons();

			return true;
		}

		//	select or clear all fields
		public void actionPerformed(ActionEvent evt) {
			// Select All writes true and Clear All writes false into the flag column of every row.
			// The table is then repainted and Next is re-checked.
			if (evt.getSource() == _panel.buttonClearAll
					|| evt.getSource() == _panel.buttonSelectAll) {
				Boolean selectedFlag = new Boolean(evt.getSource() == _panel.buttonSelectAll);

				for (int i = 0; i < _tableModel.getRowCount(); i++) {
					_tableModel.setValueAt(selectedFlag, i, 0);
				}
				_table.repaint();

				setWizardButtons();
			}
		}

		/**
		 * Stores the checked fields as a compact index-range string such as "1-3,5".
		 */
		public int onWizardNext() {
			String fields = getFields();
			getMySO().setNewFields(fields);

			return (super.onWizardNext());
		}

		//	get summary info from page 3
		public String getSummaryInfo() {
			String label = MessageText.getString("SUM_PART_FIELDS");

			for (int i = 0; i < _tableModel.getRowCount(); i++) {
				Boolean isSelected = (Boolean) _tableModel.getValueAt(i, 0);

				if (isSelected.booleanValue()) {
					String fieldName = (String) _tableModel.getValueAt(i, 1);
					String fieldType = (String) _tableModel.getValueAt(i, 2);

					String nameStr;

					nameStr = label + fieldName;
					nameStr = nameStr + "\t";
					nameStr = nameStr + fieldType;
					nameStr = nameStr + "\n";
					label = nameStr;
				}
			}
			return (label);
		}

		/* =-=-=-= Helper Methods =-=-=-= */
		final void setWizardButtons() {
			boolean allowNext = getMySO().isProcedure()
					|| (getMySO().isTable() && isFieldSelected());

			enableNextButton(allowNext);
		}

		/**
		 * Turns consecutive checked indexes into ranges. The start values begin = -1 and end = -2
		 * make the first checked index start a new run without adding any output. For checked
		 * indexes 1, 2, 3, 5, 7, 8: at 5 the text "1-3," is added, at 7 the text "5," is added,
		 * and the tail adds "7-8", giving "1-3,5,7-8". With nothing checked the result is "".
		 */
		private String getFields() {
			String fields = "";

			int beginIndx = -1;
			int endIndx = -2;
			int fieldIndx;

			for (int i = 0; i < _tableModel.getRowCount(); i++) {
				Boolean isSelected = (Boolean) _tableModel.getValueAt(i, 0);

				if (isSelected.booleanValue()) {
					//	field is selected, get field index
					fieldIndx = ((Integer) _tableModel.getValueAt(i, 3))
							.intValue();

					// A run grows only when this checked row's index is exactly one more than the
					// last checked one. Unchecked rows in between therefore split runs.
					if (fieldIndx == endIndx + 1) {
						//	field follows the previously selected one
						endIndx = fieldIndx;
						continue;
					} else {
						//	end of continuous set of selected fields
						if (beginIndx == endIndx) {
							fields = fields + String.valueOf(beginIndx) + ",";
						} else if (beginIndx < endIndx) {
							fields = fields + String.valueOf(beginIndx) + "-"
									+ String.valueOf(endIndx) + ",";
						}
						beginIndx = fieldIndx;
						endIndx = fieldIndx;
					}
				}
			}

			if (beginIndx == endIndx) {
				fields = fields + String.valueOf(beginIndx);
			} else if (beginIndx < endIndx) {
				fields = fields + String.valueOf(beginIndx) + "-"
						+ String.valueOf(endIndx);
			}
			return (fields);
		}

		/**
		 * ArticleSO.getFields returns one Vector per field. Inserting a Boolean at position 0
		 * shifts the name, type and index to columns 1 to 3. On SQLException the error is shown
		 * and an empty list is returned.
		 */
		private Vector setFields() {
			Vector fieldsVect = null;

			try {
				fieldsVect = ArticleSO.getFields(getMySO().getConnection(),
						getMySO().getDDB(), getMySO().getPublication(),
						getMySO().getPrimaryArticleOwner(), getMySO()
								.getPrimaryArticle());

				for (int i = 0; i < fieldsVect.size(); i++) {
					Vector fields = (Vector) fieldsVect.elementAt(i);

					fields.insertElementAt(new Boolean(true), 0);
				}
			} catch (java.sql.SQLException ex) {
				Support.showDetailsError(getMySO().getClass(), getJDialog(),
						MessageText.toString(ex), ex);

				fieldsVect = new Vector();
			}
			return (fieldsVect);
		}

		/**
		 * Stops at the first checked row.
		 */
		private boolean isFieldSelected() {
			for (int i = 0; i < _tableModel.getRowCount(); i++) {
				Boolean isSelected = (Boolean) _tableModel.getValueAt(i, 0);

				if (isSelected.booleanValue()) {
					return true;
				}
			}
			return false;
		}

		// keyboard actions
		private void addKeyboardActions() {
			// Enter and Space flip the check flag of every selected row. fireTableCellUpdated
			// makes each changed cell repaint.
			ActionListener myActionListener = new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					int[] fieldsItem = _table.getSelectedRows();

					//	change check flag for selected items
					for (int i = 0; i < fieldsItem.length; i++) {
						Boolean isSelected = (Boolean) _tableModel.getValueAt(
								fieldsItem[i], 0);
						Boolean newFlag = new Boolean(!isSelected
								.booleanValue());

						_tableModel.setValueAt(newFlag, fieldsItem[i], 0);
						_tableModel.fireTableCellUpdated(fieldsItem[i], 0);
					}

					//	enable/disable button accordingly
					setWizardButtons();
				}
			};

			//	monitor key strokes ENTER
			KeyStroke ksECR = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

			// WHEN_FOCUSED makes these keys act only while the table has focus, which is why
			// onSetActive requests focus for it.
			_table.registerKeyboardAction(myActionListener, ksECR,
					JComponent.WHEN_FOCUSED);

			//	monitor key strokes SPACEBAR
			KeyStroke ksSPC = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);

			_table.registerKeyboardAction(myActionListener, ksSPC,
					JComponent.WHEN_FOCUSED);
		}

		/**
		 * A release without modifiers over column 0 toggles that row's flag. Clicks with Shift,
		 * Ctrl, Meta or Alt, or clicks in other columns, only change the selection. Next is
		 * re-checked after every release.
		 */
		private void addMouseActions() {
			MouseAdapter mouseListener = new MouseAdapter() {
				public void mouseReleased(MouseEvent evt) {
					int column = _table.columnAtPoint(evt.getPoint());
					int row = _table.rowAtPoint(evt.getPoint());

					if (column != 0 || evt.isShiftDown() || evt.isControlDown()
							|| evt.isMetaDown() || evt.isAltDown()) {
						//	ignore clicks with modifier keys or outside the checkbox column
					} else {
						Boolean isSelected = (Boolean) _tableModel.getValueAt(
								row, 0);
						Boolean newFlag = new Boolean(!isSelected
								.booleanValue());

						_tableModel.setValueAt(newFlag, row, 0);
						_tableModel.fireTableCellUpdated(row, 0);
					}

					//	enable/disable button accordingly
					setWizardButtons();
				}
			};

			//	listen for mouse-clicks on the table
			_table.addMouseListener(mouseListener);
		}
	} // RepArtWizBOPage3

	/* -=-=-=-=-=-=-=-=- Wizard Page 4 =-=-=-=-=-=-=-=-=-=- */
	class RepArtWizBOPage4 extends ASEBaseWizardPage2 {

		/**
		 * The generated panel for this page, cast from getJPanel().
		 */
		RepArtWizGOPage4 _panel;
		JList _jListFields;

		private int _articleType;

		/**
		 * Same role as on page 3: the field list reloads only when the primary article changes.
		 */
		private String _owner = null;
		private String _objectName = null;

		public RepArtWizBOPage4(RepArticleWizard repartizard, ImageIcon image) {
			super(repartizard, new RepArtWizGOPage4(), MessageText
					.getString("MSG_ADD_REP_ART_WIZ_WHERE"));

			_panel = (RepArtWizGOPage4) getJPanel();
			_panel.label1.setIcon(_wizardImage);
		}

		/**
		 * The field list starts empty and is filled in onSetActive. Next is always allowed because
		 * the where clause is optional.
		 */
		public void init() {
			Vector data = new Vector();

			_jListFields = new JList(data);
			_panel.scrollpFields.getViewport().setView(_jListFields);
			_jListFields.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			_jListFields.setBackground(SystemColor.window);
			_jListFields.setForeground(SystemColor.windowText);

			//	add mouse actions
			addMouseActions();

			setWizardButtons();
		}

		//	display page
		public boolean onSetActive() {
			Vector fieldList;

			_panel.textaWhere.requestFocus();

			// Only the field list is reloaded on a change. Text already typed into the where
			// clause is kept.
			if (!getMySO().getPrimaryArticleOwner().equals(_owner)
					|| !getMySO().getPrimaryArticle().equals(_objectName)) {
				//	load db object data
				fieldList = loadFields();

				//	initialize list field with current set of objects
				_jListFields.setListData(fieldList);

				_jListFields.updateUI();

				_owner = getMySO().getPrimaryArticleOwner();
				_objectName = getMySO().getPrimaryArticle();
			}

			return true;
		}

		public int onWizardNext() {
			// The trimmed text is stored. A blank clause becomes "", and getSummaryInfo then
			// leaves it out.
			String whereClause = _panel.textaWhere.getText().trim();

			//	save where clause in SO
			getMySO().setWhereClause(whereClause);

			return (super.onWizardNext());
		}

		//	get summary info from page 4
		public String getSummaryInfo() {
			String whereClause = getMySO().getWhereClause();
			String label;
			String msgStyle = "";
			Object[] msgArgs = new Object[1];

			if (whereClause != null && whereClause.length() > 0) {
				msgStyle = MessageText.getString("SUM_RART_WHERE");
				msgArgs[0] = whereClause;

				label = MessageFormat.format(msgStyle, msgArgs);
			} else {
				label = "";
			}
			return (label);
		}

		/* =-=-=-= Helper Methods =-=-=-= */
		private void setWizardButtons() {
			enableNextButton(true);
		}

		private Vector loadFields() {
			String fieldName;
			Vector dataVect = new Vector();

			try {
				Enumeration en = ArticleSO.getFields(getMySO().getConnection(),
						getMySO().getDDB(), getMySO().getPublication(),
						getMySO().getPrimaryArticleOwner(),
						getMySO().getPrimaryArticle()).elements();

				while (en.hasMoreElements()) {
					Vector tblElem = (Vector) en.nextElement();

					fieldName = (String) tblElem.elementAt(0);
					if (fieldName.charAt(0) == '@') {
						fieldName = fieldName.substring(1);
					}
					dataVect.addElement(fieldName);
				}
			} catch (java.sql.SQLException ex) {
				Support.showDetailsError(getMySO().getClass(), getJDialog(),
						MessageText.toString(ex), ex);

				dataVect = new Vector();
			}
			return (dataVect);
		}

		/**
		 * Double-clicking a field name puts it into the where clause. It replaces any selected
		 * text, so selecting "x" in "x = 1" gives "qty = 1". With no selection it is inserted at
		 * the caret. Focus then returns to the text area.
		 */
		private void addMouseActions() {
			MouseAdapter mouseListener = new MouseAdapter() {
				public void mouseClicked(MouseEvent evt) {
					if (evt.getClickCount() == 2) {
						String fieldName = (String) _jListFields
								.getSelectedValue();

						if (fieldName != null && fieldName.length() > 0) {
							//	replace selected text
							String selectedText = _panel.textaWhere
									.getSelectedText();

							if (selectedText != null
									&& selectedText.length() > 0) {
								_panel.textaWhere.replaceRange(fieldName,
										_panel.textaWhere.getSelectionStart(),
										_panel.textaWhere.getSelectionEnd());
							} else {
								_panel.textaWhere.insert(fieldName, _panel.textaWhere.getCaretPosition());
							}

							_panel.textaWhere.requestFocus();
						}
					}
				}
			};

			//	listen for (double) mouse-clicks on the field list
			_jListFields.addMouseListener(mouseListener);
		}
	} //	RepArtWizBOPage4

	/* -=-=-=-=-=-=-=-=- Wizard Page 5 =-=-=-=-=-=-=-=-=-=- */
	class RepArtWizBOPage5 extends ASEBaseWizardPage2 implements ActionListener {

		/**
		 * The generated panel for this page, cast from getJPanel().
		 */
		private RepArtWizGOPage5 _panel = null;

		public RepArtWizBOPage5(RepArticleWizard wizard, ImageIcon wizardImage) {
			super(wizard, new RepArtWizGOPage5(), MessageText.getString("MSG_ADD_REP_ART_WIZ_MATERIAL"));
			
			_panel = (RepArtWizGOPage5) getJPanel();

			_panel.label1.setIcon(_wizardImage);
		}

		/**
		 * Both check boxes share one listener, which keeps them mutually exclusive. Next is always
		 * allowed because both actions are optional.
		 */
		public void init() {
			_panel.checkbMaterialize.requestFocus();
			_panel.checkbMaterialize.addActionListener(this);
			_panel.checkbValidate.addActionListener(this);

			setWizardButtons();
		}

		//	display page
		public boolean onSetActive() {
			// Runs on every visit. A procedure article is unchecked and blocked from
			// materializing. Switching back to a table re-enables the box but does not tick it
			// again.
			if (getMySO().isTable()) {
				_panel.checkbMaterialize.setEnabled(true);
			} else if (getMySO().isProcedure()) {
				_panel.checkbMaterialize.setSelected(false);
				_panel.checkbMaterialize.setEnabled(false);
			}

			return true;
		}

		/**
		 * Checking one box clears the other. Unchecking leaves both off, which is allowed and
		 * means no follow-up action at finish.
		 */
		public void actionPerformed(ActionEvent evt) {
			if (evt.getSource() == _panel.checkbMaterialize) {
				if (_panel.checkbMaterialize.isSelected()) {
					_panel.checkbValidate.setSelected(false);
				} 
			} else if (evt.getSource() == _panel.checkbValidate) {
				if (_panel.checkbValidate.isSelected()) {
					_panel.checkbMaterialize.setSelected(false);
				}
			}
		}


		/**
		 * Nothing is saved to the SO here. onWizardFinish reads the check boxes directly through
		 * isMaterialize and isValidate.
		 */
		public int onWizardNext() {
			return (super.onWizardNext());
		}

		//	get summary info from page 5
		public String getSummaryInfo() {
			String label;

			// The listener keeps at most one box checked, so one summary line at most is produced.
			if (_panel.checkbMaterialize.isSelected()) {
				label = MessageText.getString("SUM_RART_MATERIAL");
			} else if (_panel.checkbValidate.isSelected()) {
				label = MessageText.getString("SUM_RART_VALIDATE");
			} else {
				label = "";
			}
			return (label);
		}

		/* =-=-=-= Helper Methods =-=-=-= */
		public boolean isMaterialize() {
			return _panel.checkbMaterialize.isSelected();
		}
		public boolean isValidate() {
			return _panel.checkbValidate.isSelected();
		}
		
		private void setWizardButtons() {
			enableNextButton(true);
		}
	} 

	/* -=-=-=-=-=-=-=-=- Wizard Page 6 =-=-=-=-=-=-=-=-=-=- */
	static class RepArtWizBOPage6 extends SummaryWizBOPage {

		/**
		 * As a static nested class this page cannot reach the enclosing wizard implicitly, so it
		 * keeps an explicit reference to call setSummaryPageInfo.
		 */
		private final RepArticleWizard wizard;

		public RepArtWizBOPage6(RepArticleWizard parentWiz, RepArticleWizard wiz,
				ImageIcon image) {
			super(wiz, image.getImage());

			wizard = parentWiz;
		}

		public boolean onSetActive() {
			// The summary is rebuilt on every visit, so it reflects edits made after going back to
			// earlier pages.
			setSummaryInfo(wizard.setSummaryPageInfo());
			return true;
		}
	} //	RepArtWizBOPage6
} //	RepArticleWizard
