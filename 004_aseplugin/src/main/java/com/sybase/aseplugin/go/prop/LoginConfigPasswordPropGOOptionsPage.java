/*
 * Builds a properties page for login password options: a two-column name/value checklist table on
 * top, read-only maximum and minimum value labels side by side under it, and a read-only
 * explanation text area at the bottom. The constructor only creates and lays out the widgets. They
 * are public fields, so other code fills the table, sets the max, min and explanation text, and
 * reacts to edits. Only the value column can be edited, and the table's own editingStopped
 * override decides whether an edited value reaches the table.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public class LoginConfigPasswordPropGOOptionsPage
  extends ASEBaseGridBagPanel
{
  public ASALabel parametersLabel;
  public ASAMultiCheckList configList;
  public ASALabel maxValTextLabel;
  public ASETextLabel maxValTextField;
  public ASALabel minValTextLabel;
  public ASETextLabel minValTextField;
  public ASALabel explanationTextLabel;
  public ASATextArea explanationTextArea;
  
  public LoginConfigPasswordPropGOOptionsPage()
  {
    super(ASEBaseGridBagPanel.PROPERTIES);
    
    this.parametersLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_OPTIONS_PARAMETERS"));
    
    this.configList = new ASAMultiCheckList()
    {
      // Column 0 holds the parameter names and stays read-only; only column 1, headed with the
      // value text, accepts edits.
      public boolean isCellEditable(int row, int col)
      {
        boolean editable = col == 1;
        
        return editable;
      }
      
      // Replaces the table's stock end-of-edit handling: it reads the editor's value, writes it to
      // the row and column being edited unless it is "-", and removes the editor in both cases, so
      // a "-" entry ends editing with the cell still showing its previous value. With no active
      // editor the call does nothing.
      public void editingStopped(ChangeEvent e)
      {
        TableCellEditor ce = getCellEditor();
        if (ce != null)
        {
          Object newValue = ce.getCellEditorValue();
          // A "-" value is not written back to the table
          if (!newValue.equals("-"))
          {
            setValueAt(newValue, editingRow, editingColumn);
            
          }
          removeEditor();
          
        }
      }
    };
    String columnName1 = ASEUtils.getString("DISP_NAME_TEXT");
    String columnName2 = ASEUtils.getString("DISP_VALUE_TEXT");
    this.configList.setColumnHeadings(new String[] { columnName1, columnName2 });
    this.configList.setSorting(false);
    this.configList.getScrollPane().setPreferredSize(new Dimension(400, 220));
    
    this.maxValTextLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_OPTIONS_MAX_VALUE"));
    this.maxValTextField = new ASETextLabel();
    
    this.minValTextLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_OPTIONS_MIN_VALUE"));
    this.minValTextField = new ASETextLabel();
    
    this.explanationTextLabel = new ASALabel(ASEUtils.getString("LABC_LOGIN_PASSWORD_OPTIONS_EXPLANATION"));
    this.explanationTextArea = new ASATextArea();
    this.explanationTextArea.setFont(UIManager.getFont("Label.font"));
    this.explanationTextArea.setEditable(false);
    this.explanationTextArea.setCaretPosition(0);
    this.explanationTextArea.getScrollPane().setPreferredSize(new Dimension(400, 70));
    
    int row = 0;
    add(this.parametersLabel, 0, row, 2, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    ASAScrollPane configScrollPane = this.configList.getScrollPane();
    // The table scroll pane spans four columns and gets vertical weight 0.7 against the
    // explanation area's 0.3, so extra height is split 70 to 30 between them.
    add(configScrollPane, 0, ++row, 4, 1, 1.0D, 0.7D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    
    ASABaseGridBagPanel maxPanel = new ASABaseGridBagPanel(INSETS_NONE);
    maxPanel.add(this.maxValTextLabel, 0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    maxPanel.add(this.maxValTextField, 1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
    ASABaseGridBagPanel minPanel = new ASABaseGridBagPanel(INSETS_NONE);
    minPanel.add(this.minValTextLabel, 0, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    minPanel.add(this.minValTextField, 1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
    add(maxPanel, 0, ++row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
    add(minPanel, 1, row, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    
    // A grid width of 0 is the value of GridBagConstraints.REMAINDER, so the label takes the rest
    // of its row.
    add(this.explanationTextLabel, 0, ++row, 0, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
    add(this.explanationTextArea.getScrollPane(), 0, ++row, 4, 1, 1.0D, 0.3D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
  }
}
