package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.IndexPropGOGeneralPage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.TableSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * 'General' tab on the 'Index Properties' dialog.<P>
 * @see			IndexPropGOGeneralPage
 * @depends		Support.java
 */
class IndexPropGeneralPage extends ASEBasePropDocPage implements ActionListener
{
	/**
	 * Storage.
	 * @supplierCardinality 1 
	 */
	IndexPropGOGeneralPage _go;

	/**
	 * @associates IndexSO
	 * @supplierCardinality 1 
	 */
	IndexSO _so;

	/**
	 * Creates a IndexPropGeneralPage.
	 * @param parent reference to the BO that created this IndexPropGeneralPage
 	 */
	public IndexPropGeneralPage(IndexProperties parent)
    {
		super(parent, new IndexPropGOGeneralPage(), 
			MessageText.getString("MSG_GENERAL"));

		// The panel built in the super call is read back through the base class, so this cast
		// matches the IndexPropGOGeneralPage created above.
		_go = (IndexPropGOGeneralPage) getJPanel();
		_so = (IndexSO) getSO();

		// add listener(s)
		_go.nameTextField.getDocument().addDocumentListener(this);
    }

    public String getHelpID()
	{
		return "HELP_INDEX_PROP_GENERAL_1252";
	}

	public void actionPerformed(ActionEvent ae)
	{
		// some change has been made...
		enableApplyButton(true);
	}

	/**
	 * Sets the index properties according to the values the user sets on the 
	 * GO.
	 * @return true if successful; false if not
	 */
	public boolean deploy() throws SQLException
	{
		// Index 0 is always the "none" entry that initCaches adds first. Every other entry carries
		// a CacheSO as its user data, which the cast below depends on.
		int index = _go.cacheComboBox.getSelectedIndex();
		String newcache = "";

		// see if the cache changed. it could have been reset.
		if (index == 0)  // -- none --
			newcache = "";
		else
			newcache = ((CacheSO) (_go.cacheComboBox.getSelectedUserData())).
				getName();

		// An empty string stands for no cache on both sides. A statement is only issued when the
		// selection differs from the cache the SO currently reports.
		if (!_so.getCacheName().equals(newcache))
		{
			// cache changed; set new value
			if (index == 0)
			{
				// unset the cache
				_so.unSetCache();
			}
			else
			{
				// setting a new cache
				_so.setCache(newcache);
				// The label is updated here so the page shows the new binding without being
				// reloaded.
				_go.usingCacheTextLabel.setText(newcache);
			}
		}

		// see if the name has changed
		String oldname = _so.getName();
		String newname = _go.nameTextField.getText();

		if (!oldname.equals(newname))
		{
			// we need to verify the new name
			IndexSO so = new IndexSO(_so.getConnection(), _so.getTableSO(), newname);
			// The new name goes on a separate IndexSO for the same connection and table. That way
			// _so keeps its old name until verification passes, and the rename below can still
			// build "table.oldname".
			so.setName(newname);

			boolean ok = Support.verifyObjectName(so, getJDialog(),
				_go.nameTextField);
            
            // A rejected name stops deploy with false. A cache change made above has already been
            // applied by then.
            if (!ok)
            	return false;

			// ok. renaming the index now.
			_so.reName(_so.getTableName() + "." + _so.getName(), newname);
		}

		return true;
	}

	/**
	 * Initializes the components that require any special initialization.
	 */
	public void init() throws SQLException
	{
		// fill in index properties according to values specified by SO
		_go.nameTextField.setText(_so.getName());

		// initialize the cache combo box
		initCaches();

		// set the type
		if (_so.supportsConstraint())
		{
			// the index is on a primary or unique key
			if (_so.isOnPrimaryKey())
				_go.typeTextLabel.setText(MessageText.getString("IDS_SYB_INDEX_PRIMKEY_TYPE"));
			else
				_go.typeTextLabel.setText(MessageText.getString("IDS_SYB_INDEX_UNIQCON_TYPE"));
		}
		else
			// index is not on a unique or primary key
			_go.typeTextLabel.setText(MessageText.getString("MSG_INDEX_TYPE"));

		// set the table name
		String tablename = _so.getTableName();
		_go.tableTextLabel.setText(tablename);
		String yesDisplayText = MessageText.getString("MSG_YES");
		String noDisplayText = MessageText.getString("MSG_NO");

		// set the unique status
		_go.uniqueTextLabel.setText(_so.isUniqueIndex() ? yesDisplayText :
			noDisplayText);

		// set the clustered status
		_go.clusteredTextLabel.setText(_so.isClustered() ? yesDisplayText :
			noDisplayText);

		// set the suspect status
		_go.suspectTextLabel.setText(_so.isSuspect() ? yesDisplayText :
			noDisplayText);

		// set the cache used
		String text = _so.getCacheName();

		// An empty cache name means the index has no cache of its own. The label then shows the
		// inherited cache with a suffix naming its source: the table first, or the database if the
		// table also has none.
		if (text.length() == 0)
		{
			// we get the name of the cache from the table (which might
			// get its name from the database
			TableSO table = _so.getTableSO();
			// The table is refreshed before its cache name is read, so the label reflects the
			// server's current binding.
			table.refresh();
			String default_cachename = table.getCacheName();

			if (default_cachename.length() == 0)
			{
				// get cache name  from the database
				DatabaseSO database = _so.getDatabaseSO();
				database.refresh();
				default_cachename = database.getCacheName();
			
				default_cachename = default_cachename + MessageText.getString(
					"IDS_SYB_FROM_DATABASE");
			}
			else
			{
				default_cachename = default_cachename + MessageText.getString("IDS_SYB_FROM_TABLE");
			}
			_go.usingCacheTextLabel.setText(default_cachename);

		}
		else
		{
			_go.usingCacheTextLabel.setText(text);

			_go.cacheComboBox.setSelectedItem(text);
		}
		
		// must do this here. otherwise the initCaches causes 'fireup' of
		// the listener on the combo box much in the same way that the
		// spinbox gets 'fired up' when it changes value
		_go.cacheComboBox.addActionListener(this);

		// check if the table is a system table. if it is, make all the
		// controls inactive
		if (_so.getTableSO().isSystemTable())
		{
			// Disabled for system tables, so neither the cache nor the name can be changed there.
			_go.cacheComboBox.setEnabled(false);
			_go.nameTextField.setEnabled(false);
		}
	}

	/**
	 * Adds assorted caches to cachecombo item list
	 */
	private void initCaches()	throws SQLException
	{
		String none_string = MessageText.getString("MSG_NONE");
		ASAIconTextUserData none_item = new ASAIconTextUserData(CacheBO.CACHE_ICON,none_string,null);
		// Must stay the first item. Both deploy and the setSelectedIndex(0) below treat index 0 as
		// "none".
		_go.cacheComboBox.addItem(none_item);
		List al = _so.getDatabaseSO().getActiveCaches();
		Iterator item_iter = al.iterator();

		while(item_iter.hasNext())
		{
			CacheSO node = (CacheSO)item_iter.next();
			ASAIconTextUserData data_items = new ASAIconTextUserData(CacheBO.CACHE_ICON,node.getName(),node);
			_go.cacheComboBox.addItem(data_items);
		}
		//this line makes None selected.
		_go.cacheComboBox.setSelectedIndex(0);
	}
}
