/*
 * Shared base for option-page panels: the constructor stores the connection, fetches the bundle
 * and plugin singletons, and gives the panel a 5-pixel empty border and a grid-bag layout for
 * subclasses to fill. Each page acts as its own one-page customization group titled by getTitle,
 * and subclasses must supply acceptChanges. Static helpers turn stored preference strings into
 * values with fallbacks.
 */
package com.sybase.aseisqlplugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.DialogUtils;

import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;

import sybase.isql.ISQLConnection;

abstract class BasePage extends JPanel 
implements Customizable, CustomizationPage {
	protected ISQLConnection _connection;
	protected ASEBundleBase _bundle;
	protected ASEISQLPlugin _plugin;

	BasePage(ISQLConnection i_connection) {
		_connection = i_connection;
		_bundle = ASEBundleBase.getBundle();
		_plugin = ASEISQLPlugin.getPlugin();
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setLayout(new GridBagLayout());
	}

	@Override
	public Component getComponent() {
		return this;
	}

	@Override
	public CustomizerHost getCustomizerHost() {
		return null;
	}

	@Override
	public void setCustomizerHost(CustomizerHost customizerhost) {
	}

	@Override
	public Icon getCustomizationGroupIcon() {
		return null;
	}

	@Override
	public String getCustomizationGroupTitle() {
		return getTitle();
	}

	@Override
	public CustomizationPage[] getCustomizationPages() {
		// The page is its own single-member group, so a host sees exactly one page under this
		// page's title.
		return new CustomizationPage[] { this };
	}

	@Override
	public void initialize() {
	}

	@Override
	public abstract void acceptChanges();

	@Override
	public void rejectChanges() {
	}

	@Override
	public void destroy() {
		DialogUtils.removeComponents(this);
		// Connection and plugin are nulled here, so no subclass method that reads them may run
		// after destroy; _bundle is kept.
		_connection = null;
		_plugin = null;
	}

	@Override
	public boolean validateChanges() {
		return true;
	}

	protected static String decodeString(String in, String def) {
		if (in == null || in.length() == 0)
			in = def;
		return in;
	}

	/**
	 * Integer.decode accepts decimal, "0x" or "#" hex and leading-zero octal, so "0x10" gives 16
	 * and "010" gives 8; unparsable text keeps def.
	 */
	protected static int decodeInt(String in, int def) {
		if (in != null)
			try {
				def = Integer.decode(in).intValue();
			} catch (NumberFormatException e) {
			}
		return def;
	}

	protected static boolean decodeBoolean(String in, boolean def) {
		// Only "1" or "on" in any case give true; any other non-empty text, such as "Off" or
		// "yes", gives false, while null or empty keeps def.
		if (in != null && in.length() != 0)
			def = in.equals("1") || in.equalsIgnoreCase("on");
		return def;
	}
}
