package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.JagBorderPanel;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import powersoft.powerj.ui.MultiLineLabel;
import powersoft.powerj.ui.ResizePercentLayout;

/**
 * This class is the GUI for the 4th pane of the EJB component Generation Wizard
 * Options.
 * 
 */
public class EJBComponentWizGOPage4 extends JPanel implements ActionListener {
  /**
   * Builds a new <Code>EJBComponentWizGOPage4</code> object.
   * 
   */
  public EJBComponentWizGOPage4() {
    setLayout(null);

    Font f = new Font("Dialog", Font.PLAIN, 12);
    int borderOffset = 1;
    // Works on a copy, so adding the insets to child positions never changes the panel's own
    // Insets object.
    Insets insets = (Insets) getInsets().clone();
    ResizePercentLayout rspLayout = new ResizePercentLayout();
    this.setLayout(rspLayout);
    this.add(label_1);
    this.add(textField);
    this.add(mlabel_1);

    // The panel itself gets no inset offset (c == this), so its 460 x 150 dialog-unit size is
    // applied as is.
    DUPositionComponent(this, 0, 0, 460, 150, insets);

    ResizePercentLayout groupLayout = new ResizePercentLayout();
    groupb_2.setLayout(groupLayout);
    this.add(groupb_2);
    // groupb_2 spans dialog rows 2 to 37 and frames the multi-line text placed at row 9.
    DUPositionComponent(groupb_2, 5, 2, 320, 35, insets);

    groupLayout = new ResizePercentLayout();
    groupb_3.setLayout(groupLayout);
    this.add(groupb_3);
    // groupb_3 starts at row 35 and spans 115 units, framing the label and text field at row 50.
    DUPositionComponent(groupb_3, 5, 35, 320, 115, insets);

    groupb_2.setEnabled(true);
    groupb_2.setVisible(true);
    groupb_3.setEnabled(true);
    groupb_3.setVisible(true);

    // Label (x 15 to 100) and text field (x 110) share row 50, so they sit side by side.
    DUPositionComponent(label_1, 15, 50, 85, 15, insets);
    label_1.setText(MessageText.getString("SJP0472"));
    label_1.setAlignment(Label.LEFT);
    label_1.setEnabled(true);
    label_1.setVisible(true);

    DUPositionComponent(textField, 110, 50, 135, 17, insets);
    textField.setEnabled(true);
    textField.setVisible(true);

    DUPositionComponent(mlabel_1, 15, 9, 305, 24, insets);
    mlabel_1.setAlignment(0);
    mlabel_1.setEnabled(true);
    mlabel_1.setVisible(true);
    mlabel_1.setInsets(new Insets(0, 0, 0, 0));
    mlabel_1.setText(MessageText.getString("SJP0473"));
    rspLayout.setResizePercent(label_1, new Rectangle(0, 0, 0, 0));
    rspLayout.setResizePercent(textField, new Rectangle(0, 0, 0, 0));
  }

  /** label_1 is a DU Wizard Label object. */
  public Label label_1 = new Label();

  /** textField is a DU Wizard Text Field object. */
  public TextField textField = new TextField();

  /** mlabel_1 is a DU Wizard Multi-Line Label object. */
  public MultiLineLabel mlabel_1 = new MultiLineLabel();

  private JagBorderPanel groupb_2 = new JagBorderPanel("", 0, 0);

  private JagBorderPanel groupb_3 = new JagBorderPanel("", 0, 0);

  /**
   * Converts dialog units into a pixel <Code>Rectangle</code> based on the
   * current font.
   * @param x -
   *            The horizontal position in dialog units.
   * @param y -
   *            The vertical position in dialog units.
   * @param width -
   *            The width in dialog units.
   * @param height -
   *            The height in dialog units.
   */
  public Rectangle DURectangle(int x, int y, int width, int height) {
    // Every upper- and lower-case letter is used once, so the width below is an average over the
    // alphabet.
    String testString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    // Both operands are int, so the average width is truncated to whole pixels before any scaling.
    double X = (fm != null) ? (fm.stringWidth(testString) / testString.length()) : 0;
    double Y = (fm != null) ? (fm.getHeight() / 2.0) : 0;

    // One horizontal unit is a quarter of the average character width, and one vertical unit is an
    // eighth of the font height. Example: a 364 px test string gives X = 7, so width 460 becomes
    // round(7*460/4) = 805 px; a 16 px height gives Y = 8, so 150 becomes 300 px. If there are no
    // font metrics, every value is 0.
    return new Rectangle((int) Math.round((X * x) / 4.0), (int) Math.round((Y * y) / 4.0), (int) Math
        .round((X * width) / 4.0), (int) Math.round((Y * height) / 4.0));
  }

  /**
   * Positions components based on dialog unit sizes. Properly places components to take care of
   * insets.
   * @param c -
   *            The component being positioned.
   * @param x -
   *            The horizontal position in dialog units.
   * @param y -
   *            The vertical position in dialog units.
   * @param width -
   *            The width in dialog units.
   * @param height -
   *            The height in dialog units.
   * @param insets -
   *            The container insets needed for positioning.
   */
  public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets insets) {
    Rectangle r = DURectangle(x, y, width, height);

    // Only children are shifted by the insets, since they are placed inside this panel. Null
    // insets leave the rectangle unshifted.
    if (c != this && insets != null) {
      r.x += insets.left;
      r.y += insets.top;
    }

    c.setBounds(r);
  }

  public void actionPerformed(ActionEvent event) {
  }

}
