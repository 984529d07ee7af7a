/*
 * Represents one database segment as a list row and context-menu target. getDisplayName converts
 * the size, used and free figures from SegmentSO through Utility into values rounded to three
 * digits, while the name and last-chance columns come from the superclass. The context menu is
 * rebuilt on each request from up to four parts: DDL generation, an "Automatic Expansion" submenu
 * with check, expand and simulate when the database reports it applicable, delete for user
 * segments outside archive databases, and properties. onCommand runs those three expansion actions
 * on the SegmentSO and writes their output to a shared log editor.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SegmentProperties;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class SegmentBO extends ASEBaseItem2 {

    /**
     * Segment names that includeDelete never offers for deletion; the match is exact and
     * case-sensitive.
     */
    public static final String DEFAULT = "default";
    public static final String LOGSEGMENT = "logsegment";
    public static final String SYSTEM = "system";
    public static final ImageIcon SEGMENT_ICON= new ImageIcon(ASEImages.getSegmentSmallImage());

    private static final int CMD_CHECK    = 3001;
    private static final int CMD_EXPAND   = 3002;
    private static final int CMD_SIMULATE = 3003;
    /**
     * Static, so every SegmentBO shares it. It is set once, on the first command any segment
     * handles, from that segment's connection, and it serves as both the title and the file name
     * of the log editor.
     */
    private static String _editorTitle;
    private static String _editorFileName;

    /**
     * The same object passed to super, kept with its concrete type for the segment-specific calls.
     */
    private SegmentSO _so;

    public SegmentBO(SegmentSO so, ASEBaseContainer2 b) {
        super(so,b,SEGMENT_ICON);
        _so=so;
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog(){
        return new SegmentProperties(getSO(),getParent());
    }

    /**
     * Columns 0 and 1 come from super, and columns 2 to 4 read text from the SO. Any other index
     * leaves s empty, and an empty value is returned as "". For example, the text "2560" is parsed
     * to 2560.0, converted by Utility.getPageSizeToMB for this connection, and then cut by
     * getPrecision to three digits.
     */
    public String getDisplayName(int index){
        String s="";
        switch (index){
            case 0: //Name
            case 1: //LastChance
                  return super.getDisplayName(index);
            case 2: s = _so.getSegSize();
                  break;
            case 3: s = _so.getSegUsed();
                  break;
            case 4: s = _so.getSegFree();
                  break;
        }
        if (s.length()>0){
            double x = Double.valueOf(s).doubleValue();
            double MBx = Utility.getPageSizeToMB(getSO().getConnection(), x);
            return String.valueOf(Utility.getPrecision(MBx, 3));
        }
        return s;
    }

    public boolean includeDelete(){
        String name = getSO().getName();
        boolean b = (name.equals(DEFAULT) ||
                name.equals(LOGSEGMENT) ||
                name.equals(SYSTEM)) ? true : false;

        // For a user segment, the answer depends on the owning database: the grandparent is the
        // DatabaseBO that holds the segments container.
        if (b == false) {
          // It's not allowed to delete object in an archive database.
          DatabaseBO db_BO = (DatabaseBO) getParent().getParent();
          DatabaseSO db_SO = (DatabaseSO) db_BO.getSO();
          if (db_SO.isArchiveDB() == true) {
            return false;
          }
          else {
            return true;
          }
        }
        else {
          return false;
        }
    }

    public SCMenu getContextMenu() {
        // Unlike the containers, this builds a new menu on every call, so the auto-expansion and
        // delete entries follow the current database state.
        _contextMenu = new DefaultSCMenu();

        _contextMenu.addItem( ASEMenuItem.getDDLGenMenuItem() );
        _contextMenu.addItem(new DefaultSCMenuItem2());
        
        try {                
            // An SQLException from this check is reported in a dialog, and the rest of the menu is
            // still built, only without the submenu.
            if ( _so.getDatabaseSO().isAutoExpansionApplicable() ) {
                // Create and add "Automatic Expansion" sub menu.
                DefaultSCMenu autoExpMenu =
                    new DefaultSCMenu(MessageText.getString("AUTOMATIC_EXPANSION"));
                autoExpMenu.setMnemonic( Support.getMnemonic("GENERATE_DDL_MNEM") );
                autoExpMenu.addItem(new ASEMenuItem(
                                                    CMD_CHECK, 
                                                    MessageText.getString("CHECK"), 
                                                    MessageText.getString("CONTEXT_MENU_CHECK_HINT"), 
                                                    Support.getMnemonic("MNEM_CHECK")
                                                    ));
        
                autoExpMenu.addItem(new ASEMenuItem(
                                                    CMD_EXPAND, 
                                                    MessageText.getString("EXPAND"), 
                                                    MessageText.getString("CONTEXT_MENU_EXPAND_HINT"), 
                                                    Support.getMnemonic("MNEM_EXPAND")
                                                    ));

                autoExpMenu.addItem(new ASEMenuItem(
                                                    CMD_SIMULATE, 
                                                    MessageText.getString("SIMULATE"), 
                                                    MessageText.getString("CONTEXT_MENU_SIMULATE_HINT"), 
                                                    Support.getMnemonic("MNEM_SIMULATE")
                                                    ));
                                
                         _contextMenu.addItem(autoExpMenu);
                         _contextMenu.addItem(new DefaultSCMenuItem2());
            }
        }
        catch (SQLException e) {                
            Support.showDetailsError(getClass(), e.getMessage(), e);
        }


        if( includeDelete() ) {
            _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
        }

        _contextMenu.addItem( ASEMenuItem.getPropertiesMenuItem() );

        return _contextMenu;
    }

    public void onCommand(JFrame frame, int cmdID, Enumeration selected, int commandType) {

    // Handling "Automatic Expansion"
    try {
      // The title is computed on the first call even when the command falls through to super.
      if ( _editorTitle == null ) {                    
        _editorTitle = Support.getFullTitle(MessageText.getString("AUTOMATIC_EXPANSION"), _so.getConnection());
        _editorFileName = _editorTitle;
      }
            if ( cmdID == CMD_CHECK ) {
          String errMsg = _so.checkExpansion();                        
          // An empty message from the check means nothing is written to the editor.
          if( errMsg.equals("") ) {
                    return;
                }
                Support.writeToExtendedLogFileEditor(_editorTitle, ASEImages.getSegmentSmallImage(),
                                           errMsg, _so.getConnection(), null, _editorFileName);      
      }
            else if ( cmdID == CMD_SIMULATE ) {
                String outputMsg = _so.simulateExpansion();
                Support.writeToExtendedLogFileEditor(_editorTitle, ASEImages.getSegmentSmallImage(),
                                                     outputMsg, _so.getConnection(), null, _editorFileName);      
      }            
      else if ( cmdID == CMD_EXPAND ) {
        // Only an explicit Yes continues; any other answer returns before expand is run.
        if ( Support.showQuestionYesNo( (new MessageText(MessageText.getString("MSG_SEG_CONFIRM_EXPAND"), _so.getName())).toString() ) != JOptionPane.YES_OPTION ) {
                    return;
                }
          String outputMsg = _so.expand();                        
                Support.writeToExtendedLogFileEditor(_editorTitle,ASEImages.getSegmentSmallImage(),
                                           outputMsg, _so.getConnection(), null, _editorFileName);      
      }                
      else {
        super.onCommand(frame, cmdID, selected, commandType);
      }
    }
        catch (SQLException e) {
      // An SQLException from title building, check, simulate or expand is shown in a details
      // dialog instead of being propagated.
      Support.showDetailsError(getClass(), e.getMessage(), e );
    }
    }

}
