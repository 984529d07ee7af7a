package com.sybase.aseplugin.bo;

import com.sybase.central.editor.EditorFrame;
import com.sybase.util.EmbeddedMnemonic;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * This action opens a help topic, or the online books, from an editor frame's menu.
 */
class HelpMenuItemAction extends AbstractAction
{

  /** 
   * Creates an EditorFrame action with the given name, description and mnemonic.
   * @param frame The SQL Editor Frame.
   * @param i18nName The name of the menu item from the properties bundle.
   * @param i18nDesc The short description of the menu item from
   *                 the properties bundle.
   * @param i18nLongDesc The long description of the menu item from the 
   *                     properties bundle.
   * @param helpId The helpId of the menu item in the Help Toc.
   * @return A new action with no command id.
   */
  static HelpMenuItemAction createAction(EditorFrame frame, String i18nName,
                                      String i18nDesc, String i18nLongDesc,
                                      String helpId)
  {
    // The mnemonic is embedded in the name text. It is split out here so the label is shown
    // without the marker.
    EmbeddedMnemonic mnemonic = EmbeddedMnemonic.getEmbeddedMnemonic(i18nName);

    return new HelpMenuItemAction(frame, 
                                  mnemonic.getTextWithoutMnemonic(), 
                                  mnemonic.getMnemonic(), 
                                  i18nDesc,
                                  i18nLongDesc,
                                  helpId);
  }


  /**
  * Creates an EditorFrame action with the given name, description and mnemonic.
  * @param frame The SQL Editor Frame.
  * @param name The name of the menu item.
  * @param mnemonic The mnemonic key used for the menu item.
  * @param shortDesc The short description of the menu item.
  * @param longDesc The long description of the menu item.
  * @param helpId The id of the help topic, or null for the online books.
  */
  HelpMenuItemAction(EditorFrame frame, String name, char mnemonic, String shortDesc, String longDesc, String helpId)
  {
    // The null second argument means the action has no icon.
    super(name, null);
    // These keys are the string values of Action.MNEMONIC_KEY, SHORT_DESCRIPTION and
    // LONG_DESCRIPTION, so Swing menu items pick them up.
    putValue("MnemonicKey", new Integer(mnemonic));
    putValue("ShortDescription", shortDesc);
    putValue("LongDescription", longDesc);
    _editorFrame = frame;
    _helpId = helpId;
  }

  /** 
   * Shows the help topic of this action, or the online books
   * if no help topic is set.
   * @param e The action event that triggered this action.
   */
  public void actionPerformed(ActionEvent e)
  {
    try {
      // The frame must also be a JFrame, or this cast throws ClassCastException. An IOException is
      // swallowed, so if help cannot be shown, nothing visible happens.
      if (_helpId == null) {
        Support.showOnlineBooks((JFrame)_editorFrame);
      } else {
        Support.showHelpIndex(_helpId, (JFrame)_editorFrame);
      }
    } catch (IOException ex) {
      // ignored
    }
  }

  /** The HelpMenuItemAction's SQL Editor frame.  */
  EditorFrame _editorFrame;

  /** This variable contains the id of the help topic. */
  String _helpId;
}
