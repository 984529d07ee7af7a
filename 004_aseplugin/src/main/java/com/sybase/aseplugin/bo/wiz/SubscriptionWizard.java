/*
 * Drives a five-page wizard that defines a replication subscription, then creates it together with
 * its replicate articles. The wizard is opened under either a connection or a publication. The
 * constructor copies what that parent supplies into the shared SubscriptionSO, and getPages adds
 * the one middle page that asks for the other half: a connection under a publication, a
 * publication under a connection. Each page's onWizardNext writes its choices into that
 * SubscriptionSO, while the article page keeps per-article choices in an ArticleTable whose rows
 * hold lazily loaded ArtFieldTable field lists. deploy creates the subscription, then the
 * replicate articles, submits any materialize or validate commands, and refreshes the parent.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ArticleBO;
import com.sybase.aseplugin.bo.ConnectionBO;
import com.sybase.aseplugin.bo.PublicationBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.prop.SubAdvancedDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.SubWizGOPage1;
import com.sybase.aseplugin.go.wiz.SubWizGOPage2;
import com.sybase.aseplugin.go.wiz.SubWizGOPage3;
import com.sybase.aseplugin.go.wiz.SubWizGOPage4;
import com.sybase.aseplugin.go.wiz.SubWizGOPage5;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.so.ReplicationSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.RLSQLResourceBundle;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class SubscriptionWizard extends ASEBaseWizardDialog2
{
   /**
    * Exactly one of _connBO and _pubBO is set by the constructors, and the other is null. getPages
    * and deploy branch on which one is non-null.
    */
   private ConnectionBO _connBO;
   private PublicationBO _pubBO;
   /**
    * The subscription being built. Every page writes into it and deploy creates it.
    * releaseResources nulls it, so getMySO returns null after that.
    */
   private SubscriptionSO _subSO;
   private SCContainer2 _parentContainer;

   /**
    * Attaches a new modal, resizable dialog support with standard buttons and no help button to
    * the given wizard, makes the wizard its controller, and returns the boolean that render gives
    * back.
    */
   public static boolean showDialog(Container parent, ASEBaseWizardDialog2 dialog)
   {
      SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
      dialog.setDialogSupport(dialogSupport);
      dialogSupport.setDialogController(dialog);
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(true);
      dialogSupport.setHelpButton(false);
      dialogSupport.setModal(true);
      return dialogSupport.render();
   }
   /**
    * Performs the same setup as showDialog step for step and returns render's result.
    */
   public static boolean myshowDialog(Container parent, ASEBaseWizardDialog2 dialog)
   {
      SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
      dialog.setDialogSupport(dialogSupport);
      dialogSupport.setDialogController(dialog);
      dialogSupport.setResizable(true);
      dialogSupport.setStandardButtons(true);
      dialogSupport.setHelpButton(false);
      dialogSupport.setModal(true);
      return dialogSupport.render();
   }

   /**
    * Used when the wizard starts from a connection. The subscription's server and database are
    * taken from that connection's SO at once, so the middle page only needs to ask for a
    * publication.
    */
   public SubscriptionWizard(SubscriptionSO bo, SCContainer2 parentContainer,
                             ConnectionBO parentBO)
   {
      super(bo, parentContainer);
      _connBO = parentBO;
      _pubBO = null;
      _parentContainer = parentContainer;
      _subSO = bo;
      _subSO.setServer(((ConnectionSO)_connBO.getSO()).getServer());
      _subSO.setDatabase(((ConnectionSO)_connBO.getSO()).getDatabase());
   }

   /**
    * Used when the wizard starts from a publication. Only the publication name is preset, from the
    * publication SO's display name; the middle page later supplies the server and database.
    */
   public SubscriptionWizard(SubscriptionSO bo, SCContainer2 parentContainer,
                             PublicationBO parentBO)
   {
      super(bo, parentContainer);
      _pubBO = parentBO;
      _connBO = null;
      _parentContainer = parentContainer;
      _subSO = bo;
      _subSO.setPublication(_pubBO.getSO().getDisplayName());
   }

   /**
    * Builds the page list for the parent type. Index 1 holds the connection-choice page under a
    * publication parent and the publication-choice page under a connection parent; every other
    * index holds the same page in both cases. setSummaryPageInfo casts indexes 0, 2 and 3, and
    * createRepArticles reads the article page from index 3, so these positions must stay fixed.
    */
   public SCPageController[] getPages()
   {
      SCPageController[] pages = new SCPageController[5];

      if(_connBO == null)
      {
         pages[0] = new SubWizBOPage1(this);
         pages[1] = new SubWizBOPage2(this);
         pages[2] = new SubWizBOPage4(this);
         pages[3] = new SubWizBOPage5(this);
         pages[4] = new SubWizSummaryPage(this);
      }
      else
      {
         pages[0] = new SubWizBOPage1(this);
         pages[1] = new SubWizBOPage3(this);
         pages[2] = new SubWizBOPage4(this);
         pages[3] = new SubWizBOPage5(this);
         pages[4] = new SubWizSummaryPage(this);
      }

      return pages;
   }

   public SubscriptionSO getMySO()
   {
      return(_subSO);
   }

   public ConnectionBO getParentBO()
   {
      return _connBO;
   }

   public SCContainer2 getFrame()
   {
      return(_parentContainer);
   }

   /**
    * Creates the subscription first, because each replicate article names it through
    * setSubscription, and then refreshes whichever parent opened the wizard. An exception from
    * create or from a refresh is shown and gives false. Errors inside createRepArticles are shown
    * and caught there, so they leave the result true.
    */
   public boolean deploy()
   {
      try
      {
         _subSO.create();
         createRepArticles();

         // refresh the parent object
         if(_connBO != null)
         {
            _connBO.refresh();
         }
         else if(_pubBO != null)
         {
            _pubBO.refresh();
         }

         return true;
      }
      catch(Exception e)
      {
         Support.showDetailsError(getConnection(), this.getClass(),
            getJDialog(), ASEMessageText.toString(e), e);
         return false;
      }
   }

   /**
    * Creates the replicate articles in one of two modes chosen on page 4. In all-articles mode,
    * every primary article of the publication gets a default replicate article, followed by one
    * subscription-wide materialize or validate. Otherwise only the rows checked on page 5 are
    * used, each with its own replicate owner, name, column list and where clause, and per-row
    * materialize or validate commands are batched.
    */
   private void createRepArticles()
   {
      try
      {
         if(getMySO().isAllArticles())
         {
            // In this mode the primary articles are read again from the database; page 5's tables
            // are not consulted.
            Enumeration articles =
               ArticleSO.getPrimaryArticles(getMySO().getConnection(),
               getMySO().getDDB(), getMySO().getPublication());

            while(articles.hasMoreElements())
            {
               ArticleSO article = (ArticleSO)articles.nextElement();

               // Each article has its own try, so one failed create is reported and the loop goes
               // on to the next article.
               try
               {
                  RepArticleSO repSO = new RepArticleSO(getMySO().getConnection(),
                     getMySO().getDDB());
                  repSO.setArticleType(article.getTypeString());
                  repSO.setPrimaryArticleOwner(article.getOwner());
                  repSO.setPrimaryArticle(article.getDisplayName());
                  repSO.setSubscription(getMySO().getDisplayName());
                  repSO.create();
               }
               catch(Exception e)
               {
                  Support.showDetailsError(getConnection(), this.getClass(),
                     getJDialog(), ASEMessageText.toString(e), e);
               }
            }

            // Materialize is tested first, so it wins if both flags were set; page 4 clears one
            // box whenever the other is checked.
            if(getMySO().isMaterializeAll())
            {
               getMySO().doMaterialize();
            }
            else if(getMySO().isValidateAll())
            {
               getMySO().doValidate();
            }
         }
         else
         {
            // Row data comes from the article page's ArticleTable, which holds the checkboxes and
            // the advanced-dialog settings for every primary article.
            ArticleTable articles =
               ((SubWizBOPage5)_pageControllers[3]).getArticleTable();
            Debug.wassert(articles != null, this, "Null article table");
            // Collects materialize and validate commands, so they are sent together only after
            // every selected replicate article has been created.
            Vector cmds = new Vector();

            for(int i = 0; i < articles.size(); i++)
            {
               try
               {
                  if(articles.isSelected(i))
                  {
                     RepArticleSO repSO = new RepArticleSO(getMySO().getConnection(),
                        getMySO().getDDB());
                     repSO.setArticleType(articles.getType(i));
                     repSO.setPrimaryArticleOwner(articles.getOwner(i));
                     repSO.setPrimaryArticle(articles.getName(i));
                     repSO.setSubscription(getMySO().getDisplayName());

                     // without a replicate name, the primary name is used
                     String replicateArticle = articles.getReplicateName(i);
                     // A null name is what an unedited row holds, since loadArticles stores null
                     // in the replicate-name column. In that case the replicate owner is never set
                     // on the SO.
                     if(replicateArticle == null || replicateArticle.length() == 0)
                     {
                        repSO.setRepArtName(articles.getName(i));
                     }
                     else
                     {
                        repSO.setOwner(articles.getReplicateOwner(i));
                        repSO.setRepArtName(articles.getReplicateName(i));
                     }

                     // getFields turns the checked columns into a compact ID list such as 1-3,5.
                     // For every checked table row, its field table was created by the article
                     // page's onWizardNext check.
                     repSO.setNewFields(articles.getFields(i));
                     repSO.setWhereClause(articles.getWhereClause(i));
                     repSO.create();

                     // Per row, materialize takes precedence over validate, the same order as in
                     // all-articles mode. A row with neither flag adds no command.
                     if(articles.isMaterialize(i))
                     {
                        String cmd = getMaterializeCmd(repSO.getDDB(),
                           getMySO().getDisplayName(), repSO.getOwner(),
                           repSO.getDisplayName());
                        cmds.addElement(cmd);
                     }
                     else if(articles.isValidate(i))
                     {
                        String cmd = getValidateCmd(repSO.getDDB(),
                           getMySO().getDisplayName(), repSO.getOwner(),
                           repSO.getDisplayName());
                        cmds.addElement(cmd);
                     }
                  }
               }
               catch(Exception e)
               {
                  Support.showDetailsError(getConnection(), this.getClass(),
                     getJDialog(), ASEMessageText.toString(e), e);
               }
            }

            // An empty batch is not submitted, so a run with no materialize or validate rows sends
            // nothing extra.
            if(cmds.size() > 0)
            {
               getMySO().submitCmds(cmds);
            }
         }
      }
      catch(Exception e)
      {
         Support.showDetailsError(getConnection(), this.getClass(),
            getJDialog(), ASEMessageText.toString(e), e);
      }
   }

   /**
    * Formats the VALIDATE_REP_ARTICLE SQL resource with the database, the subscription and the
    * owner-qualified article name. A null or empty owner leaves the name bare: owner dbo and
    * article t1 give dbo.t1, while an empty owner gives just t1.
    */
   private String getValidateCmd(String ddb, String subscription, String owner,
      String artName)
   {
      String validateCmd = null;

      String qualifier = "";
      if(owner != null && owner.length() > 0)
      {
         qualifier = owner + ".";
      }
      String qualifiedName = qualifier + artName;

      if(qualifiedName != null && qualifiedName.length() > 0)
      {
         String[] args = { ddb, subscription, qualifiedName };
         RLSQLResourceBundle sqlBundle = RLSQLResourceBundle.getSQLBundle("");
         validateCmd = sqlBundle.getString("VALIDATE_REP_ARTICLE", args);
         Debug.wassert(validateCmd != null && validateCmd.length() > 0, this,
            "Invalid SQL Resource");
      }

      return validateCmd;
   }

   /**
    * Builds the command the same way as getValidateCmd, but with the MATERIALIZE_REP_ARTICLE
    * resource. The three arguments are passed in the order database, subscription, qualified name.
    */
   protected String getMaterializeCmd(String ddb, String subscription,
      String owner, String artName)
   {
      String materializeCmd = null;

      String qualifier = "";
      if(owner != null && owner.length() > 0)
      {
         qualifier = owner + ".";
      }
      String qualifiedName = qualifier + artName;

      if(qualifiedName != null && qualifiedName.length() > 0)
      {
         String[] args = { ddb, subscription, qualifiedName };
         RLSQLResourceBundle sqlBundle = RLSQLResourceBundle.getSQLBundle("");
         materializeCmd = sqlBundle.getString("MATERIALIZE_REP_ARTICLE", args);
         Debug.wassert(materializeCmd != null && materializeCmd.length() > 0, this,
            "Invalid SQL Resource");
      }

      return materializeCmd;
   }

   /**
    * Drops the references to the parents, the subscription and the container before the base class
    * releases the rest, so getMySO and getParentBO return null afterwards.
    */
   public void releaseResources()
   {
      _connBO = null;
      _pubBO = null;
      _subSO = null;
      _parentContainer = null;

      super.releaseResources();
   }

   /**
    * Concatenates each page's summary text in page order. Index 1 is tested with instanceof
    * because, depending on the parent, it holds either the connection page or the publication
    * page. It only returns the text; the summary page's enableComponents passes it to
    * setSummaryInfo.
    */
   public String setSummaryPageInfo()
   {
      String summary = ((SubWizBOPage1)_pageControllers[0]).getSummaryInfo();
      if(_pageControllers[1] instanceof SubWizBOPage2)
      {
         summary += ((SubWizBOPage2)_pageControllers[1]).getSummaryInfo();
      }
      else if(_pageControllers[1] instanceof SubWizBOPage3)
      {
         summary += ((SubWizBOPage3)_pageControllers[1]).getSummaryInfo();
      }
      summary += ((SubWizBOPage4)_pageControllers[2]).getSummaryInfo();
      summary += ((SubWizBOPage5)_pageControllers[3]).getSummaryInfo();
      return summary;
   }

   /**
    * First page: asks for the subscription name and keeps Next enabled only while the name field
    * is non-empty.
    */
   class SubWizBOPage1 extends ASEBaseWizardPage2
                       implements DocumentListener
   {
      private SubWizGOPage1 _panel; // convenience reference

      public SubWizBOPage1(SubscriptionWizard parentWizard)
      {
         super(parentWizard, new SubWizGOPage1(),
            ASEUtils.getString("MSG_ADD_SUB_WIZ_TITLE"));
         _panel = (SubWizGOPage1)getJPanel();
      }

      public void init()
      {
         // Listening to the field's document means every insert, removal or attribute change
         // re-checks the Next button, so typing or clearing the name updates it at once.
         _panel.textfName.getDocument().addDocumentListener(this);
      }

      public void enableComponents()
      {
         SetWizardButtons();
      }

      public void changedUpdate(DocumentEvent e)
      {
         SetWizardButtons();
      }

      public void insertUpdate(DocumentEvent e)
      {
         SetWizardButtons();
      }

      public void removeUpdate(DocumentEvent e)
      {
         SetWizardButtons();
      }

      /**
       * The typed name is stored in the subscription only on Next, so edits made after coming back
       * to this page take effect when Next is pressed again.
       */
      public int onWizardNext()
      {
         getMySO().setSubName(_panel.textfName.getText());
         return super.onWizardNext();
      }

      public String getSummaryInfo()
      {
         String string = ASEUtils.getString("SUM_SUB_NAME");
         ASEMessageText msg = new ASEMessageText(string,
            _panel.textfName.getText());
         return msg.toString();
      }

      private void SetWizardButtons()
      {
         enableNextButton(_panel.textfName.getText() != null &&
            _panel.textfName.getText().length() > 0);
      }

      /**
       * The document listener is removed while _panel still refers to the panel, before the panel
       * is released and the reference cleared.
       */
      public void releaseResources()
      {
         _panel.textfName.getDocument().removeDocumentListener(this);

         _panel.releaseResources();
         _panel = null;

         super.releaseResources();
      }
   }

   /**
    * Middle page used under a publication parent. It shows the preset publication and lists
    * replicate connections to choose from; the chosen text, written as server.database, is split
    * into the subscription's server and database on Next.
    */
   class SubWizBOPage2 extends ASEBaseWizardPage2
   {
      private SubWizGOPage2 _panel; // convenience reference

      public SubWizBOPage2(SubscriptionWizard parentWizard)
      {
         super(parentWizard, new SubWizGOPage2(),
            ASEUtils.getString("MSG_ADD_SUB_WIZ_CONN"));
         _panel = (SubWizGOPage2)getJPanel();
      }

      public void init()
      {
         // The publication was set by the publication-parent constructor, so here it is only shown
         // as text.
         _panel.Publication.setText(_subSO.getPublication());
         _panel.comboConnection.setRenderer(new MyCellRenderer());
         loadConnections();
      }

      public void enableComponents()
      {
         SetWizardButtons();
      }

      public int onWizardNext()
      {
         getMySO().setServer(getServer());
         getMySO().setDatabase(getDatabase());
         return super.onWizardNext();
      }

      public String getSummaryInfo()
      {
         String string = ASEUtils.getString("SUM_SUB_CONN");
         ASEMessageText connMsg = new ASEMessageText(string,
            getSelectedConnection());

         string = ASEUtils.getString("SUM_SUB_PUB");
         ASEMessageText pubMsg = new ASEMessageText(string,
            _panel.Publication.getText());

         return connMsg.toString() + pubMsg.toString();
      }

      /**
       * Next needs both the wizard's connection and a selected combo item with non-empty text.
       * getSelectedConnection returns an empty string when nothing is selected, so the length test
       * needs no null test.
       */
      private void SetWizardButtons()
      {
         enableNextButton(getConnection() != null &&
            getSelectedConnection().length() > 0);
      }

      /**
       * Fills the combo with one JLabel per replicate connection found for the subscription's
       * replication SO, each carrying the same small connection icon; the MyCellRenderer set in
       * init draws these labels. A SQLException is shown in an error dialog, and any items added
       * before it stay in the combo.
       */
      private void loadConnections()
      {
         Enumeration connSOs = null;
         try
         {
            ReplicationSO replicationSO = getMySO().getConnectionSO().getReplicationSO();
            connSOs = ConnectionSO.getReplicateConnections(getMySO().getConnection(),
                            getMySO().getDDB(), replicationSO);

            // Earlier items are cleared first, so a repeated call lists each connection once.
            if(_panel.comboConnection.getItemCount() > 0)
            {
               _panel.comboConnection.removeAllItems();
            }

            ImageIcon icon = new ImageIcon(RLImages.getRConnUpSmallImage());
            while(connSOs.hasMoreElements())
            {
               String name = ((ConnectionSO)connSOs.nextElement()).getDisplayName();
               JLabel connItem = new JLabel(name, icon, SwingConstants.CENTER);
               _panel.comboConnection.addItem(connItem);

            }
         }
         catch(SQLException e)
         {
            Support.showDetailsError(getConnection(), this.getClass(),
                                     getJDialog(), ASEMessageText.toString(e), e);
         }
      }

      private String getSelectedConnection()
      {
         String connection = "";

         JLabel connItem = (JLabel)_panel.comboConnection.getSelectedItem();
         if(connItem != null)
         {
            connection = connItem.getText();
         }

         return connection;
      }

      /**
       * Takes the text before the first dot: a selection of SRVA.db1 gives SRVA.
       */
      private String getServer()
      {
         String connection = getSelectedConnection();
         Debug.wassert(connection != null && connection.length() > 0, this,
            "Null or empty connection");
         return connection.substring(0, connection.indexOf("."));
      }

      /**
       * Takes everything after the first dot: SRVA.db1 gives db1, and SRVA.db1.x gives db1.x.
       */
      private String getDatabase()
      {
         String connection = getSelectedConnection();
         Debug.wassert(connection != null && connection.length() > 0, this,
            "Null or empty connection");
         return connection.substring(connection.indexOf(".") + 1);
      }

      public void releaseResources()
      {
         _panel.releaseResources();
         _panel = null;

         super.releaseResources();
      }
   }

   /**
    * Middle page used under a connection parent. It shows that connection as text and lets the
    * user pick one of the publications found for the subscription's connection and DDB.
    */
   class SubWizBOPage3 extends ASEBaseWizardPage2
   {
      private SubWizGOPage3 _panel; // convenience reference

      public SubWizBOPage3(SubscriptionWizard parentWizard)
      {
         super(parentWizard, new SubWizGOPage3(),
            ASEUtils.getString("MSG_ADD_SUB_WIZ_PUB"));
         _panel = (SubWizGOPage3)getJPanel();
      }

      public void init()
      {
         _panel.comboPublication.setRenderer(new MyCellRenderer());
         loadPublications();
         // The label comes from _connBO, which is non-null here because getPages adds this page
         // only when _connBO is set.
         _panel.Connection.setText(_connBO.getConnSO().getDisplayName());
      }

      public void enableComponents()
      {
         SetWizardButtons();
      }

      public int onWizardNext()
      {
         getMySO().setPublication(getPublication());
         return super.onWizardNext();
      }

      public String getSummaryInfo()
      {
         String string = ASEUtils.getString("SUM_SUB_CONN");
         ASEMessageText connMsg = new ASEMessageText(string,
            _panel.Connection.getText());

         string = ASEUtils.getString("SUM_SUB_PUB");
         ASEMessageText pubMsg = new ASEMessageText(string,
            getPublication());

         return connMsg.toString() + pubMsg.toString();
      }

      /**
       * getPublication returns null when the combo has no selection, so the null test must come
       * before the length test.
       */
      private void SetWizardButtons()
      {
         enableNextButton(getPublication() != null &&
            getPublication().length() > 0);
      }

      /**
       * Lists each publication with the shared publication icon, clearing previous items first so
       * repeated calls add no duplicates. A SQLException is shown in an error dialog.
       */
      private void loadPublications()
      {
         Enumeration pubSOs = null;
         try
         {
            if(_connBO != null)
            {
               pubSOs = PublicationSO.getPublications(getMySO().getConnection(),
                  getMySO().getDDB());
            }
            else
            {
               pubSOs = PublicationSO.getPublications(getMySO().getConnection(),
                  getMySO().getDDB());
            }

            if(_panel.comboPublication.getItemCount() > 0)
            {
               _panel.comboPublication.removeAllItems();
            }

            while(pubSOs.hasMoreElements())
            {
               String name = ((PublicationSO)pubSOs.nextElement()).getDisplayName();
               JLabel pubItem = new JLabel(name, PublicationBO.PUBLICATION_ICON,
                  SwingConstants.CENTER);
               _panel.comboPublication.addItem(pubItem);
            }
         }
         catch(SQLException e)
         {
            Support.showDetailsError(getConnection(), this.getClass(),
                                     getJDialog(), ASEMessageText.toString(e), e);
         }
      }

      private String getPublication()
      {
         String publication = null;

         JLabel pubItem = (JLabel)_panel.comboPublication.getSelectedItem();
         if(pubItem != null)
         {
            publication = pubItem.getText();
         }

         return publication;
      }

      public void releaseResources()
      {
         _panel.releaseResources();
         _panel = null;

         super.releaseResources();
      }
   }

   /**
    * Chooses between subscribing to all articles and picking articles one by one. With all
    * articles, it also offers materialize or validate for the whole subscription.
    */
   class SubWizBOPage4 extends ASEBaseWizardPage2
                       implements ActionListener
   {
      private SubWizGOPage4 _panel; // convenience reference

      public SubWizBOPage4(SubscriptionWizard parentWizard)
      {
         super(parentWizard, new SubWizGOPage4(),
            ASEUtils.getString("MSG_ADD_SUB_WIZ_SUBSCRIBE"));
         _panel = (SubWizGOPage4)getJPanel();
      }

      public void init()
      {
         _panel.radiobAll.addActionListener(this);
         _panel.radiobSelected.addActionListener(this);
         _panel.checkbMaterialize.addActionListener(this);
         _panel.checkbValidate.addActionListener(this);
      }

      public void enableComponents()
      {
         SetWizardButtons();
      }

      /**
       * The materialize and validate boxes are enabled only for the all-articles choice. Checking
       * either one clears the other, so at most one of them is set when Next stores them.
       */
      public void actionPerformed(ActionEvent e)
      {
         if(e.getSource() == _panel.radiobAll)
         {
            _panel.checkbMaterialize.setEnabled(true);
            _panel.checkbValidate.setEnabled(true);
         }
         else if(e.getSource() == _panel.radiobSelected)
         {
            _panel.checkbMaterialize.setEnabled(false);
            _panel.checkbValidate.setEnabled(false);
         }
         else if(e.getSource() == _panel.checkbMaterialize)
         {
            if(_panel.checkbMaterialize.isSelected())
            {
               _panel.checkbValidate.setSelected(false);
            }
         }
         else if(e.getSource() == _panel.checkbValidate)
         {
            if(_panel.checkbValidate.isSelected())
            {
               _panel.checkbMaterialize.setSelected(false);
            }
         }

         SetWizardButtons();
      }

      /**
       * Copies the choice into the subscription. In select mode both subscription-wide flags are
       * forced false, so only per-article settings from page 5 can ask for materialize or
       * validate. isAllArticles then decides both whether page 5's showPage returns true and which
       * branch createRepArticles takes.
       */
      public int onWizardNext()
      {
         if(_panel.radiobAll.isSelected())
         {
            getMySO().setAllArticles(true);
            getMySO().setMaterializeAll(_panel.checkbMaterialize.isSelected());
            getMySO().setValidateAll(_panel.checkbValidate.isSelected());
            setSummaryPageInfo();
         }
         else
         {
            getMySO().setAllArticles(false);
            getMySO().setMaterializeAll(false);
            getMySO().setValidateAll(false);
         }
         return super.onWizardNext();
      }

      /**
       * Returns empty text in select mode; the article page then lists the chosen articles
       * instead.
       */
      public String getSummaryInfo()
      {
         String summaryInfo = "";

         if(_panel.radiobAll.isSelected())
         {
            summaryInfo = ASEUtils.getString("SUM_SUB_SELECT_ALL");

            if(_panel.checkbMaterialize.isSelected())
            {
               summaryInfo += ASEUtils.getString("SUM_SUB_MATERIALIZE");
            }
            else if(_panel.checkbValidate.isSelected())
            {
               summaryInfo += ASEUtils.getString("SUM_SUB_VALIDATE");
            }
         }

         return summaryInfo;
      }

      private void SetWizardButtons()
      {
         enableNextButton(true);
      }

      /**
       * Listeners are detached from the same four controls that init registered, before the panel
       * is released.
       */
      public void releaseResources()
      {
         _panel.radiobAll.removeActionListener(this);
         _panel.radiobSelected.removeActionListener(this);
         _panel.checkbMaterialize.removeActionListener(this);
         _panel.checkbValidate.removeActionListener(this);

         _panel.releaseResources();
         _panel = null;

         super.releaseResources();
      }
   }

   /**
    * Per-article selection page. The upper table lists the publication's primary articles with a
    * checkbox column. Highlighting a row loads that article's field list into the lower table,
    * where columns are checked one by one. Checkbox state is read and written through ArticleTable
    * and ArtFieldTable, and the handlers fire cell updates or repaint afterwards.
    */
   class SubWizBOPage5 extends ASEBaseWizardPage2
                       implements ActionListener, ListSelectionListener
   {
      private SubWizGOPage5 _panel;
      private JTable _jtArticles;
      private JLabelTableModel _jArticleModel;
      /**
       * Stays null until the page is first shown; showPage uses this to build both tables only
       * once.
       */
      private ArticleTable _articleTable = null;
      private JTable _jtFields;
      private JLabelTableModel _jFieldModel;
      /**
       * Holds the field list of the article row last highlighted; loadFields replaces it each time
       * another row is highlighted.
       */
      private ArtFieldTable _fieldTable = null;

      public SubWizBOPage5(SubscriptionWizard parentWizard)
      {
         super(parentWizard, new SubWizGOPage5(),
            ASEUtils.getString("MSG_ADD_SUB_WIZ_SELECT"));
         _panel = (SubWizGOPage5)getJPanel();
      }

      public void init()
      {
         _panel.cbClearAll.addActionListener(this);
         _panel.cbSelectAll.addActionListener(this);
         _panel.cbAdvanced.addActionListener(this);
      }

      /**
       * Returns false when page 4 chose all articles. Otherwise it builds the article and field
       * tables on the first showing only, so checkbox and advanced settings survive going back and
       * forward.
       */
      public boolean showPage()
      {
         if(getMySO().isAllArticles())
         {
            return false;
         }
         else
         {
            if(_articleTable == null)
            {
               InitArticleTable();
               InitFieldTable();
            }

            SetWizardButtons();
            return true;
         }
      }

      /**
       * Select All and Clear All act on the field list of the highlighted article, then
       * checkItemSelection sets that article's checkbox to match. Advanced edits the highlighted
       * row's replicate owner and name, where clause, and materialize or validate flags in a modal
       * dialog.
       */
      public void actionPerformed(ActionEvent e)
      {
         if(e.getSource() == _panel.cbClearAll ||
            e.getSource() == _panel.cbSelectAll)
         {
            setAllFields(e.getSource() == _panel.cbSelectAll);
            checkItemSelection();
            SetWizardButtons();
         }

         if(e.getSource() == _panel.cbAdvanced)
         {
            int itemRow = _jtArticles.getSelectedRow();
            if(itemRow >= 0)
            {
               SCDialogSupport dialogSupport =
                  Support.createDialogSupport(Support.getViewerFrame());

               SubAdvancedDialog dialog =
                  new SubAdvancedDialog(getMySO(), getFrame());

               // The dialog starts from the row's current values, so opening it again shows the
               // earlier edits.
               dialog.init(_articleTable.isTable(itemRow),
                           _articleTable.getOwner(itemRow),
                           _articleTable.getName(itemRow),
                           _articleTable.getReplicateOwner(itemRow),
                           _articleTable.getReplicateName(itemRow),
                           _articleTable.getWhereClause(itemRow),
                           _articleTable.isMaterialize(itemRow),
                           _articleTable.isValidate(itemRow));

               dialog.setDialogSupport(dialogSupport);
               dialogSupport.setDialogController(dialog);
               dialogSupport.setTitle(ASEUtils.getString("DISP_ADV_SUB_PROP") +
                  " [ " + getMySO().getDisplayName() + " ]");
               dialogSupport.setResizable(true);
               dialogSupport.setModal(true);
               dialogSupport.setStandardButtons(true);
               dialogSupport.setHelpButton(false);
               dialogSupport.render();
               // Dialog values are copied into the row only when isOK reports true; otherwise the
               // row is left as it was.
               if(dialog.isOK())
               {
                  _articleTable.setReplicateOwner(itemRow, dialog.getRemoteOwner());
                  _articleTable.setReplicateName(itemRow, dialog.getRemoteName());
                  _articleTable.setWhereClause(itemRow, dialog.getWhereClause());
                  _articleTable.setMaterialize(itemRow, dialog.isMaterialize());
                  _articleTable.setValidate(itemRow, dialog.isValidate());
               }
            }
         }
      }

      /**
       * Waits for the final event of a selection change, then loads the newly highlighted
       * article's fields. A cleared selection (row -1) leaves the old field list in place.
       */
      public void valueChanged(ListSelectionEvent e)
      {
         if(!e.getValueIsAdjusting())
         {
            int tableRow = _jtArticles.getSelectedRow();
            if(tableRow >= 0)
            {
               loadFields(tableRow);
            }
         }
      }

      /**
       * Returns -1, after an error dialog naming the owner and name, for the first checked table
       * row that has no checked field; procedure rows are not checked. getFieldTable creates a
       * row's field list if none exists yet, and such a list starts with nothing checked. When
       * every row passes, a warning is shown before the base class's result is returned.
       */
      public int onWizardNext()
      {
         // ensure that all selected tables have at least one field selected
         try
         {
            for(int i=0; i<_articleTable.size(); i++)
            {
               if(_articleTable.isSelected(i) && _articleTable.isTable(i))
               {
                  boolean fieldSelected = false;

                  ArtFieldTable fields = _articleTable.getFieldTable(i);
                  if(fields != null)
                  {
                     fieldSelected = fields.anyFieldsSelected();
                  }

                  if(!fieldSelected)
                  {
                     String template = ASEUtils.getString("ERR_NO_FIELDS_SELECT");
                     ASEMessageText msg = new ASEMessageText(template,
                        _articleTable.getOwner(i), _articleTable.getName(i));

                     Support.showError(getConnection(), this.getClass(),
                                       getJDialog(), msg.toString());
                     return -1;
                  }
               }
            }
         }
         catch(Exception e)
         {
            Support.showDetailsError(getConnection(), this.getClass(),
                                     getJDialog(), ASEMessageText.toString(e), e);
            return -1;
         }

         Support.showWarning(getConnection(), this.getClass(), getJDialog(),
            ASEUtils.getString("WARN_REP_ARTICLE_TABLE"));

         return super.onWizardNext();
      }

      /**
       * Adds one tab-indented line per checked article, naming its replicate target. With no
       * replicate name the primary name is used; otherwise the replicate name is used, prefixed by
       * the replicate owner and a dot when one is set, so owner ro and name rt give ro.rt.
       */
      public String getSummaryInfo()
      {
         String summaryInfo = "";

         if(!getMySO().isAllArticles())
         {
            for(int i = 0; i < _articleTable.size(); i++)
            {
               if(_articleTable.isSelected(i))
               {
                  String replicateArticle = _articleTable.getReplicateName(i);
                  if(replicateArticle == null || replicateArticle.length() == 0)
                  {
                     summaryInfo += "\t" + _articleTable.getName(i) + "\n";
                  }
                  else
                  {
                     String replicateOwner = _articleTable.getReplicateOwner(i);
                     if(replicateOwner == null || replicateOwner.length() == 0)
                     {
                        summaryInfo += "\t" + replicateArticle + "\n";
                     }
                     else
                     {
                        summaryInfo += "\t" + replicateOwner + "." + replicateArticle + "\n";
                     }
                  }
               }
            }
         }

         return summaryInfo;
      }

      private void SetWizardButtons()
      {
         enableNextButton(true);
      }

      public ArticleTable getArticleTable()
      {
         return(_articleTable);
      }

      /**
       * Loads the article rows and wraps them in a single-selection table. The model gets the
       * ArticleTable's row vectors, or an empty Vector if loading failed, so the page still shows.
       * Setup runs in finally, so the renderer, widths and listeners are attached even after a
       * load error.
       */
      private void InitArticleTable()
      {
         // add column headers
         Vector headers = new Vector();
         // The blank header sits over the checkbox column, which is row index 0.
         headers.addElement(" ");
         headers.addElement(ASEUtils.getString("DISP_ITEM_HDR"));
         headers.addElement(ASEUtils.getString("DISP_OWNER_HDR"));

         try
         {
            _articleTable = new ArticleTable();  // create and load article table
         }
         catch(SQLException e)
         {
            Support.showDetailsError(getConnection(), this.getClass(),
                                     getJDialog(), ASEMessageText.toString(e), e);
         }
         finally
         {
            _jArticleModel = new JLabelTableModel(headers,
               _articleTable != null ? _articleTable.getTable() : new Vector());
            _jtArticles = new ASETable(_jArticleModel);      // create a table
            _panel.scrollpArticles.getViewport().setView(_jtArticles);

            _jtArticles.setBackground(SystemColor.window);
            _jtArticles.setForeground(SystemColor.windowText);
            _jtArticles.getTableHeader().setReorderingAllowed(false);
            _jtArticles.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // MyCellRenderer is registered for JLabel-class cells; the name column holds JLabels
            // carrying the table or procedure icon.
            _jtArticles.setDefaultRenderer(new JLabel().getClass(),
               new MyCellRenderer());

            // set the table column widths
            TableColumnModel jTableColumnModel = _jtArticles.getColumnModel();
            Rectangle rectScrollPane = new Rectangle();
            _panel.scrollpArticles.getBounds(rectScrollPane);

            // Column widths are 10%, 55% and 35% of the scroll pane's current width: at 400 pixels
            // that is 40, 220 and 140.
            int columnWidth = (int)(rectScrollPane.width * 0.10);
            jTableColumnModel.getColumn(0).setWidth(columnWidth);     // Check Box
            jTableColumnModel.getColumn(0).setPreferredWidth(columnWidth);

            columnWidth = (int)(rectScrollPane.width * 0.55);
            jTableColumnModel.getColumn(1).setWidth(columnWidth);     // Name
            jTableColumnModel.getColumn(1).setPreferredWidth(columnWidth);

            columnWidth = (int)(rectScrollPane.width * 0.35);
            jTableColumnModel.getColumn(2).setWidth(columnWidth);     // Owner
            jTableColumnModel.getColumn(2).setPreferredWidth(columnWidth);

            addArticleTableKeyboardActions();
            addArticleTableMouseActions();
            // The selection listener is added last, once the table exists, so highlighting a row
            // drives loadFields.
            _jtArticles.getSelectionModel().addListSelectionListener(this);
         }
      }

      private void addArticleTableKeyboardActions()
      {
         // add a keyboard listener so that pressing <enter> or <space>
         // toggles the selection state
         ActionListener actionSelect =
            new ActionListener()
            {
               // Toggles the highlighted article's checkbox and sets every field of the loaded
               // list to the new state. Checking an article therefore checks all its fields, and
               // unchecking it clears them.
               public void actionPerformed(ActionEvent e)
               {
                  int nSelectedRow = _jtArticles.getSelectedRow();
                  if(nSelectedRow >= 0)
                  {
                     _articleTable.setSelection(!_articleTable.isSelected(nSelectedRow), nSelectedRow);
                     _jArticleModel.fireTableCellUpdated(nSelectedRow, 0);
                     setAllFields(_articleTable.isSelected(nSelectedRow));
                     SetWizardButtons();  // check state of buttons
                  }
               }
            };
         // WHEN_FOCUSED makes Enter and Space act only while the article table has focus.
         _jtArticles.registerKeyboardAction(actionSelect, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                                            JComponent.WHEN_FOCUSED);
         _jtArticles.registerKeyboardAction(actionSelect, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                                            JComponent.WHEN_FOCUSED);
      }

      private void addArticleTableMouseActions()
      {
         // add a mouse listener so that clicking on the box column
         // toggles the selection state
         MouseAdapter mouseSelect =
            new MouseAdapter()
            {
               // Only a release over column 0, the checkbox, toggles the row under the pointer,
               // with the same field cascade as the keyboard action.
               public void mouseReleased(MouseEvent e)
               {
                  int nColIndex = _jtArticles.columnAtPoint(e.getPoint());
                  int nRowIndex = _jtArticles.rowAtPoint(e.getPoint());
                  if(nColIndex == 0)
                  {
                     _articleTable.setSelection(!_articleTable.isSelected(nRowIndex), nRowIndex);
                     _jArticleModel.fireTableCellUpdated(nRowIndex, 0);
                     setAllFields(_articleTable.isSelected(nRowIndex));
                     SetWizardButtons();  // check state of buttons
                  }
               }
            };
         _jtArticles.addMouseListener(mouseSelect);
      }

      /**
       * Derives the highlighted article's checkbox from its fields. Any checked field checks it.
       * No checked field unchecks a table row but leaves a procedure row as it was, in line with
       * onWizardNext, which requires fields only for tables.
       */
      private void checkItemSelection()
      {
         int articleRow = _jtArticles.getSelectedRow();
         if(articleRow >= 0)
         {
            if(_fieldTable.anyFieldsSelected())
            {
               _articleTable.setSelection(true, articleRow);
            }
            else if(_articleTable.isTable(articleRow))
            {
               _articleTable.setSelection(false, articleRow);
            }
            _jArticleModel.fireTableCellUpdated(articleRow, 0);
         }
      }

      /**
       * Creates the field table empty, with checkbox, field and datatype headers; loadFields fills
       * it when an article is highlighted. Multiple-interval selection lets the keyboard action
       * toggle several fields at once.
       */
      private void InitFieldTable()
      {
         // add column headers
         Vector headers = new Vector();
         headers.addElement(" ");
         headers.addElement(ASEUtils.getString("DISP_FIELD_HDR"));
         headers.addElement(ASEUtils.getString("DISP_DATATYPE_HDR"));

         // empty field data until an article is selected
         Vector tableData = new Vector();

         _jFieldModel = new JLabelTableModel(headers, tableData);
         _jtFields = new ASETable(_jFieldModel);      // create a table
         _panel.scrollpFields.getViewport().setView(_jtFields);

         _jtFields.setBackground(SystemColor.window);
         _jtFields.setForeground(SystemColor.windowText);
         _jtFields.getTableHeader().setReorderingAllowed(false);
         _jtFields.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

         // set the table column widths
         TableColumnModel jTableColumnModel = _jtFields.getColumnModel();
         Rectangle rectScrollPane = new Rectangle();
         _panel.scrollpFields.getBounds(rectScrollPane);

         // Widths are 10%, 45% and 45%, because the datatype column reuses the name width: at 400
         // pixels the columns get 40, 180 and 180.
         int columnWidth = (int)(rectScrollPane.width * 0.10);
         jTableColumnModel.getColumn(0).setWidth(columnWidth);     // Check Box
         jTableColumnModel.getColumn(0).setPreferredWidth(columnWidth);

         columnWidth = (int)(rectScrollPane.width * 0.45);
         jTableColumnModel.getColumn(1).setWidth(columnWidth);     // Name
         jTableColumnModel.getColumn(1).setPreferredWidth(columnWidth);

         jTableColumnModel.getColumn(2).setWidth(columnWidth);     // Datatype
         jTableColumnModel.getColumn(2).setPreferredWidth(columnWidth);

         addFieldTableKeyboardActions();
         addFieldTableMouseActions();
      }

      private void addFieldTableKeyboardActions()
      {
         // add a keyboard listener so that pressing <enter> or <space>
         // toggles the selection state
         ActionListener actionSelect =
            new ActionListener()
            {
               // Inverts each highlighted field separately: if field 2 is checked, field 3 is
               // unchecked and both are highlighted, Space leaves 2 unchecked and 3 checked. The
               // article checkbox is then synced again.
               public void actionPerformed(ActionEvent e)
               {
                  int[] pnSelectedRows = _jtFields.getSelectedRows();

                  for(int i=0; i<pnSelectedRows.length; i++)
                  {
                     _fieldTable.setSelection(!_fieldTable.isSelected(pnSelectedRows[i]), pnSelectedRows[i]);
                     _jFieldModel.fireTableCellUpdated(pnSelectedRows[i], 0);
                  }
                  checkItemSelection();
                  SetWizardButtons();  // check state of buttons
               }
            };
         _jtFields.registerKeyboardAction(actionSelect, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                                          JComponent.WHEN_FOCUSED);
         _jtFields.registerKeyboardAction(actionSelect, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0),
                                          JComponent.WHEN_FOCUSED);
      }

      private void addFieldTableMouseActions()
      {
         // add a mouse listener so that clicking on the box column
         // toggles the selection state
         MouseAdapter mouseSelect =
            new MouseAdapter()
            {
               public void mouseReleased(MouseEvent e)
               {
                  int nColIndex = _jtFields.columnAtPoint(e.getPoint());
                  int nRowIndex = _jtFields.rowAtPoint(e.getPoint());
                  if(nColIndex == 0)
                  {
                     // With Shift, Ctrl, Meta or Alt held, the click only changes which rows are
                     // highlighted and toggles nothing; the article checkbox is still synced
                     // again.
                     if(!e.isShiftDown() && !e.isControlDown() && !e.isMetaDown() && !e.isAltDown())
                     {
                        _fieldTable.setSelection(!_fieldTable.isSelected(nRowIndex), nRowIndex);
                        _jFieldModel.fireTableCellUpdated(nRowIndex, 0);
                     }
                     checkItemSelection();
                     SetWizardButtons();  // check state of buttons
                  }
               }
            };
         _jtFields.addMouseListener(mouseSelect);
      }

      /**
       * Points _fieldTable at the row's field list, creating it from the database on first use,
       * and gives its row vectors to the field model. updateUI makes the table redraw with the new
       * rows.
       */
      private void loadFields(int articleRow)
      {
         Debug.wassert(articleRow >= 0, this, "Invalid article table row number");

         _fieldTable = _articleTable.getFieldTable(articleRow);
         _jFieldModel.setData(_fieldTable.getTable());
         _jtFields.updateUI();
      }

      /**
       * Sets each field of the loaded list to one state. The loop bound is the model's row count,
       * and the model holds the rows that loadFields took from _fieldTable.
       */
      private void setAllFields(boolean selected)
      {
         for(int i=0; i<_jFieldModel.getRowCount(); i++)
         {
            _fieldTable.setSelection(selected, i);
         }
         _jtFields.repaint();
      }

      /**
       * Nulls the table references, then removes the button listeners and releases the panel.
       */
      public void releaseResources()
      {
         _jtArticles = null;
         _jArticleModel = null;
         _articleTable = null;

         _jtFields = null;
         _jFieldModel = null;
         _fieldTable = null;

         _panel.cbClearAll.removeActionListener(this);
         _panel.cbSelectAll.removeActionListener(this);
         _panel.cbAdvanced.removeActionListener(this);

         _panel.releaseResources();
         _panel = null;

         super.releaseResources();
      }
   }

   class SubWizSummaryPage extends SummaryWizBOPage
   {
      public SubWizSummaryPage(SubscriptionWizard parentWizard)
      {
         super(parentWizard, ASEImages.getDatabaseWizardImage());
      }

      /**
       * Rebuilds the summary every time the page is enabled, so changes made after going back
       * appear.
       */
      public void enableComponents()
      {
         setSummaryInfo(SubscriptionWizard.this.setSummaryPageInfo());
      }
   }

   /**
    * Row store for the article page, with one Vector per primary article of the subscription's
    * publication, read and written through the column constants. Every accessor does nothing, or
    * returns its default, when _table is null, and throws ArrayIndexOutOfBoundsException for a bad
    * row.
    */
   class ArticleTable
   {
      // data members
      protected Vector _table;

      // static columns
      protected static final int SELECTION_COL = 0;
      /**
       * Row layout: 0 is the checked Boolean, 1 a JLabel with name and icon, 2 the owner, 3 the
       * type string, 4 the replicate owner, 5 the replicate name, 6 the where clause, 7 the
       * validate Boolean, 8 the materialize Boolean, and 9 an ArtFieldTable created on demand.
       */
      protected static final int NAME_COL = 1;
      protected static final int OWNER_COL = 2;
      protected static final int TYPE_COL = 3;
      protected static final int REMOTE_OWNER_COL = 4;
      protected static final int REMOTE_NAME_COL = 5;
      protected static final int WHERE_CLAUSE_COL = 6;
      protected static final int VALIDATE_COL = 7;
      protected static final int MATERIALIZE_COL = 8;
      protected static final int FIELDS_COL = 9;

      /**
       * Loading happens in the constructor, so a SQLException means no ArticleTable is created;
       * InitArticleTable then shows the error and builds an empty model.
       */
      public ArticleTable() throws SQLException
      {
         loadArticles();
      }

      public Vector getTable()
      {
         return(_table);
      }

      public int size()
      {
         int size = 0;
         if(_table != null)
         {
            size = _table.size();
         }
         return(size);
      }

      public void setSelection(boolean selection, int row)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 0, this,
               "Null or corrupt vector in article table");
            article.setElementAt(new Boolean(selection), SELECTION_COL);
         }
      }

      public boolean isSelected(int row)
         throws ArrayIndexOutOfBoundsException
      {
         boolean isSelected = false;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 0, this,
               "Null or corrupt vector in article table");
            // Column 0 always holds a Boolean, because loadArticles and setSelection only ever
            // store Booleans there.
            isSelected = ((Boolean)article.elementAt(SELECTION_COL)).booleanValue();
         }
         return(isSelected);
      }

      public String getName(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String name = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 1, this,
               "Null or corrupt vector in article table");
            // The name is read from the label's text, since column 1 holds a JLabel for display.
            name = ((JLabel)article.elementAt(NAME_COL)).getText();
         }
         return(name);
      }

      public String getOwner(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String owner = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 2, this,
               "Null or corrupt vector in article table");
            owner = (String)article.elementAt(OWNER_COL);
         }
         return(owner);
      }

      public String getType(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String type = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 3, this,
               "Null or corrupt vector in item table");
            type = (String)article.elementAt(TYPE_COL);
         }
         return(type);
      }

      /**
       * Compares the type string stored by loadArticles with "table"; isProcedure does the same
       * with "procedure".
       */
      public boolean isTable(int row)
         throws ArrayIndexOutOfBoundsException
      {
         return getType(row).equals("table");
      }

      public boolean isProcedure(int row)
         throws ArrayIndexOutOfBoundsException
      {
         return getType(row).equals("procedure");
      }

      /**
       * Returns the compact ID list of the row's checked fields. Column 9 must already hold an
       * ArtFieldTable, which getFieldTable creates.
       */
      public String getFields(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String fields = "";
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            fields = ((ArtFieldTable)article.elementAt(FIELDS_COL)).getFields();
         }
         return(fields);
      }

      /**
       * The empty-string default applies only when _table is null. An unedited row returns the
       * null stored by loadArticles, so callers test for both null and empty; the name and
       * where-clause getters behave the same way.
       */
      public String getReplicateOwner(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String owner = "";
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            owner = (String)article.elementAt(REMOTE_OWNER_COL);
         }
         return(owner);
      }

      public void setReplicateOwner(int row, String owner)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            article.setElementAt(owner, REMOTE_OWNER_COL);
         }
      }

      public String getReplicateName(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String name = "";
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            name = (String)article.elementAt(REMOTE_NAME_COL);
         }
         return(name);
      }

      public void setReplicateName(int row, String name)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            article.setElementAt(name, REMOTE_NAME_COL);
         }
      }

      public String getWhereClause(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String whereClause = "";
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            whereClause = (String)article.elementAt(WHERE_CLAUSE_COL);
         }
         return(whereClause);
      }

      public void setWhereClause(int row, String whereClause)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            article.setElementAt(whereClause, WHERE_CLAUSE_COL);
         }
      }

      public boolean isValidate(int row)
         throws ArrayIndexOutOfBoundsException
      {
         boolean isValidate = false;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            isValidate = ((Boolean)article.elementAt(VALIDATE_COL)).booleanValue();
         }
         return(isValidate);
      }

      public void setValidate(int row, boolean isValidate)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            article.setElementAt(new Boolean(isValidate), VALIDATE_COL);
         }
      }

      public boolean isMaterialize(int row)
         throws ArrayIndexOutOfBoundsException
      {
         boolean isMaterialize = false;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            isMaterialize = ((Boolean)article.elementAt(MATERIALIZE_COL)).booleanValue();
         }
         return(isMaterialize);
      }

      public void setMaterialize(int row, boolean isMaterialize)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            article.setElementAt(new Boolean(isMaterialize), MATERIALIZE_COL);
         }
      }

      /**
       * Creates the row's ArtFieldTable on first request, using the subscription's connection and
       * the row's owner and name. It is stored in column 9, so later calls and getFields reuse the
       * same list and its checkmarks.
       */
      public ArtFieldTable getFieldTable(int row)
         throws ArrayIndexOutOfBoundsException
      {
         ArtFieldTable fieldTable = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 9, this,
               "Null or corrupt vector in article table");
            fieldTable = (ArtFieldTable)article.elementAt(FIELDS_COL);
            if(fieldTable == null)
            {
               fieldTable = new ArtFieldTable(getMySO().getConnection(),
                  getMySO(), getOwner(row), getName(row));
               article.setElementAt(fieldTable, FIELDS_COL);
            }
         }
         return(fieldTable);
      }

      /**
       * Stops at the first checked row; an empty table gives false.
       */
      public boolean anyArticlesSelected()
      {
         boolean articles = false;
         for(int i=0; i<size() && !articles; i++)
         {
            articles = isSelected(i);
         }

         return articles;
      }

      /**
       * Builds one row per primary article in the publication: unchecked, with no replicate
       * settings and no field list yet. The vector is sized 10 to match the column constants. On
       * SQLException, _table is reset to an empty Vector and the exception is rethrown to the
       * constructor.
       */
      private void loadArticles() throws SQLException
      {
         try
         {
            _table = new Vector();
            Enumeration articles = ArticleSO.getPrimaryArticles(getMySO().getConnection(),
               getMySO().getDDB(), getMySO().getPublication());

            while(articles.hasMoreElements())
            {
               ArticleSO article = (ArticleSO)articles.nextElement();
               Vector articleData = new Vector(10);
               articleData.addElement(new Boolean(false));

               JLabel label = null;
               // Only the icon differs between tables and procedures; isTable relies instead on
               // the getArticleType string stored in column 3.
               if(article.isTable())
               {
                  label = new JLabel(article.getDisplayName(),
                     ArticleBO.PRIMARY_ARTICLE_TABLE_ICON, SwingConstants.CENTER);
               }
               else // procedure
               {
                  label = new JLabel(article.getDisplayName(),
                     ArticleBO.PRIMARY_ARTICLE_PROC_ICON, SwingConstants.CENTER);
               }
               articleData.addElement(label);
               articleData.addElement(article.getOwner());
               articleData.addElement(article.getArticleType());
               articleData.addElement(null);
               articleData.addElement(null);
               articleData.addElement(null);
               articleData.addElement(new Boolean(false));
               articleData.addElement(new Boolean(false));
               articleData.addElement(null);

               _table.addElement(articleData);
            }
         }
         catch(SQLException e)
         {
            _table = new Vector();
            throw e;
         }
      }
   }

   /**
    * Field list for one table article, loaded from the database when it is constructed. Each row
    * holds a checked Boolean, the field name, its datatype and a numeric field ID, and the IDs
    * feed getFields.
    */
   class ArtFieldTable
   {
      // data members
      protected Vector _table;

      // static columns
      protected static final int SELECTION_COL = 0;
      /**
       * Column 0 is added locally by loadFields; columns 1 to 3 are the values returned by
       * ArticleSO.getFields, shifted one place to the right.
       */
      protected static final int NAME_COL = 1;
      protected static final int DATATYPE_COL = 2;
      protected static final int ID_COL = 3;

      public ArtFieldTable(ASConnection connection, SubscriptionSO parent,
         String owner, String name)
      {
         Debug.wassert(connection != null, this, "Null connection parameter");
         Debug.wassert(parent != null, this, "Null SubscriptionSO parameter");
         loadFields(connection, parent, owner, name);
      }

      public Vector getTable()
      {
         return(_table);
      }

      public int size()
      {
         int size = 0;
         if(_table != null)
         {
            size = _table.size();
         }
         return(size);
      }

      public void setSelection(boolean selection, int row)
         throws ArrayIndexOutOfBoundsException
      {
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 0, this,
               "Null or corrupt vector in field table");
            article.setElementAt(new Boolean(selection), SELECTION_COL);
         }
      }

      public boolean isSelected(int row)
         throws ArrayIndexOutOfBoundsException
      {
         boolean isSelected = false;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 0, this,
               "Null or corrupt vector in field table");
            isSelected = ((Boolean)article.elementAt(SELECTION_COL)).booleanValue();
         }
         return(isSelected);
      }

      public String getName(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String name = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 1, this,
               "Null or corrupt vector in field table");
            name = (String)article.elementAt(NAME_COL);
         }
         return(name);
      }

      public String getDatatype(int row)
         throws ArrayIndexOutOfBoundsException
      {
         String datatype = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 2, this,
               "Null or corrupt vector in field table");
            datatype = (String)article.elementAt(DATATYPE_COL);
         }
         return(datatype);
      }

      public Integer getID(int row)
         throws ArrayIndexOutOfBoundsException
      {
         Integer id = null;
         if(_table != null)
         {
            Vector article = (Vector)_table.elementAt(row);
            Debug.wassert(article != null && article.size() > 3, this,
               "Null or corrupt vector in field table");
            id = (Integer)article.elementAt(ID_COL);
         }
         return(id);
      }

      /**
       * Stops at the first checked field. An empty list, such as one whose load failed, gives
       * false.
       */
      public boolean anyFieldsSelected()
      {
         boolean fields = false;
         for(int i=0; i<size() && !fields; i++)
         {
            fields = isSelected(i);
         }

         return fields;
      }

      /**
       * Encodes the IDs of the checked rows, in row order, as comma-separated runs, with a dash
       * joining consecutive IDs. The starting pair first -1 and last -2 means no run yet, and
       * neither output test matches it. Checked IDs 1,2,3,5,7,8 work out as follows: 5 closes 1-3,
       * 7 closes 5, and after the loop 7-8 is added, giving 1-3,5,7-8. No checked rows give an
       * empty string.
       */
      public String getFields()
      {
         String fields = "";
         int first = -1;
         int last = -2;

         for(int row=0; row<_table.size(); row++)
         {
            if(isSelected(row))
            {
               int nID = getID(row).intValue();
               // A run grows only when the ID is exactly one more than the last; any other ID,
               // including a lower one, starts a new run.
               if(nID == last + 1) // append to current chain
               {
                  last = nID;
               }
               else // start a new chain
               {
                  if(first == last)
                  {
                     fields += String.valueOf(first) + ",";
                  }
                  else if(first < last)
                  {
                     fields += String.valueOf(first) + "-" +
                               String.valueOf(last) + ",";
                  }
                  first = nID;
                  last = nID;
               }
            }
         }
         if(first == last)
         {
            fields += String.valueOf(first);
         }
         else if(first < last)
         {
            fields += String.valueOf(first) + "-" + String.valueOf(last);
         }

         return fields;
      }

      /**
       * Gets the field rows for the article within the subscription's DDB and publication, then
       * inserts an unchecked Boolean at index 0 of each row. A SQLException leaves an empty list,
       * so the article shows no fields and, if it is a checked table, fails the article page's
       * field check.
       */
      private void loadFields(ASConnection connection, SubscriptionSO parent,
         String owner, String name)
      {
         Debug.wassert(connection != null, this, "Null connection parameter");
         Debug.wassert(parent != null, this, "Null Subscription parameter");
         Debug.wassert(owner != null && owner.length() > 0, this,
            "Null or empty article owner parameter");
         Debug.wassert(name != null && name.length() > 0, this,
            "Null or empty article name parameter");
         try
         {
            _table = ArticleSO.getFields(connection, parent.getDDB(),
               parent.getPublication(), owner, name);

            for(int i=0; i<_table.size(); i++)
            {
               ((Vector)_table.elementAt(i)).insertElementAt(
                  new Boolean(false), SELECTION_COL);
            }
         }
         catch(SQLException e)
         {
            _table = new Vector();
         }
      }
   }
}
