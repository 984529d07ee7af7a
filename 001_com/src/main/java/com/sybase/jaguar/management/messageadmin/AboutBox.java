/*
 * Builds and shows a modal About dialog holding an OK button and a read-only text area, which sits
 * in a scroll pane on a panel. create() runs createTheForm(), which sets the font, then places
 * every component in dialog units that DURectangle and DUPositionComponent turn into pixels, and
 * then fills in the text. Only after that does create() make the dialog visible. The dialog is its
 * own window listener and action listener. Both the close box and the OK button end in destroy(),
 * which disposes the dialog and ends the whole process when the main-form flag is set.
 */
package com.sybase.jaguar.management.messageadmin;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

public class AboutBox extends javax.swing.JDialog implements java.awt.event.WindowListener, java.awt.event.ActionListener

{
   	// Dialog Units -> pixels
   	// 4 DU = 1 character width (average)
   	// 4 DU = half the font height
   	
   	public java.awt.Rectangle DURectangle(int iLeft, int iTop, int iWidth, int iHeight)
   		{
   		// string is used to determine average width.
			String strAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
			
		   // The dialog font must be set before this runs. If there are no metrics, both unit
		   // sizes stay 0 and every rectangle comes out empty.
		   java.awt.FontMetrics aFM = getFontMetrics(this.getFont());
		   // Integer division truncates the average width: a 52-letter string 370 pixels wide
		   // gives 7, not 7.1.
		   double charWidth = (aFM != null ? aFM.stringWidth(strAlphabet)/strAlphabet.length() : 0);
		   // half the font height
		   double charHeight = (aFM != null ? (double )aFM.getHeight()/2.0d : 0); 
		   
   		// One unit is a quarter of the average width or of half the font height. With width 7 and
   		// a 16-pixel font (charHeight 8), the OK button's units (96, 93, 48, 14) become x 168, y
   		// 186, width 84 and height 28.
   		return new java.awt.Rectangle((int) Math.round(charWidth * iLeft / 4), (int) Math.round(charHeight * iTop / 4),
   											(int) Math.round(charWidth * iWidth / 4), (int) Math.round(charHeight * iHeight / 4));
	   	}

	   	public void DUPositionComponent(java.awt.Component aComponent, int iLeft, int iTop, int iWidth, int iHeight, java.awt.Insets insets)
   		{
   		java.awt.Rectangle aBounds = DURectangle(iLeft, iTop, iWidth, iHeight);
   		// Child components are shifted by their container's insets. Null insets leave the
   		// converted position unchanged.
   		if (aComponent != this && insets != null)
   			{
   			aBounds.x += insets.left;
   			aBounds.y += insets.top;
   			}
   		// For the dialog itself the origin is kept, and only the height grows by the bottom inset.
   		if (aComponent == this && insets != null && insets.bottom > 0)
   			{
   			aBounds.height += insets.bottom;
   			}
   		aComponent.setBounds(aBounds);
		   }

		/**
		 * When true, destroy() terminates the whole process after disposing this dialog.
		 */
		protected boolean __mainForm = false;
   
		public void setMainForm(boolean mainForm) {__mainForm = mainForm;}
		public boolean isMainForm() {return __mainForm;}
		
		protected javax.swing.JButton jcb_1 = new javax.swing.JButton();
		protected javax.swing.JPanel jpanel_1 = new javax.swing.JPanel();
		protected javax.swing.JScrollPane jscrollp_1 = new javax.swing.JScrollPane();
		protected javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();


		private boolean createTheForm() throws Exception 
		{
   		boolean bEvemtId_0 = true;

			setTitle("About");
			setResizable(true);
			java.awt.Container contentPane = getContentPane();

   		// Must come before any dialog-unit conversion, because DURectangle measures
   		// this.getFont().
   		java.awt.Font defaultFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
   		setFont(defaultFont);
			// Cloned, so the positions below use a separate copy of the insets as they are at this
			// point.
			java.awt.Insets insets = (java.awt.Insets) contentPane.getInsets().clone();

   		contentPane.setBackground(new java.awt.Color(204, 204, 204));
   		contentPane.setForeground(java.awt.Color.black);
   		powersoft.powerj.ui.ResizePercentLayout aRP0 = new powersoft.powerj.ui.ResizePercentLayout();
   		contentPane.setLayout(aRP0);

			// Add All Objects to contentPane
			contentPane.add(jcb_1);
			powersoft.powerj.ui.ResizePercentLayout aRP1 = new powersoft.powerj.ui.ResizePercentLayout();
			jpanel_1.setLayout(aRP1);
			contentPane.add(jpanel_1);
			jpanel_1.add(jscrollp_1);
			// The text area becomes the scroll pane's viewport view, so it scrolls when it is
			// larger than the pane.
			jscrollp_1.getViewport().add(jtexta_1);

			// Sizes and places the dialog itself from converted units; it is not centered on the
			// parent frame.
			this.DUPositionComponent(this, 354, 135, 257, 125, insets);
			this.addWindowListener(this);
			//=============================================
			//	Create jcb_1
			//=============================================
			try
				{
				// Each component is configured in its own try block, so a failure prints a trace
				// and the remaining components are still built.
				jcb_1.addActionListener(this);
				this.DUPositionComponent(jcb_1, 96, 93, 48, 14, insets);
				jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
				jcb_1.setText("Ok");
				jcb_1.setVerticalAlignment(SwingConstants.CENTER);

				jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
				jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
				jcb_1.setHorizontalTextPosition(SwingConstants.TRAILING);
				jcb_1.setMargin(new java.awt.Insets(2, 14, 2, 14));

				jcb_1.setOpaque(true);
				jcb_1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
				jcb_1.setBackground(new java.awt.Color(204, 204, 204));
				jcb_1.setForeground(java.awt.Color.black);
				jcb_1.setEnabled(true);
				jcb_1.setVisible(true);
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}
			//=============================================
			//	Create jpanel_1
			//=============================================
			// The insets to use for positioning and sizing objects within this form. 
   		java.awt.Font jpanel_1_Font = defaultFont;
   		// Stays null if the panel block throws, and then the scroll pane is placed with no inset
   		// offset.
   		java.awt.Insets jpanel_1_Insets = null;

			try
				{
				// The panel is placed in content-pane coordinates. Its scroll pane is placed in
				// the panel's own coordinates, offset by jpanel_1_Insets.
				this.DUPositionComponent(jpanel_1, 11, 5, 234, 72, insets);
				jpanel_1.setOpaque(true);
				jpanel_1.setFont(jpanel_1_Font);
				jpanel_1.setBackground(java.awt.Color.lightGray);
				jpanel_1.setForeground(java.awt.Color.black);
				jpanel_1.setEnabled(true);
				jpanel_1.setVisible(true);
				jpanel_1_Insets = jpanel_1.getInsets();
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}
			//=============================================
			//	Create jscrollp_1
			//=============================================
			// The insets to use for positioning and sizing objects within this form. 
   		java.awt.Font jscrollp_1_Font = jpanel_1_Font;
   		java.awt.Insets jscrollp_1_Insets = null;

			try
				{
				// Uses the panel's insets, not the dialog's, because the scroll pane is a child of
				// jpanel_1.
				this.DUPositionComponent(jscrollp_1, 5, 5, 224, 62, jpanel_1_Insets);
				jscrollp_1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
				jscrollp_1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				jscrollp_1.setOpaque(false);
				jscrollp_1.setFont(jscrollp_1_Font);
				jscrollp_1.setBackground(new java.awt.Color(204, 204, 204));
				jscrollp_1.setForeground(java.awt.Color.black);
				jscrollp_1.setEnabled(true);
				jscrollp_1.setVisible(true);
				jscrollp_1_Insets = jscrollp_1.getInsets();
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}
			//=============================================
			//	Create jtexta_1
			//=============================================
			try
				{
				this.DUPositionComponent(jtexta_1, 5, 5, 213, 52, jscrollp_1_Insets);
				jtexta_1.setLineWrap(true);
				jtexta_1.setMargin(new java.awt.Insets(10, 10, 10, 10));
				jtexta_1.setOpaque(true);
				jtexta_1.setFont(jscrollp_1_Font);
				jtexta_1.setBackground(java.awt.Color.white);
				jtexta_1.setForeground(java.awt.Color.black);
				// Disabled, so the user cannot edit or focus the message text.
				jtexta_1.setEnabled(false);
				jtexta_1.setVisible(true);
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}

			aRP0.setResizePercent(jcb_1, new java.awt.Rectangle(0, 0, 0, 0));
			aRP0.setResizePercent(jpanel_1, new java.awt.Rectangle(0, 0, 0, 0));
			aRP1.setResizePercent(jscrollp_1, new java.awt.Rectangle(0, 0, 0, 0));
			// Runs after all components are configured, and fills the text area with the fixed
			// About message.
			this.AboutBox_objectCreated(new EventData(this));
			setResizable(true);

			// Always true here; a failure shows up only as a thrown exception.
			return bEvemtId_0;
			}

		public boolean create(boolean bVisible) throws Exception 
		{
			boolean bEvemtId_1 = true;

			bEvemtId_1 = (bEvemtId_1 && createTheForm());
			// The dialog is modal, so setVisible(true) blocks until it is hidden or disposed.
			// create(true) therefore returns only after the user closes it.
			setVisible(bVisible);

			return bEvemtId_1;
			}

		public boolean create() throws Exception 
		{
			return this.create(true);
			}

		// destroy the form.
		public synchronized boolean destroy()
		{
			// A JDialog is always a Window, so dispose() is the branch taken.
			if (this instanceof java.awt.Window)
				{
				((java.awt.Window) this).dispose();
				}
			else
				{
				removeNotify();
				}
	   		// With the main-form flag set, this runs collection and finalization and then exits
	   		// the JVM with status 0, never returning.
	   		if (isMainForm())
	   			{
					System.gc();
					System.runFinalization();
					System.exit(0);
				   }
			return true;
			}

		// Default Handling for Events.
		private boolean defaultHandleEvent(java.awt.Event pbEvent)
		{
			defaultProcessEvent(new powersoft.powerj.event.AWTEvent(pbEvent));
			return false;
		}

		private void defaultProcessEvent(java.awt.AWTEvent pbEvent)
		{
			super.processEvent(pbEvent);
		}

		// Handle each of the listener interfaces.
		public void windowClosed(java.awt.event.WindowEvent winevent) {}
		public void windowOpened(java.awt.event.WindowEvent winevent) {}

		public void windowClosing(java.awt.event.WindowEvent winevent) 
		{
		// Only events whose source is this dialog close it. Anything else goes to unhandledEvent,
		// which does nothing.
		if (winevent.getSource() == this)
			{
			AboutBox_windowClosing (winevent);
			return;
		   }
		unhandledEvent("java.awt.event.WindowListener", "windowClosing", winevent);
	   }

		public void windowIconified(java.awt.event.WindowEvent winevent) {}
		public void windowActivated(java.awt.event.WindowEvent winevent) {}
		public void windowDeiconified(java.awt.event.WindowEvent winevent) {}
		public void windowDeactivated(java.awt.event.WindowEvent winevent) {}

		public void actionPerformed(java.awt.event.ActionEvent winevent) 
		{
			// Only the OK button is registered with this listener, and it is matched by identity.
			if (winevent.getSource() == this.jcb_1)
				{
				jcb_1_actionPerformed(winevent);
				return;
		   	}

			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", winevent);
	   	}


		public AboutBox(JFrame parentFrame)
		{
				super(parentFrame, true);
		}

		/**
		 * Sends every event on to JDialog's own processing, so registered listeners are still
		 * notified.
		 */
		public void processEvent(java.awt.AWTEvent pbEvent)
		{
			defaultProcessEvent(pbEvent);
		}

		// Unhandled events are ignored.
		private void unhandledEvent(String sInterface, String sEvent, java.lang.Object oArgs)
		{
			}

		//================================================
		//	processEvents
		//================================================
		private boolean AboutBox_objectCreated(powersoft.powerj.event.EventData eventData)
		{
			String strMessage = new StringBuffer("Jaguar Message Service Administration Tool")
																						.append("\n\n")
																						.append("Copyright ").append((char) 0x00A9).append(" 2000 Examplesoft Ltd.and its subsidiaries.")
																						.append("\n").append("All rights reserved.").toString();
			jtexta_1.setText(strMessage);

			new ImageIcon("%JAGUAR%/client/classes/docs/aispref/images/logo.gif",
					"Copyright \u00a9 1999 Examplesoft Ltd. and its subsidiaries.All rights reserved.Printed in the United States of America.");
			
			return false;
			}

		private boolean AboutBox_windowClosing(java.awt.event.WindowEvent java_lang_eventWindowEvent) {
			//================================================
			//	Handle event
			//	Destroy
			//================================================
			setVisible(false);
			// Hidden first, then disposed, which may end the process if this is the main form.
			destroy();
			return false;
			}

		//================================================
		//	actionPerformed
		//================================================

		private void jcb_1_actionPerformed(java.awt.event.ActionEvent java_lang_eventActionEvent) {
			// Closes the dialog without hiding it first; dispose() removes it from the screen
			// anyway.
			destroy();
			}
		}
