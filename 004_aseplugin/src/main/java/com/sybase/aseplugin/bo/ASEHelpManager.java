package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;

import java.awt.Window;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
 * Shows the help library.
 * This class configures the help library back-end code and handles resource
 * loading.
 */
class ASEHelpManager
    implements ASEConstants
{
    private ClassLoader _classloader = null;
    private String _helpJar;
    private String _helpSet;
    private HelpSet _hs = null;
    private HelpBroker _hb = null;
    /**
     * Help ID of the home page. showHelp compares against it so its fallback stops at this page.
     */
    private String topPageID = "ASEPhelp_meta";

    /**
     * Nothing is loaded here. The help set is built on the first request for help.
     */
    ASEHelpManager(ClassLoader classloader, String jarLibrary, String helpSet)
    {
        _classloader = classloader;
        _helpJar = jarLibrary;
        _helpSet = helpSet;
    }

    /** Constructs the help set and viewer frame if needed. */
    private void initHelpViewer()
    {
        try {
            // Builds the help set only once. After a failure _hs stays null, so the next request
            // tries again.
            if (_hs == null) {
                URL URLHelpSet = new URL("jar:file:///" +
                    _helpJar + "!/" + _helpSet);
                _hs = new HelpSet(_classloader, URLHelpSet);
                _hb = _hs.createHelpBroker();
            }
        }
        catch (HelpSetException hse) {
            // A failure is only reported. _hs and _hb stay null, and callers then skip showing
            // help.
            ASEMessageText mt = new ASEMessageText(
                ASEUtils.getString("ERR_FILE_NOT_FOUND"), _helpJar);
            Support.showDetailsError(null, getClass(), mt.toString(), hse);
        }
        catch (MalformedURLException murle) {
            //should not reach here
            Support.showDetailsError(null, getClass(), murle.getMessage(),
                    murle);
        }
    }

    /**
     * Tries to launch the Documentation Viewer.
     */
    public void showOnlineBooks(Window activator)
    {
        if (_hs == null) {
            initHelpViewer();
        }

        // The viewer opens only if initialization produced both the help set and its broker.
        if (_hs != null && _hb != null) {
            showHelpIndex(topPageID, activator);
        }
    }

    /**
     * Tries to launch the Documentation Viewer to the help ID.
     * WARNING: the name is deceptive.
     */
    void showHelpIndex(String helpID, Window activator)
    {
        if (_hs == null) {
            initHelpViewer();
        }

        if (_hs != null && _hb != null) {
            showHelp(helpID, activator);
        }
    }

    /**
     * Shows the viewer.
     */
    public void showHelp(String helpID, Window activator)
    {
        // The wait state is ended at the end of this method, after the viewer is shown or the
        // fallback has run.
        Support.getViewerSupport().startWait();

        try {
            // The cast assumes the broker created by the help set is a DefaultHelpBroker.
            if (activator != null) {
                ((DefaultHelpBroker)_hb).setActivationWindow(activator);                
            }
            
            _hb.setCurrentID(helpID);

            // Only one of the localized and English viewers is shown at a time.
            if (this != Support._helpENManager) {
                // hide the English version if it is showing
                if (Support._helpENManager.getHelpBroker() != null &&
                    Support._helpENManager.getHelpBroker().isDisplayed()) {
                    Support._helpENManager.getHelpBroker().setDisplayed(false);
                }
            }

            _hb.setDisplayed(true);
        }
        catch (BadIDException exc) {            
            Support.addLogEntry(2, null, getClass(),
                exc.getMessage(), ASEMessageText.toString(exc));

            // Fallback order: a localized manager retries in English. The English manager opens
            // the home page for any other ID. If the home page ID itself is bad, the English
            // manager shows the viewer with a null ID.
            if (this != Support._helpENManager) {
                // we had somehow captured a localized version, close it
                _hb.setDisplayed(false);

                // re-try to show topics on the English Docs
                Support._helpENManager.showHelpIndex(helpID, activator);
            }
            else if (!helpID.equals(topPageID)) {
                showOnlineBooks(activator);
            } else {
                // Show the Online books home page instead.
                showHelp(null, activator);
            }
        }

        Support.getViewerSupport().endWait();
    }

     /** Returns the HelpBroker used by this manager. */
    public HelpBroker getHelpBroker()
    {
        return _hb;
    }
}
