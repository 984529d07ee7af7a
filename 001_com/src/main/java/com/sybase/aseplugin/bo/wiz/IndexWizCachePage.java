/*
 * Index wizard page that fills a combo box with the caches reported by the IndexSO, lets the user
 * open the selected cache's properties, and on deploy copies the selected cache name into the
 * IndexSO. The combo is filled once, in the constructor, and a SQLException while loading shows an
 * error dialog instead of propagating.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.wiz.IndexWizGOCachePage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.IndexSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

class IndexWizCachePage extends ASEBaseWizardPage2 implements ActionListener {

	/**
	 * Field initializers run after the superclass constructor returns, so getSO and getJPanel
	 * already see the objects passed to super.
	 */
	private IndexSO _so = (IndexSO) getSO();
	private IndexWizGOCachePage _go = (IndexWizGOCachePage) getJPanel();
	
	public IndexWizCachePage(IndexWizard wizard) {
		super(wizard, new IndexWizGOCachePage(), MessageText.getString("MSG_INDEX_WIZ_PAGE4"));
		_go.propertiesButton.addActionListener(this);
		getAvailableCaches();
	}
	
	public boolean onSetActive() {
		// Finish is enabled every time this page becomes active.
		enableFinishButton(true);
		return true;
	}
	
	public void actionPerformed(ActionEvent event) {
		// get the name of the cache, and open the properties page
		String cacheName = _go.cacheComboBox.getSelectedItem().toString();
		// Walks up the BO tree from the index container through the table, tables container,
		// database and databases container to reach the server.
		ServerBO server = (ServerBO) ((DatabasesCtrBO) ((DatabaseBO) ((TablesCtrBO) ((TableBO) (
											(IndexesCtrBO) getParentCtr()).getParent()).getParent()).getParent()).getParent()).getParent();
		ContainerViewBO.openCacheProperties(server, cacheName);
	}
	
	// helper method to load available caches
	private void getAvailableCaches() {
		try {
			List caches = _so.getAvailableCaches();
			for (Iterator i = caches.iterator(); i.hasNext();) {
				CacheSO cache = (CacheSO) i.next();
				ASAIconTextData textData = new ASAIconTextData(CacheBO.CACHE_ICON, cache.getName());
				_go.cacheComboBox.addItem(textData);
			}
		}
		catch (SQLException e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
	}


  public boolean deploy() {
    String cacheName = _go.cacheComboBox.getSelectedItem().toString();
    _so.setCacheName(cacheName);
    return true;
  }
}
