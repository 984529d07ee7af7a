// Stand-in for the maker's help manager (not in the repository): shows help pages with JavaHelp.
package com.sybase.helpManager;

import java.awt.Window;

import javax.help.BadIDException;
import javax.help.HelpBroker;
import javax.help.HelpSet;

public class HelpViewer {
    private final HelpBroker _broker;

    HelpViewer(HelpSet helpSet) {
        _broker = helpSet.createHelpBroker();
    }

    /** Shows the help window at the page with this map id (an unknown id leaves the page as it is). */
    public void turnPage(String pageID, Window window) {
        setPage(pageID);
        _broker.setDisplayed(true);
    }

    /** Follows the page in a help window that is already shown, without showing one. */
    public void turnPageSilent(String pageID, Window window) {
        if (_broker.isDisplayed())
            setPage(pageID);
    }

    private void setPage(String pageID) {
        try {
            _broker.setCurrentID(pageID);
        } catch (BadIDException e) {
        }
    }
}
