/*
 * Builds the properties dialog for one cache as a set of pages, chosen from the cache's state. A
 * general page always comes first; a cache pending deletion gets nothing more. Other caches also
 * get a configuration page and then either in-memory-storage database and device pages or
 * buffer-pool and binding pages. Each page takes its panel from getJPanel and registers itself on
 * the panel's controls in its constructor. It fills the controls from the CacheSO in init, keeps
 * edits in fields or table models, and writes them back through the CacheSO in deploy;
 * releaseResources removes the listeners and drops the panel. Sizes are held in KB and shown in
 * pages, KB, MB or GB by unit combo index 0 to 3.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.CachesCtrBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabaseDeviceBO;
import com.sybase.aseplugin.bo.IndexBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.AddTableAndIndexDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.CachePropGOIMDBDevicePage;
import com.sybase.aseplugin.go.prop.CachePropGOPage1;
import com.sybase.aseplugin.go.prop.CachePropGOPage2;
import com.sybase.aseplugin.go.prop.CachePropGOPage3;
import com.sybase.aseplugin.go.prop.CachePropGOPage4;
import com.sybase.aseplugin.go.prop.DBDevPropGODatabasesPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DatabasesCtrSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Properties dialog for one CacheSO; the pages it holds are fixed at the moment getPages builds
 * them, so state changes later in the session do not add or remove pages.
 */
public class CacheProperties extends ASEBasePropertiesDialog2
{
    /**
     * Hands the cache and its parent container to the base dialog; every page later reads the
     * cache back through getSO and casts it to CacheSO.
     */
    public CacheProperties(CacheSO entry, SCContainer2 parent)
    {
        super(entry,parent);
    }

    /**
     * The general page is added first on purpose: CacheConfigurationPage.deploy marks page
     * controller 0 as modified, and that index is the general page only because of this order.
     */
    public SCPageController[] getPages()
    {
        Vector pages = new Vector();
        // The one-element array only fixes the element type for toArray; with one page it is
        // filled in place, with more a new array of the right length is returned.
        SCPageController controllers[] = new SCPageController[1];
        pages.add(new CacheGeneralPage(this));

        CacheSO cso = (CacheSO)getSO();        // a cache pending deletion only shows the general page
        if(!cso.isDeletePending())
        {
            pages.add(new CacheConfigurationPage(this));
            if(cso.isInMemoryStorage())
            {
                // An in-memory-storage cache gets a database page and a device page in place of
                // pool and binding pages, so its pool and binding state is never edited here.
                pages.add(new CacheIMDBPage(this));            // No pool page, no binding page
				pages.add(new CacheIMDBDevicePage(this));
            }
            else
            {
                pages.add(new CachePoolPage(this));
                pages.add(new CacheBindingsPage(this));
            }
        }

        return (SCPageController[])pages.toArray(controllers);
    }

    /**
     * Read-only page showing name, status, cache type and unused size; its only control is the
     * unit combo, which re-expresses the unused size.
     */
    class CacheGeneralPage extends ASEBasePropertiesPage2
        implements  ActionListener

    {
        /**
         * Panel built in the constructor's super call; set to null by releaseResources, after
         * which no listener method may run.
         */
        private CachePropGOPage1 _go  ;

        public CacheGeneralPage( CacheProperties prEd)
        {
            super( prEd
                 , new CachePropGOPage1()
                 , ASEUtils.getString("MSG_GENERAL")
                 );
           // The panel created in the super call is fetched back here and cast, because it cannot
           // be kept in a field before super returns.
           _go = (CachePropGOPage1) getJPanel();
           // The listener is registered before init fills the combo, so selecting an entry in init
           // can already run actionPerformed.
           _go.showInComboBox.addActionListener(this);
        }

        public String getHelpID()
                { return "HELP_CACHE_PROP_GENERAL_1252"; }

        /**
         * Fills the labels from the cache; the size label is set last, so it keeps the text from
         * getUnUsedSize even if the combo selection above fired actionPerformed.
         */
        public void init()
        {
            _go.nameTextLabel.setText(((CacheSO)getSO()).getDisplayName());
            _go.statusTextLabel.setText(((CacheSO)getSO()).getStatus());

            // The switch in actionPerformed reads indices 0 to 3 as pages, KB, MB and GB, so the
            // list filled here must keep that order.
            Support.fillUnitList(_go.showInComboBox );
            // Index 2 is MB, the unit the initial size text is taken to be in.
            _go.showInComboBox.setSelectedIndex(2);

            String typeString;

            // A default cache shows only the default-cache text; the in-memory-storage suffix is
            // appended only for named caches, giving for example "named cache | in memory storage"
            // built from the two resource strings.
            if(((CacheSO)getSO()).isDefault())
            {
                typeString = ASEUtils.getString("MSG_DEFAULT_CACHE");
            }
            else
            {
                typeString = ASEUtils.getString("MSG_NAMED_CACHE");

                if(((CacheSO)getSO()).isInMemoryStorage())
                    typeString = typeString + " | " + ASEUtils.getString("DNAME_IN_MEMORY_STORAGE");

            }

            _go.typeTextLabel.setText(typeString);

            // set current size
            _go.currentSizeTextLabel.setText(((CacheSO)getSO()).getUnUsedSize());

        }

        /**
         * Re-reads the unused size in KB and writes it in the chosen unit, rounded through
         * getPrecision: 2 digits for pages, 3 for KB and MB, 4 for GB. An index outside 0 to 3,
         * such as -1 with no selection, leaves the label as it is.
         */
        public void actionPerformed(ActionEvent event)
        {

            double d;

            int currentIndex = _go.showInComboBox.getSelectedIndex();

            // Read from the cache on every change rather than cached, so each switch of unit
            // converts the current KB value and not a previously rounded one.
            double size = ((CacheSO)getSO()).getKBUnUsedSize();

            switch(currentIndex)
            {
               case 0: // pages

                // The page conversion alone takes the connection as well as the size; the other
                // units convert from the KB value by itself.
                d = Utility.getPrecision(Utility.getKBToPageSize(((CacheSO)getSO()).getConnection(), size), 2);
				_go.currentSizeTextLabel.setText(String.valueOf(d));
                break;

               case 1: // KB

                d = Utility.getPrecision(size, 3);
                _go.currentSizeTextLabel.setText(String.valueOf(d));
                break;

               case 2: // MB

                d = Utility.getPrecision(Utility.getKBToMB(size), 3);
                _go.currentSizeTextLabel.setText(String.valueOf(d));
                break;

               case 3: // GB

                d = Utility.getPrecision(Utility.getKBToGB(size), 4);
                _go.currentSizeTextLabel.setText(String.valueOf(d));
                break;
            }//switch
        }

        /**
         * The null check makes a second call harmless; the listener is removed before the panel is
         * released, and the base class is released in every case.
         */
        public void releaseResources()
        {
            if (_go != null) {
                _go.showInComboBox.removeActionListener(this);
                _go.releaseResources();
                _go = null;
            }
             super.releaseResources();
        }
    }//CacheGeneralPage

        ///////////////////////////////////////////////////////////////////////////////
    class CacheConfigurationPage extends ASEBasePropertiesPage2
        implements  ActionListener,
                    DocumentListener

    {
        /**
         * Panel of this page; null once releaseResources has run.
         */
        private CachePropGOPage2 _go ;
        /**
         * Remaining space from getRemainingSpace, in the same unit as the KB sizes (it is shown
         * as-is for KB and passed through the same divide helpers otherwise); set once in init.
         */
        private double _leftSpace;
        /**
         * The configured size in KB as currently edited: seeded from the server in init,
         * recomputed by textValueChanged on every text change, checked by checkErrors and written
         * by deploy.
         */
        private double _newConfigSize;


        /**
         * The unit list is filled and set to MB before any listener is attached, so these first
         * selections do not reach actionPerformed; the document listener is added last for the
         * same reason.
         */
        public CacheConfigurationPage(CacheProperties prEd)
        {
               super(prEd, new CachePropGOPage2(), ASEUtils.getString("MSG_CONFIGURATION"));
               _go = (CachePropGOPage2) getJPanel();

               Support.fillUnitList(_go.showInComboBox );
               _go.showInComboBox.setSelectedIndex(2);

               _go.overheadButton.addActionListener(this);
               _go.showInComboBox.addActionListener(this);
               _go.dataLogRadioButton.addActionListener(this);
               _go.onlyLogRadioButton.addActionListener(this);
               _go.configuredTextField.getDocument().addDocumentListener(this);
        }

        public String getHelpID()
        {
            return "HELP_CACHE_PROP_CONFIGURATION_1252";
        }

        /**
         * Replaces the data/log choice with an explanatory text and hides both radio buttons; init
         * calls it only for a non-default cache that is neither mixed nor log-only but is
         * in-memory storage.
         */
        private void initCacheDeviceOptionsForIMDB()
        {
            _go.cacheTypeMultiLineLabel.setText(ASEUtils.getString("MSG_CACHE_PROP_ONLY_FOR_IMDB"));
            _go.dataLogRadioButton.setVisible(false);
            _go.onlyLogRadioButton.setVisible(false);
        }

        public void init() throws SQLException
        {
            // set data cache type
            if(((CacheSO)getSO()).isDefault() || ((CacheSO)getSO()).isDeletePending())
            {
                // A default cache or one pending deletion has no editable type: both choices are
                // disabled and cleared, and deploy never changes the type of a default cache.
                _go.dataLogRadioButton.setEnabled(false);
                _go.onlyLogRadioButton.setEnabled(false);
                _go.dataLogRadioButton.setSelected(false);
                _go.onlyLogRadioButton.setSelected(false);
            }
            else
            {
                // Mixed is tested before log-only; a cache that is none of mixed, log-only or
                // in-memory storage is left with neither radio button selected.
                if(((CacheSO)getSO()).isMixed())
                    _go.dataLogRadioButton.setSelected(true);
                else if(((CacheSO)getSO()).isLogOnly())
                    _go.onlyLogRadioButton.setSelected(true);
                else if(((CacheSO)getSO()).isInMemoryStorage())
                    initCacheDeviceOptionsForIMDB();
            }

            _go.currentSizeTextLabel.setText(((CacheSO)getSO()).getUnUsedSize());
            // Back to MB; with listeners now attached this can run actionPerformed on values not
            // yet loaded, which the label and field assignments below then overwrite.
            _go.showInComboBox.setSelectedIndex(2);

            // Kept in KB for later unit switches and shown in MB with two decimals.
            _leftSpace = ((CacheSO)getSO()).getRemainingSpace();
            _go.availableSpaceTextLabel.setText(String.valueOf(Utility.getPrecision(((CacheSO)getSO()).dividedByMB(_leftSpace), 2)));


            // The configured size arrives as text in MB; it is parsed and converted with
            // multipleByMB, the same conversion textValueChanged applies for combo index 2, so
            // _newConfigSize starts in KB. Non-numeric text would throw NumberFormatException
            // here.
            double size = Double.valueOf(((CacheSO)getSO()).getConfiguredSize()).doubleValue();
            _newConfigSize = ((CacheSO)getSO()).multipleByMB(size);

            // Setting the text fires the document listener, so textValueChanged recomputes
            // _newConfigSize from this text and may enable Apply and the overhead button.
            _go.configuredTextField.setText(((CacheSO)getSO()).getConfiguredSize());

            // A configured size of 0 has no overhead to show, so the button stays off until the
            // user enters a positive size.
            if(Double.parseDouble(((CacheSO)getSO()).getConfiguredSize()) == 0 )
            {
                _go.overheadButton.setEnabled(false);
            }

            // Must come after the setText above, which can enable Apply through textValueChanged;
            // otherwise the page would open already marked changed.
            enableApplyButton(false);

        }

        // Recomputes the new configured size (in KB) from the text field and the selected unit
        public void textValueChanged()
        {
            // Empty text disables Apply and the overhead button without touching _newConfigSize.
            // Non-empty text must parse as a number, or Double.valueOf throws
            // NumberFormatException out of the document listener.
            String textFieldText = "";

            textFieldText = _go.configuredTextField.getText();

            int i    = 0;

            if (_go.configuredTextField.getText().length() != 0)
            {
                i = _go.showInComboBox.getSelectedIndex();
                double number = Double.valueOf(textFieldText).doubleValue();

                // Converts the typed number to KB by the selected unit, e.g. index 1 with text
                // "2048" gives 2048; index -1 leaves the previous _newConfigSize in place.
                switch(i)
                {
                   case 0: // pages

                       _newConfigSize = ((CacheSO)getSO()).multipleByPage( number );
                       break;

                   case 1: // KB

                       _newConfigSize = number;
                       break;

                   case 2: // MB

                       _newConfigSize = ((CacheSO)getSO()).multipleByMB( number );
                       break;

                   case 3: // GB

                       _newConfigSize =  ((CacheSO)getSO()).multipleByGB( number );
                       break;
                }

                // Zero or a negative number still updates _newConfigSize but turns Apply and the
                // overhead button off.
                if(number > 0)
                {
                    enableApplyButton(true);
                    _go.overheadButton.setEnabled(true);
                }
                else
                {
                    enableApplyButton(false);
                    _go.overheadButton.setEnabled(false);
                }
            }
            else
            {
                enableApplyButton(false);
                _go.overheadButton.setEnabled(false);
            }
        }

        public void actionPerformed(ActionEvent event)
        {
            Object source;
            double d;
            int i;

            source = event.getSource();

            // data cache radio button
            if(source == _go.dataLogRadioButton)
            {
                // Either radio button only enables Apply; deploy compares the selection with the
                // cache's current type and issues a change only if they differ.
                enableApplyButton(true);
            }
            // log cache radio button
            else if(source == _go.onlyLogRadioButton)
            {
                enableApplyButton(true);
            }
            else if(source == _go.showInComboBox)
            {

                // Rewrites available, current and configured sizes in the new unit. Writing the
                // configured field fires textValueChanged with the new index, so _newConfigSize is
                // recomputed from the rounded text and can drift slightly after several unit
                // switches.
                i = _go.showInComboBox.getSelectedIndex();

                // Unit captions are looked up on each switch and applied to all three unit labels
                // so they always agree with the combo.
                String PAGES = ASEUtils.getString("MSG_PAGES");
                String KB = ASEUtils.getString("MSG_KB");
                String MB = ASEUtils.getString("MSG_MB");
                String GB = ASEUtils.getString("MSG_GB");

                switch(i)
                {
                   case 0: // pages

                    // Pages, KB and GB use 4, 4 and 6 decimals, MB uses 2; the precision affects
                    // both the labels and, through the text field, the value later deployed.
                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByPage(_leftSpace), 4);
                    _go.availableSpaceTextLabel.setText(String.valueOf(d));
                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByPage(((CacheSO)getSO()).getKBUnUsedSize()), 4);
                    _go.currentSizeTextLabel.setText(String.valueOf(d));

                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByPage(_newConfigSize), 4);
                    _go.configuredTextField.setText(String.valueOf(d));

                    _go.availableSpaceUnitLabel.setText(PAGES);
                    _go.currentSizeUnitLabel.setText(PAGES);
                    _go.configuredUnitLabel.setText(PAGES);
                    break;

                   case 1: // KB

                    d = Utility.getPrecision(_leftSpace, 4);
                    _go.availableSpaceTextLabel.setText(String.valueOf(d));
                    d = Utility.getPrecision(((CacheSO)getSO()).getKBUnUsedSize(), 4);
                    _go.currentSizeTextLabel.setText(String.valueOf(d));

                    d = Utility.getPrecision(_newConfigSize, 4);
                    _go.configuredTextField.setText(String.valueOf(d));

                    _go.availableSpaceUnitLabel.setText(KB);
                    _go.currentSizeUnitLabel.setText(KB);
                    _go.configuredUnitLabel.setText(KB);
                    break;

                   case 2: // MB

                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByMB(_leftSpace), 2);
                    _go.availableSpaceTextLabel.setText(String.valueOf(d));

                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByMB(((CacheSO)getSO()).getKBUnUsedSize()), 2);
                    _go.currentSizeTextLabel.setText(String.valueOf(d));

                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByMB(_newConfigSize), 2);
                    _go.configuredTextField.setText(String.valueOf(d));

                        _go.availableSpaceUnitLabel.setText(MB);
                    _go.currentSizeUnitLabel.setText(MB);
                    _go.configuredUnitLabel.setText(MB);
                    break;

                   case 3: // GB

                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByGB(_leftSpace), 6);
                    _go.availableSpaceTextLabel.setText(String.valueOf(d));
                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByGB(((CacheSO)getSO()).getKBUnUsedSize()), 6);
                    _go.currentSizeTextLabel.setText(String.valueOf(d));

                    d = Utility.getPrecision(((CacheSO)getSO()).dividedByGB(_newConfigSize), 6);
                    _go.configuredTextField.setText(String.valueOf(d));

                    _go.availableSpaceUnitLabel.setText(GB);
                    _go.currentSizeUnitLabel.setText(GB);
                    _go.configuredUnitLabel.setText(GB);
                    break;
                }//SWITCH

            } // Show Cache Size in combo box
            else if(source == _go.overheadButton)
            {
                try
                {
                    // Only a positive configured size is sent to the server; otherwise the click
                    // does nothing.
                    if( !(_newConfigSize <= 0))
                    {
                        // The KB size is truncated to int for the query, e.g. 1536.7 becomes 1536;
                        // the overhead comes back in KB.
                        int overSize = ((CacheSO)getSO()).getOverheadInKB((int)_newConfigSize);

                        // The KB overhead is shown in the unit currently selected, with 3
                        // decimals, or 4 for GB.
                        int cIndex = _go.showInComboBox.getSelectedIndex();
                        double number = 0;

                        switch(cIndex)
                        {
                           case 0: // pages

                               number = Utility.getPrecision(((CacheSO)getSO()).dividedByPage(overSize), 3);
                               break;

                           case 1: // KB

                               number = Utility.getPrecision(overSize, 3);
                               break;

                           case 2: // MB

                               number = Utility.getPrecision(((CacheSO)getSO()).dividedByMB(overSize), 3);
                               break;

                           case 3: // GB

                               number = Utility.getPrecision(((CacheSO)getSO()).dividedByGB(overSize), 4);
                               break;
                        }//switch

                        // Both sizes are shown with the combo's current item as unit text; the
                        // configured size is the field's text, not the KB value.
                        String oveS = number + " " + _go.showInComboBox.getSelectedItem();
                        String conS = _go.configuredTextField.getText() + " " + _go.showInComboBox.getSelectedItem();

                        // Fills the resource template with the configured size and the overhead,
                        // in that order.
                        ASEMessageText m = new ASEMessageText(
                                                              ASEUtils.getString("CACHE_OVERHEAD_DLG_ANSWER"),
                                                              conS, oveS);

                        Support.getViewerSupport().messageBoxString(_go, m.toString(), JOptionPane.INFORMATION_MESSAGE);
                    }
                }
                catch (SQLException sqle)
                {
                    // A server error while computing overhead is reported in a details dialog; the
                    // page and its values stay unchanged.
                    Support.showDetailsError(getConnection(), getClass(),
                                             _go, sqle.getMessage(), sqle);
                }

            }//overheadButton
        }//actionPerformed

        /**
         * Insert, change and remove all route to textValueChanged, so programmatic setText calls
         * recompute _newConfigSize just as typing does.
         */
        public void insertUpdate(DocumentEvent e)
        {
            textValueChanged();
        }

        public void changedUpdate(DocumentEvent e)
        {
            textValueChanged();
        }

        public void removeUpdate(DocumentEvent e)
        {
            textValueChanged();
        }

        /*
        check if the validation is OK

		@result false: an error exists,	true: no error
		*/
        public boolean checkErrors()
        {
            // An unmodified page passes without checking its size.
            if (!isModified()) { return true; }

            if (!((CacheSO)getSO()).isDefault())
            {
                // Named caches need at least 512 KB; e.g. typing 500 with the KB unit gives
                // _newConfigSize 500 and shows the warning. Default caches skip this test.
                if( 512 > _newConfigSize)
                {
                    String msg = ASEUtils.getString("ERR_CACHE_LEAST_SPACE");
                    String title = ASEUtils.getString("MSG_SYBASE_CENTRAL_TITLE");
                    JOptionPane.showMessageDialog(new JFrame(),msg,title,JOptionPane.WARNING_MESSAGE);
                    return false;
                }
            }

            return true;
        }

        /**
         * Runs only when onKillActive returns true; otherwise nothing is written and true is still
         * returned.
         */
        public boolean deploy() throws SQLException
        {
            CacheSO so = (CacheSO)getSO();

            if( onKillActive() )
            {
                // The data/log type is changed only for a cache that is neither in-memory storage
                // nor default, and only when the selection differs from isMixed: a mixed cache
                // with log-only selected gets setLogOnly, a log-only cache with data/log selected
                // gets setMixed.
                if(!so.isInMemoryStorage()) {
                    if ( !so.isDefault() )
                    {
                        if (_go.dataLogRadioButton.isSelected() != ((CacheSO)getSO()).isMixed())
                        {
                            if (_go.dataLogRadioButton.isSelected())
                            {
                                so.setMixed();
                            }
                            else
                            {
                                so.setLogOnly();
                            }
                        }
                    }
                }

                // A default data cache with a configured size of 0 returns here, so setConfigSize
                // is not called for it.
                if (((CacheSO)getSO()).isDefaultDataCache() && _newConfigSize == 0) {
                    return true;
                }

                ((CacheSO)getSO()).setConfigSize(_newConfigSize);

                // Marks the general page, which getPages always places at index 0, as modified
                // after the size change.
                ASEBasePage2 po = (ASEBasePage2)getParent().getPageControllers()[0];
                if(null!=po)po.setPageModified(true);
            }
            return true;
        }

        public void releaseResources()
        {
            if (_go != null) {
                _go.overheadButton.removeActionListener(this);
                _go.showInComboBox.removeActionListener(this);
                _go.dataLogRadioButton.removeActionListener(this);
                _go.onlyLogRadioButton.removeActionListener(this);
                _go.configuredTextField.getDocument()
                        .removeDocumentListener(this);

                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }
	}//CacheConfigurationPage

	  ///////////////////////////////////////////////////////////////////////////////
	// IMDB devices page
	class CacheIMDBDevicePage extends ASEBasePropertiesPage2
		implements ActionListener,
				   ListSelectionListener,
				   MouseListener
	{
		/**
		 * Panel of this page, listing the devices of an in-memory-storage cache.
		 */
		protected CachePropGOIMDBDevicePage _go ;

		public CacheIMDBDevicePage(CacheProperties cP)
		{
			   super(cP, new CachePropGOIMDBDevicePage(),
					ASEUtils.getString("DNAME_IM_DATABASE_DEVICES"));
			   _go = (CachePropGOIMDBDevicePage)getJPanel();

			   _go.propertiesButton.addActionListener(this);
			   _go.dbsMultiList.addListSelectionListener(this);
			   _go.dbsMultiList.addMouseListener(this);
				_go.dbsMultiLineLabel.setText(ASEUtils.getString("MSG_CACHE_PROP_DEVICES_INTRO"));
		}

		public String getHelpID()
		{
			return "HELP_CACHE_PROP_IMDB_DEVICE_155";
		}

		/**
		 * Each entry of the device list is a Vector with the device name at index 0 and a size
		 * string at index 1. The size is trimmed and parsed as a Float, so non-numeric text throws
		 * NumberFormatException.
		 */
		public void init() throws SQLException
		{
			ServerBO sbo = ContainerViewBO.getServerBO(getConnection());

			Vector listIMDBDevices = ((CacheSO)getSO()).getIMDBDeviceList();

			for (Enumeration elementsEnum = listIMDBDevices.elements() ; elementsEnum.hasMoreElements() ; ) {
				Vector currElementVec = (Vector)elementsEnum.nextElement();
				String deviceName = (String)currElementVec.elementAt(0);
				String size = ((String)currElementVec.elementAt(1)).trim();

				// Devices the server view does not know are skipped, so the table can hold fewer
				// rows than the list.
				DatabaseDeviceBO dbo = ContainerViewBO.getDatabaseDeviceBO (sbo, deviceName);
				if (dbo != null) {
					Vector currRow= new Vector();
					currRow.add(new ASAIconTextData(dbo.getImage(false), deviceName));
					currRow.add(new Float(size));
					_go.dbsMultiList.addRow(currRow);
				}
			}
			// Properties stays disabled until valueChanged sees a selected row.
			_go.propertiesButton.setEnabled(false);
		}

		public void actionPerformed(ActionEvent event)
		{
			if ( event.getSource() == _go.propertiesButton ) {
				showProperties();
			}
		}

		/**
		 * Opens one device properties window per selected row, using column 0 text as the device
		 * name; the server object is looked up again for each row.
		 */
		private void showProperties ( ) {
			int [] rows = _go.dbsMultiList.getSelectedRows();

			for (int i = 0; i < rows.length; ++i) {
				String database = _go.dbsMultiList.getStringAt(rows[i], 0 );
				ContainerViewBO.openDatabaseDeviceProperties(
					ContainerViewBO.getServerBO(getConnection()), database);
			}

		}

		public void valueChanged(ListSelectionEvent event)
		{
			// Properties is enabled exactly when at least one row is selected.
			boolean disable = _go.dbsMultiList.getSelectedRowCount() == 0;
			_go.propertiesButton.setEnabled(!disable);

		}
		public void mouseClicked(MouseEvent e) {
			// Any click count above one counts, so a triple click also opens the properties.
			if ( e.getClickCount() > 1 ) { // DoubleClick
				showProperties();
			}
		}
		public void mousePressed(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}

		/**
		 * Same release order as the other pages: listeners off, panel released, field cleared,
		 * base class released.
		 */
		public void releaseResources() {

			if (_go != null) {
				_go.dbsMultiList.removeListSelectionListener(this);
				_go.dbsMultiList.removeMouseListener(this);
				_go.propertiesButton.removeActionListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}

	}//CacheIMDBDevicePage

	  ///////////////////////////////////////////////////////////////////////////////
	// IMDB page
	class CacheIMDBPage extends ASEBasePropertiesPage2
		implements ActionListener,
				   ListSelectionListener,
				   MouseListener
	{
		/**
		 * Panel of this page; a database list panel reused to show the single in-memory database.
		 */
		DBDevPropGODatabasesPage _go ;
		/**
		 * The cache is cast once in the constructor and kept, unlike the other pages, which call
		 * getSO on each use.
		 */
		CacheSO cacheSO;


		public CacheIMDBPage(CacheProperties cP)
		{
			   super(cP, new DBDevPropGODatabasesPage() , ASEUtils.getString("DNAME_IM_DATABASE"));
			   _go = (DBDevPropGODatabasesPage)getJPanel();

			   cacheSO = (CacheSO)getSO();

			   _go.propertiesButton.addActionListener(this);
			   _go.dbsMultiList.addListSelectionListener(this);
			   _go.dbsMultiList.addMouseListener(this);
			   _go.dbsMultiLineLabel.setText(ASEUtils.getString("MSG_CACHE_PROP_DATABASES_INTRO"));
		}

		public String getHelpID()
		{
			return "HELP_CACHE_PROP_IMDB_155";
		}

		public void init() throws SQLException
		{
			// Adds at most one row: the database named by the cache, if the name is non-null,
			// non-empty and found on the server. Columns are name with icon, owner and total size
			// in MB as a String.
			String database = cacheSO.getIMDBName();
			if ( ( null != database ) && ( database.length() > 0 ) ) {
				DatabaseBO dbo = ContainerViewBO.getDatabaseBO(
					ContainerViewBO.getServerBO(getConnection()), database);
				if (dbo != null) {
					String owner = ((DatabaseSO)dbo.getSO()).getOwner();
					double dbSize = ((DatabaseSO)dbo.getSO()).getTotalSpaceinMB();
					Vector currRow= new Vector();
					currRow.add(new ASAIconTextData(dbo.getImage(false),database));
					currRow.add(owner);
					currRow.add(Double.toString(dbSize));
					_go.dbsMultiList.addRow(currRow);
				}
			}

			// Properties stays disabled until a row is selected.
			_go.propertiesButton.setEnabled(false);
		}

		public void actionPerformed(ActionEvent event)
		{
			if ( event.getSource() == _go.propertiesButton ) {
				showProperties();
			}
		}

		/**
		 * Opens database properties for each selected row, taking the name from column 0.
		 */
		private void showProperties ( ) {
			int [] rows = _go.dbsMultiList.getSelectedRows();

			for (int i = 0; i < rows.length; ++i) {
				String database = _go.dbsMultiList.getStringAt(rows[i], 0 );
				ContainerViewBO.openDatabaseProperties(
					ContainerViewBO.getServerBO(getConnection()), database);
			}

		}

		public void valueChanged(ListSelectionEvent event)
		{
			boolean disable = _go.dbsMultiList.getSelectedRowCount() == 0;
			// Enabled exactly when at least one row is selected.
			_go.propertiesButton.setEnabled(!disable);

		}
		public void mouseClicked(MouseEvent e) {
			// Any click count above one opens properties for the current selection.
			if ( e.getClickCount() > 1 ) { // DoubleClick
				showProperties();
			}
		}
		public void mousePressed(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}

		public void releaseResources() {

			if (_go != null) {
				_go.dbsMultiList.removeListSelectionListener(this);
				_go.dbsMultiList.removeMouseListener(this);
				_go.propertiesButton.removeActionListener(this);
				_go.releaseResources();
				_go = null;
			}
			super.releaseResources();
		}

	}//CacheIMDBPage


    ///////////////////////////////////////////////////////////////////////////////

    class CachePoolPage extends ASEBasePropertiesPage2
        implements  ActionListener

    {
           /**
            * The dialog that owns this page; its JDialog parents the Add dialog.
            */
           private                CacheProperties _parent;
           /**
            * Rows are Vectors: buffer size string, size in MB, wash size, prefetch limit; rows
            * made by the Add button also carry the affected pool name at index 4.
            */
           private    JLabelTableModel   _tableModel;
           private    JTable             _table;
           private    CachePropGOPage3   _go;
           /**
            * Pending size changes made with the Change button, each [new size in KB as text,
            * buffer size, affected pool name]; reset in init and replayed by deploy before wash
            * and limit changes.
            */
           Vector                        _changePoolVector = new Vector();

        public CachePoolPage(CacheProperties pe)
        {
            super(pe, new CachePropGOPage3(), ASEUtils.getString("MSG_BUFFER_POOL"));
            _go = (CachePropGOPage3) getJPanel();
            _parent = pe;


            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
            _go.changeButton.addActionListener(this);
        }

        public String getHelpID()
        {
            return "HELP_CACHE_PROP_BUFFER_POOL_1252";
        }

        /**
         * Starts a fresh change list and rebuilds the table from the server on each init, so edits
         * left from an earlier init are dropped.
         */
        public void init() throws SQLException
        {
            _changePoolVector = new Vector();

            Vector tableHead = new Vector();

            tableHead.addElement(ASEUtils.getString("MSG_POOL_SIZE"));
            tableHead.addElement(ASEUtils.getString("MSG_SIZE") + " (" + ASEUtils.getString("MSG_MB") + ")");
            tableHead.addElement(ASEUtils.getString("MSG_WASH_SIZE")  );
            tableHead.addElement(ASEUtils.getString("MSG_APF")  );

            //init usedSizeHashtable
            ((CacheSO)getSO()).initUsedSizeHashtable();

            //init the _tableModel
            _tableModel = new JLabelTableModel(tableHead, ((CacheSO)getSO()).bufferPoolInit());
            _table = new ASETable(_tableModel);


            // Cells holding JLabel objects are drawn by MyCellRenderer.
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

            _go.bufferPoolScrollPane.getViewport().setView(_table);

            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _table.tableChanged(new  TableModelEvent(_tableModel));


            // a pool whose buffer size equals the page size is the default pool,
            // which the user cannot remove
            int defaultPoolSize  = (((CacheSO)getSO()).getConnection().getPageSize()/1024);

            // Keeps the buttons in step with the selection: deselecting enables Add only when rows
            // exist, selecting enables Change and enables Remove unless the row is the default
            // pool.
            TableSelectionListener tsl = new TableSelectionListener() {
                                                             public void deSelectAction() {
                                                                 if ( _tableModel.getRowCount() == 0)
                                                                     _go.addButton.setEnabled( false);
                                                                 else
                                                                     _go.addButton.setEnabled( true);
                                                             }

                                                             public void selectAction () {
                                                                int   selectedRow =  _table.getSelectedRow();

                                                                // Column 0 must parse as an int. With a 4096-byte
                                                                // page size defaultPoolSize is 4, so selecting the
                                                                // row "4" disables Remove.
                                                                if ( Integer.parseInt((String)(_tableModel.getRow(selectedRow)).elementAt(0)) == defaultPoolSize )
                                                                    _go.removeButton.setEnabled( false);
                                                                else
                                                                    _go.removeButton.setEnabled( true);
                                                                _go.changeButton.setEnabled( true);
                                                             }
                                                           };

            //add selectListener to _table
            _table.getSelectionModel().addListSelectionListener(tsl);

            // At most four pools: with four rows Add starts disabled; Remove and Change wait for a
            // selection.
            if ( _tableModel.getRowCount() == 4)
                _go.addButton.setEnabled( false);
            else
                _go.addButton.setEnabled( true);
            _go.removeButton.setEnabled( false);
            _go.changeButton.setEnabled( false);


        }

		/**
		 * Records a pool resize only when the size actually changed; e.g. old 2048 and new 4096
		 * stores ["4096.0", bufferSize, poolName], while old and new 2048 records nothing.
		 */
		public void setChangePoolVector(String poolName, String bufferSize, double oldMemSize, double newMemSize)
		{
			if ( (newMemSize - oldMemSize) == 0) return;
			Vector temp = new Vector();
			temp.addElement(String.valueOf(newMemSize));
			temp.addElement(bufferSize);
			temp.addElement(poolName);
			_changePoolVector.addElement(temp);
		}


        public void actionPerformed(ActionEvent event)
        {
            int i = 0;
            if(event.getSource() == _go.addButton)
            {

                // true opens the dialog in add mode, with no buffer size preselected.
                AddChangeMemoryPoolDialog dlg = AddChangeMemoryPoolDialog.showDialog( Support.createDialogSupport(_parent.getJDialog()),(CacheSO)getSO(), true, null);

                // Only close state DLG_OK applies the dialog's values.
                if(dlg.getCloseState() == AddChangeMemoryPoolDialog.DLG_OK)
                {
                    //enable apply button
                    enableApplyButton(true);

                    // The dialog returns sizes in KB as text; the table column is filled through
                    // getKBToMB.
                    String amountinpoool = dlg.getAmountinPool();
                    String amountWashSize = dlg.getAmountWashSize();
                    String bufferSize = dlg.getBufferSize();
                    String remainingSpace = dlg.getRemainingSpace();
                    String poolName = dlg.affectedPoolName();
                    String prefetchLimit = dlg.getPrefetchLimit();
                    // A missing buffer size ends the handler here, after Apply was enabled but
                    // before the button states at the end are reset.
                    if ( bufferSize == null ) return;
                    // adjust the original pools
                    for(i=0; i < _tableModel.getRowCount(); i++)
                    {
                        // The pool that gave memory to the new one takes remainingSpace, shown in
                        // MB in the table and kept in KB in the cache's size map.
                        if(((String)(_tableModel.getRow(i)).elementAt(0)).equals(poolName))
                        {
							_tableModel.setValueAt(((CacheSO)getSO()).getKBToMB(new Double(remainingSpace)), i, 1);
							((CacheSO)getSO()).putMemorySizeValue(new Integer(poolName), new Double(remainingSpace));
                        }
                    }

                    // Row layout for a new pool: buffer size, MB size, wash size, prefetch limit,
                    // then the affected pool name read back by deploy.
                    Vector tempVector = new Vector();
                    tempVector.addElement(bufferSize);
					tempVector.addElement(((CacheSO)getSO()).getKBToMB(new Double(amountinpoool)));
                    tempVector.addElement(amountWashSize);
                    tempVector.addElement(prefetchLimit);
                    tempVector.addElement(poolName);

                    ((CacheSO)getSO()).putMemorySizeValue(new Integer(bufferSize), new Double(amountinpoool));
                    ((CacheSO)getSO()).putUsedSizeValue(new Integer(bufferSize), new Boolean(true));
                    ((CacheSO)getSO()).putWashSizeValue(new Integer(bufferSize), amountWashSize);
                    // The memory, used and wash entries are written to the cache first, so they
                    // are in place before the row appears in the table.
                    _tableModel.addRow(tempVector);

					// The full-table event makes the view refresh its rows.
					_table.tableChanged(new  TableModelEvent(_tableModel));
              }
            }
            else if(event.getSource() == _go.removeButton)
            {
                // With single selection this loops at most once, so removing by the selected index
                // cannot shift a later index.
                int[] sRs = _table.getSelectedRows();
                int defaultCol;

                for(i=0; i < sRs.length; i++)
                {
                    String defaultSize =  (String)_tableModel.getValueAt(sRs[i], 0);
                    ((CacheSO)getSO()).putUsedSizeValue(new Integer(defaultSize), new Boolean(false));

                    //add the removed pool's size to the first pool's size
                    double defaultBufferKB = new Double( (String)_tableModel.getValueAt(sRs[i], 1 ) ).doubleValue() + new Double((String)_tableModel.getValueAt(0, 1)).doubleValue();
                    defaultCol = (Integer.valueOf( ((String)_tableModel.getValueAt(0, 0))).intValue());

                    _tableModel.setValueAt(String.valueOf(defaultBufferKB), 0, 1);
                    ((CacheSO)getSO()).putMemorySizeValue(new Integer(defaultCol), new Double(((CacheSO)getSO()).getMBToKB(defaultBufferKB)));


                    ((CacheSO)getSO()).putWashSizeValue(new Integer(defaultSize), "-" );
                    // Wash size "-" and used false mark the buffer size as free before the row is
                    // dropped.
                    _tableModel.removeRow(sRs[i]);
                    enableApplyButton(true);
                }

                _table.tableChanged(new  TableModelEvent(_tableModel));

            } else if(event.getSource() == _go.changeButton){
                    // Each selected pool is marked unused before its change dialog opens and
                    // marked used again afterwards, whatever the dialog returns.
                    int[] sRs = _table.getSelectedRows();
                    String newBufferSize;

                    for(i=0; i < sRs.length; i++)
                    {
                        //mark the pool as unused just before the change dialog opens
                        String bufferSize = (String)_tableModel.getValueAt(sRs[i], 0);
                        ((CacheSO)getSO()).putUsedSizeValue(new Integer(bufferSize), new Boolean(false));

                        //Create Change Pool Dialog
                        AddChangeMemoryPoolDialog dlg = AddChangeMemoryPoolDialog.showDialog(Support.createDialogSupport(getJDialog()),(CacheSO)getSO() , false, bufferSize);



                        if(dlg.getCloseState() == AddChangeMemoryPoolDialog.DLG_OK)
                        {
                            //enable apply button
                            enableApplyButton(true);

                            // The new size comes back in KB; the old size is read from the table
                            // in MB and converted, so both sides of the comparison in
                            // setChangePoolVector are KB.
                            double newSize = new Double(dlg.getAmountinPool()).doubleValue();

                            setChangePoolVector(dlg.affectedPoolName() , bufferSize, ((CacheSO)getSO()).getMBToKB(new Double((String)_tableModel.getValueAt(sRs[i], 1) ).doubleValue()), newSize);

                            ((CacheSO)getSO()).putMemorySizeValue(new Integer(bufferSize), new Double(newSize));

                            // The table shows the new size in MB while the size map keeps the KB
                            // value.
                            _tableModel.setValueAt(((CacheSO)getSO()).getKBToMB(newSize), sRs[i], 1);


					            String remainingSpace = dlg.getRemainingSpace();
	                			String poolName = dlg.affectedPoolName();
                    			String amountWashSize = dlg.getAmountWashSize();


                    			// wash size
					            newBufferSize = amountWashSize;
					            // The dialog's wash size goes into column 2 and into the cache's
					            // wash map under this buffer size.
					            _tableModel.setValueAt(newBufferSize, sRs[i], 2);
					            ((CacheSO)getSO()).putWashSizeValue(new Integer(bufferSize), newBufferSize);

					            // prefetch limit
					            String newFetcher = dlg.getPrefetchLimit();
					            // Only the table holds the prefetch limit; deploy compares it with
					            // the server value.
					            _tableModel.setValueAt( newFetcher, sRs[i], 3);

                    			// adjust the original pools
                    			for(int j = 0; j < _tableModel.getRowCount(); j++)
                    			{
                        			// As with Add, the pool named by the dialog takes the
                        			// remaining space in both the table and the size map.
                        			if(((String)(_tableModel.getRow(j)).elementAt(0)).equals(poolName))
                        			{
							            _tableModel.setValueAt(((CacheSO)getSO()).getKBToMB(new Double(remainingSpace)), j, 1);
							            ((CacheSO)getSO()).putMemorySizeValue(new Integer(poolName), new Double(remainingSpace));
                        			}
				                }

                        }
                        ((CacheSO)getSO()).putUsedSizeValue(new Integer(bufferSize), new Boolean(true));
                    }

					_table.tableChanged(new  TableModelEvent(_tableModel));
                }// change
                // Enable and disable the buttons
                _go.addButton.setEnabled( _tableModel.getRowCount() < 4);
                // Runs after every button except the early return in Add: Add is enabled while
                // fewer than four pools exist, Change and Remove wait for a new selection.
                _go.changeButton.setEnabled( false);
                _go.removeButton.setEnabled( false);
                _table.clearSelection();
            }


        // Applies added, changed and dropped pools
        public boolean deploy() throws SQLException
        {

				// Compares a fresh server snapshot with a shallow copy of the edited rows,
				// matching pools by the buffer-size text in column 0. Adds come first, then size,
				// wash and limit changes, then drops.
				Vector oldPools = ((CacheSO)getSO()).bufferPoolInit();
				Vector newPools = ((Vector)(_tableModel.getData().clone()));

				int ii;


				// this is adding new pools.
				for (ii = 0; ii < newPools.size(); ii++) {
					// For a new row the MB size at index 1 is converted back to KB, index 3 is the
					// prefetch limit and index 4 goes to addPoolSize as its third argument.
					Vector v = (Vector)newPools.elementAt(ii);

					String _bufferSize = (String)v.elementAt(0);
					String bufferSize = (String)v.elementAt(1);
					String apl = (String)v.elementAt(3);
					String ws = (String)v.elementAt(4);

					// Index of the matching server pool; -1 means the row is a pool to add.
					int fi = -1;

					// maintain a find index for finding the matching value
					// of an existing pool
					for (int j = 0; j < oldPools.size(); j++) {
						String a = (String)((Vector)oldPools.elementAt(j)).elementAt(0);
						if (a.compareTo(_bufferSize) == 0) {
							fi = j;

						}
					}

					//ADD NEW POOL
					if (fi == -1) {
						// Table sizes are MB, so they are converted to KB before addPoolSize.
						double bufferSizeToAdd = ((CacheSO)getSO()).getMBToKB(new Double(bufferSize).doubleValue());

						((CacheSO)getSO()).addPoolSize(String.valueOf(bufferSizeToAdd), _bufferSize, ws);
						// the prefetch limit is only set if it differs from the global one
						if (!apl.equals(((CacheSO)getSO()).getGlobalPrefetchLimit())) {
							((CacheSO)getSO()).setPrefetchLimit(_bufferSize, apl);
						}
					}
				}

				// this is changing pools
				for (ii = 0; ii < oldPools.size(); ii++) {
					// For each server pool still present in the table, pending resizes are
					// replayed first, then a wash change if the text differs, then a
					// prefetch-limit change if it differs.
					Vector oldPool = (Vector)oldPools.elementAt(ii);
					String oldPoolSize = (String)oldPool.elementAt(0);
					String oldWashSize = (String)oldPool.elementAt(2);
					String oldLimit = (String)oldPool.elementAt(3);


					for (int j = 0; j < newPools.size(); j++) {
						Vector newPool = (Vector)newPools.elementAt(j);
						String newPoolSize = (String)newPool.elementAt(0);
						String newWashSize = (String)newPool.elementAt(2);
						String newLimit = (String)newPool.elementAt(3);

						if (oldPoolSize.compareTo(newPoolSize) == 0) {


							//	change pool size here before change buffer size
							for(int k=0 ; k < _changePoolVector.size(); k++)
							{
								Vector tempVector = (Vector)_changePoolVector.elementAt(k);

								// Entries match on buffer size; a pool resized twice replays both
								// entries in the order they were recorded.
								if ( ((String)(tempVector.elementAt(1))).equals(newPoolSize))
								{
									((CacheSO)getSO()).addPoolSize(
									((String)(tempVector.elementAt(0)))
									,((String)(tempVector.elementAt(1)))
									,((String)(tempVector.elementAt(2)))
									);
								}

							}


							// change washsize
							if (oldWashSize.compareTo(newWashSize) != 0) {

								((CacheSO)getSO()).changeWashSize(oldPoolSize, newWashSize);

							}

							if (!oldLimit.equals(newLimit)) {
								((CacheSO)getSO()).setPrefetchLimit(oldPoolSize, newLimit);
							}
						}


					}
				}

				// this is dropping pool
				for (ii = 0; ii < oldPools.size(); ii++) {

					// A server pool whose buffer size appears in no table row is dropped.
					Vector v = (Vector)oldPools.elementAt(ii);
					String pn = (String)v.elementAt(0);

					int dropPool = -1;

					for (int j = 0; j < newPools.size(); j++) {
						Vector newPool =(Vector)newPools.elementAt(j);
						String npn = (String)newPool.elementAt(0);
						if (pn.compareTo(npn) == 0) {
							dropPool = j;
						}
					}

					if (dropPool == -1) {
						((CacheSO)getSO()).dropPoolSize(pn);
					}
				}


				// reconfigure the add support.
				if(_tableModel.getRowCount() == 4)
                	_go.addButton.setEnabled( false);
            	else
                	_go.addButton.setEnabled( true);

		// Always reports success; a SQLException from the CacheSO calls leaves through the throws
		// clause.
		return true;
        }

        /**
         * Removes the three button listeners before releasing the panel.
         */
        public void  releaseResources()
                    {
                if (_go != null) {
                    _go.addButton.removeActionListener(this);
                    _go.removeButton.removeActionListener(this);
                    _go.changeButton.removeActionListener(this);
                    _go.releaseResources();
                    _go = null;
                }
                 super.releaseResources();
            }
    //CachePoolPage
    }
    ///////////////////////////////////////////////////////////////////////////////
    class CacheBindingsPage extends ASEBasePropertiesPage2
        implements  ActionListener

    {
        private CachePropGOPage4  _go;
        private JLabelTableModel  _tableModel;
        private JTable            _table;
        /**
         * Column headings per view, indexed like the combo: 0 databases (name, creator), 1 tables
         * and 2 indexes (three columns each).
         */
        private Vector            _tableHeadings = new Vector();
        /**
         * Bound objects per view, same indexing as the headings; edited in place by bind and
         * unbind and compared with the server in deploy.
         */
        private Vector            _tablesVector  = new Vector();
        /**
         * 0 until init has built the table and model; actionPerformed ignores events while it is
         * 0.
         */
        private int               _initReady;

        /**
         * Headings and combo items are filled before the combo listener is attached, so the
         * initial selection does not reach actionPerformed.
         */
        public CacheBindingsPage(CacheProperties pe)
        {
            super(pe,new CachePropGOPage4(), ASEUtils.getString("MSG_CACHE_BINDINGS"));
            _go = (CachePropGOPage4) getJPanel();

            initHeadings();
            initComboBox();
            _go.forComboBox.addActionListener(this);
            _go.bindButton.addActionListener(this);
            _go.unbindButton.addActionListener(this);
            _go.propertiesButton.addActionListener(this);

            _go.unbindButton.setEnabled(false);
            _go.propertiesButton.setEnabled(false);
        }

        public String getHelpID()
        {
            return "HELP_CACHE_PROP_CACHE_BINDINGS_1252";
        }


        //initialize the combo box.
        public void initComboBox()
        {
            // The item order fixes the view index used everywhere else: 0 databases, 1 tables, 2
            // indexes.
            _go.forComboBox.addItem(new ASAIconTextData(DatabaseBO.LOCAL_DATABASE_ICON, ASEUtils.getString("DNAME_DATABASES")));
            _go.forComboBox.addItem(new ASAIconTextData(TableBO.TABLE_ICON,ASEUtils.getString("DNAME_TABLES")));
            _go.forComboBox.addItem(new ASAIconTextData(IndexBO.INDEX_ICON,ASEUtils.getString("DNAME_INDEXES")));

            _go.forComboBox.setSelectedIndex(0);    // set initial view to Database
        }

        //initialize the tables head
        public void initHeadings()
        {
            Vector tempDBHeading = new Vector();
            tempDBHeading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            tempDBHeading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));

            Vector tempTaHeading = new Vector();
            tempTaHeading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            tempTaHeading.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));
            tempTaHeading.addElement(ASEUtils.getString("DISP_DATABASE_TEXT"));

            Vector tempInHeading = new Vector();
            tempInHeading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            tempInHeading.addElement(ASEUtils.getString("MSG_TABLE_TYPE"));
            tempInHeading.addElement(ASEUtils.getString("DISP_DATABASE_TEXT"));

            Vector tempUCHeading = new Vector();
            tempUCHeading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            tempUCHeading.addElement(ASEUtils.getString("MSG_TABLE_TYPE"));

            _tableHeadings.addElement(tempDBHeading);
            _tableHeadings.addElement(tempTaHeading);
            _tableHeadings.addElement(tempInHeading);

        }

        //initialize the tables
        public Vector initTable() throws SQLException
        {
            // initTableAndIndex must run before the three getters; the result holds the database,
            // table and index lists at indices 0, 1 and 2.
            Vector tempV = new Vector();

            //initialize the vectors concerning table and index
            ((CacheSO)getSO()).initTableAndIndex();

            tempV.addElement(((CacheSO)getSO()).getDBList());
            tempV.addElement(((CacheSO)getSO()).getTableList());
            tempV.addElement(((CacheSO)getSO()).getIndexList());

            return tempV;
        }


        public void init() throws SQLException
        {

            _tablesVector = initTable();

            int tempIndex = _go.forComboBox.getSelectedIndex();
            // The model starts with the view selected in the combo, index 0 after initComboBox.
            _tableModel = new JLabelTableModel((Vector)_tableHeadings.elementAt(tempIndex), (Vector)_tablesVector.elementAt(tempIndex));
            _table = new ASETable(_tableModel);

            // Unbind and Properties follow the selection: enabled on select, disabled on deselect.
            TableSelectionListener tsl = new TableSelectionListener() {
                                                                 public void selectAction() {
                                                                    _go.unbindButton.setEnabled( true);
                                                                    _go.propertiesButton.setEnabled( true);
                                                                }
                                                                public void deSelectAction() {
                                                                    _go.unbindButton.setEnabled( false);
                                                                    _go.propertiesButton.setEnabled( false);
                                                                }
                                                              };

            //add selectListener to _table
            _table.getSelectionModel().addListSelectionListener(tsl);

            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            _go.bindingsScrollPane.getViewport().setView(_table);

            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // Set last, so events arriving before the table exists are ignored.
            _initReady = 1;
        }

        public void actionPerformed(ActionEvent event)
        {
            if(_initReady == 0) return ;
            int tempFor = _go.forComboBox.getSelectedIndex();
            // if the user switched databases and table and indexes
            if(event.getSource() == _go.forComboBox)
            {
                // Swaps data and headings for the chosen view; the columns are rebuilt because the
                // column count changes from 2 for databases to 3 for tables and indexes.
                Vector tempTableData = (Vector)_tablesVector.elementAt(tempFor);
                Vector tempTableHead = (Vector)_tableHeadings.elementAt(tempFor);

                _tableModel.setData(tempTableData);
                _tableModel.setHeading(tempTableHead);

                _table.createDefaultColumnsFromModel();
                _table.tableChanged(new  TableModelEvent(_tableModel));
                _table.revalidate();
                _table.repaint();

            }
            else if ( event.getSource() == _go.bindButton )
            {

                enableApplyButton( true);

                if ( tempFor == 0 )  // bind database
                {
                    // Offers the server's normal databases as [name label with icon, owner] rows
                    // using the same two headings as the databases view.
                    Vector tvector = new Vector();
                    Vector headTemp = new Vector();
                      headTemp.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
                      headTemp.addElement(ASEUtils.getString("DISP_CREATOR_TEXT"));

                    Collection databases = null;
                    try {
                        databases = new DatabasesCtrSO(getConnection()).getNormalDBList(1);
                        Iterator dbit = databases.iterator();
                        while ( dbit.hasNext() ) {
                            DatabaseSO ldbObj = (DatabaseSO) dbit.next();
							Icon icon =com.sybase.aseplugin.bo.DatabaseBO.getIcon(ldbObj);
                            JLabel tempLabel = new JLabel(  ldbObj.getName () ,
															icon,
															SwingConstants.LEFT);
                            Vector row = new Vector();
                            row.addElement( tempLabel);
                            row.addElement( ldbObj.getOwner() );
                            tvector.addElement(row);
                        }
                    } catch (SQLException e) {
                        Support.showDetailsError(getConnection(), getClass(),
                                                            getJDialog(),
                                                            e.getMessage(),	e);
                    }
                    AddObjectDialog aod = AddObjectDialog.getDialog (
                                                           getJDialog(),
                                                           ASEUtils.getString("MSG_NEW_CACHE_BINDING"),
                                                           ASEUtils.getString("BIND_DB_TO_CACHE"),
                                                           headTemp ,
                                                           tvector,
                                                           "HELP_CACHE_DLG_NEW_CACHE_BINDINGS_1252" );
                    // Only confirmed selections are copied; each new row takes the name label and
                    // owner from the dialog's table.
                    if ( aod.render() ) {
                        ASETable table = aod.getDataTable();
                        int [] rows = table.getSelectedRows();
                        AbstractTableModel model = (AbstractTableModel)table.getModel();
                        for ( int i = 0; i < rows.length; ++ i ) {
                            Vector thisRow = new Vector();
                            thisRow.add( model.getValueAt( rows[i], 0 ) );
                            thisRow.add( model.getValueAt( rows[i], 1 ) );
                            // Rows already bound with the same name and owner are skipped; others
                            // go to both the model and the per-view list that deploy compares.
                            if( checkIfDBNotExist(thisRow) ) {
                                _tableModel.addRow(thisRow);
                                // keep the cached list in sync
                                ((Vector)_tablesVector.elementAt(tempFor)).addElement(thisRow);
                                _table.tableChanged(new  TableModelEvent(_tableModel));
                            }
                        }
                    }
                    _table.clearSelection();
                } else if (tempFor==1){ // bind tables
                        // The dialog mode is the view index minus one: 0 for tables, 1 for
                        // indexes.
                        AddTableAndIndexDialog aatid = AddTableAndIndexDialog.showDialog (
                                                        Support.createDialogSupport( getParent().getJDialog() ),
                                                        (CacheProperties)getParent(),
                                                        tempFor-1);
						if (aatid.render())
						{
							int row[] = aatid.getSelected();
							String selDbName = aatid.getDBName();
							for (int i=0;i<row.length;i++)
							{
								// The selected row is cloned so later changes to the dialog's
								// Vector do not alter the stored row; the elements themselves are
								// shared.
								Vector tempVector = (Vector)aatid.getSelectedRow(row[i]).clone();
								// A table counts as already bound when name, owner and database
								// all match an existing row.
								if(checkIfTableNotExist(tempVector,selDbName))
								{
									_tableModel.addRow(tempVector);
									// keep the cached list in sync
									((Vector)_tablesVector.elementAt(tempFor)).addElement(tempVector);
									_table.tableChanged(new  TableModelEvent(_tableModel));

								}
							}
						}
			    }
                else if (tempFor==2){ // bind indexes
                        AddTableAndIndexDialog aatid = AddTableAndIndexDialog.showDialog (
                                                        Support.createDialogSupport( getParent().getJDialog() ),
                                                        (CacheProperties)getParent(),
                                                        tempFor-1);
						if (aatid.render())
						{
							int row[] = aatid.getSelected();
							String selDbName = aatid.getDBName();
							for (int i=0;i<row.length;i++)
							{
								Vector tempVector = (Vector)aatid.getSelectedRow(row[i]).clone();
								// Indexes are checked on name, owner and database, the same three
								// columns as tables.
								if(checkIfIndexNotExist(tempVector,selDbName))
								{
									_tableModel.addRow(tempVector);
									// keep the cached list in sync
									((Vector)_tablesVector.elementAt(tempFor)).addElement(tempVector);
									_table.tableChanged(new  TableModelEvent(_tableModel));

								}
							}
						}
			    }
            }
            else if ( event.getSource() == _go.unbindButton )
            {
                // Removes the selected row from the model and from the per-view list at the same
                // index; single selection keeps the two in step.
                enableApplyButton(true);

                int [] selectedRows = _table.getSelectedRows();
                for(int i = 0 ; i < selectedRows.length; i++)
                    {
                    _tableModel.removeRow(selectedRows[i]);
                    // keep the cached list in sync
                    ((Vector)_tablesVector.elementAt(tempFor)).removeElementAt(selectedRows[i]);
                }

                _table.tableChanged(new  TableModelEvent(_tableModel));
                _go.unbindButton.setEnabled( false);
                _go.propertiesButton.setEnabled( false);
                _table.clearSelection();


                enableApplyButton(true);

            }
            else if ( event.getSource() == _go.propertiesButton )
            {

                // The cache's parent container is cast to the caches container and its parent to
                // the server object used for every lookup below.
                CachesCtrBO cacheContr = (CachesCtrBO)getParentCtr();
                ServerBO sbo = (ServerBO)cacheContr.getParent();



                int [] selectedRows = _table.getSelectedRows();
                if ( tempFor == 0 ) {
                    for( int i = 0; i < selectedRows.length; ++ i ) {
                        String database = ((JLabel)_tableModel.getValueAt( selectedRows[i], 0 )).getText();
                        ContainerViewBO.openDatabaseProperties(
                            sbo, database );
                    }
                } else  if ( tempFor == 1 ) {
                    for( int i = 0; i < selectedRows.length; ++ i ) {
						// Table rows hold name label, owner and database in columns 0 to 2.
						String tableProp = ((JLabel)_tableModel.getValueAt( selectedRows[i], 0 )).getText();
                        String tableDatabase = (String)_tableModel.getValueAt( selectedRows[i], 2);
                        String ownerName = (String)_tableModel.getValueAt( selectedRows[i], 1);

						ContainerViewBO.openTableProperties(
							ContainerViewBO.getDatabaseBO(sbo,tableDatabase),ownerName,tableProp);
                    }
                }
				else if ( tempFor == 2 ) {
                    for( int i = 0; i < selectedRows.length; ++ i ) {
						// get name out of index
						String indexName = ((JLabel)_tableModel.getValueAt( selectedRows[i], 0 )).getText();
						String indexOwner = (String)_tableModel.getValueAt( selectedRows[i], 1 );
						String indexDb = (String)_tableModel.getValueAt( selectedRows[i], 2 );	//index DB name
						String indexTB = "";
						// Column 3 and the database locate the index's table; on a server error
						// the table name stays empty and the lookup below proceeds with it.
						try
						{
							//retrieve the table owner name from the database
							indexTB = ((CacheSO)getSO()).getOwnerTableName((String)_tableModel.getValueAt( selectedRows[i], 3 ),indexDb);
						}
						catch (SQLException sql)
						{
							Support.showDetailsError(getConnection(), getClass(),
                                             getJDialog(), sql.getMessage(), sql);
						}

						DatabaseBO dbbo = ContainerViewBO.getDatabaseBO(sbo,indexDb);
						TableBO tbo = ContainerViewBO.getTableBO(dbbo,indexTB,indexOwner);
						// If the name belongs to a unique constraint of that table, the
						// constraint's properties open instead of the index's.
						if ( ContainerViewBO.getUniqueConstraintBO(dbbo,tbo,indexName) == null ) {
							ContainerViewBO.openIndexProperties(dbbo,tbo,indexName);
						} else {
							ContainerViewBO.openUCProperties(dbbo,tbo,indexName);
						}
                    }
                }
            }
        }


        /**
         * Returns true when no row has both this name and owner; an empty table returns true.
         * Setting i to the row count stops the scan at the first match.
         */
        public boolean checkIfDBNotExist(Vector v)
        {
                String databaseName = ((JLabel)(v).elementAt(0)).getText();
                String userName = (String)v.elementAt(1);

                int ind = -1;
                String iuName;
                String iiName;

               for(int i = 0; i < _tableModel.getRowCount(); i++)
               {
                   iiName = ((JLabel)_tableModel.getValueAt(i, 0)).getText();
                   iuName = (String)_tableModel.getValueAt(i, 1);
                   if ((databaseName.compareTo(iiName) == 0) && ( userName.compareTo(iuName) == 0) )
                   {
                        ind = i;
                        i = _tableModel.getRowCount();
                   }
               }   // end the for loop

              if(ind == -1)
                  return true;
              else
                  return false;
        }

        /**
         * Same scan as checkIfDBNotExist, with the database column and selDbName added to the
         * match.
         */
        public boolean checkIfTableNotExist(Vector v,String selDbName)
        {
            String tableName = ((JLabel)(v).elementAt(0)).getText();
            String userName = (String)v.elementAt(1);

            int ind = -1;
            String iuName;
            String iiName;
            String idName;

           for(int i = 0; i < _tableModel.getRowCount(); i++)
           {
               iiName = ((JLabel)_tableModel.getValueAt(i, 0)).getText();
               iuName = (String)_tableModel.getValueAt(i, 1);
               idName = (String)_tableModel.getValueAt(i, 2);
               if ((tableName.compareTo(iiName) == 0) &&
                   (( userName.compareTo(iuName) == 0) )
                   && ( selDbName.compareTo(idName) == 0))
               {
                    ind = i;
                    i = _tableModel.getRowCount();
               }
           }   // end the for loop

          if(ind == -1)
              return true;
          else
              return false;

        }

        /**
         * Matches index rows on name, owner and database; a match anywhere returns false.
         */
        public boolean checkIfIndexNotExist(Vector v,String selDbName)
        {
            String indexName = ((JLabel)(v).elementAt(0)).getText();
            String userName = (String)v.elementAt(1);

            int ind = -1;
            String iuName;
            String iiName;
            String idName;

           for(int i = 0; i < _tableModel.getRowCount(); i++)
           {
               iiName = ((JLabel)_tableModel.getValueAt(i, 0)).getText();
               iuName = (String)_tableModel.getValueAt(i, 1);
               idName = (String)_tableModel.getValueAt(i, 2);
               if ((indexName.compareTo(iiName) == 0) &&
                   (( userName.compareTo(iuName) == 0) )
                   && ( selDbName.compareTo(idName) == 0))
               {
                    ind = i;
                    i = _tableModel.getRowCount();
               }
           }   // end the for loop

          if(ind == -1)
              return true;
          else
              return false;
        }

        public boolean deploy() throws SQLException
        {

            // compare the bindings on the server with the edited lists
            Vector currentInfo = initTable();
            // A shallow copy: the inner per-view lists are shared with _tablesVector. initTable
            // above re-reads the server state each time deploy runs.
            Vector editedInfo = (Vector)_tablesVector.clone();

            // databases
            Vector currentDBs = (Vector)currentInfo.elementAt(0);
            Vector editedDBs = (Vector)editedInfo.elementAt(0);

            // unbind databases no longer in the edited list
            for (int i = 0; i < currentDBs.size(); i++)
            {
                Vector current = (Vector)currentDBs.elementAt(i);
                String currentName = "";
                String currentOwner = "";
                // An empty server row gives empty name and owner, which match only an edited row
                // with the same empty values.
                if (current.size() > 0)
                {
                    currentName = ((JLabel)current.elementAt(0)).getText();
                    currentOwner = (String)current.elementAt(1);
                }

                int fi = -1;
                for (int j = 0; j < editedDBs.size(); j++)
                {
                    Vector edited = (Vector)editedDBs.elementAt(j);
                    String name = ((JLabel)edited.elementAt(0)).getText();
                    String owner = (String)edited.elementAt(1);
                    // Databases match on name and owner; an unmatched server binding is removed.
                    if (name.equals(currentName) && currentOwner.equals(owner))
                    {
                        fi = j;
                    }
                }

                // unbindDB is not caught here, so its SQLException leaves deploy through the
                // throws clause.
                if (fi == -1)
                {
                    ((CacheSO)getSO()).unbindDB(currentName);
                }
            }

            // bind databases added to the edited list
            for (int i = 0; i < editedDBs.size(); i++)
            {
                Vector edited = (Vector)editedDBs.elementAt(i);
                String name = ((JLabel)edited.elementAt(0)).getText();
                String owner = (String)edited.elementAt(1);

                int fi = -1;
                for (int j = 0; j < currentDBs.size(); j++)
                {
                    Vector current = (Vector)currentDBs.elementAt(j);
                    String currentName = "";
                    String currentOwner = "";
                    if (current.size() > 0)
                    {
                        currentName = ((JLabel)current.elementAt(0)).getText();
                        currentOwner = (String)current.elementAt(1);
                    }
                    if (name.equals(currentName) && currentOwner.equals(owner))
                    {
                        fi = j;
                    }
                }

                if (fi == -1)
                {
                    try {
                        ((CacheSO)getSO()).bindDB(name);
                    } catch (SQLException e) {
                        // A failed bind returns the result of showDetailsError, and the remaining
                        // tables and indexes are not processed.
                        return Support.showDetailsError(getConnection(), getClass(),
                                getJDialog(), e.getMessage(), e);
                    }
                }
            }

            // tables
            Vector currentTables = (Vector)currentInfo.elementAt(1);
            Vector editedTables = (Vector)editedInfo.elementAt(1);

            // unbind tables no longer in the edited list
            for (int i = 0; i < currentTables.size(); i++)
            {
                Vector current = (Vector)currentTables.elementAt(i);
                String currentName = "";
                String currentOwner = "";
                String currentDb = "";
                if (current.size() > 0)
                {
                    currentName = ((JLabel)current.elementAt(0)).getText();
                    currentOwner = (String)current.elementAt(1);
                    currentDb = (String)current.elementAt(2);
                }

                int fi = -1;
                for (int j = 0; j < editedTables.size(); j++)
                {
                    Vector edited = (Vector)editedTables.elementAt(j);
                    String name = ((JLabel)edited.elementAt(0)).getText();
                    String owner = (String)edited.elementAt(1);
                    String db = (String)edited.elementAt(2);
                    // Tables match on name, owner and database; the unbind passes all three.
                    if (name.equals(currentName) && currentOwner.equals(owner) && currentDb.equals(db))
                    {
                        fi = j;
                    }
                }

                if (fi == -1)
                {
                    try {
                        ((CacheSO)getSO()).unbindTable(currentName, currentOwner, currentDb);
                    } catch (SQLException e) {
                        // As for databases, the first failure ends deploy with the result of
                        // showDetailsError.
                        return Support.showDetailsError(getConnection(), getClass(),
                                getJDialog(), e.getMessage(), e);
                    }
                }
            }

            // bind tables added to the edited list
            for (int i = 0; i < editedTables.size(); i++)
            {
                Vector edited = (Vector)editedTables.elementAt(i);
                String name = ((JLabel)edited.elementAt(0)).getText();
                String owner = (String)edited.elementAt(1);
                String db = (String)edited.elementAt(2);

                int fi = -1;
                for (int j = 0; j < currentTables.size(); j++)
                {
                    Vector current = (Vector)currentTables.elementAt(j);
                    String currentName = "";
                    String currentOwner = "";
                    String currentDb = "";
                    if (current.size() > 0)
                    {
                        currentName = ((JLabel)current.elementAt(0)).getText();
                        currentOwner = (String)current.elementAt(1);
                        currentDb = (String)current.elementAt(2);
                    }
                    if (name.equals(currentName) && currentOwner.equals(owner) && currentDb.equals(db))
                    {
                        fi = j;
                    }
                }

                if (fi == -1)
                {
                    try {
                        ((CacheSO)getSO()).bindTable(name, owner, db);
                    } catch (SQLException e) {
                        return Support.showDetailsError(getConnection(), getClass(),
                                getJDialog(), e.getMessage(), e);
                    }
                }
            }

            // indexes
            Vector currentIndexes = (Vector)currentInfo.elementAt(2);
            Vector editedIndexes = (Vector)editedInfo.elementAt(2);

            // unbind indexes no longer in the edited list
            for (int i = 0; i < currentIndexes.size(); i++)
            {
                Vector current = (Vector)currentIndexes.elementAt(i);
                String currentName = "";
                String currentOwner = "";
                String currentDb = "";
                String currentTable = "";
                if (current.size() > 0)
                {
                    currentName = ((JLabel)current.elementAt(0)).getText();
                    currentOwner = (String)current.elementAt(1);
                    currentDb = (String)current.elementAt(2);
                    // Element 4 of an index row is its table name, needed by unbindIndex; matching
                    // still uses name, owner and database only.
                    currentTable = (String)current.elementAt(4);
                }

                int fi = -1;
                for (int j = 0; j < editedIndexes.size(); j++)
                {
                    Vector edited = (Vector)editedIndexes.elementAt(j);
                    String name = ((JLabel)edited.elementAt(0)).getText();
                    String owner = (String)edited.elementAt(1);
                    String db = (String)edited.elementAt(2);
                    if (name.equals(currentName) && currentOwner.equals(owner) && currentDb.equals(db))
                    {
                        fi = j;
                    }
                }

                if (fi == -1)
                {
                    try {
                        ((CacheSO)getSO()).unbindIndex(currentName, currentOwner, currentDb, currentTable);
                    } catch (SQLException e) {
                        return Support.showDetailsError(getConnection(), getClass(),
                                getJDialog(), e.getMessage(), e);
                    }
                }
            }

            // bind indexes added to the edited list
            for (int i = 0; i < editedIndexes.size(); i++)
            {
                Vector edited = (Vector)editedIndexes.elementAt(i);
                String name = ((JLabel)edited.elementAt(0)).getText();
                String owner = (String)edited.elementAt(1);
                String db = (String)edited.elementAt(2);
                // Edited index rows must carry the table name at index 4 for bindIndex.
                String table = (String)edited.elementAt(4);

                int fi = -1;
                for (int j = 0; j < currentIndexes.size(); j++)
                {
                    Vector current = (Vector)currentIndexes.elementAt(j);
                    String currentName = "";
                    String currentOwner = "";
                    String currentDb = "";
                    if (current.size() > 0)
                    {
                        currentName = ((JLabel)current.elementAt(0)).getText();
                        currentOwner = (String)current.elementAt(1);
                        currentDb = (String)current.elementAt(2);
                    }
                    if (name.equals(currentName) && currentOwner.equals(owner) && currentDb.equals(db))
                    {
                        fi = j;
                    }
                }

                if (fi == -1)
                {
                    try {
                        ((CacheSO)getSO()).bindIndex(name, owner, db, table);
                    } catch (SQLException e) {
                        return Support.showDetailsError(getConnection(), getClass(),
                                getJDialog(), e.getMessage(), e);
                    }
                }
            }
			// Reached only when every unbind and bind of the three kinds succeeded.
			return true;
		}

        /**
         * Removes all four listeners before releasing the panel; the base class is released in
         * every case.
         */
        public void releaseResources()
        {
            if (_go != null) {
                _go.forComboBox.removeActionListener(this);
                _go.bindButton.removeActionListener(this);
                _go.unbindButton.removeActionListener(this);
                _go.propertiesButton.removeActionListener(this);
                _go.releaseResources();
                _go = null;
            }
            super.releaseResources();
        }


    }   //CacheBindingsPage

}
