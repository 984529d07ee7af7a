/*
 * Builds a three-page properties dialog for a replication article: a general page of read-only
 * labels, a page listing the article's fields with their datatypes, and a page listing the
 * publications that contain the article. Each nested page reads its data through the outer
 * dialog's getArticleSO, fills its panel in init, and clears its panel, table and model references
 * in releaseResources before calling the superclass. The publications page keeps each publication
 * SO as the second element of its table row, next to its label, so that its properties button can
 * open that publication's own dialog for the selected row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.PublicationBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.ArticlePropGOPage1;
import com.sybase.aseplugin.go.prop.ArticlePropGOPage2;
import com.sybase.aseplugin.go.prop.ArticlePropGOPage3;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * The Property dialog for the Article object.
 *
 * This dialog will have three parts
 * 1. General Page
 * 2. List of fields (columns) in the Article.
 * 3. List of publications containing the Article.
 *
 */

public class ArticleProp extends ASEBasePropertiesDialog2
{
    /**
     * the help id for help docs.
     */
    static final private String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_PRIART_1252";

    /**
     * @param sourceSO the article SO shown in this dialog
     * @param container container where this dialog is to be shown
     */
    public ArticleProp(final ArticleSO sourceSO, final SCContainer2 container)
    {
        super(sourceSO, container);
    }

    /**
     * Appends children PageController objects to this Dialog.
     *
     * @return an array of SCPageController that will on this Dialog.
     */
    public SCPageController[] getPages()
    {
        // All three pages are built on every call, always in this order: general, fields,
        // publications.
        SCPageController[] pages = {
                                          new ArtPropGeneralPage(this),
                                          new ArtPropFieldsPage(this),
                                          new ArtPropPubsPage(this)};
        return pages;
    }

    /**
     * The cast relies on the SO given to the constructor, which is typed ArticleSO; every nested
     * page reads the article through this method.
     */
    public ArticleSO getArticleSO()
    {
        return (ArticleSO) getSO();
    }

    //////////////////////////////////////////////////////////////
    //  Nested Classes
    //////////////////////////////////////////////////////////////

    class ArtPropGeneralPage extends ASEBasePropertiesPage2
    {
        /**
         * Field initializers run after the super constructor returns, so getJPanel already yields
         * the ArticlePropGOPage1 passed to super, and _panel is set before the icon code below
         * uses it.
         */
        private ArticlePropGOPage1 _panel = (ArticlePropGOPage1) getJPanel();

        public ArtPropGeneralPage(final ArticleProp dlg)
        {
            super(dlg, new ArticlePropGOPage1(), ASEUtils.getString("MSG_GENERAL"));
            // Table articles get the table image; every other article kind gets the procedure
            // image.
            if (getArticleSO().isTable())
            {
                this._panel.jlabel1.setIcon(new ImageIcon(RLImages.getPArtTableLargeImage()));
            }
            else
            {
                this._panel.jlabel1.setIcon(new ImageIcon(RLImages.getPArtProcLargeImage()));
            }
        }

        /**
         * Only sets label text from the article SO; this page defines no deploy, so nothing shown
         * here is written back.
         */
        public void init()
        {
            this._panel.jArticle.setText(getArticleSO().getDisplayName());
            this._panel.jDatabase.setText(getArticleSO().getDatabase());
            this._panel.jOwner.setText(getArticleSO().getOwner());
            this._panel.jType.setText(getArticleSO().getTypeString());
            this._panel.jShadow.setText(getArticleSO().getShadowTable());
        }

        public String getHelpID()
        {
            return HELP_MAP_ID;
        }

        public void releaseResources()
        {
            // After the first call _panel is null, so a repeated call skips the panel release and
            // only runs the superclass release.
            if (this._panel != null)
            {
                this._panel.releaseResources();
                this._panel = null;
            }
            super.releaseResources();
        }
    }

    class ArtPropFieldsPage extends ASEBasePropertiesPage2
    {
        private ArticlePropGOPage2 _panel = (ArticlePropGOPage2) getJPanel();
        private JTable _table;
        private JLabelTableModel _tableModel;

        public ArtPropFieldsPage(final ArticleProp dlg)
        {
            super(dlg, new ArticlePropGOPage2(), ASEUtils.getString("DISP_ARTICLE_FIELDS"));
        }

        /**
         * Builds a two-column table, field name and datatype, from rows returned by
         * ArticleSO.getFields for this article's connection, DDB, server, database, owner and
         * display name. Each call creates a new model and table and swaps it into the scroll
         * pane's viewport, replacing any earlier one.
         */
        public void init() throws SQLException
        {
            Vector hdrs = new Vector();
            hdrs.addElement(ASEUtils.getString("DISP_FIELD_HDR"));
            hdrs.addElement(ASEUtils.getString("DISP_DATATYPE_HDR"));
            Vector data = ArticleSO.getFields(getArticleSO().getConnection(),
                                              getArticleSO().getDDB(),
                                              getArticleSO().getServer(),
                                              getArticleSO().getDatabase(),
                                              getArticleSO().getOwner(),
                                              getArticleSO().getDisplayName());

            this._tableModel = new JLabelTableModel(hdrs, data);
            this._table = new ASETable(this._tableModel);
            this._panel.jscrollpFields.getViewport().setView(this._table);
            // Only one field row can be selected at a time.
            this._table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        public String getHelpID()
        {
            return HELP_MAP_ID;
        }

        public void releaseResources()
        {
            if (this._panel != null)
            {
                this._panel.releaseResources();
                this._panel = null;
            }
            // The table and model are cleared whether or not the panel was already released.
            this._table = null;
            this._tableModel = null;
            super.releaseResources();
        }
    }

    class ArtPropPubsPage extends ASEBasePropertiesPage2 implements ActionListener
    {
        ArticlePropGOPage3 _panel = (ArticlePropGOPage3) getJPanel();
        private JTable _table;
        private JLabelTableModel _tableModel;

        public ArtPropPubsPage(final ArticleProp dlg)
        {
            super(dlg, new ArticlePropGOPage3(), ASEUtils.getString("DISP_ARTICLE_PUBS"));
            // The page is its own listener for the properties button; releaseResources removes it
            // again.
            this._panel.jbuttonProp.addActionListener(this);
        }

        public void init() throws SQLException
        {
            Vector hdrs = new Vector();
            hdrs.addElement(ASEUtils.getString("DISP_PUB_HDR"));
            Vector data = getPublications();

            this._tableModel = new JLabelTableModel(hdrs, data);
            this._table = new ASETable(this._tableModel);
            // The renderer is registered for the JLabel class, so the label cells built in
            // getPublications are drawn by MyCellRenderer rather than by the default renderer.
            this._table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
            this._panel.jscrollpPubs.getViewport().setView(this._table);
            this._table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        /////////////////////////////////////////////////////////////////////////////
        //	When the user clicks on the properties button, the properties dialog
        //	of the selected publication is shown
        //////////////////////////////////////////////////////////////////////////////
        public void actionPerformed(final ActionEvent e)
        {
            if (e.getSource() == this._panel.jbuttonProp)
            {
                // getSelectedRow returns -1 when no row is selected, in which case the click does
                // nothing.
                int currRow = this._table.getSelectedRow();
                if (currRow >= 0)
                {
                    // Column 1 of each row holds the PublicationSO stored by getPublications;
                    // column 0 holds only its display label.
                    PublicationSO so = (PublicationSO) this._tableModel.getValueAt(currRow, 1);
                    Debug.wassert(so != null, this, "Unexpected null PublicationSO");
                    PublicationProp prop = new PublicationProp(so, getParent().getParent());

                    // The publication dialog is shown over this properties dialog's own JDialog.
                    ASEBaseDialog2.showDialog(getDialogSupport().getJDialog(), prop);
                }
            }
        }

        /**
         * Each publication becomes a two-element row: a centered JLabel with its display name and
         * the publication icon, then the SO itself. For example, two publications give two rows;
         * none gives an empty vector and an empty table.
         */
        protected Vector getPublications() throws SQLException
        {
            Vector v = new Vector();
            Enumeration enumer = PublicationSO.getPublications(getSO().getConnection(),
                                                               getArticleSO().getDDB(),
                                                               getArticleSO().getServer(),
                                                               getArticleSO().getDatabase(),
                                                               getArticleSO().getOwner(),
                                                               getArticleSO().getDisplayName());

            while (enumer.hasMoreElements())
            {
                PublicationSO so = (PublicationSO) enumer.nextElement();
                JLabel label = new JLabel(so.getDisplayName(),
                                          PublicationBO.PUBLICATION_ICON,
                                          SwingConstants.CENTER);
                Vector row = new Vector();
                row.add(label);
                row.add(so);
                v.add(row);
            }
            return v;
        }

        public String getHelpID()
        {
            return HELP_MAP_ID;
        }

        public void releaseResources()
        {
            this._table = null;
            this._tableModel = null;
            if (this._panel != null)
            {
                // The listener is removed before the panel is released and nulled, since after
                // that the button can no longer be reached.
                this._panel.jbuttonProp.removeActionListener(this);
                this._panel.releaseResources();
                this._panel = null;
            }
            super.releaseResources();
        }
    }
}
