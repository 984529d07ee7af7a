/*
 * Provides the plugin's group of settings pages: two pages of its own plus the query editor's
 * pages, each wrapped in a dynamic proxy bound to the connection. getCustomizationPages builds
 * that set and remembers it, and acceptChanges and rejectChanges then pass the user's decision to
 * the remembered pages. Because _pages stays null until pages are built, acceptChanges and
 * rejectChanges must only be called after getCustomizationPages.
 */
package com.sybase.aseisqlplugin;

import com.sybase.asa.QueryEditor.ASEQueryEditor;
import com.sybase.asa.QueryEditor.QueryEditor;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;

import java.awt.Image;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import sybase.isql.CustomizationPageProxy;
import sybase.isql.ISQLConnection;

class ASECustomizable implements Customizable {
    private CustomizerHost _host = null;
    private ImageIcon _icon = null;
    private ISQLConnection _connection;
    /**
     * Holds the set returned by the most recent getCustomizationPages call; each call replaces it
     * with freshly built pages.
     */
    private CustomizationPage[] _pages = null;

    ASECustomizable(final ISQLConnection connection) {
        _connection = connection;
    }

    /**
     * Order of the result is fixed: results page, commands page, then the query editor pages in
     * the order the editor returns them.
     */
    public CustomizationPage[] getCustomizationPages() {
        final ArrayList list = new ArrayList();

        // our own pages
        list.add(new ResultsCustomizerPage(_connection));
        list.add(new CommandsCustomizerPage(_connection));


        // the query editor's pages
        final QueryEditor qe = new ASEQueryEditor((JFrame)null, null);
        // The help location must be set before asking for its pages so they can open the plugin's
        // help.
        qe.setHelpFolder(ASEISQLPlugin.getHelpFolder(), ASEISQLPlugin.getHelpPrefix(), ASEISQLPlugin.getHelpSuffix());
        final CustomizationPage[] qePages = qe.getCustomizationPages();

        // Each element of qePages is replaced in place by its proxy, so only the wrapped pages are
        // added to the list.
        for (int i = 0; i < qePages.length; i++) {
            // wrap each query editor page in a proxy bound to our connection
            qePages[i] = (CustomizationPage)Proxy.newProxyInstance(
                    qePages[i].getClass().getClassLoader(),
                    new Class[] { CustomizationPage.class },
                    new CustomizationPageProxy(null, _connection, qePages[i]));

            list.add(qePages[i]);
        }

        final CustomizationPage pages[] = new CustomizationPage[list.size()];
        list.toArray(pages);

        // Kept so acceptChanges and rejectChanges reach the same page objects the host was given.
        _pages = pages;
        return pages;
    }

    public Icon getCustomizationGroupIcon() {
        // The icon is built once on first request and reused afterwards.
        if (_icon == null) {
            final Image iSQLImage = ASEISQLPlugin.getPlugin().getPluginImage(16);
            _icon = new ImageIcon(iSQLImage);
        }
        return _icon;
    }

    public String getCustomizationGroupTitle() {
        return ASEISQLPlugin.getPlugin().getPluginName();
    }

    /**
     * Pages that are not Customizable are skipped. The proxies implement only CustomizationPage,
     * so they pass this check only if that interface is itself Customizable.
     */
    public void acceptChanges() {
        for (int i = 0; i < _pages.length; i++) {
            if (_pages[i] instanceof Customizable) {
                ((Customizable)_pages[i]).acceptChanges();
            }
        }
    }

    public void rejectChanges() {
        for (int i = 0; i < _pages.length; i++) {
            if (_pages[i] instanceof Customizable) {
                ((Customizable)_pages[i]).rejectChanges();
            }
        }
    }

    public CustomizerHost getCustomizerHost() {
        return _host;
    }

    public void setCustomizerHost(CustomizerHost host) {
        _host = host;
    }
}
