/*
 * Property dialog for a replication connection with two pages. The general page shows the
 * connection's fields and a primary or replicate icon. The articles page lists the connection's
 * primary or replicate articles in a single-selection table. Each table row keeps its article
 * object in a trailing element, and the Properties button reads that element back by column index
 * to open the selected article's own property dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.ArticleBO;
import com.sybase.aseplugin.bo.RepArticleBO;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.ConnPropGOPage1;
import com.sybase.aseplugin.go.prop.ConnPropGOPage2;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.RepArticleSO;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class ConnectionProp extends ASEBasePropertiesDialog2  {
    /**
     * Owner frame for the article property dialogs opened from the articles page.
     */
    private JFrame _frame;
    /**
     * Passed to ArticleProp when a primary article's properties are opened.
     */
    private ReplicationBO _repBO = null;

    public ConnectionProp(ConnectionSO so,
                          SCContainer2 container,
                          JFrame frame) {
        super(so, container);
        _frame = frame;
    }

    /**
     * isPrimary decides the articles page title; pages appear in the order general, then articles.
     */
    public SCPageController[] getPages() {
        String title;
        if (((ConnectionSO)getSO()).isPrimary()) {
            title = ASEUtils.getString("DISP_CONN_PARTS");
        } else {
            title = ASEUtils.getString("DISP_CONN_RARTS");
        }

        return new SCPageController[]
                        { new ConnPropGeneralPage(this),
                          new ConnPropArticlesPage(this,
                                                   title) };
    }

    /**
     * References are dropped before the base class releases its own resources.
     */
    public void releaseResources() {
        _frame = null;
        _repBO = null;

        super.releaseResources();
    }

    //==================================================
    // ConnPropGeneralPage Class
    //==================================================
    class ConnPropGeneralPage extends ASEBasePropertiesPage2  {
        private ConnPropGOPage1 _panel = (ConnPropGOPage1) getJPanel();

        public ConnPropGeneralPage(ConnectionProp parentDialog) {
            super(parentDialog,
                  new ConnPropGOPage1(),
                  ASEUtils.getString("MSG_GENERAL")); //$NON-NLS-1$

            // The large icon marks whether this connection is primary or replicate.
            if (((ConnectionSO)getSO()).isPrimary()) {
                _panel.label1.setIcon(
                    new ImageIcon(RLImages.getPConnLargeImage()));
            } else {
                _panel.label1.setIcon(
                    new ImageIcon(RLImages.getRConnLargeImage()));
            }
        }

        public void init() {
            _panel.connection.setText(((ConnectionSO)getSO()).getDisplayName());
            _panel.type.setText(((ConnectionSO)getSO()).getTypeString());
            _panel.user.setText(((ConnectionSO)getSO()).getMaintUser());
            _panel.reason.setText(((ConnectionSO)getSO()).getReasonCode());

            // Primary connections hide the proxy label and field; replicate ones show the last
            // commit table there.
            if (((ConnectionSO)getSO()).isPrimary()) {
                _panel.labelProxy.setVisible(false);
                _panel.proxy.setVisible(false);
            } else {
                _panel.proxy.setText(((ConnectionSO)getSO()).getLastCommitTable());
            }
		}

		public String getHelpID() {
		    return HELP_MAP_ID;
		}

		public void releaseResources() {
            // The null check lets releaseResources run more than once without failing.
            if (_panel != null) {
                _panel.releaseResources();
                _panel = null;
            }

    	    super.releaseResources();
        }

    } // class ConnPropGeneralPage


    //==================================================
    // ConnPropArticlesPage Class
    //==================================================
    class ConnPropArticlesPage extends ASEBasePropertiesPage2
                            implements ActionListener {
        private ConnPropGOPage2 _panel = (ConnPropGOPage2) getJPanel();
        private JTable _table;
        private JLabelTableModel _tableModel;

        public ConnPropArticlesPage(ConnectionProp parentDialog,
                             String title) {
            super(parentDialog,
                  new ConnPropGOPage2(),
                  title);

            // Registered here and removed in releaseResources, so the button holds no reference to
            // a released page.
            _panel.buttonProp.addActionListener(this);
        }

        /**
         * Headings and rows are chosen by isPrimary, so the column layout here must match the
         * index that DisplayPrimaryArticle or DisplayReplicateArticle reads. The renderer is
         * registered for the JLabel class, the class of each row's first cell, and single
         * selection makes the button act on exactly one row.
         */
        public void init() throws SQLException {
            Vector headings;
            Vector articles;

            if (((ConnectionSO)getSO()).isPrimary()) {
                headings = getPrimaryHeadings();
                articles = getPrimaryArticles();
            } else {
                headings = getReplicateHeadings();
                articles = getReplicateArticles();
            }

            _tableModel = new JLabelTableModel(headings, articles);
            _table = new ASETable(_tableModel);

            // Update the cell renderer
            _table.setDefaultRenderer(new JLabel().getClass(),
                                      new MyCellRenderer());

            _panel.scrollpArticles.getViewport().setView(_table);
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        /**
         * getSelectedRow returns -1 when no row is selected, and the click is then ignored; any
         * failure opening the article is shown as a detailed error.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _panel.buttonProp) { //display article
                try {
                    int row = _table.getSelectedRow();
                    if (row >= 0) { // row number is valid
                        if (((ConnectionSO)getSO()).isPrimary()) {
                            DisplayPrimaryArticle(row);
                        } else {
                            DisplayReplicateArticle(row);
                        }
                    }
                } catch (Exception ex) {
                    Support.showDetailsError(getConnection(),
                                             this.getClass(),
                                             getJDialog(),
                                             ASEMessageText.toString(ex),
                                             ex);
                }
            }
        }

        protected Vector getPrimaryHeadings() {
            Vector headings = new Vector();
            headings.addElement(ASEUtils.getString("DISP_ARTICLE_HDR")); //$NON-NLS-1$
            headings.addElement(ASEUtils.getString("DISP_OWNER_HDR")); //$NON-NLS-1$

          return headings;
        }

        /**
         * Each row is [icon label, owner, ArticleSO], one element more than the two headings; the
         * ArticleSO sits at index 2 for DisplayPrimaryArticle.
         */
        protected Vector getPrimaryArticles() throws SQLException {
            Enumeration enumer = ArticleSO.getPrimaryArticles(getConnection(),
                                                              ((ConnectionSO)getSO()).getDDB(),
                                                              ((ConnectionSO)getSO()).getServer(),
                                                              ((ConnectionSO)getSO()).getDatabase());
            Vector articles = new Vector();
            Vector row = null;
            while (enumer.hasMoreElements()) {
                ArticleSO artSO = (ArticleSO)enumer.nextElement();
                JLabel label = null;
                // Tables and procedures get different icons.
                if (artSO.isTable()) {
                    label = new JLabel(artSO.getDisplayName(),
                                       ArticleBO.PRIMARY_ARTICLE_TABLE_ICON,
                                       JLabel.CENTER);
                } else {
                    label = new JLabel(artSO.getDisplayName(),
                                       ArticleBO.PRIMARY_ARTICLE_PROC_ICON,
                                       JLabel.CENTER);
                }

                row = new Vector(3);
                row.add(label);
                row.add(artSO.getOwner());
                row.add(artSO);

                articles.add(row);
            }

            return articles;
        }

        protected Vector getReplicateHeadings() {
            Vector headings = new Vector();
            headings.addElement(ASEUtils.getString("DISP_ARTICLE_HDR")); //$NON-NLS-1$
            headings.addElement(ASEUtils.getString("DISP_OWNER_HDR")); //$NON-NLS-1$
            headings.addElement(ASEUtils.getString("DISP_SUB_HDR")); //$NON-NLS-1$

            return headings;
        }

        /**
         * Each row is [icon label, owner, subscription, RepArticleSO], one element more than the
         * three headings, so the object sits at index 3 for DisplayReplicateArticle.
         */
        protected Vector getReplicateArticles() throws SQLException {
            Enumeration enumer = RepArticleSO.getReplicateArticles(getSO().getConnection(),
                                                                   ((ConnectionSO)getSO()).getDDB(),
                                                                   ((ConnectionSO)getSO()).getServer(),
                                                                   ((ConnectionSO)getSO()).getDatabase(),
                                                                   (ConnectionSO)getSO());
            Vector articles = new Vector();

            Vector row = null;
            while (enumer.hasMoreElements()) {
                RepArticleSO artSO = (RepArticleSO)enumer.nextElement();
                JLabel label = null;
                if (artSO.isTable()) {
                    label = new JLabel(artSO.getDisplayName(),
                                       RepArticleBO.REPLICATE_ARTICLE_TABLE_ICON,
                                       JLabel.CENTER);
                } else {
                    label = new JLabel(artSO.getDisplayName(),
                                       RepArticleBO.REPLICATE_ARTICLE_PROC_ICON,
                                       JLabel.CENTER);
                }
                row = new Vector(4);
                row.add(label);
                row.add(artSO.getOwner());
                row.add(artSO.getSubscription());
                row.add(artSO);

                articles.add(row);
            }

            return articles;
        }

        /**
         * Column 2 holds the ArticleSO stored by getPrimaryArticles; changing that row layout
         * requires changing this index.
         */
        protected void DisplayPrimaryArticle(int row) throws Exception {
            ArticleSO artSO = (ArticleSO) _tableModel.getValueAt(row, 2);
            Debug.wassert(artSO != null, this, "Unexpected null ArticleSO");

			ArticleProp articleProp = new ArticleProp(artSO, _repBO);

            // Open the props for the object...
            ASEBaseDialog2.showDialog(_frame, articleProp);
        }

        /**
         * Column 3 holds the RepArticleSO stored by getReplicateArticles.
         */
        protected void DisplayReplicateArticle(int row) throws Exception {
            RepArticleSO artSO = (RepArticleSO) _tableModel.getValueAt(row, 3);
            Debug.wassert(artSO != null, this, "Unexpected null RepArticleSO");

			// The replicate article dialog receives the grandparent of this page's parent rather
			// than the frame.
			RepArticleProp articleProp = new RepArticleProp(artSO, getParent().getParent());

            // Open the props for the object...
            ASEBaseDialog2.showDialog(_frame, articleProp);
        }

    	public String getHelpID() {
    	    return HELP_MAP_ID;
    	}

    	/**
    	 * The button listener is removed before the panel is released, and the null check makes
    	 * repeat calls harmless.
    	 */
    	public void releaseResources() {
            if (_panel != null) {
                _panel.buttonProp.removeActionListener(this);
                _panel.releaseResources();
                _panel = null;
            }

            super.releaseResources();
        }

    } // class ConnPropArticlesPage


    /**
     * Both pages return this same help id.
     */
    private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_CONN_1252"; //$NON-NLS-1$
} // class ConnectionProp
