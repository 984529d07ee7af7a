/*
 * Builds the component-definition page of an EJB component wizard. The page has a message label, a
 * component name field, a component type choice, and four path fields for remote interface, home
 * interface, bean class and primary key, each with a browse button. Layout is fixed, in dialog
 * units that DURectangle converts and DUPositionComponent places. The browse buttons call
 * actionPerformed, which opens a .class file picker and writes the picked path into the matching
 * field. The type choice calls itemStateChanged, which enables the primary key row only for entity
 * beans. Error notices open through showMessageDialog with this page as the dialog client.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DialogClient;
import com.sybase.aseplugin.bo.dlg.JagBorderPanel;
import com.sybase.aseplugin.bo.dlg.MessageDialog;
import com.sybase.jaguar.management.JPackage;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JPanel;

import powersoft.powerj.ui.MultiLineLabel;
import powersoft.powerj.ui.ResizePercentLayout;

public class EJBComponentWizGOPage2 extends JPanel implements DialogClient, ActionListener, ItemListener
{

   private Frame _frame;
   /**
    * Dirname is static, so the last browsed directory is shared by every instance of this page and
    * is carried over to the next browse.
    */
   private static String Dirname ;
   /**
    * Holds the file name from the latest browse; only actionPerformed uses it.
    */
   private String Filename = null;
   StringBuffer str = new StringBuffer();
   /**
    * Holds the most recent notice dialog; each new notice replaces the reference.
    */
   private MessageDialog _messageDialog;
   private char curKeyChar ;
   JPackage _package;

   /**
    * Field initializers run before this body, so every widget exists when it is added. The frame
    * becomes the owner of the file picker and of every notice.
    */
   public EJBComponentWizGOPage2( Frame frame, JPackage Jpackage)
   {
        _frame = frame;
        _package = Jpackage;
        Font font0 = new Font("Dialog", Font.PLAIN, 12);
        Insets insets = (Insets) getInsets().clone();
        ResizePercentLayout resizepercentlayout = new ResizePercentLayout();
        setLayout(resizepercentlayout);
        
        // Widgets are added before the two border panels, so their lower container indexes make
        // them paint above the panels.
        add(label_compName);
        add(label_compType);
        add(label_remoteIntf);
        add(label_homeIntf);
        add(label_beanClass);
        add(label_pkey);
        add(textf_compName);
        add(textf_remoteIntf);
        add(textf_homeIntf);
        add(textf_beanClass);
        add(textf_pkey);
        add(button_remoteIntf);
        add(button_homeIntf);
        add(button_beanClass);
        add(button_pkey);
        add(choice_compType);
        add(mlabel_1);
        
        // The panel is sized to 460 by 180 dialog units with no inset shift, because the component
        // passed is this.
        DUPositionComponent(this, 0, 0, 460, 180, insets);
        ResizePercentLayout resizepercentlayout1 = new ResizePercentLayout();
        group_msg.setLayout(resizepercentlayout1);
        add(group_msg);
        DUPositionComponent(group_msg, 5, 2, 320, 35, insets);
        ResizePercentLayout resizepercentlayout2 = new ResizePercentLayout();
        group_main.setLayout(resizepercentlayout2);
        add(group_main);
        DUPositionComponent(group_main, 5, 35, 320, 135, insets);
        Font font1 = font0;
        group_msg.setEnabled(true);
        group_msg.setVisible(true);
        Font font2 = font0;
        group_main.setEnabled(true);
        group_main.setVisible(true);
        DUPositionComponent(label_compName, 16, 44, 100, 10, insets);
        label_compName.setText(MessageText.getString("SJP0394"));
        label_compName.setAlignment(Label.LEFT);
        label_compName.setEnabled(true);
        label_compName.setVisible(true);
        DUPositionComponent(textf_compName, 130, 44, 140, 16, insets);
        textf_compName.setEnabled(true);
        textf_compName.setVisible(true);
        DUPositionComponent(label_compType, 16, 64, 100, 10, insets);
        label_compType.setText(MessageText.getString("SJP0395"));
        label_compType.setAlignment(Label.LEFT);
        label_compType.setEnabled(true);
        label_compType.setVisible(true);
        DUPositionComponent(choice_compType, 130, 64, 140, 11, insets);
        choice_compType.setEnabled(true);
        choice_compType.setVisible(true);
        // An AWT Choice selects its first item when it is added, so EntityBean is the starting
        // type. This means the primary key row starts enabled, which matches what itemStateChanged
        // would set.
        choice_compType.addItem("JaguarEJB::EntityBean");
        choice_compType.addItem("JaguarEJB::StatefulSessionBean");
        choice_compType.addItem("JaguarEJB::StatelessSessionBean");
        // Only this choice registers the page as an item listener, and itemStateChanged relies on
        // that when it casts the event source to Choice.
        choice_compType.addItemListener(this);
        DUPositionComponent(label_remoteIntf, 16, 84, 100, 10, insets);
        label_remoteIntf.setText(MessageText.getString("SJP0396"));
        label_remoteIntf.setAlignment(Label.LEFT);
        label_remoteIntf.setEnabled(true);
        label_remoteIntf.setVisible(true);
        DUPositionComponent(textf_remoteIntf, 130, 84, 140, 16, insets);
        textf_remoteIntf.setEnabled(true);
        textf_remoteIntf.setVisible(true);
        DUPositionComponent(button_remoteIntf, 275, 84, 40, 14, insets);
        button_remoteIntf.setEnabled(true);
        button_remoteIntf.setVisible(true);
        button_remoteIntf.setLabel(MessageText.getString("SJP0034"));
        // All four browse buttons share this page as their listener, and actionPerformed tells
        // them apart by comparing the event source.
        button_remoteIntf.addActionListener(this);
        
        DUPositionComponent(label_homeIntf, 16, 104, 100, 10, insets);
        label_homeIntf.setText(MessageText.getString("SJP0397"));
        label_homeIntf.setAlignment(Label.LEFT);
        label_homeIntf.setEnabled(true);
        label_homeIntf.setVisible(true);
        DUPositionComponent(textf_homeIntf, 130, 104, 140, 16, insets);
        textf_homeIntf.setEnabled(true);
        textf_homeIntf.setVisible(true);
        DUPositionComponent(button_homeIntf, 275, 104, 40, 14, insets);
        button_homeIntf.setEnabled(true);
        button_homeIntf.setVisible(true);
        button_homeIntf.setLabel(MessageText.getString("SJP0034"));
        button_homeIntf.addActionListener(this);
        
        DUPositionComponent(label_beanClass, 16, 124, 100, 10, insets);
        label_beanClass.setText(MessageText.getString("SJP0398"));
        label_beanClass.setAlignment(Label.LEFT);
        label_beanClass.setEnabled(true);
        label_beanClass.setVisible(true);
        DUPositionComponent(textf_beanClass, 130, 124, 140, 16, insets);
        textf_beanClass.setEnabled(true);
        textf_beanClass.setVisible(true);
        DUPositionComponent(button_beanClass, 275, 124, 40, 14, insets);
        button_beanClass.setEnabled(true);
        button_beanClass.setVisible(true);
        button_beanClass.setLabel(MessageText.getString("SJP0034"));
        button_beanClass.addActionListener(this);
        
        DUPositionComponent(label_pkey, 16, 144, 100, 10, insets);
        label_pkey.setText(MessageText.getString("SJP0399"));
        label_pkey.setAlignment(Label.LEFT);
        label_pkey.setEnabled(true);
        label_pkey.setVisible(true);
        DUPositionComponent(textf_pkey, 130, 144, 140, 16, insets);
        textf_pkey.setEnabled(true);
        textf_pkey.setVisible(true);
        DUPositionComponent(button_pkey, 275, 144, 40, 14, insets);
        button_pkey.setEnabled(true);
        button_pkey.setVisible(true);
        button_pkey.setLabel(MessageText.getString("SJP0034"));
        button_pkey.addActionListener(this);

        DUPositionComponent(mlabel_1, 14, 9, 305, 24, insets);
        mlabel_1.setAlignment(0);
        mlabel_1.setEnabled(true);
        mlabel_1.setVisible(true);
        mlabel_1.setInsets(new Insets(0, 0, 0, 0));
        mlabel_1.setText(MessageText.getString("SJP0400"));
        
        resizepercentlayout.setResizePercent(label_remoteIntf, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(textf_remoteIntf, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(label_homeIntf, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(textf_homeIntf, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(label_beanClass, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(textf_beanClass, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(label_pkey, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(textf_pkey, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(button_homeIntf, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(button_remoteIntf, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(button_beanClass, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(button_pkey, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(mlabel_1, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(label_compName, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(textf_compName, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(group_msg, new Rectangle(0, 0, 0, 0));
        resizepercentlayout.setResizePercent(group_main, new Rectangle(0, 0, 0, 0));
   }

  /**
   * Same dialog-unit conversion as the constructor uses. For example, an average letter width of 6
   * (312 / 52) and a font height of 14 (half is 7) turn a 140 by 16 unit field into 210 by 28
   * pixels. If no font metrics are available, every value comes out as 0.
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

    /**
     * Adds the left and top insets to every child, but never to the panel itself, so children are
     * offset inside the panel border.
     */
    public void DUPositionComponent(Component component,
    int x, int y, int width, int height, Insets insets1)
    {
        Rectangle rectangle = DURectangle(x, y, width, height);
        if(component != this && insets1 != null)
        {
            rectangle.x += insets1.left;
            rectangle.y += insets1.top;
        }
        component.setBounds(rectangle);
    }

   /**
    * Acts only on the four browse buttons; events from any other source, or from a non-Button,
    * return without any change.
    */
   public void actionPerformed( ActionEvent actionevent )
	{
		  Object obj = actionevent.getSource();
		  if( !(obj instanceof Button) ) return;
		  if (obj == button_remoteIntf ||
		      obj == button_homeIntf ||
		      obj == button_beanClass ||
		      obj == button_pkey )
		  {
			  // A FileDialog built this way is in load mode and modal, so show blocks until the
			  // user picks or cancels. That is why the result can be read straight after.
			  FileDialog dl = new FileDialog(_frame, MessageText.getString("SJP0401"));
			  // The *.class initial name only suggests a filter; the picker can still return any
			  // file, so the suffix is checked again below.
			  dl.setFile("*.class");
			  if(Dirname == null || Dirname.compareTo("")!=0)
		      {
                             dl.setDirectory(Dirname);
		      }
			  dl.show();
			  // Cancelling leaves getFile null, so both the field and the remembered directory
			  // stay unchanged.
			  if(dl.getFile() == null || dl.getDirectory() == null) return;
			  // The directory is stored before the suffix check, so even a rejected pick changes
			  // where the next browse starts.
			  Dirname = dl.getDirectory();
		      Filename = dl.getFile();
		      // Dirname and Filename are joined as they are. For example, directory "beans/" and
		      // file "Home.class" give "beans/Home.class" in the matching field. A name without
		      // the .class suffix leaves the field unchanged.
		      if(!Filename.endsWith(".class"))
		      {
		        // Each button has its own pair of title and message keys for the rejected-file
		        // notice.
		        if (obj == button_remoteIntf)
		          showMessageDialog(MessageText.getString("SJP0402"), MessageText.getString("SJP0403"));
		        else
		          if (obj == button_homeIntf)
		            showMessageDialog(MessageText.getString("SJP0404"), MessageText.getString("SJP0405"));
		          else
        		    if (obj == button_beanClass)
                              showMessageDialog(MessageText.getString("SJP3610077"), MessageText.getString("SJP3610078"));
            		    else
                              if (obj == button_pkey)
                                showMessageDialog(MessageText.getString("SJP0408"), MessageText.getString("SJP0409"));
		      }
		      else
		        if (obj == button_remoteIntf)
		          textf_remoteIntf.setText(Dirname+Filename);
		        else
		          if (obj == button_homeIntf)
		            textf_homeIntf.setText(Dirname+Filename);
		          else
            		    if (obj == button_beanClass)
                              textf_beanClass.setText(Dirname+Filename);
                            else
                              if (obj == button_pkey)
		                textf_pkey.setText(Dirname+Filename);
		  }
	}

    /**
     * Reads the new selection from the event source and acts on the three primary key widgets
     * together. Non-entity types also clear the key text, so switching from EntityBean to
     * StatelessSessionBean empties textf_pkey. Switching back enables the row again, still empty.
     */
    public void itemStateChanged(ItemEvent e) 
    { 
      Choice cb = (Choice)e.getSource();
      String entType = cb.getSelectedItem();

      /* check the entity type and disable/enable the primarykey accordingly */

      if (entType.equals("JaguarEJB::EntityBean"))
      {
        label_pkey.setEnabled(true);
        textf_pkey.setEnabled(true);
        button_pkey.setEnabled(true);
      }
      else
      {
        label_pkey.setEnabled(false);
        textf_pkey.setEnabled(false);
        button_pkey.setEnabled(false);
        textf_pkey.setText("");
      }
    } 

   /**
    * Asks MessageDialog for a dialog owned by the frame, with this page as its DialogClient, keeps
    * the reference in _messageDialog and shows it.
    */
   private void showMessageDialog( String s, String s1 )
    {
        _messageDialog = MessageDialog.getMessageDialog( _frame, this, s, s1);
        _messageDialog.setVisible(true);
    }

   /**
    * Called back through DialogClient when a notice closes; the body is empty, so closing a notice
    * changes nothing on the page.
    */
   public void dialogDismissed( Dialog dialog )
    {
            
    }	

	/**
	 * These widgets are public, so code outside the page can read the entered name, type and paths
	 * from them directly.
	 */
	public Label label_compName = new Label();
	public Label label_compType = new Label();
	public Label label_remoteIntf = new Label();
	public Label label_homeIntf = new Label();
	public Label label_beanClass = new Label();
	public Label label_pkey = new Label();
	public TextField textf_compName = new TextField();
	public TextField textf_remoteIntf = new TextField();
	public TextField textf_homeIntf = new TextField();
	public TextField textf_beanClass = new TextField();
	public TextField textf_pkey = new TextField();
	public Button button_homeIntf = new Button();
	public Button button_remoteIntf = new Button();
	public Button button_beanClass = new Button();
	public Button button_pkey = new Button();
	public Choice choice_compType = new Choice();
    public MultiLineLabel mlabel_1 = new MultiLineLabel();
    private JagBorderPanel group_msg = new JagBorderPanel("", 0, 0);
    private JagBorderPanel group_main = new JagBorderPanel("", 0, 0);

}
