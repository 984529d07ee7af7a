/*
 * Shows an article's properties in three tabs, built as inner classes that reach the enclosing
 * dialog's ArticleSO through getArticleSO. The General tab fills labels, and the Fields tab loads
 * the article's columns into a table. The Publications tab lists publications in rows that each
 * hold a display JLabel and the PublicationSO itself; its button opens the selected publication's
 * property dialog. All three tabs share one help id.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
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
 *
 * The class used for displaying Article properties dialog.
 * The dialog has 3 tabs: General, Fields and Publications
 * The first one is a non-data field which just displays some stuff
 * The second and the third stand for Article's fields and publications
 * subscribed to these fields
 *
 */

public class ArticleProp extends ASEBasePropertiesDialog2
	{

    /**
     * Every tab returns this help id.
     */
    private static final String HELP_MAP_ID =
            "HELP_ASE_REPLICATOR_PROP_PRIART_1252";

    public ArticleProp( ArticleSO article, SCContainer2 container )
	 {
		  super(article, container);
	 }

    /**
     * Builds new controllers on each call; the array order sets the tab order.
     */
    public SCPageController[] getPages()
	 {
        return new SCPageController[]{
            new ArtPropBOPageGeneral( this ),
            new ArtPropBOPageFields( this ),
            new ArtPropBOPagePubs( this )
            };
	}

	/**
	 * The constructor's ArticleSO is the dialog's object, so this cast recovers it.
	 */
	public ArticleSO getArticleSO()
	 {
		  return (ArticleSO)getSO();
	 }

    /**
     * Controller for the General tab
     *
     */
	class ArtPropBOPageGeneral extends ASEBasePropertiesPage2
     {
		  ArticlePropGOPage1 _panel;

		  public ArtPropBOPageGeneral( ArticleProp article )
        {
            super( article,
                    new ArticlePropGOPage1(),
                    MessageText.getString("MSG_GENERAL"));
            _panel = (ArticlePropGOPage1) this.getJPanel();


            // The icon depends on whether the article is a table or a procedure.
            if (getArticleSO().isTable())
                _panel.jlabel1.setIcon(
                        new ImageIcon(RLImages.getPArtTableLargeImage()));
            else
                _panel.jlabel1.setIcon(
                        new ImageIcon(RLImages.getPArtProcLargeImage()));
        }

        /**
         * Reads from the article object without reloading it.
         */
        public void init()
		  {
            _panel.jArticle.setText(getArticleSO().getDisplayName());
            _panel.jDatabase.setText(getArticleSO().getDatabase());
            _panel.jOwner.setText(getArticleSO().getOwner());
            _panel.jType.setText(getArticleSO().getTypeString());

            _panel.jShadow.setText(getArticleSO().getShadowTable());

		  }


		  public String getHelpID()
		{
			return HELP_MAP_ID;
		}


	}

	/**
	 *
	 * Controller for the tab "Fields"
	 *
	 */

	class ArtPropBOPageFields extends ASEBasePropertiesPage2
		{
			private ArticlePropGOPage2 _panel;
			private JTable _table;
			private JLabelTableModel _tableModel;

			public ArtPropBOPageFields( ArticleProp article )
            {
                    super( article,
                            new ArticlePropGOPage2(),
                            MessageText.getString("DISP_ARTICLE_FIELDS"));

				_panel = (ArticlePropGOPage2) this.getJPanel();
			}

			public void init() throws SQLException
			{
				Vector headers = new Vector();
				headers.addElement(MessageText.getString("DISP_FIELD_HDR"));
				headers.addElement(MessageText.getString("DISP_DATATYPE_HDR"));

				// The columns are fetched by a static query that names the article by connection,
				// DDB, server, database, owner and display name.
				Vector data = ArticleSO.getFields(
                        getArticleSO().getConnection(),
                        getArticleSO().getDDB(),
                        getArticleSO().getServer(),
                        getArticleSO().getDatabase(),
                        getArticleSO().getOwner(),
                        getArticleSO().getDisplayName());

				// No JLabel renderer is set here, unlike the Publications tab.
				_tableModel = new JLabelTableModel(headers, data);
				_table = new JTable(_tableModel);
				_panel.jscrollpFields.getViewport().setView(_table);
				_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			}

			public String getHelpID()
			{
				return HELP_MAP_ID;
			}
		}

	/**
	 *
	 * Controller for the tab "Publications"
	 *
	 */

	class ArtPropBOPagePubs extends ASEBasePropertiesPage2 implements ActionListener
		{
			ArticlePropGOPage3 _panel;
			private JTable _table;
			private JLabelTableModel _tableModel;

			public ArtPropBOPagePubs( ArticleProp article )
            {
                    super( article,
                            new ArticlePropGOPage3(),
                            MessageText.getString("DISP_ARTICLE_PUBS"));
				_panel = (ArticlePropGOPage3) this.getJPanel();
			}

			public void init() throws SQLException
			{
				// The button is wired in init, not in the constructor, so actionPerformed gets
				// events only after this page has been initialised.
				_panel.jbuttonProp.addActionListener(this);

				Vector headers = new Vector();
				headers.addElement(MessageText.getString("DISP_PUB_HDR"));

				Vector data = getPublications();

				_tableModel = new JLabelTableModel(headers, data);
				_table = new JTable(_tableModel);
				_table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
				_panel.jscrollpPubs.getViewport().setView(_table);
				_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			}

			public void actionPerformed(ActionEvent ae)
			{
				if( ae.getSource() == _panel.jbuttonProp)
				{
					// With no row selected, getSelectedRow returns -1 and nothing happens.
					int row = _table.getSelectedRow();
					if (row >= 0)
					{
						// Column 1 holds the PublicationSO that getPublications stored beside the
						// JLabel in column 0.
						PublicationSO pub = (PublicationSO) _tableModel.getValueAt(row, 1);

						Debug.wassert(pub != null, this, "Unexpected null PublicationSO");

						// The new dialog is given the container two levels up from this page's
						// parent chain.
						PublicationProp pprop =
                            new PublicationProp( pub, getParent().getParent() );
						PublicationProp.showDialog( getDialogSupport().getJDialog(),
                                pprop );
					}
				}
			}

			/**
			 * Returns a table of Publications to which this article is subscribed
			 * @return A vector of vectors of the columns of the table. Each line
			 * represents a Publication, and the Vector contains a JLabel and a PublicationSO.
			 */
			protected Vector getPublications() throws SQLException
			{
				Vector vec = new Vector();		// holds the pubs table lines
				// Takes the same article key as the Fields query and returns the publications as
				// an Enumeration.
				Enumeration pubs = PublicationSO.
						getPublications(this.getSO().getConnection(),
                                getArticleSO().getDDB(),
                                getArticleSO().getServer(),
                                getArticleSO().getDatabase(),
                                getArticleSO().getOwner(),
                                getArticleSO().getDisplayName());

				// One icon object is shared by every row's label.
				final ImageIcon imIc = new ImageIcon(
                        RLImages.getPublicationSmallImage());

				while ( pubs.hasMoreElements() )
				{
					PublicationSO pubSO = (PublicationSO) pubs.nextElement();
					// The label pairs the publication's name with its icon, and MyCellRenderer
					// draws it in column 0.
					JLabel jl = new JLabel(pubSO.getDisplayName(), imIc, SwingConstants.CENTER);

					Vector line = new Vector();
					line.add(jl);	// code for drawing icons & names
					line.add(pubSO);
					vec.add(line);
				}
				return vec;
			}

			public String getHelpID()
			{
				return HELP_MAP_ID;
			}
		}
	}
