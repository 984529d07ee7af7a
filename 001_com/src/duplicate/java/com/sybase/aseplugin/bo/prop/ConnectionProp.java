/*
 * Shows a property dialog for one connection object with two pages: a read-only General page and
 * an article list. Whether the connection is primary decides the article page title, the large
 * icon, which fields are visible, the table columns and which query fills the table. Both pages
 * read the connection through getSO() and share one help ID. On the article page, init builds the
 * table and wires the Properties button. A click on that button then opens a property dialog for
 * the article object stored in the selected row.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ReplicationBO;
import com.sybase.aseplugin.bo.Support;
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
import javax.swing.SwingConstants;

/**
 * A class which displays the properties of a Connection.<br><br>
 * 
 * It presents the following pages:<br>
 * 	<ul>
 * 		<li>General</li>
 * 		<li>Articles</li>
 * 	</ul>
 */
public class ConnectionProp extends ASEBasePropertiesDialog2
{
	/**
	 * Owner window for the article property dialogs opened from the article page.
	 */
	private JFrame 			_frame;
	private ReplicationBO 	_repBO = null;
	/**
	 * Returned by getHelpID of both pages, so the General and article pages open the same help
	 * topic.
	 */
	private static final String HELP_MAP_ID = "HELP_ASE_REPLICATOR_PROP_CONN_1252";

	public ConnectionProp(ConnectionSO so, SCContainer2 cont, JFrame frame)
	{
		super(so, cont);
		_frame = frame;
	}

	/**
	 * Builds the pages in display order, General first. The article page title comes from a
	 * different message key for primary and replicate connections. The page itself repeats the
	 * primary check to choose its columns and query.
	 */
	public SCPageController[] getPages()
	{
		String title;
	  	if ( ((ConnectionSO)getSO()).isPrimary() )
	  	{
	  	  title = MessageText.getString("DISP_CONN_PARTS");
	  	}
	  	else
	  	{
	  	  title = MessageText.getString("DISP_CONN_RARTS");
	  	}          

		return new SCPageController[]
		{
			new ConnPropBOGeneral(this), 
			new ConnPropBOArticles(this, title)
    };
	}

	public void releaseResources()
	{
		super.releaseResources();
    
  }

  //---------------------------------------------------------------------
  //----- ConnPropBOGeneral -----------------------------------------------------
  //----------------------------------------------------------------------
  /**
   * This class implements a single page of the property sheet.
   * In this case, it displays the General page.
   */
  class ConnPropBOGeneral extends ASEBasePropertiesPage2
  {
    /**
     * The General form panel, cast once from getJPanel so init can fill its fields directly.
     */
    private ConnPropGOPage1 _panel;

	  public ConnPropBOGeneral(ConnectionProp pf)
	  {
      super(pf, new ConnPropGOPage1(), MessageText.getString("MSG_GENERAL"));
      _panel = (ConnPropGOPage1)getJPanel();
      // The large icon depends on the connection kind and is set in the constructor rather than in
      // init.
      if ( ((ConnectionSO)getSO()).isPrimary() )
      {
        _panel.label1.setIcon(new ImageIcon(RLImages.getPConnLargeImage()));
      }
      else
      {
        _panel.label1.setIcon(new ImageIcon(RLImages.getRConnLargeImage()));
      }
    }

		public void init()
		{
		//set the Name field
			_panel.connection.setText(((ConnectionSO)getSO()).getDisplayName());
		//set the type field
			_panel.type.setText(((ConnectionSO)getSO()).getTypeString());
		//set the user field
			_panel.user.setText(((ConnectionSO)getSO()).getMaintUser());
		//set the Reason Code field
			_panel.reason.setText(((ConnectionSO)getSO()).getReasonCode());

      // Only replicate connections show a last-commit table; for primary ones the label and field
      // are hidden rather than left empty.
      if (((ConnectionSO)getSO()).isPrimary() == true)
          {
              _panel.labelProxy.setVisible(false);
              _panel.proxy.setVisible(false);
          } else {
              _panel.proxy.setText(((ConnectionSO)getSO()).getLastCommitTable());
      }    
		}
  
    public String getHelpID()
    {
     return HELP_MAP_ID;      
    }
	}


	//--------------------------------------------------------------------
	//----------- ConnPropBOArticles ------------------------------------------------
	//--------------------------------------------------------------------
	  class ConnPropBOArticles extends ASEBasePropertiesPage2 implements ActionListener
	  {
	    private ConnPropGOPage2 _panel;
	    private JTable _table;
	    private JLabelTableModel _tableModel;
  	
	    public ConnPropBOArticles(ConnectionProp pf, String title)
	    {
        super(pf, new ConnPropGOPage2(), title);
        _panel = (ConnPropGOPage2)getJPanel();
	    }

		/**
		 * Picks headings and rows for the connection kind, then builds a new model and table and
		 * places the table in the scroll pane's viewport. Each row carries one more element than
		 * there are headings: the article object itself, which the Properties button later reads
		 * back by column index. An SQLException from the article query propagates before any table
		 * is created.
		 */
		public void init() throws SQLException
		{
			Vector headings;
			Vector data;
			if (((ConnectionSO)getSO()).isPrimary())
			{
				headings = getPrimaryHeadings();
				data = getPrimaryArticles();
			}
			else
			{
				headings = getReplicateHeadings();
				data = getReplicateArticles();
			}
			_tableModel = new JLabelTableModel(headings, data);
			_table = new JTable(_tableModel);
			// The renderer is registered for the JLabel class, the type of the first element of
			// each row, which holds the article name with a table or procedure icon.
			_table.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
			_panel.scrollpArticles.getViewport().setView(_table);
			//set single selection only
			_table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
				//add button listener
			_panel.buttonProp.addActionListener(this);
		}

		/**
		 * Acts only on the Properties button. With no selection getSelectedRow returns -1 and
		 * nothing happens. Any exception from building or showing the article dialog is reported
		 * through Support.showDetailsError rather than thrown from the listener.
		 */
		public void actionPerformed(ActionEvent ae)
		{
		  if (ae.getSource() == _panel.buttonProp)
		  {
			  try 
			  {
				  // The selected view row is used directly as the model row; the table is built in
				  // init without a sorter, so the two indexes match.
				  int sel = _table.getSelectedRow();
				  if (sel >= 0)
				  {
					  if (((ConnectionSO)getSO()).isPrimary())
					  {
						  DisplayPrimaryArticle(sel);
					  }
					  else
					  {
						  DisplayReplicateArticle(sel);
					  }
				  }
			  }
        catch(Exception e){ Support.showDetailsError(this.getClass(), MessageText.toString(e),e); }

		  }
		}

		protected Vector getPrimaryHeadings()
		{
		  Vector res = new Vector();
		  res.addElement(MessageText.getString("DISP_ARTICLE_HDR"));
		  res.addElement(MessageText.getString("DISP_OWNER_HDR"));
		  return res;
		}

		/**
		 * Queries the primary articles for this connection's DDB, server and database and turns
		 * each one into a row of label, owner and the ArticleSO. Tables and procedures differ only
		 * in icon, and both icons are made once and shared by all rows. With no articles the
		 * vector is empty and the table shows no rows.
		 */
		protected Vector getPrimaryArticles() throws SQLException
		{
		  ImageIcon imagetab = new ImageIcon(RLImages.getPArtTableSmallImage());
		  ImageIcon imageproc = new ImageIcon(RLImages.getPArtProcSmallImage());
		  Enumeration en = ArticleSO.getPrimaryArticles( getSO().getConnection(),
                                                ((ConnectionSO)getSO()).getDDB(),
                                                ((ConnectionSO)getSO()).getServer(),
                                                ((ConnectionSO)getSO()).getDatabase()
                                              );
		  Vector vect = new Vector();
		  while(en.hasMoreElements())
		  {
        ArticleSO art = (ArticleSO)en.nextElement();
        JLabel il = null;

		    if (art.isTable())
		    {
          il = new JLabel(art.getDisplayName(), imagetab, SwingConstants.CENTER);
		    }
		    else
		    {
          il = new JLabel(art.getDisplayName(), imageproc, SwingConstants.CENTER);
		    }
		    // Row layout: index 0 label, 1 owner, 2 the ArticleSO that DisplayPrimaryArticle reads
		    // back.
		    Vector r = new Vector(3);
        r.add(il);
        r.add(art.getOwner());
        r.add(art);
        vect.add(r);
		  }
		  return vect;
		}

		protected Vector getReplicateHeadings()
		{
		  Vector res = new Vector();
		  res.addElement(MessageText.getString("DISP_ARTICLE_HDR"));
		  res.addElement(MessageText.getString("DISP_OWNER_HDR"));
		  res.addElement(MessageText.getString("DISP_SUB_HDR"));
		  return res;
		}

		/**
		 * Works like getPrimaryArticles, but with replicate icons, the connection object passed to
		 * the query and an extra subscription element, so each row has four elements against three
		 * headings.
		 */
		protected Vector getReplicateArticles() throws SQLException
		{
		  ImageIcon imagetab = new ImageIcon(RLImages.getRArtTableSmallImage());
		  ImageIcon imageproc = new ImageIcon(RLImages.getRArtProcSmallImage());
	    Enumeration en = RepArticleSO.getReplicateArticles( getSO().getConnection(),
                                                ((ConnectionSO)getSO()).getDDB(),
                                                ((ConnectionSO)getSO()).getServer(),
                                                ((ConnectionSO)getSO()).getDatabase(),
                                                (ConnectionSO)getSO() );
		  Vector vect = new Vector();
		  while(en.hasMoreElements())
		  {
        RepArticleSO art = (RepArticleSO)en.nextElement();
        JLabel il = null;

		    if (art.isTable())
		    {
          il = new JLabel(art.getDisplayName(), imagetab, SwingConstants.CENTER );
		    }
		    else
		    {
          il = new JLabel(art.getDisplayName(), imageproc, SwingConstants.CENTER );
		    }
		    // Index 3 holds the RepArticleSO that DisplayReplicateArticle reads back; changing the
		    // order here means changing that index too.
		    Vector r = new Vector(4);
        r.add(il);
        r.add(art.getOwner());
        r.add(art.getSubscription());
        r.add(art);
        vect.add(r);
		  }
		  return vect;
		}
		
		/**
		 * Reads the ArticleSO from index 2 of the given row and shows its property dialog, owned
		 * by this dialog's frame.
		 */
		protected void DisplayPrimaryArticle(int row) throws java.lang.Exception
    {
      ArticleSO ps = (ArticleSO)_tableModel.getValueAt(row, 2);
      com.sybase.aseplugin.util.Debug.wassert(ps != null, this, "Unexpected null ArticleSO");
			ArticleProp ap = new ArticleProp(ps, _repBO);
			ArticleProp.showDialog( _frame,  ap);
    }

    protected void DisplayReplicateArticle(int row) throws java.lang.Exception
    {
      // Index 3 matches the row layout built in getReplicateArticles.
      RepArticleSO so = (RepArticleSO)_tableModel.getValueAt(row, 3);
      com.sybase.aseplugin.util.Debug.wassert(so != null, this, "Unexpected null RepArticleSO");
		  RepArticleProp ap = new RepArticleProp(so, getParent().getParent());
		  ASEBasePropertiesDialog2.showDialog( _frame,  ap);
    }
    
    public String getHelpID()
    {
     return HELP_MAP_ID;      
    }	  
  }
	
}
