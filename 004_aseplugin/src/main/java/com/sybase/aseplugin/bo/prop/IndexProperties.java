/*
 * Builds a three-page property dialog for one index: a General page that shows the index type,
 * flags and cache binding and can rename the index or change its cache, a read-only Columns page
 * that lists the key columns, and a Misc page that shows duplicate handling and edits segment,
 * caching and page-layout settings. Every page reads the same index state object through getSO()
 * in init(). Control listeners call enableApplyButton(true), and init() ends by setting it back to
 * false. The two editable pages write back only values that differ from the index in deploy().
 * Each page removes its listeners in releaseResources() before dropping its panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.prop.IndexPropGOColumnsPage;
import com.sybase.aseplugin.go.prop.IndexPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.IndexPropGOMiscPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The columns and misc pages cast getParentCtr() to IndexesCtrBO and walk its parents up to reach
 * the owning table and database objects for their properties buttons.
 */
public class IndexProperties extends ASEBasePropertiesDialog2 {

    public IndexProperties(IndexSO index, IndexesCtrBO icont) {
        super(index, icont);
    }

    /**
     * Creates new page instances on each call, in tab order General, Columns, Misc, and each page
     * builds its own panel in its constructor.
     */
    public SCPageController[] getPages() {

		IndexPropGeneralPage general = new IndexPropGeneralPage(this);
		IndexPropColumnsPage columns = new IndexPropColumnsPage(this);
		IndexPropMiscPage misc = new IndexPropMiscPage(this);

		return new SCPageController[] { general, columns, misc };
    }


    class IndexPropGeneralPage extends ASEBasePropDocPage implements ActionListener {

		/**
		 * Field initializers run after the super constructor returns, so this cast happens after
		 * the base page has received its panel, and the listener wiring in the constructor body
		 * can rely on _go being set.
		 */
		IndexPropGOGeneralPage _go = (IndexPropGOGeneralPage)getJPanel();

		public IndexPropGeneralPage(IndexProperties dialog) {

			super(dialog, new IndexPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));

            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.cacheComboBox.addActionListener(this);
		}

		//		 used for context sensitive help
		public String getHelpID() {
			return("HELP_INDEX_PROP_GENERAL_1252");
		}

        public void actionPerformed(ActionEvent e) {

            // Any action from the cache combo marks the page dirty; init resets this at its end,
            // so filling the controls does not leave Apply enabled.
            enableApplyButton(true);
        }

        /**
         * Applies the cache change first and the rename second, so a name rejected by verification
         * returns false after any cache change has already been sent.
         */
        public boolean deploy() throws SQLException {

            // Index 0 is always the "none" entry that initCaches inserts first, so sel 0 means an
            // empty cache name; any other index carries a CacheSO as user data, e.g. sel 2 takes
            // the name of the second active cache.
            int sel = _go.cacheComboBox.getSelectedIndex();
            String cacheName = "";

            if(sel != 0)
                cacheName = ((CacheSO)_go.cacheComboBox.getSelectedUserData()).getName();

            // An empty current name means the index has no cache binding of its own, which init
            // also checks; unbinding or binding is sent only when the chosen name differs.
            if(! ((IndexSO)getSO()).getCacheName().equals(cacheName)) {
                if(sel == 0)
                    ((IndexSO)getSO()).unSetCache();
                else
                    ((IndexSO)getSO()).setCache(cacheName);
            }

            String oname = ((IndexSO)getSO()).getName();
            String name = _go.nameTextField.getText();

            // A rename is attempted only when the text changed; a temporary IndexSO on the same
            // connection and table, holding just the new name, goes to Support.verifyObjectName
            // together with the dialog and field. The rename call then passes the old name
            // qualified as table.index and the bare new name.
            if(! oname.equals(name)) {

                IndexSO verso = new IndexSO(((IndexSO)getSO()).getConnection(),
                                            ((IndexSO)getSO()).getTableSO(), null);

                verso.setName(name);

                if(!Support.verifyObjectName(verso, getJDialog(), _go.nameTextField))
                    return false;

                ((IndexSO)getSO()).reName(((IndexSO)getSO()).getTableName() + "." +
                                          ((IndexSO)getSO()).getName(), name);
            }

            return true;
        }

        /**
         * Copies the current field text into the index object's name.
         */
        public void nameUpdate() {

            ((IndexSO)getSO()).setName(_go.nameTextField.getText());
        }

		/**
		 * Fills the name, type and yes/no flag labels, rebuilds the cache list, then works out
		 * which cache is in effect. The type label shows primary key or unique constraint for
		 * constraint-backed indexes, and the plain index type otherwise.
		 */
		public void init() throws SQLException {
            
            _go.nameTextField.setText(((IndexSO)getSO()).getName());
            initCaches();
            if(((IndexSO)getSO()).supportsConstraint()) {
                if(((IndexSO)getSO()).isOnPrimaryKey())
                    _go.typeTextLabel.setText(ASEUtils.getString("IDS_SYB_INDEX_PRIMKEY_TYPE"));
                else
                    _go.typeTextLabel.setText(ASEUtils.getString("IDS_SYB_INDEX_UNIQCON_TYPE"));
            }
            else
                _go.typeTextLabel.setText(ASEUtils.getString("MSG_INDEX_TYPE"));
            
            String tablename = ((IndexSO)getSO()).getTableName();
            _go.tableTextLabel.setText(tablename);
            _go.uniqueTextLabel.setText(Support.getYesNoString(((IndexSO)getSO()).isUniqueIndex()));
            _go.clusteredTextLabel.setText(Support.getYesNoString(((IndexSO)getSO()).isClustered()));
            _go.suspectTextLabel.setText(Support.getYesNoString(((IndexSO)getSO()).isSuspect()));
            
            String micache = ((IndexSO)getSO()).getCacheName();

            // With no cache of its own, the effective cache is inherited. The table is refreshed
            // and its cache used, or else the database's cache, and the label adds where it came
            // from. For example, if the table has no cache and the database has cache C, the label
            // reads C followed by the from-database text. The combo stays on "none" here because
            // initCaches selected index 0.
            if(micache.length() == 0) {
                TableSO to = ((IndexSO)getSO()).getTableSO();
                to.refresh();
                String cname = to.getCacheName();

                String strtocache = "";
                
                if(cname.length() == 0) {
                    DatabaseSO dbo = ((IndexSO)getSO()).getDatabaseSO();
                    dbo.refresh();
                    cname = dbo.getCacheName();
                    strtocache = cname + " " + ASEUtils.getString("IDS_SYB_FROM_DATABASE");
                }
                else
                    strtocache = cname + " " + ASEUtils.getString("IDS_SYB_FROM_TABLE");
                    
                _go.usingCacheTextLabel.setText(strtocache);
            }
            else {
                
                _go.usingCacheTextLabel.setText(micache);
                _go.cacheComboBox.setSelectedItem(micache);
            }
            // Indexes on system tables get view-only cache and name controls.
            if(((IndexSO)getSO()).getTableSO().isSystemTable()) {
                _go.cacheComboBox.setEnabled(false);
                _go.nameTextField.setEnabled(false);
            }
            enableApplyButton(false);
        }

        /**
         * Rebuilds the combo from scratch on each init: a "none" entry with null user data at
         * index 0, then one entry per active database cache carrying its CacheSO, which deploy
         * reads back by position.
         */
        private void initCaches() throws SQLException {

            String nonestr = ASEUtils.getString("MSG_NONE");

            ASAIconTextUserData nauserdata = new ASAIconTextUserData(CacheBO.CACHE_ICON,
                                                                     nonestr, null);
            _go.cacheComboBox.clear();
            _go.cacheComboBox.addItem(nauserdata);            

            List caches = ((IndexSO)getSO()).getDatabaseSO().getActiveCaches();
            
            for(Iterator it = caches.iterator(); it.hasNext();) {

                CacheSO cso = (CacheSO)it.next();

                ASAIconTextUserData data = new ASAIconTextUserData(CacheBO.CACHE_ICON,
                                                                   cso.getName(), cso);
                _go.cacheComboBox.addItem(data);
            }
            
            _go.cacheComboBox.setSelectedIndex(0);
        }

        /**
         * The null check makes a second call skip the panel cleanup. Otherwise it removes the
         * listeners added in the constructor, lets the panel release its own resources, and drops
         * the reference before the base cleanup.
         */
        public void releaseResources() {

            if(_go != null) {
				_go.nameTextField.getDocument().removeDocumentListener(this);
                _go.cacheComboBox.removeActionListener(this);
                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }
	}

    /**
     * Read-only page: it defines no deploy, and its only action opens property windows for the
     * selected columns.
     */
    class IndexPropColumnsPage extends ASEBasePropertiesPage2 implements ActionListener,
                                                                         ListSelectionListener,
                                                                         MouseListener {

        IndexPropGOColumnsPage  _go = (IndexPropGOColumnsPage)getJPanel();

        public IndexPropColumnsPage(IndexProperties dialog) {

			super(dialog, new IndexPropGOColumnsPage(), ASEUtils.getString("DNAME_COLUMNS"));

            _go.propertiesButton.addActionListener(this);
            _go.columnsMultiList.addListSelectionListener(this);
            _go.columnsMultiList.addMouseListener(this);
        }

		//		 used for context sensitive help
		public String getHelpID() {
			return("HELP_INDEX_PROP_COLUMNS_1252");
		}

        /**
         * For each (name, order) pair from getColumnNameOrderList, it scans the getTableIndex rows
         * of (name, type) for the matching column's type. The type stays empty when no row
         * matches. Each list row is icon plus name, type, then order. The cost grows as key
         * columns times table entries.
         */
        public void init() throws SQLException {

            Vector ti = ((IndexSO)getSO()).getTableIndex();
            
            Vector columns = ((IndexSO)getSO()).getColumnNameOrderList();
            
            for(Iterator it = columns.iterator(); it.hasNext();) {

                Vector listelem = (Vector)it.next();

                String cname = (String)listelem.elementAt(0);
                String order = (String)listelem.elementAt(1);
                String type = "";

                for(Iterator tit = ti.iterator(); tit.hasNext();) {
                    
                    Vector telem = (Vector)tit.next();
                    String colname = (String)telem.elementAt(0);
                    if(colname.equals(cname)) {
                        type = (String)telem.elementAt(1);
                        break;
                    }
                }

                ASAIconTextData col_data = new ASAIconTextData(ColumnBO.ICON_COLUMN, cname);
                
                Object row[] = { col_data, type, order };

                _go.columnsMultiList.addRow(row);
            }
            // No row is selected after filling, so the properties button starts disabled until
            // valueChanged sees a selection.
            _go.propertiesButton.setEnabled(false);
            enableApplyButton(false);
        }

        /**
         * Opens one column properties window per selected row, using column 0's text as the column
         * name and the index container's parent, cast to TableBO, as the table.
         */
        private void showProperties() {

            int sel[] = _go.columnsMultiList.getSelectedRows();

            for(int i=0;i<sel.length;i++) {

                Object  cval = _go.columnsMultiList.getStringAt(sel[i], 0);

                ContainerViewBO.openColumnProperties((TableBO)((IndexesCtrBO)getParentCtr()).getParent(),
                                                     (String)cval);
            }
        }

        public void actionPerformed(ActionEvent e) {

            if(e.getSource() == _go.propertiesButton)
                showProperties();
        }

        public void valueChanged(ListSelectionEvent e) {

            // The button is enabled only while at least one row is selected.
            boolean state = _go.columnsMultiList.getSelectedRowCount() > 0;

            _go.propertiesButton.setEnabled(state);
        }

        public void mouseClicked(MouseEvent e) {

            // A click count above 1 (double or triple click) opens properties the same way as the
            // button.
            if(e.getClickCount() > 1)
                showProperties();
        }

        /**
         * The remaining MouseListener methods are required by the interface and do nothing.
         */
        public void mousePressed(MouseEvent e) {

        }

        public void mouseReleased(MouseEvent e) {

        }

        public void mouseEntered(MouseEvent e) {

        }

        public void mouseExited(MouseEvent e) {

        }

        /**
         * Same guarded cleanup as the General page: it detaches all three listeners added in the
         * constructor, then releases and drops the panel.
         */
        public void releaseResources() {

            if(_go != null) {

                _go.propertiesButton.removeActionListener(this);
                _go.columnsMultiList.removeListSelectionListener(this);
                _go.columnsMultiList.removeMouseListener(this);
                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }
    }


	class IndexPropMiscPage extends ASEBasePropDocPage implements ActionListener,
																  ASASpinBoxChangeListener {

        private IndexPropGOMiscPage _go = (IndexPropGOMiscPage)getJPanel();

        public IndexPropMiscPage(IndexProperties dialog) {

            super(dialog, new IndexPropGOMiscPage(), ASEUtils.getString("MSG_MISCELLANEOUS"));

            _go.propertiesButton.addActionListener(this);
			_go.rowPerPageSpinBox.addSpinBoxChangeListener(this);
			_go.reservePageGapSpinBox.addSpinBoxChangeListener(this);
			_go.fillFactorSpinBox.addSpinBoxChangeListener(this);
            _go.bufferPrefetchCheckBox.addActionListener(this);
            _go.mostRecentCheckBox.addActionListener(this);
        }

		//		 used for context sensitive help
		public String getHelpID() {
			return("HELP_INDEX_PROP_MISCELLANEOUS_1252");
		}

		/**
		 * The properties button opens the segment now shown in the combo. The database is found by
		 * climbing index container to table to tables container to database. Any other source
		 * (checkboxes, segment combo) only marks the page dirty.
		 */
		public void actionPerformed(ActionEvent e) {

			if(e.getSource() == _go.propertiesButton) {

				String segname = _go.segmentComboBox.getSelectedItem().toString();

				DatabaseBO dbo = (DatabaseBO)((TablesCtrBO)((TableBO)((IndexesCtrBO)getParentCtr()).getParent()).getParent()).getParent();

				ContainerViewBO.openSegmentProperties(dbo, segname);
			}
			else
				enableApplyButton(true);
		}
        
        public void valueChanged(ASASpinBoxChangeEvent e) {

            enableApplyButton(true);
        }

		public void init() throws SQLException {

			String yesstr  = ASEUtils.getString("MSG_YES");
			String nostr   = ASEUtils.getString("MSG_NO");
			String ignore  = ASEUtils.getString("MSG_IGNORE");
			String notappl = ASEUtils.getString("MSG_NOT_APPLICABLE");
        
			// Exactly one of the two duplicate labels gets a value from the index; the other reads
			// not applicable. Which one is chosen depends on whether the index is unique.
			if(((IndexSO)getSO()).isUniqueIndex()) {

                
				if(((IndexSO)getSO()).ignoreDuplicateKeys())
					_go.dupKeysTextLabel.setText(ignore);
				else
					_go.dupKeysTextLabel.setText(ASEUtils.getString("MSG_DO_NOT_IGNORE"));
                
				_go.dupRowsTextLabel.setText(notappl);
			}
			else {

				if(((IndexSO)getSO()).isAllowDuplicateRow())
					_go.dupRowsTextLabel.setText(ASEUtils.getString("MSG_ALLOW"));
				else
					if(((IndexSO)getSO()).abortDuplicateRows())
						_go.dupRowsTextLabel.setText(ignore);
					else
						_go.dupRowsTextLabel.setText(ASEUtils.getString("MSG_NOT_ALLOW"));
                
				_go.dupKeysTextLabel.setText(notappl);
			}

			_go.mostRecentCheckBox.setSelected(((IndexSO)getSO()).getMruCaching());
			_go.bufferPrefetchCheckBox.setSelected(((IndexSO)getSO()).getPrefetchCaching());
			_go.preSortedTextLabel.setText(((IndexSO)getSO()).wasDataPresorted() ? yesstr: nostr);

			((IndexSO)getSO()).getUniqueFactorAttr();

			_go.rowPerPageSpinBox.setValue(((IndexSO)getSO()).getMaxRowsPerPage());
			_go.reservePageGapSpinBox.setValue(((IndexSO)getSO()).getReservePageGap());
			_go.fillFactorSpinBox.setValue(((IndexSO)getSO()).getFillFactor());

            // The segment combo listener is detached while the combo is refilled and reselected,
            // so populating it does not reach actionPerformed. It is attached afterwards, which is
            // where the combo first gets this listener.
            _go.segmentComboBox.removeActionListener(this);
			initSegmentComboBox();
           _go.segmentComboBox.addActionListener(this);
           
           // On system tables all editable controls are disabled, but the segment properties
           // button stays enabled for viewing.
           if(((IndexSO)getSO()).getTableSO().isSystemTable()) {
               _go.rowPerPageSpinBox.setEnabled(false);
               _go.reservePageGapSpinBox.setEnabled(false);
               _go.fillFactorSpinBox.setEnabled(false);
               _go.segmentComboBox.setEnabled(false);
               _go.mostRecentCheckBox.setEnabled(false);
               _go.bufferPrefetchCheckBox.setEnabled(false);
           }
           // Reset last so the spin box values and checkbox states set above do not leave Apply
           // enabled.
           enableApplyButton(false);
		}

        /**
         * Lists every available segment except "logsegment", then selects the index's current
         * segment by its name.
         */
        private void initSegmentComboBox() throws SQLException {

            List segments = ((IndexSO)getSO()).getAvailableSegments();

            _go.segmentComboBox.clear();

            for(Iterator it = segments.iterator(); it.hasNext(); ) {
		   
                SegmentSO sso = (SegmentSO)it.next();  

                String sname = sso.getName();
                
                if(! sname.equals("logsegment")) {
                    
                    ASAIconTextData data = new ASAIconTextData(SegmentBO.SEGMENT_ICON, sname);
                    
                    _go.segmentComboBox.addItem(data);
                }
            }

            String cur_seg = ((IndexSO)getSO()).getSegmentName();
            
            _go.segmentComboBox.setSelectedItem(cur_seg);
        }

		/**
		 * Each control is compared with the index's current value and its setter is called only on
		 * a difference, in the order segment, MRU caching, prefetch, max rows per page, fill
		 * factor, reserve page gap. Numbers are sent as decimal strings, e.g. fill factor 80
		 * becomes "80". It always returns true.
		 */
		public boolean deploy() throws SQLException {

            String curseg = ((IndexSO)getSO()).getSegmentName();
            String nseg = _go.segmentComboBox.getSelectedItem().toString();

            if(! curseg.equals(nseg))
                ((IndexSO)getSO()).bindToSegment(nseg);

            boolean mrucaching = _go.mostRecentCheckBox.isSelected();
            boolean prefetch   = _go.bufferPrefetchCheckBox.isSelected();
            
            if(mrucaching != ((IndexSO)getSO()).getMruCaching())
                ((IndexSO)getSO()).setMruCaching(mrucaching);

            if(prefetch != ((IndexSO)getSO()).getPrefetchCaching())
                ((IndexSO)getSO()).setPrefetchCaching(prefetch);

			int mpp = _go.rowPerPageSpinBox.getValue();

			if(mpp != ((IndexSO)getSO()).getMaxRowsPerPage())
				((IndexSO)getSO()).setMaxRowsPerPage(String.valueOf(mpp));

			int mff = _go.fillFactorSpinBox.getValue();

			if(mff != ((IndexSO)getSO()).getFillFactor())
				((IndexSO)getSO()).setFillFactor(String.valueOf(mff));

			int mres = _go.reservePageGapSpinBox.getValue();

			if(mres != ((IndexSO)getSO()).getReservePageGap())
				((IndexSO)getSO()).setReservePageGap(String.valueOf(mres));
            
            return true;
		}

        /**
         * Removes every listener this page added, including the segment combo listener attached in
         * init, before releasing the panel.
         */
        public void releaseResources() {

            if(_go != null) {

                _go.rowPerPageSpinBox.removeSpinBoxChangeListener(this);
                _go.reservePageGapSpinBox.removeSpinBoxChangeListener(this);
                _go.fillFactorSpinBox.removeSpinBoxChangeListener(this);
                _go.bufferPrefetchCheckBox.removeActionListener(this);
                _go.mostRecentCheckBox.removeActionListener(this);
                _go.propertiesButton.removeActionListener(this);
                _go.segmentComboBox.removeActionListener(this);
                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }
	}
}
