package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.prop.SubscriptionProp;
import com.sybase.aseplugin.bo.wiz.RepArticleWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.RepArticleSO;
import com.sybase.aseplugin.so.SubscriptionSO;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.RLStatusMonitor;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Represents one replication subscription under a connection node. Its children are the
 * subscription's replicate articles, and its icon and reason column come from the SubscriptionSO
 * state. Resume and suspend collect one command string per selected subscription, confirm once,
 * and run them all through execute. execute keeps going past failures and throws the chained
 * exceptions at the end. After drop, resume and suspend, the parent ConnectionBO is refreshed so
 * the changed state shows, and the constructor registers the node with the replication status
 * monitor when one exists.
 */
public class SubscriptionBO extends ASEBaseContainer2
{
   /**
    * Column indexes used by getDisplayName: column 0 holds the name and column 1 the reason code.
    */
   final static int SUB_NAME     = 0;
   final static int SUB_REASON   = 1;

   private static final int CMD_RESUME      = 3001;
   private static final int CMD_SUSPEND     = 3002;
   private static final int NEW_REP_ARTICLE = 3003;

   public static final ImageIcon SUBSCRIPTION_UP_ICON   =
      new ImageIcon(RLImages.getSubscriptionUpSmallImage());
   public static final ImageIcon SUBSCRIPTION_DOWN_ICON =
      new ImageIcon(RLImages.getSubscriptionDownSmallImage());
   public static final ImageIcon NEW_SUBSCRIPTION_ICON  =
      new ImageIcon(RLImages.getNewSubscriptionImage());

   SubscriptionBO(ConnectionBO parent, SubscriptionSO sso)
   {
      super(sso.getLongName(), parent, sso);

      // The parent must be a ConnectionBO whose own parent is a ReplicationBO, or these casts
      // throw ClassCastException. When the monitor is null, the node is not registered.
      RLStatusMonitor rlsm =
      (( ReplicationBO )(( ConnectionBO ) getParent()).getParent()).getRLStatusMonitor();

      if ( rlsm != null )
      rlsm.register(this);
   }

   public int getEnabledViewerToolBarButtons(Enumeration e)
   {
      return 96;
   }

   public String getDDB()
   {
      return ((SubscriptionSO) getSO()).getDDB();
   }

   public ASEMenuItem[] getCreationMenuItems()
   {
      ASEMenuItem mi = new ASEMenuItem(NEW_REP_ARTICLE,
         ASEUtils.getString("MSG_ADD_REP_ARTICLE"),
         ASEUtils.getString("MSG_ADD_REP_ARTICLE"),
         Support.getMnemonic("CREA_MNEM"),
         RepArticleBO.REPLICATE_ARTICLE_TABLE_ICON);

      return new ASEMenuItem[] { mi };
   }

   public ASEToolBarButton[] getCreationButtons()
   {
      ASEToolBarButton button = new ASEToolBarButton(
         NEW_REP_ARTICLE, RepArticleBO.NEW_REPLICATE_ARTICLE_ICON,
         ASEUtils.getString("MSG_ADD_REP_ARTICLE"),
         ASEUtils.getString("MSG_ADD_REP_ARTICLE"));

      return new ASEToolBarButton[] { button };
   }

   public Vector getItems(int flag) throws SQLException
   {
      Debug.trace(this, "Open() in SubBO - thread: "+
                  Thread.currentThread().getName());

      new RepArticleSO(getConnection(), getDDB());

      Vector repArticleVec = new Vector();

      // Articles are looked up by this subscription's display name in its DDB, using the parent
      // connection's SO. Each one found becomes a RepArticleBO child, in enumeration order.
      Enumeration repArticleEnum = RepArticleSO.getReplicateArticles(getConnection(),
      getDDB(), getSO().getDisplayName() , (( ConnectionBO ) getParent()).getSO()) ;

      while ( repArticleEnum.hasMoreElements()  )
      {
         RepArticleBO articleBO = new RepArticleBO(this, ( RepArticleSO ) repArticleEnum.nextElement() );
         repArticleVec.addElement( articleBO);
      }

      return repArticleVec ;
   }

   /*
    * Determines an image based on state of subscription
    * any parameter is ignored
    */
   public Icon getImage(boolean large)
   {
      ImageIcon icon = null;
      SubscriptionSO sub = (SubscriptionSO)getSO();
      // States -1, 0 and 3 show the down icon and state 1 the up icon. Any other state, such as 2,
      // trips the debug assertion and the method returns null.
      switch (sub.getState())
      {
      case -1:
      case 0:
      case 3:
         icon = SUBSCRIPTION_DOWN_ICON;
         break;
      case 1:
         icon = SUBSCRIPTION_UP_ICON;
         break;
      default:
         Debug.wassert(false, this, "Invalid Subscription State");
      }

      return icon;
   }

   public String getDisplayName(int prop)
   {
      switch (prop)
      {
         case SUB_NAME:
            return getSO().getDisplayName();
         case SUB_REASON:
            return ((SubscriptionSO)getSO()).getReasonCode();
         default:
            // Columns beyond 1 show an empty string.
            return "";
      }
   }

   public SCMenu getContextMenu()
   {
      // The menu is built on the first call, and the same instance is returned afterwards.
      if (_contextMenu == null)
      {
         _contextMenu = new ASEMenu();
         _contextMenu.addItem(new ASEMenuItem());
         _contextMenu.addItem(new ASEMenuItem(CMD_RESUME,
            ASEUtils.getString("CONTEXT_MENU_RESUME_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_RESUME_HINT"),
            Support.getMnemonic("ACTN_MNEM_RESUME")));
         _contextMenu.addItem(new ASEMenuItem(CMD_SUSPEND,
            ASEUtils.getString("CONTEXT_MENU_SUSPEND_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_SUSPEND_HINT"),
            Support.getMnemonic("ACTN_MNEM_SUSPEND")));
         _contextMenu.addItem(getDeleteMenuItem());
         _contextMenu.addItem(new ASEMenuItem());
         _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
      }
      return _contextMenu;
   }

   public boolean isOkToBatch(int cmd)
   {
      // Resume and suspend are added to the base class's batch commands so they can act on several
      // selected subscriptions at once.
      return super.isOkToBatch(cmd) ||
         cmd == CMD_RESUME || cmd == CMD_SUSPEND;
   }

   public void onCommand(JFrame parent, int cmd,
                         Enumeration en, int actionCode)
   {
      switch (cmd)
      {
         case 106: // drop
         {
            // One yes/no answer covers every selected subscription; any answer other than yes
            // leaves them all untouched.
            int ans = Support.showQuestionYesNo(parent,
               ASEUtils.getString("MSG_DELETE_OBJECT_QUESTION"));
            if (ans != JOptionPane.YES_OPTION)
               return;

            // update the database
            Support.getViewerSupport().startWait();
            while (en.hasMoreElements())
            {
               // Each subscription is removed on its own; a failure is reported and the loop moves
               // on to the next one.
               try

               {
                  SubscriptionBO sBO = (SubscriptionBO)en.nextElement();
                  SubscriptionSO sSO = (SubscriptionSO)sBO.getSO();
                  sSO.remove();
               }
               catch (SQLException e)
               {
                  Support.showDetailsError(getConnection(),getClass(),
                  e.getMessage(), e);
               }
            }

            Support.getViewerSupport().endWait();

            // redisplay
            ((ConnectionBO)getParent()).refresh() ;
            break;
         }
         case 107: // properties
         {
            ASEBaseDialog2.showDialog(parent, new
               SubscriptionProp((SubscriptionSO)getSO(), getParent()));
            break;
         }
         case CMD_RESUME:
         {
            Vector v = new Vector();
            while (en.hasMoreElements())
            {
               SubscriptionBO bo = (SubscriptionBO)en.nextElement();
               // resume() supplies the command text to run. Nothing is sent to the server until
               // execute runs below.
               v.add(((SubscriptionSO)(bo.getSO())).resume());
            }
            // With no selected subscriptions, no question is asked and nothing runs.
            if (v.size() > 0)
            {
               int input = Support.showQuestionYesNo(parent,
                  ASEUtils.getString("MSG_RESUME_SUB_CONFIRM"));
               // Returning here skips the wait cursor and the refresh, since nothing was changed.
               if (input != JOptionPane.YES_OPTION)
                  return;

               Support.getViewerSupport().startWait();
               try
               {
                  // Commands run in selection order, and a failure in one does not stop the rest.
                  // The refresh below runs whether or not any command failed.
                  execute(v);
               }
               catch (SQLException e)
               {
                  Support.showDetailsError(getConnection(),getClass(),
                  e.getMessage(), e);
               }
               ((ConnectionBO)getParent()).refresh() ;
               Support.getViewerSupport().endWait();
            }
            break;
         }
         case CMD_SUSPEND:
         {
            Vector v = new Vector();
            while (en.hasMoreElements())
            {
               SubscriptionBO bo = (SubscriptionBO)en.nextElement();
               // Same flow as resume, built from each subscription's suspend() command text.
               v.add(((SubscriptionSO)(bo.getSO())).suspend());
            }
            if (v.size() > 0)
            {
               int ans = Support.showQuestionYesNo(parent,
                  ASEUtils.getString("MSG_SUSPEND_SUB_CONFIRM"));
               if (ans != JOptionPane.YES_OPTION)
                  return;

               Support.getViewerSupport().startWait();
               try
               {
                  execute(v);
               }
               catch (SQLException e)
               {
                  Support.showDetailsError(getConnection(),getClass(),
                  e.getMessage(), e);
               }
               ((ConnectionBO)getParent()).refresh() ;
               Support.getViewerSupport().endWait();
            }
            break;
         }
         case NEW_REP_ARTICLE:
         {
            // The wizard gets a fresh RepArticleSO for this DDB, the parent connection node and
            // this subscription. Any command not matched by a case in this switch is ignored.
            RepArticleSO subSO = new RepArticleSO(getConnection(), getDDB() );
            RepArticleWizard newRepArticle = new RepArticleWizard(subSO, getParent(),this );
            RepArticleWizard.showDialog(parent, newRepArticle );
            break;
         }
      }
   }

   /**
    * Runs every command in order on this node's connection and reports failures only after the
    * last one has run.
    */
   public void execute(Vector v) throws SQLException
   {
      SQLException exc = null;
      Enumeration en = v.elements();
      while (en.hasMoreElements())
      {
         String cmd = (String)en.nextElement();
         try
         {
            getConnection().executeCommand(cmd);
         }
         catch (SQLException e)
         {
            // The first failure becomes the exception thrown, and later ones are appended to its
            // chain with setNextException. Example: if the second and third of three commands
            // fail, the second's exception is thrown and the third is reachable through
            // getNextException.
            if (exc == null)
               exc = e;
            else
               exc.setNextException(e);
         }
      }

      if (exc != null)
         throw exc;
   }

   public ASEBaseHeader[] getHeadings()
   {
      // Four article columns, indexes 0 to 3, each 170 wide, for the RepArticleBO children
      // returned by getItems.
      ASEBaseHeader h[] = new ASEBaseHeader[4];
      h[0] = new ASEBaseHeader(ASEUtils.getString("DISP_ARTICLE_HDR"),
                               0, 170);
      h[1] = new ASEBaseHeader(ASEUtils.getString("DISP_STATE_HDR"),
                               1, 170);
      h[2] = new ASEBaseHeader(ASEUtils.getString("DISP_TYPE_HDR"),
                               2, 170);
      h[3] = new ASEBaseHeader(ASEUtils.getString("DISP_OWNER_HDR"),
                               3, 170);

      return h;
   }
}
