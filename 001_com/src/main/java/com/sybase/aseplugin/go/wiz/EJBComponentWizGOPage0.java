/*
 * Lays out the first page of an EJB component wizard with fixed positions. A description label
 * sits inside one bordered panel, and a set of radio-style checkboxes sits inside a second. Only
 * the import-EJB and new-component options are shown, and new-component is preselected.
 * DURectangle turns positions given in dialog units into pixels from the panel font, and
 * DUPositionComponent then shifts them by the panel insets. The constructor also records the local
 * OS name and the repository's server platform name, printing and ignoring any exception.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.JagBorderPanel;
import com.sybase.jaguar.management.JRepository;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.omg.CORBA.IntHolder;

import powersoft.powerj.ui.MultiLineLabel;
import powersoft.powerj.ui.ResizePercentLayout;

public class EJBComponentWizGOPage0 extends JPanel
{

  private IntHolder sh ;
  private JRepository _theRepository;
  private String _OSJagMan ;
  private String _OSJagSer ;

   /**
    * Field initializers at the end of the class run before this body, so the checkboxes, border
    * panels and label already exist when they are added here.
    */
   public EJBComponentWizGOPage0( JRepository theRepository )
   {
     _theRepository = theRepository;
     Font font0 = new Font( "Dialog", Font.PLAIN, 12 );
     Insets insets = (Insets) getInsets().clone();
     int y = 1;
           
     ResizePercentLayout resizepercentlayout = new ResizePercentLayout();
     setLayout(resizepercentlayout);
     // The children are added before the two border panels, so they get lower container indexes
     // and are painted above those panels.
     add(_importJava);
     add(_importEJB);
     add(_importAX);
     add(_NewComp);
     add(mlabel_1);
     ResizePercentLayout resizepercentlayout1 = new ResizePercentLayout();
     groupb_1.setLayout(resizepercentlayout1);
     add(groupb_1);
     ResizePercentLayout resizepercentlayout2 = new ResizePercentLayout();
     groupb_2.setLayout(resizepercentlayout2);
     add(groupb_2);
     
     // The panel sizes itself without any inset shift, because DUPositionComponent skips the
     // insets when the component is this.
     DUPositionComponent(this, 0, 0, 460, 150, insets);
            
            DUPositionComponent(_importJava, 100, 65, 116, 18, insets);
            _importJava.setEnabled(false);
            // This option is disabled and hidden, so only the EJB and new-component options can be
            // picked.
            _importJava.setVisible(false);
            _importJava.setLabel(MessageText.getString("SJP0360"));
            _importJava.setState(false);
            DUPositionComponent(_importEJB, 100, 85, 132, 18, insets);
            _importEJB.setEnabled(true);
            _importEJB.setVisible(true);
            _importEJB.setLabel(MessageText.getString("SJP0361"));
            _importEJB.setState(false);
            DUPositionComponent(_importAX, 100, 105, 130, 18, insets);
            _importAX.setEnabled(false);
            _importAX.setVisible(false);
            _importAX.setLabel(MessageText.getString("SJP0362"));
            _importAX.setState(false);
            // _NewComp takes the same spot as the hidden _importAX, so the two visible options sit
            // one above the other at y 85 and 105.
            DUPositionComponent(_NewComp, 100, 105, 125, 18, insets);
            // If the repository call throws, the exception is printed and _OSJagSer keeps its
            // previous value, while _OSJagMan is already set from the system property.
            try 
            {
              _OSJagMan = System.getProperty("os.name");
              _OSJagSer = _theRepository.JaguarServerPlatformName();
            }
            catch (Exception e) {e.printStackTrace();}
            _NewComp.setEnabled(true);
            _NewComp.setVisible(true);
            _NewComp.setLabel(MessageText.getString("SJP0359"));
            _NewComp.setState(false);
            // Selecting through the group clears any other checkbox in _group1.
            _group1.setSelectedCheckbox(_NewComp);
            DUPositionComponent(groupb_1, 80, 55, 160, 95, insets);
            Font font1 = font0;
            groupb_1.setEnabled(true);
            groupb_1.setVisible(true);
            DUPositionComponent(groupb_2, 5, 3, 320, 49, insets);
            Font font2 = font0;
            groupb_2.setEnabled(true);
            groupb_2.setVisible(true);
            DUPositionComponent(mlabel_1, 11, 11, 305, 35, insets);
            mlabel_1.setAlignment(0);
            mlabel_1.setEnabled(true);
            mlabel_1.setVisible(true);
            mlabel_1.setInsets(new Insets(0, 0, 0, 0));
            mlabel_1.setText(MessageText.getString("SJP0363"));
            resizepercentlayout.setResizePercent(_importJava, new Rectangle(0, 0, 0, 0));
            resizepercentlayout.setResizePercent(_importEJB, new Rectangle(0, 0, 0, 0));
            resizepercentlayout.setResizePercent(_importAX, new Rectangle(0, 0, 0, 0));
            resizepercentlayout.setResizePercent(_NewComp, new Rectangle(0, 0, 0, 0));
            resizepercentlayout.setResizePercent(groupb_1, new Rectangle(0, 0, 0, 0));
            resizepercentlayout.setResizePercent(groupb_2, new Rectangle(0, 0, 0, 0));
            resizepercentlayout.setResizePercent(mlabel_1, new Rectangle(0, 0, 0, 0));
        }

   /**
    * Converts dialog units to pixels. One horizontal unit is a quarter of the average letter
    * width, and one vertical unit is a quarter of half the font height. For example, if the
    * letters are 364 px wide, 364 / 52 = 7, and a height of 16 gives 8, so x 100 becomes 175 and y
    * 65 becomes 130. The average is integer-divided, so any fraction is dropped. With no font
    * metrics both factors are 0 and every rectangle shrinks to zero.
    */
   public Rectangle DURectangle(int x,
   int y, int width, int height)
    {
        String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        FontMetrics fontmetrics = getFontMetrics(getFont());
        double d = fontmetrics != null ? (double)(fontmetrics.stringWidth(s) / s.length()) : 0.0D;
        double d1 = fontmetrics != null ? fontmetrics.getHeight() / 2.0D : 0.0D;
        return new Rectangle((int)Math.round(((double)x * d) / 4D), (int)Math.round(((double)y * d1) / 4D), (int)Math.round(((double)width * d) / 4D), (int)Math.round(((double)height * d1) / 4D));
    }

    public void DUPositionComponent(Component component,
    int x, int y, int width, int height, Insets insets1)
    {
        Rectangle rectangle = DURectangle(x, y, width, height);
        // Only child components are shifted by the left and top insets; the panel itself stays at
        // its computed origin.
        if(component != this && insets1 != null)
        {
            rectangle.x += insets1.left;
            rectangle.y += insets1.top;
        }
        component.setBounds(rectangle);
    }

	/**
	 * The four checkboxes share _group1, so AWT treats them as radio buttons with at most one
	 * checked.
	 */
	public CheckboxGroup _group1 = new CheckboxGroup();
	public Checkbox _importJava = new Checkbox(null, false, _group1);
	public Checkbox _importEJB = new Checkbox(null, false, _group1);
	public Checkbox _importAX = new Checkbox(null, false, _group1);
	public Checkbox _NewComp = new Checkbox(null, false, _group1);
    private JagBorderPanel groupb_1 = new JagBorderPanel("", 0, 0);
    private JagBorderPanel groupb_2 = new JagBorderPanel("", 0, 0);
    MultiLineLabel mlabel_1 = new MultiLineLabel();

}
