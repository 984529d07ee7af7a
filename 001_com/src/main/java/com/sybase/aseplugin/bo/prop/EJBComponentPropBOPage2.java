/*
 * Edits the persistence settings of a Jaguar component: the persistence mechanism chosen in a
 * combo box, the key, state and generated-class names, the storage component with its connection
 * cache and table, the cache timeout and the timestamp. init fills two lookup tables between
 * stored codes such as "automatic" and the localized combo labels. It then loads each field from
 * its com.sybase.jaguar.component property and only afterwards attaches listeners, so loading does
 * not enable Apply. The storage property is a composite string that getStorageProps splits into
 * sub-properties and getStorage rebuilds; deploy writes back only changed values and then saves
 * through the service object.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage2;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.jaguar.management.JComponent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Handle the business logic for the EJB Component Persistence page.
 * 
 */

class EJBComponentPropBOPage2 extends ASEBasePropertiesPage2 implements
		ActionListener, DocumentListener {

	private EJBComponentPropGOPage2 _go;

	private JComponent _jagComponentRef;

	private static final String CODE_PS_AUTOMATIC = "automatic";

	private static final String CODE_PS_COMPONENT = "component";

	private static final String CODE_PS_GENERATED = "generated";

	private static final String CODE_PS_SERIALIZE = "serialize";

	private static final String CODE_PS_NONE = "none";

	/**
	 * These tables are static, so every page instance shares them; each init replaces both tables,
	 * keyed by the label strings that instance loaded.
	 */
	private static Properties _psCodeToItem;

	private static Properties _psItemToCode;

	/**
	 * Sub-properties parsed from the storage string, with the component name under comp; deploy
	 * overwrites comp, cache and table and keeps the other keys, so they survive the rebuild.
	 */
	private Properties _storageProps; // Internal use only.

	private String ITEM_PS_AUTOMATIC = MessageText
			.getString("MSG_PS_AUTOMATIC");

	private String ITEM_PS_COMPONENT = MessageText
			.getString("MSG_PS_COMPONENT");

	private String ITEM_PS_GENERATED = MessageText
			.getString("MSG_PS_GENERATED");

	private String ITEM_PS_SERIALIZE = MessageText
			.getString("MSG_PS_SERIALIZE");

	private String ITEM_PS_NONE = MessageText.getString("MSG_PS_NONE");

	// ////////////////////////////////////////////////////////////////////////
	//
	// CONSTRUCTOR
	//
	// ////////////////////////////////////////////////////////////////////////
	public EJBComponentPropBOPage2(EJBComponentProperties propDialog)
			throws Exception {

		super(propDialog, new EJBComponentPropGOPage2(), MessageText
				.getString("MSG_PERSISTENCE"));

		_go = (EJBComponentPropGOPage2) getJPanel();
		EJBComponentSO so = (EJBComponentSO) getSO();
		_jagComponentRef = so.getComponent();
	}

	// ////////////////////////////////////////////////////////////////////////
	//
	// METHODS TO IMPLEMENT
	//
	// ////////////////////////////////////////////////////////////////////////

	public void init() throws SQLException {
		try {

			_psCodeToItem = new Properties();
			_psItemToCode = new Properties();

			_psCodeToItem.put(CODE_PS_AUTOMATIC, ITEM_PS_AUTOMATIC);
			_psCodeToItem.put(CODE_PS_COMPONENT, ITEM_PS_COMPONENT);
			_psCodeToItem.put(CODE_PS_GENERATED, ITEM_PS_GENERATED);
			_psCodeToItem.put(CODE_PS_SERIALIZE, ITEM_PS_SERIALIZE);
			_psCodeToItem.put(CODE_PS_NONE, ITEM_PS_NONE);

			_psItemToCode.put(ITEM_PS_AUTOMATIC, CODE_PS_AUTOMATIC);
			_psItemToCode.put(ITEM_PS_COMPONENT, CODE_PS_COMPONENT);
			_psItemToCode.put(ITEM_PS_GENERATED, CODE_PS_GENERATED);
			_psItemToCode.put(ITEM_PS_SERIALIZE, CODE_PS_SERIALIZE);
			_psItemToCode.put(ITEM_PS_NONE, CODE_PS_NONE);

			_go.persistentComboBox.addItem(ITEM_PS_AUTOMATIC);
			_go.persistentComboBox.addItem(ITEM_PS_COMPONENT);
			_go.persistentComboBox.addItem(ITEM_PS_GENERATED);
			_go.persistentComboBox.addItem(ITEM_PS_SERIALIZE);
			_go.persistentComboBox.addItem(ITEM_PS_NONE);

			// Must run after the combo is filled, because it selects the stored mechanism by its
			// label.
			getAllProperties();

			// The timeout field starts disabled here, and selectiveEnable never changes it.
			_go.timeOutLabel.setEnabled(false);
			_go.timeOutTextField.setEnabled(false);

			_go.persistentComboBox.addActionListener(this);
			_go.primaryKeyTextField.getDocument().addDocumentListener(this);
			_go.stateTextField.getDocument().addDocumentListener(this);
			_go.stateMethodsTextField.getDocument().addDocumentListener(this);
			_go.generatedClassTextField.getDocument().addDocumentListener(this);
			_go.storageComponentTextField.getDocument().addDocumentListener(
					this);
			_go.connectionCacheTextField.getDocument().addDocumentListener(this);
			_go.tableTextField.getDocument().addDocumentListener(this);
			_go.timeOutTextField.getDocument().addDocumentListener(this);
			_go.timeStampTextField.getDocument().addDocumentListener(this);

		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
					e);
		}
	}

	/**
	 * Default the combo and text box to the current configured values.
	 */
	private void getAllProperties() {
		String cm;

		cm = getProperty("ps");
		// An unknown or empty code falls back to the none label, which is one of the combo items.
		_go.persistentComboBox.setSelectedItem(_psCodeToItem.getProperty(cm,
				ITEM_PS_NONE));

		_go.primaryKeyTextField.setText(getProperty("key"));
		_go.stateTextField.setText(getProperty("state"));
		_go.stateMethodsTextField.setText(getProperty("state.gs"));
		_go.generatedClassTextField.setText(getProperty("ps.class"));

		getStorageProps();
		_go.storageComponentTextField.setText(_storageProps.getProperty("comp",
				""));
		_go.connectionCacheTextField.setText(_storageProps
				.getProperty("cache", ""));
		_go.tableTextField.setText(_storageProps.getProperty("table", ""));

		_go.timeOutTextField.setText(getProperty("ps.cache.timeout"));
		_go.timeStampTextField.setText(getProperty("timestamp"));

		selectiveEnable();
	}

	/**
	 * Selective enable/disable is determined by the ComboBox contents
	 * 
	 */
	private void selectiveEnable() {
		// Only automatic enables the state fields and only generated enables the generated-class
		// field; every other mechanism disables all six controls.
		String optionText = (String) _go.persistentComboBox.getSelectedItem();

		if (optionText.equals(ITEM_PS_AUTOMATIC)) {
			_go.stateTextField.setEnabled(true);
			_go.stateLabel.setEnabled(true);
			_go.stateMethodsTextField.setEnabled(true);
			_go.stateMethodsLabel.setEnabled(true);
			_go.generatedClassTextField.setEnabled(false);
			_go.generatedClassLabel.setEnabled(false);

		} else if (optionText.equals(ITEM_PS_GENERATED)) {
			_go.stateTextField.setEnabled(false);
			_go.stateLabel.setEnabled(false);
			_go.stateMethodsTextField.setEnabled(false);
			_go.stateMethodsLabel.setEnabled(false);
			_go.generatedClassTextField.setEnabled(true);
			_go.generatedClassLabel.setEnabled(true);
		} else {
			_go.stateTextField.setEnabled(false);
			_go.stateLabel.setEnabled(false);
			_go.stateMethodsTextField.setEnabled(false);
			_go.stateMethodsLabel.setEnabled(false);
			_go.generatedClassTextField.setEnabled(false);
			_go.generatedClassLabel.setEnabled(false);
		}
	}

	/**
	 * Extract all sub-properties in the "storage" property
	 * 
	 */
	private void getStorageProps() {
		_storageProps = new Properties();
		String storage = getProperty("storage");

		String sp = "";
		String cn = "";
		// Example: storage "Comp(cache=C1, table=T1)" gives sp "Comp" and cn "cache=C1,
		// table=T1)". The tokens trim to "cache=C1" and "table=T1" once the closing parenthesis is
		// cut, so the table holds cache=C1, table=T1 and comp=Comp. Without a parenthesis, the
		// whole string is the component name.
		int ix = storage.indexOf('(');
		if (ix == -1) {
			sp = storage;
		} else {
			sp = storage.substring(0, ix);
			cn = storage.substring(ix + 1);
		}
		StringTokenizer st = new StringTokenizer(cn, ",");
		while (st.hasMoreTokens()) {
			cn = st.nextToken().trim();
			if (cn.endsWith(")")) {
				cn = cn.substring(0, cn.length() - 1);
			}
			ix = cn.indexOf('=');
			// Tokens without '=' are dropped.
			if (ix != -1) {
				String v = cn.substring(0, ix);
				cn = cn.substring(ix + 1);
				_storageProps.put(v, cn);
			}
		}
		_storageProps.put("comp", sp);
	}

	/**
	 * Return the value corresponding to "h" in the property
	 * "com.sybase.jaguar.component.h"; return "" if the property is not found.
	 */
	private String getProperty(String h) {
		String property = _jagComponentRef
				.getProperty("com.sybase.jaguar.component." + h);

		// A missing property becomes "", so callers can use equals and length without null checks.
		return ((property == null) ? "" : property);
	}

	/**
	 * Set the property "com.sybase.jaguar.component.h" = s if it changed.
	 */
	private void setProperty(String h, String s) {

		// The new text is compared with the stored value, so unchanged fields cause no write.
		if (!s.equals(getProperty(h))) {
			_jagComponentRef.setProperty("com.sybase.jaguar.component." + h, s);
		}
	}

	// ----------------------------------
	//
	// EVENT HANDLERS
	//
	// ----------------------------------

	/*
	 * DocumentListener methods
	 */
	public void changedUpdate(DocumentEvent e) {
		enableApplyButton(true);
	}

	public void insertUpdate(DocumentEvent e) {
		enableApplyButton(true);
	}

	public void removeUpdate(DocumentEvent e) {
		enableApplyButton(true);
	}

	/*
	 * ActionListener method
	 */
	public void actionPerformed(ActionEvent e) {
		// Changing the mechanism reapplies the enable rules before marking the page changed.
		selectiveEnable();
		enableApplyButton(true);
	}

	public boolean deploy() {

		try {
			String h;
			String s;

			// persistent manager
			s = (String) _psItemToCode.get(_go.persistentComboBox
					.getSelectedItem());
			// s now holds the stored code mapped back from the selected label.
			h = "ps";
			setProperty(h, s);

			// Primary Key
			s = _go.primaryKeyTextField.getText();
			h = "key";
			setProperty(h, s);

			// State
			s = _go.stateTextField.getText();
			h = "state";
			setProperty(h, s);

			// State Methods
			s = _go.stateMethodsTextField.getText();
			h = "state.gs";
			setProperty(h, s);

			// Generated Class
			s = _go.generatedClassTextField.getText();
			h = "ps.class";
			setProperty(h, s);

			// Storage (composite)
			_storageProps.put("comp", _go.storageComponentTextField.getText());
			_storageProps.put("cache", _go.connectionCacheTextField.getText());
			_storageProps.put("table", _go.tableTextField.getText());
			s = getStorage();
			h = "storage";
			setProperty(h, s);

			// timeout

			h = "ps.cache.timeout";
			s = _go.timeOutTextField.getText();
			// The cache setting is read before the timeout is written. A non-empty timeout with no
			// cache configured sets ps.cache to CtsComponents/ObjectCache; an empty timeout clears
			// an existing ps.cache.
			String curCache = getProperty("ps.cache");
			setProperty(h, s);
			if (s.length() != 0) {
				if (curCache.length() == 0) {
					h = "ps.cache";
					s = "CtsComponents/ObjectCache";
					setProperty(h, s);
				}
			} else {
				if (curCache.length() != 0) {
					h = "ps.cache";
					s = "";
					setProperty(h, s);
				}
			}

			// Time Stamp
			s = _go.timeStampTextField.getText();
			h = "timestamp";
			setProperty(h, s);

			((EJBComponentSO) getSO()).save();
			return true;

		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
					e);

			return false;
		}
	}

	/**
	 * Return the string representation of the storage property, in the form
	 * comp(cache=...,table=...,...).
	 */
	private String getStorage() {

		String out = "";
		Properties s = (Properties) _storageProps.clone();

		// There must be a component name
		String v = s.getProperty("comp");
		// An empty component name yields an empty storage string, which drops every sub-property.
		if (v.equals("")) {
			return "";
		}
		// Known keys come first in a fixed order, followed by any others in hash table order;
		// empty values are left out by equals and append. Example: comp=Comp, cache=C1 and table
		// "" give "Comp(cache=C1)".
		out = append(out, equals("cache", s.getProperty("cache")));
		out = append(out, equals("table", s.getProperty("table")));
		out = append(out, equals("timeout", s.getProperty("timeout")));
		out = append(out, equals("ts", s.getProperty("ts")));

		// Now do the rest.

		s.remove("comp");
		s.remove("cache");
		s.remove("table");
		s.remove("timeout");
		s.remove("ts");

		Enumeration e = s.keys();
		while (e.hasMoreElements()) {
			String h = (String) e.nextElement();
			String v1 = s.getProperty(h, "");
			out = append(out, equals(h, v1));
		}

		// Even with no sub-properties, the result keeps empty parentheses, as in "Comp()".
		out = v + "(" + out + ")";
		return out;
	}

	/**
	 * Joins with a comma and skips an empty or null side, so no leading, trailing or doubled
	 * commas appear.
	 */
	private String append(String a, String b) {
		if ((a == null) || a.equals("")) {
			return b;
		}

		if ((b == null) || b.equals("")) {
			return a;
		}

		return a + "," + b;
	}

	/**
	 * Returns "" for an empty or null value, so append leaves that key out.
	 */
	private String equals(String a, String b) {
		if ((b == null) || b.equals("")) {
			return "";
		}

		return a + "=" + b;
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
