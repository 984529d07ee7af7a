/*
 * Lists the caches of a server. Each getItems call builds a new CachesCtrSO, opens it and wraps
 * each cache in a CacheBO. When no filter is set, a template that launches the cache wizard is
 * listed first. The headings define four columns, and the creation menu is built once per instance
 * with a single new-cache item.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.CachesCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

public class CachesCtrBO extends ASEBaseContainer2 {

	public CachesCtrBO(ServerBO serverBO) {
		super(MessageText.getString("DNAME_CACHES"), serverBO);
	}

	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader[] hdrInfo = {
			new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), COL_NAME, 170),
			new ASEBaseHeader(MessageText.getString("DISP_STATUS_TEXT"), COL_STATUS, 80),
			// size columns are right justified
			new ASEBaseHeader(MessageText.getString("DISP_RUNNING_SIZE_MB_TEXT"), COL_RUNNING_SIZE, 80,
					1),
			new ASEBaseHeader(
				MessageText.getString("DISP_CONFIGURATED_SIZE_MB_TEXT"),
				COL_CONFIGURATED_SIZE,
				80,
				1) };
		return hdrInfo;
	}

	public void setFilterCriteria(String name) {
		_cacheName = name;
	}

	/**
	 * Every call creates a new empty CacheSO, so each template gets its own SO to fill in.
	 */
	public AddWizTemplateBO2 getWizTemplateBO() {

		CacheSO so = new CacheSO(getConnection());
		return new CacheWizTemplateBO(so, this);
	}

	public Vector getItems(int mode) throws SQLException {
		/*
		 * mode ignored for CachesCtrBO
		 */
		CachesCtrSO so = new CachesCtrSO(getConnection());
		Vector fldr = new Vector();

		// "%" means unfiltered and adds the template; a filter is passed to the SO instead, and no
		// template is listed.
		if (_cacheName.equals("%")) { // no filter
			AddWizTemplateBO2 ws = getWizTemplateBO();
			fldr.addElement(ws);
		} else {
			so.setFilterCriteria(_cacheName);
		}

		Vector caches = (Vector) so.open(1);

		// The result of open(1) is used directly, so it must be a non-null Vector of CacheSO.
		for (int i = 0; i < caches.size(); i++) {
			CacheBO bo = new CacheBO((CacheSO) caches.elementAt(i), this);
			fldr.addElement(bo);
		}

		// Resetting makes the filter apply to one request only.
		_cacheName = "%"; // reset for our next request

		return fldr;
	}

	public SCMenu getCreationMenu() {
		// The menu is cached per container, so repeated calls return the same menu.
		if (_creationMenu != null) {
			return _creationMenu;
		}

		String name = null;
		String hint = null;
		ASEMenuItem menuItem = null;

		_creationMenu = new DefaultSCMenu();

		/*
		 * Caches
		 */
		name = MessageText.getString("MSG_CACHE_TYPE");
		hint = MessageText.getString("CREATION_HINT_NEW_CACHE");
		// CMD_NEW_WIZARD is the command that AddWizTemplateBO2 uses to open its wizard.
		menuItem = new ASEMenuItem(AddWizTemplateBO2.CMD_NEW_WIZARD, name, hint,
				Support.getMnemonic("CREATION_MNEM_NEW_CACHE"), CacheBO.CACHE_ICON);
		_creationMenu.addItem(menuItem);

		return _creationMenu;
	}

	private static final int COL_NAME = 0;
	private static final int COL_STATUS = 1;
	private static final int COL_RUNNING_SIZE = 2;
	private static final int COL_CONFIGURATED_SIZE = 3;

	private String _cacheName = "%"; // Default search criteria
}
