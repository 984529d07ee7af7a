/*
 * Builds and runs a synchronize dialog for one management entity: the user picks a cluster or a
 * list of servers as target, chooses which file sets to copy and whether to refresh or restart,
 * and supplies a user name and password. The constructor lays out the AWT form through create,
 * then sets defaults from the entity's type and from whether the clustering feature is licensed,
 * while item listeners keep dependent controls enabled in step. Start turns the form into a
 * command-line style argument array, passes it to the entity's sync call between the viewer's
 * startWait and endWait, and then shows any warnings the entity reports.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.jaguar.management.JApplication;
import com.sybase.jaguar.management.JCluster;
import com.sybase.jaguar.management.JComponent;
import com.sybase.jaguar.management.JEntity;
import com.sybase.jaguar.management.JPackage;
import com.sybase.jaguar.management.JRepository;
import com.sybase.jaguar.management.JServer;
import com.sybase.jaguar.management.JWebApplication;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JTextField;

public class Synchronize extends BaseDialog
    implements ActionListener, ItemListener 
{
   // Main container ---------------------------------------------------
   // Target -----------------------------------------------------------
   private CheckboxGroup Targets_Targets_gp = new CheckboxGroup();
   public JagBorderPanel targets = 
      new JagBorderPanel(MessageText.getString("SJP1781"), 0, 0); 
   /**
    * Both target check boxes share one CheckboxGroup, so they act as radio buttons: selecting one
    * clears the other.
    */
   public Checkbox clusterTarget =
      new Checkbox(MessageText.getString("SJP1782"), false,
                   Targets_Targets_gp);
   public Choice listOfClusters = new Choice();
   public Checkbox serversTarget =
      new Checkbox(MessageText.getString("SJP1783"), false,
                   Targets_Targets_gp);
   /**
    * Free-text server list; on Start it is split on whitespace into one argument per server name.
    */
   public TextArea listOfServers = new TextArea("", 5, 20, 0);
   // Options ----------------------------------------------------------
   public JagBorderPanel options = 
      new JagBorderPanel(MessageText.getString("SJP1784"), 0, 0); 
   public Checkbox allClusterFiles = new Checkbox(MessageText.getString("SJP1785"));;
   public Checkbox newPrimary = new Checkbox(MessageText.getString("SJP1786"));;
   public Checkbox allPackageFiles = new Checkbox(MessageText.getString("SJP1787"));;
   public Checkbox newVersion = new Checkbox(MessageText.getString("SJP1788"));;
   public Checkbox allServletFiles = new Checkbox(MessageText.getString("SJP1789"));;
   public Checkbox allApplicationFiles = new Checkbox(MessageText.getString("SJP1997"));;
   public Checkbox allWebApplicationFiles = new Checkbox(MessageText.getString("SJP1998"));;
   public Checkbox refresh = new Checkbox(MessageText.getString("SJP1790"));;
   /**
    * Minutes to wait before restart; enabled only while the restart box is checked, and read only
    * when restart is on.
    */
   public javax.swing.JTextField minsSpinBox = new javax.swing.JTextField(2);;
   public java.awt.Label thenLabel = new java.awt.Label(MessageText.getString("SJP1791"));;
   public Checkbox verbose = new Checkbox(MessageText.getString("SJP1792"));;
   public Checkbox restart = new Checkbox(MessageText.getString("SJP1793"));;
   public java.awt.Label minsLabel = new java.awt.Label(MessageText.getString("SJP1794"));;
   // Connect ----------------------------------------------------------
   public JagBorderPanel connect =
      new JagBorderPanel(MessageText.getString("SJP1795"), 0, 0); 
   public Label usernameLabel = new Label(MessageText.getString("SJP1796"));
   public TextField username = new TextField(15);
   public Label passwordLabel = new Label(MessageText.getString("SJP1797"));
   public TextField password = new TextField(15);
   // Buttons ----------------------------------------------------------
   public Button cancelButton = new Button(MessageText.getString("SJP0018")); 
   public Button startButton = new Button(MessageText.getString("SJP1798")); 
   public Button helpButton = new Button(MessageText.getString("SJP0033")); 
   // ------------------------------------------------------------------
   private JEntity _entity;
   private ASConnection _asconn;
   /**
    * One constraints object and one layout serve every panel; GridBagLayout.setConstraints stores
    * a copy, so changing gbc afterwards does not affect components already added.
    */
   private GridBagConstraints gbc = new GridBagConstraints();
   private GridBagLayout gbl = new GridBagLayout();
   /**
    * True only when the license check returns 0; gates the cluster-related controls.
    */
   private boolean _enableClusterOptions = false;
   private JRepository _repository;
   
   public Synchronize(Frame f, DialogClient dc, JEntity conn,
                      JRepository repos, ASConnection asconn) throws Exception {
      super(f, MessageText.getString("SJP1799") + conn.getEntityType() + ": " + conn.getEntityName(), dc,
            false);
      
      _repository = repos;
      // A zero result from the feature license check enables the cluster target and the
      // cluster-only options.
      if ( _repository.getJaguarManagementInterface().checkFeatureLicensed("EAS_CLUSTERING") == 0 )
      {
         _enableClusterOptions = true;
      }
      else
      {
         _enableClusterOptions = false;
      }
      
      // create lays out and shows the dialog before the entity and connection are stored, so it
      // must not use _entity or _asconn.
      create();
      
      _entity = conn;
      _asconn = asconn;
      _repository = repos;
      
      // With clustering, the cluster target starts selected and the server list disabled; without
      // it, the cluster controls are disabled and the server target is forced on.
      if ( _enableClusterOptions )
      {
         clusterTarget.setState(true);
         listOfServers.setEnabled(false);
      }
      else
      {
         clusterTarget.setState(false);
         clusterTarget.setEnabled(false);
         listOfClusters.setEnabled(false); 
         serversTarget.setState(true);
         listOfServers.setEnabled(true);
   
      }
      refresh.setEnabled(true);
      restart.setEnabled(true);
      // The wait field and its labels stay disabled until restart is checked, matching
      // restart_itemStateChanged.
      minsSpinBox.setEnabled(false);
      minsLabel.setEnabled(false);
      thenLabel.setEnabled(false);
      
   
      if ( _enableClusterOptions )
      {
         // The cluster choice is filled from the repository so a cluster entity can be preselected
         // by name below.
         listOfClusters.removeAll();
         Enumeration jclusters = _repository.getAllClusters();
         while ( jclusters.hasMoreElements() )
         {
            JCluster thisCluster = (JCluster) jclusters.nextElement();
            listOfClusters.addItem(thisCluster.getName());
         }
      }
      //
      // Configure defaults
      //
      if ( _entity instanceof JComponent 
              || _entity instanceof JPackage
              || (Object) _entity instanceof JApplication
              || (Object) _entity instanceof JWebApplication  )
      {
         // Components, packages, applications and web applications get no file-set options;
         // servers default to package and servlet files; licensed clusters also get cluster files
         // and a new version.
         allClusterFiles.setEnabled(false);
         allPackageFiles.setEnabled(false);
         allServletFiles.setEnabled(false);
         allApplicationFiles.setEnabled(false);
         allWebApplicationFiles.setEnabled(false);
      }
      else if ( _entity instanceof JServer ) 
      {
         allPackageFiles.setState(true);
         allServletFiles.setState(true);
         allApplicationFiles.setEnabled(true);
         allWebApplicationFiles.setEnabled(true);
      }
      else if ( (Object) _entity instanceof JCluster && _enableClusterOptions )
      {
         // Selects the entity's own cluster in the choice filled above.
         listOfClusters.select(_entity.getEntityName());
         allClusterFiles.setState(true);
         allPackageFiles.setState(true);
         allServletFiles.setState(true);
         allApplicationFiles.setEnabled(true);
         allWebApplicationFiles.setEnabled(true);
         newVersion.setState(true);
      }
      
      // Runs after the type defaults so that, without clustering, the cluster-only options end
      // disabled and unchecked even for a cluster entity.
      if ( !_enableClusterOptions )
      {
         allClusterFiles.setEnabled(false);
         allClusterFiles.setState(false);
         newPrimary.setEnabled(false);
         newPrimary.setState(false);
         newVersion.setEnabled(false);
         newVersion.setState(false);
      }
         
      
      // Credentials are prefilled from the plugin connection and sent as -user and -password on
      // Start.
      username.setText(_asconn.getJaguarUserName());
      password.setText(_asconn.getJaguarUserPassword());

   }

   /**
    * Registers listeners, then builds the connect, targets and options panels and a right-aligned
    * Start/Cancel row, stacks them one per row in a main panel, packs and shows the dialog.
    */
   private void create( ) {

      startButton.addActionListener(this);
      cancelButton.addActionListener(this);
      helpButton.addActionListener(this);
      clusterTarget.addItemListener(this);
      serversTarget.addItemListener(this);
      restart.addItemListener(this);

      password.setEchoChar('*');

      this.setLayout(new FlowLayout(FlowLayout.CENTER));

      // Button panel (bottom) ------------------------------------------
      Panel buttonPanel = new Panel();
      buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
      buttonPanel.add(startButton);
      buttonPanel.add(cancelButton);
      
      // Targets panel --------------------------------------------------
      gbc.weighty = 1.0;
      gbc.weightx = 1.0;
      gbc.insets = new Insets(4,4,4,4);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.NONE;
      targets.setLayout(gbl);

      // Each target row is a check box at natural size followed by its list, which ends the row
      // with REMAINDER and fills its cell.
      gbc.gridwidth = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbl.setConstraints(clusterTarget, gbc);
      targets.add(clusterTarget);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = gbc.BOTH;
      gbl.setConstraints(listOfClusters, gbc);      
      targets.add(listOfClusters);

      gbc.gridwidth = 1;
      gbc.fill = GridBagConstraints.NONE;
      gbl.setConstraints(serversTarget, gbc);
      targets.add(serversTarget);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = gbc.BOTH;
      gbl.setConstraints(listOfServers, gbc);      
      targets.add(listOfServers);

      // Connect panel  ------------------------------------------------      
      gbc.fill = GridBagConstraints.NONE;
      connect.setLayout(gbl);

      gbc.gridwidth = 1;
      gbl.setConstraints(usernameLabel, gbc);
      connect.add(usernameLabel);

      gbl.setConstraints(username, gbc);
      connect.add(username);

      gbc.insets = new Insets(4,4,4,4);
      gbl.setConstraints(passwordLabel, gbc);
      connect.add(passwordLabel);

      gbl.setConstraints(password, gbc);
      connect.add(password);      
      
      // Options panel ----------------------------------------------      
      gbc.insets = new Insets(4,4,4,4);
      gbc.fill = GridBagConstraints.NONE;
      options.setLayout(gbl);


      // Option rows start at gridx 0, RELATIVE width makes a cell next-to-last and REMAINDER ends
      // the row, giving rows of cluster files, web app files, new primary; package files, verbose,
      // new version; servlet files, refresh; application files, restart panel.
      gbc.anchor = gbc.WEST;      
      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbl.setConstraints(allClusterFiles, gbc);
      options.add(allClusterFiles);

      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      gbl.setConstraints(allWebApplicationFiles, gbc);
      options.add(allWebApplicationFiles);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbl.setConstraints(newPrimary, gbc);
      options.add(newPrimary);

  
      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbl.setConstraints(allPackageFiles, gbc);
      options.add(allPackageFiles);

      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridwidth = GridBagConstraints.RELATIVE;
      gbl.setConstraints(verbose, gbc);
      options.add(verbose);

      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbl.setConstraints(newVersion, gbc);
      options.add(newVersion);

     
      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbl.setConstraints(allServletFiles, gbc);
      options.add(allServletFiles);

      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbl.setConstraints(refresh, gbc);
      options.add(refresh);


      gbc.gridx = 0;
      gbc.gridwidth = 1;
      gbl.setConstraints(allApplicationFiles, gbc);
      options.add(allApplicationFiles);

      // The restart box, its labels and the minutes field share a left-aligned flow panel that
      // fills the rest of the last row with no extra insets.
      gbc.insets = new Insets(0,0,0,0);
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      Panel restartPanel = new Panel();        
      restartPanel.setLayout(new FlowLayout(FlowLayout.LEFT,4,4));
      restartPanel.add(restart);
      restartPanel.add(thenLabel);
      restartPanel.add(minsSpinBox);
      restartPanel.add(minsLabel);
      gbl.setConstraints(restartPanel, gbc);
      options.add(restartPanel);
     
     // Add all panels to main container ----------------------------
     Panel mainPanel = new Panel();
     mainPanel.setLayout(gbl);
     
     // Set arrangement for all three panels:
     gbc.anchor = GridBagConstraints.NORTHWEST;
     gbc.weightx = 1.0;
     gbc.weighty = 1.0;
     gbc.gridwidth = GridBagConstraints.REMAINDER;
     

     gbl.setConstraints(connect, gbc);
     mainPanel.add(connect);

     gbl.setConstraints(targets, gbc);
     mainPanel.add(targets);

     gbl.setConstraints(options, gbc);
     mainPanel.add(options);

     // Buttons
     gbc.insets = new Insets(4,4,4,4);
     gbl.setConstraints(buttonPanel, gbc);
     mainPanel.add(buttonPanel);

     this.add(mainPanel);
     
     this.pack();
     this.setVisible(true);
   }
    
   /**
    * Dispatches button events by source to the cancel or start handler.
    */
   public void actionPerformed(ActionEvent parm1) {
      Object s = parm1.getSource();
      if (s == cancelButton)
      cancelButton_actionPerformed(parm1);
      else if (s == startButton)
      startButton_actionPerformed(parm1);
      else if (s == helpButton)
      {}
   }

   public void itemStateChanged(ItemEvent parm1) {
      Object s = parm1.getSource();
      if (s == clusterTarget)
        clusterTarget_itemStateChanged(parm1);
      else if (s == serversTarget)
        serversTarget_itemStateChanged(parm1);
      else if (s == restart)
        restart_itemStateChanged(parm1); 
   }
   
   /**
    * Both target handlers recompute both lists' enabled state from both boxes, so whichever box
    * fires, only the selected target's list ends enabled.
    */
   public void clusterTarget_itemStateChanged(ItemEvent parm1) {
      listOfClusters.setEnabled(clusterTarget.getState());
      listOfServers.setEnabled(serversTarget.getState());
   }

   public void serversTarget_itemStateChanged(ItemEvent parm1) {
      listOfClusters.setEnabled(clusterTarget.getState());
      listOfServers.setEnabled(serversTarget.getState());
   }

   public void restart_itemStateChanged(ItemEvent parm1) {
      if (restart.getState())
      {
          minsSpinBox.setEnabled(true);
          minsLabel.setEnabled(true);
          thenLabel.setEnabled(true);
      }
      else
      {
          minsSpinBox.setEnabled(false);
          minsLabel.setEnabled(false);
          thenLabel.setEnabled(false);
      }
   }
       
   /**
    * Hides and disposes the dialog without syncing.
    */
   public void cancelButton_actionPerformed(ActionEvent parm1) {
      setVisible(false);
      dispose();
   }
   
   /**
    * Builds sync arguments in a fixed order: credentials, file sets, new primary, new version,
    * refresh, restart with wait time, verbose, then the target. File-set flags also require the
    * box to be enabled, so options disabled for the entity type are left out even if checked.
    */
   public void startButton_actionPerformed(ActionEvent evt) {
      Vector v = new Vector();
      
      v.addElement("-user");
      v.addElement(username.getText());
      
      v.addElement("-password");
      v.addElement(password.getText());
      
      if ( (allClusterFiles.isEnabled())
      		&& (allClusterFiles.getState()) )
           v.addElement("-clusterfiles");

      if ( (allPackageFiles.isEnabled())
              && (allPackageFiles.getState()) )
         v.addElement("-packagefiles");

      if ( (allServletFiles.isEnabled())
              && (allServletFiles.getState()) )
      		v.addElement("-servletfiles");
      
      if ( (allApplicationFiles.isEnabled())
              && (allApplicationFiles.getState()) )
      		v.addElement("-appfiles");

      if ( (allWebApplicationFiles.isEnabled())
            && (allWebApplicationFiles.getState()) )
            v.addElement("-webappfiles");
      

      
      // These flags check only the state; without clustering, newPrimary and newVersion were
      // cleared and disabled in the constructor.
      if (newPrimary.getState())
      		  v.addElement("-newprimary");

      if (newVersion.getState())
    		  v.addElement("-newversion");
      
      if (refresh.getState())
    		  v.addElement("-refresh");
      
      if (restart.getState())
          {
    		  v.addElement("-restart");
    		  v.addElement("-waitfor");
    		  // Converts minutes to seconds, so "5" gives -waitfor 300; parseInt throws
    		  // NumberFormatException if the field is not a whole number.
    		  int secs = Integer.parseInt(minsSpinBox.getText()) * 60;
    		  v.addElement(new Integer(secs).toString());
          }
      if (verbose.getState())
		  v.addElement("-verbose");
      
      // At most one target is sent: the selected cluster, or -servers followed by each
      // whitespace-separated name, so "s1 s2" plus a line "s3" adds s1, s2 and s3.
      if (clusterTarget.getState())
      {
    	  v.addElement("-cluster");
    	  v.addElement(listOfClusters.getSelectedItem());    	  
      }
      else if (serversTarget.getState())
      {
    	  v.addElement("-servers");
    	  StringTokenizer st = new StringTokenizer(listOfServers.getText());
    	  while (st.hasMoreTokens ()) 
    	  	v.addElement (st.nextToken());
      }
      	
      // The vector is copied into the array that sync takes.
      String[] params = new String[v.size()];
      v.copyInto(params);
      v.removeAllElements();
      
      // The dialog is hidden before sync runs on the calling thread, and status bar messages mark
      // its start and end.
      setVisible(false);
      Support.setStatusBarMessage(_entity.getEntityType() + "(" + _entity.getEntityName() + ")"
                                + MessageText.getString("SJP1800"));
      Support.getViewerSupport().startWait();
      _entity.sync(params);
      Support.getViewerSupport().endWait();
      Support.setStatusBarMessage(_entity.getEntityType() + "(" + _entity.getEntityName() + ")"
                                + MessageText.getString("SJP1801"));
      // Warnings from the sync, if any, are reported once it returns.
      printWarnings(_entity.getWarnings());
   }
   

   /**
    * Show a multi-line message dialog.
    *  
    * @param title the title
    * @param message the message
    */
   protected void  showMessageDialog(String title,String message)
   {
      MessageDialog dlg = MessageDialog.getMultiLineMessageDialog(
         this.getFrame(),this,title, message);
         
      setMessageDialog(dlg);
      dlg.addWindowListener(new wAdapter());
      dlg.setVisible(true);
   }
   
   /**
    * Prints each warning to standard output between two separator lines, then shows them joined in
    * one message dialog titled with the entity type and name; for ["a","b"] the message is "a;"
    * then a newline then "b". Does nothing when the array is null or empty.
    */
   private void printWarnings(String[] warnings) {
		if (warnings!=null && warnings.length>0) {
			// The buffer starts with the first warning, so the loop appends only from index 1,
			// each after a separator.
			StringBuffer sb = new StringBuffer(warnings[0]);
			System.out.println(MessageText.getString("SJP1802"));
			for (int i = 0; i<warnings.length;++i) {
				System.out.println(warnings[i]);
				if (i>0) {
				  sb.append(";\n");
				  sb.append(warnings[i]);
				}
			}
			System.out.println(MessageText.getString("SJP1802"));
         
		  showMessageDialog(MessageText.getString("SJP1803")+
                              _entity.getEntityType()+" "+_entity.getEntityName(),
                            sb.toString());
		}
	}
}
