/*
 * Builds a properties page that shows agent details, the plugin's details and authentication
 * status in a two-column grid, with labels in column 0 and values in column 1. All work happens in
 * the constructor. It creates the components and places them row by row, using a running row
 * counter. Nothing here sets any text or listeners, so values and actions reach the page through
 * its public fields. The port row stacks two alternative label/value pairs in the same cells. A
 * glue component in the last row collects the spare space.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAIntegerTextField;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

public class ServerPropGOAgentPage extends ASEBaseGridBagPanel
{

    //Components for sending port info 
    public ASEMultiLineLabel agentPortInfoMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SERVER_PROP_SENT_AGENT_PORT_INFO"));
    //Components for agent info
    public ASALabel agentLabel = new ASALabel(ASEUtils.getString("MSG_AGENT"));
    //Version / Build
    public ASALabel agentVersionLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_VERSION_BUILD"));
    public ASETextLabel agentVersionTextLabel = new ASETextLabel();

    //Agent started
    public ASALabel agentStartedLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_AGENT_STARTED"));
    public ASETextLabel agentStartedTextLabel = new ASETextLabel();

    //Home    
    public ASALabel agentHomeLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_HOME"));
    public ASETextLabel agentHomeTextLabel = new ASETextLabel();

    //Port number    
    public ASALabel agentPortLabel = new ASALabel(ASEUtils.getString("LABC_PORT_NUMBER"));
    public ASETextLabel agentPortTextLabel = new ASETextLabel();

    //Components for ase plugin
    public ASALabel portNumberLabel = new ASALabel(ASEUtils.getString("LABC_PORT_NUMBER"));
    /**
     * Editable port entry. It is the only integer input on the page, and it sits inside
     * agentPortPanel next to findPortButton instead of going directly into the grid.
     */
    public ASAIntegerTextField portNumberTextField = new ASAIntegerTextField();
    /**
     * This field and the ones after it are created in the constructor rather than at declaration.
     * Each is assigned before the first layout call that uses it.
     */
    public ASAButton findPortButton;
    /**
     * Nested panel that puts the port field and the find button together into the single column-1
     * cell of the port row.
     */
    public ASEMnemGridBagPanel agentPortPanel;

    
    public ASALabel agentPluginLabel;
    
    //Version / Build
    public ASALabel agentPluginVersionLabel;
    public ASETextLabel agentPluginVersionTextLabel;
    
    //Home
    public ASALabel agentPluginHomeLabel;
    public ASETextLabel agentPluginHomeTextLabel;

    //User
    public ASALabel agentPluginUserLabel;
    public ASETextLabel agentPluginUserTextLabel; 

    //Startup command
    public ASALabel agentPluginStartupLabel;
    public ASETextLabel agentPluginStartupTextLabel; 

    //Server name
    public ASALabel serverNameLabel;
    public ASETextLabel serverNameTextLabel;
    
    //Components for Authentication
    public ASALabel authenLabel; 
    public ASAMultiList authenMultiList;
    public ASAButton authenButton;  

    /**
     * Labels the first row of the authentication section. It uses plain insets rather than the
     * indent because that section has no header label above it.
     */
    public ASALabel authenticatedLabel; 
    public ASETextLabel authenticatedTextLabel;

    /**
     * One separator closes the agent section and the other closes the plugin section. Each gets a
     * row of its own spanning the full width.
     */
    public ASASeparator firstSeparator;
    public ASASeparator secondSeparator;
    
    /**
     * Creates and places every component in one pass. Each component is added exactly once.
     */
    public ServerPropGOAgentPage()
    {
        // INSETS, INSETS_INDENT and INSETS_NONE, used below, are inherited from this base class,
        // since this class declares none of them.
        super(ASEBaseGridBagPanel.PROPERTIES);
        
        // portNumberTextField already exists here because field initializers run right after
        // super() returns. setLabelFor makes the port mnemonic move keyboard focus into that
        // field.
        portNumberLabel.setLabelFor(portNumberTextField);
        portNumberLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PORT_NUMBER"));
        findPortButton = new ASAButton(ASEUtils.getString("BTTN_FIND"));
        agentPluginLabel = new ASALabel(ASEUtils.getString("MSG_ASE_AGENT_PLUGIN"));
        agentPluginVersionLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_VERSION_BUILD"));
        agentPluginVersionTextLabel = new ASETextLabel();
        agentPluginHomeLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_HOME"));
        agentPluginHomeTextLabel = new ASETextLabel();
        agentPluginUserLabel = new ASALabel(ASEUtils.getString("LABC_USER_NAME"));
        agentPluginUserTextLabel = new ASETextLabel();
        agentPluginStartupLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_STARTUP_COMMAND"));
        agentPluginStartupTextLabel = new ASETextLabel();
        serverNameLabel = new ASALabel(ASEUtils.getString("LABC_SERVER_NAME"));
        serverNameTextLabel = new ASETextLabel();
        authenLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_AUTHENTICATION"));
        // Two-column list whose headers come from the security-module and authenticated display
        // strings. Its scroll pane, not the list itself, is what gets added to the grid.
        authenMultiList = new ASAMultiList(new String[]{ASEUtils.getString("DISP_SECURITY_MODULE_TEXT"),
                ASEUtils.getString("DISP_AUTHENTICATED_TEXT")});
        // A 300 by 75 preferred size is only the starting size; the vertical weight given to the
        // list's cell lets it grow taller.
        authenMultiList.getScrollPane().setPreferredSize(new Dimension(300, 75));
        authenButton = new ASAButton(ASEUtils.getString("SERVER_PROP_BTTN_AUTHENTICATE"));
        authenButton.setMnemonic(ASEUtils.getMnemonic("SERVER_PROP_MNEM_AUTHENTICATE"));
        authenticatedLabel = new ASALabel(ASEUtils.getString("SERVER_PROP_LABC_AUTHENTICATED"));
        authenticatedTextLabel = new ASETextLabel();
        firstSeparator = new ASASeparator();
        secondSeparator = new ASASeparator();
        
        // Row counter. Each label row is placed with ++yIndent, and its value then goes into the
        // same row, so the order of the add calls fixes the order on screen. Traced through: 0
        // agent header, 1 to 3 version, home and started, 4 port note, 5 port, 6 separator, 7
        // plugin header, 8 to 12 plugin details, 13 separator, 14 authenticated, 15 list, 16
        // button, 17 glue.
        int yIndent=0;
        // Plain insets are used for headers and values. Field labels use INSETS_INDENT instead, so
        // they sit indented under their section header.
        Insets insets = INSETS;

        Component box;

      //
      // Agent Info
      //
      
      add(agentLabel,
              0,
              yIndent,
              2,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              insets,
              0,
              0);
      // Agent Version/Build
      add(agentVersionLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      // Value cells take a horizontal weight of 1.0 and fill horizontally. Column 1 therefore
      // absorbs all extra width, while column 0 stays as wide as its widest label.
      add(agentVersionTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);     
      //Home
      add(agentHomeLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      // Home is placed before Agent Started, so the screen order differs from the field
      // declaration order; the row counter, not the declarations, decides placement.
      add(agentHomeTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);  
      
      //Agent Started
      add(agentStartedLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      add(agentStartedTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);  
      
      //Port number    
      agentPortPanel = new ASEMnemGridBagPanel(INSETS_NONE);        
      // The text field is the only weighted cell in the nested panel, so it stretches while the
      // button keeps its preferred size.
      agentPortPanel.add(portNumberTextField,
              0,
              0,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              INSETS_NONE,
              0,
              0);
      // The button uses the page insets rather than INSETS_NONE, which leaves a gap between it and
      // the field. It is anchored east, at the panel's right edge.
      agentPortPanel.add(findPortButton,
              1,
              0,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.EAST,
              GridBagConstraints.NONE,
              insets,
              0,
              0);
      
      
      // Line to describe why port number need to be sent to agent
      add(agentPortInfoMultiLineLabel,
              0,
              ++yIndent,
              2,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);
   
      // Agent port number
      add(agentPortLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      // Only one of these label/button will be displayed at a time
      add(portNumberLabel,
              0,
              yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              insets,
              0,
              0);
      // This panel and agentPortTextLabel below share row 5, column 1, just as agentPortLabel and
      // portNumberLabel share column 0. Nothing here hides either pair, so one pair must be made
      // invisible before display, or the two will paint over each other. GridBagLayout skips
      // invisible components when sizing.
      add(agentPortPanel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);
      // Plain label that is the alternative to the editable panel in this same cell.
      add(agentPortTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);     
      

      // Line separator:
      add(firstSeparator,
              0,
              ++yIndent,
              0,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);       
      
      //
      // ase plugin's info
      //      
      add(agentPluginLabel,
              0,
              ++yIndent,
              2,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              insets,
              0,
              0);
      //Version/Build
      add(agentPluginVersionLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      // From here the plugin section repeats the agent section's pattern: an indented label in
      // column 0 and a stretching value in column 1 on the same row.
      add(agentPluginVersionTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);      
      
      //Home
      add(agentPluginHomeLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      add(agentPluginHomeTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);
      
      //User
      add(agentPluginUserLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      add(agentPluginUserTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);
      
      //Startup command
      add(agentPluginStartupLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      add(agentPluginStartupTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);
      
      //Server name
      add(serverNameLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              INSETS_INDENT,
              0,
              0);
      // Server name is the last plugin row, row 12; the separator follows on row 13.
      add(serverNameTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);
      
      // Line separator:
      add(secondSeparator,
              0,
              ++yIndent,
              0,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);       
      
      //
      // Authentication information
      //
      add(authenticatedLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.NONE,
              insets,
              0,
              0);  
      //Add authenticated value
      add(authenticatedTextLabel,
              1,
              yIndent,
              1,
              1,
              1.0,
              0.0,
              GridBagConstraints.WEST,
              GridBagConstraints.HORIZONTAL,
              insets,
              0,
              0);           
      // NORTHWEST keeps the label at the top of its row, which grows tall because the list beside
      // it has vertical weight.
      add(authenLabel,
              0,
              ++yIndent,
              1,
              1,
              0.0,
              0.0,
              GridBagConstraints.NORTHWEST,
              GridBagConstraints.NONE,
              insets,
              0,
              0);
        // A weight of 1.0 in both directions with BOTH fill lets the list grow. The list row and
        // the glue row have equal row weights, so they split the spare height evenly.
        add(authenMultiList.getScrollPane(),
          1,
          yIndent,
          1,
          1,
          1.0,
          1.0,
          GridBagConstraints.WEST,
          GridBagConstraints.BOTH,
          insets,
          0,
          0);
        // The button gets its own row beneath the list, in column 1, anchored east so it lines up
        // under the list's right edge.
        add(authenButton, 
          1, 
          ++yIndent, 
          1, 
          1, 
          0.0, 
          0.0, 
          GridBagConstraints.EAST, 
          GridBagConstraints.NONE, 
          insets, 
          0, 
          0);
               
        //
        // Dummy component to use up all extra space
        //
        box = Box.createGlue();
        // Glue on the final row spans to the end of the row, since a width of 0 is
        // GridBagConstraints.REMAINDER. Its weight in both directions gathers leftover space below
        // the content instead of spreading the rows apart.
        add(box, 
          0, 
          ++yIndent, 
          0, 
          1, 
          1.0, 
          1.0, 
          GridBagConstraints.CENTER, 
          GridBagConstraints.BOTH, 
          INSETS_NONE, 
          0, 
          0);
    }
}
