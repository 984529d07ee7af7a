package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;

import java.awt.Window;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
 * Base class to manage the Online Help functions in ASE Plug-in
 * 
 */

class ASEHelpManager implements ASEConstants {

    /**
     * a handle to a <code>ClassLoader</code> used to load the
     * <code>HelpSet</code> specified in <code>_helpSet</code>.
     */
    private ClassLoader _classloader = null;

	/**
	 * Path of the help jar on disk, used to build a jar: URL.
	 */
	private String _helpJar;
    /**
     * The path of the <code>HelpSet</code> inside the help jar.
     */
    private String _helpSet;
    /**
     * The top level <code>HelpSet</code> for use by this application.
     */
    private HelpSet _hs = null;

    /**
     * The <code>HelpBroker</code> for the <code>HelpSet</code>.
     */
    private HelpBroker _hb = null;

	/**
	 * TopPage ID is the welcome page under the help menu, or the home button on
	 * the help viewer.
	 */
	private String topPageID = "ASEPhelp_meta";

    /**
     * Creates a help manager for the given help jar and help set.
     */
	ASEHelpManager(ClassLoader cl, String helpJar, String helpSet) {
        _classloader = cl;
		_helpJar = helpJar;
        _helpSet = helpSet;
    }

    /**
     * Initialize the help system from the help jar and <code>HelpSet</code>.
     */
    private void initHelpViewer() {
        try {
            // The help set is loaded lazily, once. If loading fails, _hs stays null, the error is
            // shown, and the next request tries again.
            if (_hs == null) {
				StringBuffer helpSetURL = new StringBuffer("jar:file:///");
				helpSetURL.append(_helpJar).append("!/");
				helpSetURL.append(_helpSet);
                URL url = new URL(helpSetURL.toString());
                _hs = new HelpSet(_classloader, url);
                _hb = _hs.createHelpBroker();
            }
        } catch (HelpSetException hsex) {
            Support.showDetailsError(getClass(), hsex.getMessage(), hsex);
        } catch (MalformedURLException you_oughta_know) {
            Support.showDetailsError(getClass(), you_oughta_know.getMessage(), you_oughta_know);
        }
    }

	/**
	 * Shows the top page of the help.
	 * @param window
	 *            Window on which the Help viewer is to be relative to.
	 */
    public void showOnlineBooks(Window window) {
        
            if (_hs == null) {
                initHelpViewer();
            }
            // Help is shown only when both the help set and its broker exist.
            if ((_hs != null) && (_hb != null)) {
				showHelpIndex(topPageID, window);
			}
    }

    /**
     * Shows the help topic passed in.
     * @param pageID
     *            the key into the map that indicates the topic.
     */
    void showHelpIndex(String pageID, Window window) {
        if (_hs == null) {
            initHelpViewer();
        }
        if ((_hs != null) && (_hb != null)) {
            showHelp(pageID, window);
        }
    }

    /**
     * Displays the given help topic.
     * @param pageID
     * @param window
     */
	public void showHelp(String pageID, Window window) {
		Support.getViewerSupport().startWait();
        try {
			// activate relative to the given window
			if (null != window) {
	            ((DefaultHelpBroker) _hb).setActivationWindow(window);
			}
            _hb.setCurrentID(pageID);
			// close the English help viewer if it is displayed.
			if (this != Support._helpENManager) {
				if (Support._helpENManager.getHelpBroker()!= null) {
					if (Support._helpENManager.getHelpBroker().isDisplayed()) {
						Support._helpENManager.getHelpBroker().setDisplayed(false);
					} 
				}
			}
			_hb.setDisplayed(true);
        } catch (BadIDException e) {
            Support.addLogEntry(
                1,
                getClass(),
				e.getMessage(),MessageText.toString(e));
			// An unknown ID in a non-English help set is retried in the English one. In the
			// English set, it falls back to the top page, and if the top page itself is unknown,
			// to a null ID.
			if (this != Support._helpENManager) {
				_hb.setDisplayed(false);
				Support._helpENManager.showHelpIndex(pageID, window);
			} else {
				// don't loop forever, try to report one error at a time
				if (!pageID.equals(topPageID)) {
					showOnlineBooks(window);	
				} else {
					showHelp(null, window);
				}
			}
        }
		Support.getViewerSupport().endWait();
    }

    /**
     * Returns the <code>HelpBroker</code> for the top-level help system.
     * @return the <code>HelpBroker</code> for the top-level help system.
     */
    public HelpBroker getHelpBroker() {
        return _hb;
    }
}
