package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.bo.dlg.ClassPathDialog;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.bo.dlg.MessageDialog;
import com.sybase.aseplugin.bo.dlg.wAdapter;
import com.sybase.jaguar.management.JPackage;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

import symantec.itools.awt.MultiList;

/**
 * This class is the GUI for the 5th pane of the EJB component Generation Wizard
 * Options.
 */
public class EJBComponentWizGOPage5 extends JPanel implements DialogClient,
    ActionListener, MouseListener, ItemListener {
  /**
   * After updateClassPathList, row i of this list shows pdata element i, so selectedRow indexes
   * both.
   */
  public MultiList _pList;

  private MessageDialog _messageDialog;

  // The dialog for a Classpath options
  private ClassPathDialog _classPathDialog;

  private String _envClassPath;

  /**
   * Ordered classpath entries; all of the getClassPath methods read from this vector.
   */
  public Vector pdata = new Vector();

  public String[] pdatadirs = null;

  public String[] pdataall = null;

  public String[] pdatajars = null;

  public String thisClassName;

  public String prevClassName;

  private Frame _frame;

  private Button _addButton = new Button("Add");

  private Button _modifyButton = new Button("Modify");

  private Button _deleteButton = new Button("Delete");

  private Button _moveupButton = new Button("Move Up");

  private Button _movedownButton = new Button("Move Down");

  private int nRows = 0;

  public int selectedRow = 0;

  private static String Dirname;

  private String Filename = null;

  StringBuffer str = new StringBuffer();

  private String _OS;

  private char curKeyChar;

  public int ClassPathDirCount = 0;

  public int ClassPathAllCount = 0;

  public int ClassPathJarCount = 0;

  JPackage _package;

  /**
   * Create the Wizard pane GUI and register the listeners.
   */
  public EJBComponentWizGOPage5(Frame frame, JPackage jp) {
    _frame = frame;
    Font panelFont = new Font("Dialog", Font.PLAIN, 12);
    Insets insets = (Insets) getInsets().clone();

    try {
      // Label1
      Label label = new Label();
      // The position is in dialog units, converted with the current font.
      DUPositionComponent(label, 11, 44, 100, 13, insets);

      // Create the MultiList
      _pList = new MultiList(1, false);
      _pList.setHeadings(new String[] { "Classpath" });
      // Must be set before populateClassPathList, which picks the path separator from it.
      _OS = System.getProperty("os.name");

      // Falls back to "." when the property is absent.
      _envClassPath = System.getProperties()
          .getProperty("java.class.path", ".");
      populateClassPathList(_envClassPath);

      _pList.addMouseListener(this);
      _pList.addItemListener(this);
      // Button Panel
      Panel panel = new Panel();
      // Five rows, one for each button, added below in display order.
      panel.setLayout(new GridLayout(5, 1, 20, 30));

      // Add a button for add, modify, delete, moveup and move down
      _addButton.addActionListener(this);
      _modifyButton.addActionListener(this);
      _deleteButton.addActionListener(this);
      _moveupButton.addActionListener(this);
      _movedownButton.addActionListener(this);
      panel.add(_addButton);
      panel.add(_modifyButton);
      panel.add(_deleteButton);
      panel.add(_moveupButton);
      panel.add(_movedownButton);

      setLayout(new BorderLayout());
      add(_pList,"Center");
      add(panel, "East");
    } catch (Exception e) {
      e.printStackTrace();
    }

  }//constructor

  /**
   * Populate the rows of _pList with the entries of the given class path.
   */
  private void populateClassPathList(String envClassPath) {
    String aClassPath;
    StringTokenizer t;

    try {
      // Uses ';' on Windows and ':' elsewhere. StringTokenizer skips empty entries, so "a;;b"
      // yields two rows.
      if (_OS.startsWith("Windows")) {
        t = new StringTokenizer(envClassPath, ";", false);
      } else {
        t = new StringTokenizer(envClassPath, ":", false);
      }

      _pList.clear();
      nRows = 0;
      while (t.hasMoreTokens()) {
        aClassPath = t.nextToken();
        _pList.addTextCell(nRows, 0, aClassPath);
        pdata.addElement(aClassPath);
        nRows += 1;
      }

      // Modify is enabled only when at least one row exists.
      if (nRows == 0) { // no existing entry, should disable modify button
        _modifyButton.setEnabled(false);
      } else { // there are existing entries
        _modifyButton.setEnabled(true);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Grabs what is on this.pdata and sticks into the MutiList
   */
  private void updateClassPathList() {
    int counter = 0;

    try {
      _pList.clear();
      while (counter < pdata.size()) {
        _pList.addTextCell(counter, 0, (String) pdata.elementAt(counter));
        counter += 1;
      }

      if (nRows == 0) { // no existing entry, should disable modify button
        _modifyButton.setEnabled(false);
      } else { // there are existing entries
        _modifyButton.setEnabled(true);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Converts dialog units into a pixel rectangle based on the current font.
   */
  public Rectangle DURectangle(int x, int y, int width, int height) {
    String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    double X = (fm != null) ? (fm.stringWidth(testString) / testString.length())
        : 0;
    double Y = (fm != null) ? (fm.getHeight() / 2.0) : 0;

    return new Rectangle((int) Math.round((X * x) / 4.0), (int) Math
        .round((Y * y) / 4.0), (int) Math.round((X * width) / 4.0), (int) Math
        .round((Y * height) / 4.0));
  }

  /**
   * Positions a component in dialog units, offset by the container insets.
   */
  public void DUPositionComponent(Component c, int x, int y, int width,
      int height, Insets insets) {
    Rectangle r = DURectangle(x, y, width, height);

    if (c != this && insets != null) {
      r.x += insets.left;
      r.y += insets.top;
    }

    c.setBounds(r);
  }

  /**
   * Handle a double-click on a row to effect a "Modify"
   */
  public void mouseClicked(MouseEvent e) {
    // A double-click reads the current selection before opening the modify dialog.
    if (e.getClickCount() == 2) {
      selectedRow = _pList.getSelectedRow();
      modifyProperty();
    }
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mousePressed(MouseEvent e) {
  }

  public void mouseReleased(MouseEvent e) {
  }

  public void actionPerformed(ActionEvent event) {
    Object source = event.getSource();
    if ( source == _addButton) {
      // Only one ClassPathDialog is shown at a time; a new one opens only if none is visible.
      if (_classPathDialog == null || !_classPathDialog.isVisible()) {
      _classPathDialog = new ClassPathDialog(_frame, this);
      _classPathDialog.addWindowListener(new wAdapter());
      _classPathDialog.setVisible(true);
      _classPathDialog.show();
      }
    } else if (source == _modifyButton) {
      modifyProperty();
    } else if (source == _deleteButton) {
      selectedRow = _pList.getSelectedRow();
      // getSelectedRow returns -1 when nothing is selected.
      if (selectedRow != -1) { // see if a row has been selected
        pdata.removeElementAt(selectedRow);
        updateClassPathList();
      } else {
        showMessageDialog("Info",
            "You must first select a row before deleting");
      }

    } else if (source == _moveupButton) {

      selectedRow = _pList.getSelectedRow();
      if (selectedRow == -1) {
        showMessageDialog("Info",
            "You must first select a row before Moving Up!");
      } else if (selectedRow == 0) {
        showMessageDialog("Info", "YOu cannot move further up!");
      } else {
        // Swaps the entry with the one above it, then reselects it so repeated clicks keep moving
        // it. Example: [a,b,c] with row 2 selected becomes [a,c,b] with row 1 selected.
        thisClassName = _pList.getCellText(selectedRow, 0);
        prevClassName = _pList.getCellText(selectedRow - 1, 0);
        pdata.setElementAt(thisClassName, selectedRow - 1);
        pdata.setElementAt(prevClassName, selectedRow);
        updateClassPathList();
        _pList.setSelectedRow(selectedRow - 1);
      }

    } else if (source == _movedownButton) {

      selectedRow = _pList.getSelectedRow();
      if (selectedRow == -1) {
        showMessageDialog("Info",
            "You must first select a row before Moving Down!");
      } else if (selectedRow == pdata.size() - 1) {
        showMessageDialog("Info", "You cannot move further down!");
      } else {
        thisClassName = _pList.getCellText(selectedRow, 0);
        prevClassName = _pList.getCellText(selectedRow + 1, 0);
        pdata.setElementAt(thisClassName, selectedRow + 1);
        pdata.setElementAt(prevClassName, selectedRow);
        updateClassPathList();
        _pList.setSelectedRow(selectedRow + 1);
      }

    }
  }

  /**
   * Provide the "Modify" functionality.
   */
  private void modifyProperty() {
    // Nothing happens while a ClassPathDialog is still showing.
    if (_classPathDialog == null || !_classPathDialog.isVisible()) {
    // The row stored here is where dialogDismissed writes the modified path back.
    selectedRow = _pList.getSelectedRow();

    if (selectedRow != -1) { // see if a row has been selected
      thisClassName = _pList.getCellText(selectedRow, 0);
      _classPathDialog = new ClassPathDialog(_frame, this, thisClassName);
      _classPathDialog.addWindowListener(new wAdapter());
      _classPathDialog.setVisible(true);
      _classPathDialog.show();
    } else {
      showMessageDialog("Info",
          "You must first select a row before modifying");
    }
    }
  }

  /**
   * Show any message to the user.
   * 
   * @param title
   *          title string of the message dialog.
   * @param text
   *          message that's displayed to the user.
   */
  private void showMessageDialog(String title, String text) {
    _messageDialog = MessageDialog.getMessageDialog(_frame, this, title, text);
    _messageDialog.addWindowListener(new wAdapter());
    _messageDialog.setVisible(true);
  }

  /**
   * Uses the dialog's outcome: cancelled, created or modified.
   */
  public void dialogDismissed(Dialog d) {

    if (d == _classPathDialog) {
      if (_classPathDialog.wasCancelled()) {
        requestFocus();
      } else if (_classPathDialog.wasCreated()) {
        // add a row to classpath list
        nRows += 1;
        // grab this class name 
        thisClassName = _classPathDialog.getThisClassPath();
        //only add unique entry
        if (!pdata.contains(thisClassName)) {
          pdata.addElement(thisClassName);
        }
        //populate the list
        updateClassPathList();

        requestFocus();

      } else if (_classPathDialog.wasModified()) {
        // modify existing classpath list row
        thisClassName = _classPathDialog.getThisClassPath();
        // Overwrites the row that was selected when the modify dialog opened.
        pdata.setElementAt(thisClassName, selectedRow);
        updateClassPathList();
        _pList.setSelectedRow(selectedRow);

      }
    } else if (d == _messageDialog) {
      requestFocus();
    }
  }

  public void itemStateChanged(ItemEvent event) {
    if (event.getSource() == _pList) {
      // Any selection makes Modify available.
      if (event.getStateChange() == ItemEvent.SELECTED) {
        selectedRow = _pList.getSelectedRow();
        _modifyButton.setEnabled(true);
      }
    }
  }

  /*
   * function for returning only the directory entries
   */

  public String[] getClassPathdirs() {

    //go through prop list and count the dirs first
    ClassPathDirCount = 0;
    // First pass counts the entries so the array can be sized exactly. An entry ending in ".jar"
    // or ".zip" is an archive; anything else counts as a directory. The check is case-sensitive,
    // so "x.JAR" is counted as a directory.
    for (int i = 0; i < pdata.size(); i++) {
      String elemData = (String) pdata.elementAt(i);
      if (elemData.endsWith(".jar") || elemData.endsWith(".zip")) {
        continue;
      } else {
        ClassPathDirCount += 1;
      }
    }
    int counter = 0;
    // Also refreshes ClassPathDirCount, which getClassPathDirCount returns.
    pdatadirs = new String[ClassPathDirCount];
    for (int i = 0; i < pdata.size(); i++) {
      String elemData = (String) pdata.elementAt(i);
      if (elemData.endsWith(".jar") || elemData.endsWith(".zip")) {
        continue;
      } else {
        pdatadirs[counter] = elemData;
        counter += 1;
      }
    }

    return pdatadirs;
  }

  /*
   * function for returning all classpath
   */
  public String[] getClassPathAll() {

    //go through prop list and count all
    ClassPathAllCount = 0;

    // The count always ends up equal to pdata.size().
    for (int i = 0; i < pdata.size(); i++) {
      ClassPathAllCount += 1;
    }
    int counter = 0;
    pdataall = new String[ClassPathAllCount];
    for (int i = 0; i < pdata.size(); i++) {
      String elemData = (String) pdata.elementAt(i);
      pdataall[counter] = elemData;
      counter += 1;
    }

    return pdataall;
  }

  /*
   * function for returning ONLY jars
   */
  public String[] getClassPathjars() {

    //go through prop list and count the jars
    ClassPathJarCount = 0;
    for (int i = 0; i < pdata.size(); i++) {
      String elemData = (String) pdata.elementAt(i);
      // Uses the same suffix test as getClassPathdirs, so the two results together hold every
      // entry once.
      if (elemData.endsWith(".jar") || elemData.endsWith(".zip")) {
        ClassPathJarCount += 1;
      } else {
        continue;
      }
    }
    int counter = 0;
    pdatajars = new String[ClassPathJarCount];
    for (int i = 0; i < pdata.size(); i++) {
      String elemData = (String) pdata.elementAt(i);
      if (elemData.endsWith(".jar") || elemData.endsWith(".zip")) {
        pdatajars[counter] = elemData;
        counter += 1;
      } else {
        continue;
      }
    }

    return pdatajars;
  }

  /*
   * function for returning count of Dirs
   */
  public int getClassPathDirCount() {

    // Holds the value from the last getClassPathdirs call, or 0 before the first call.
    return ClassPathDirCount;
  }

  /*
   * function for returning count of Jars
   */
  public int getClassPathJarCount() {

    // Holds the value from the last getClassPathjars call, or 0 before the first call.
    return ClassPathJarCount;
  }

  /*
   * function for returning count of All
   */
  public int getClassPathAllCount() {

    // Holds the value from the last getClassPathAll call, or 0 before the first call.
    return ClassPathAllCount;
  }

}//class
