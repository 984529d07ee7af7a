/*
 * Shows a modal Yes/No confirmation dialog with a read-only message area, and reports the answer
 * through a DeleteConfirmationFormFDX holder. The caller sets the message with setDisplayText and
 * passes a holder to create(fdx). create(fdx) stores the holder with setFDX, builds the layout in
 * dialog units, and blocks in setVisible until the dialog closes. Yes sets the holder's confirm
 * field to true, while No or the close box leave it unchanged, so the caller reads confirm after
 * create returns. Every exit path calls destroy(), which disposes the dialog and exits the process
 * when the main-form flag is set.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.Frame;

import javax.swing.SwingConstants;

import powersoft.powerj.ui.FDX;

public class DeleteConfirmationForm extends javax.swing.JDialog implements java.awt.event.WindowListener, java.awt.event.ActionListener, FDX
{
   	// Dialog Units -> pixels
   	// 4 DU = 1 character width (average)
   	// 4 DU = half the font height
   	
   	public java.awt.Rectangle DURectangle(int iLeft, int iTop, int iWidth, int iHeight)
   		{
   		// string is used to determine average width.
			String strAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
			
		   java.awt.FontMetrics aFM = getFontMetrics(this.getFont());
		   // Integer division truncates the average character width to whole pixels. If the
		   // metrics are null, every rectangle comes out empty.
		   double charWidth = (aFM != null ? aFM.stringWidth(strAlphabet)/strAlphabet.length() : 0);
		   // half the font height
		   double charHeight = (aFM != null ? (double )aFM.getHeight()/2.0d : 0); 
		   
   		// With width 7 and charHeight 8, the Yes button's units (101, 62, 43, 14) become x
   		// round(176.75)=177, y 124, width round(75.25)=75 and height 28.
   		return new java.awt.Rectangle((int) Math.round(charWidth * iLeft / 4), (int) Math.round(charHeight * iTop / 4),
   											(int) Math.round(charWidth * iWidth / 4), (int) Math.round(charHeight * iHeight / 4));
	   	}

	   	public void DUPositionComponent(java.awt.Component aComponent, int iLeft, int iTop, int iWidth, int iHeight, java.awt.Insets insets)
   		{
   		java.awt.Rectangle aBounds = DURectangle(iLeft, iTop, iWidth, iHeight);
   		// Only children are offset by the insets. Null insets, as when a parent block failed, add
   		// nothing.
   		if (aComponent != this && insets != null)
   			{
   			aBounds.x += insets.left;
   			aBounds.y += insets.top;
   			}
   		// For the dialog itself the origin stays, and the height grows by the bottom inset.
   		if (aComponent == this && insets != null && insets.bottom > 0)
   			{
   			aBounds.height += insets.bottom;
   			}
   		aComponent.setBounds(aBounds);
		   }

		/**
		 * Result holder supplied by the caller. The dialog only ever writes confirm, and only to
		 * true.
		 */
		public static class DeleteConfirmationFormFDX
			{
			public boolean confirm;
			}

		protected boolean __mainForm = false;
   
		/**
		 * Set by setFDX. It must be non-null before Yes is pressed, because confirm_valueChanged
		 * writes through it.
		 */
		protected DeleteConfirmationFormFDX __fdx;
		public void setMainForm(boolean mainForm) {__mainForm = mainForm;}
		public boolean isMainForm() {return __mainForm;}
		
		protected javax.swing.JScrollPane jscrollp_1 = new javax.swing.JScrollPane();
		protected javax.swing.JTextArea jtexta_1 = new javax.swing.JTextArea();
		protected javax.swing.JButton jcb_yes = new javax.swing.JButton();
		protected javax.swing.JButton jcb_no = new javax.swing.JButton();


		private boolean createTheForm() throws Exception 
		{
   		boolean bEvemtId_0 = true;

			this.setResizable(true);
			java.awt.Container contentPane = this.getContentPane();
   		java.awt.Font defaultFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
   		setFont(defaultFont);
			// Creates the native peer before the content pane insets are read and cloned below.
			this.addNotify();
			java.awt.Insets insets = (java.awt.Insets) contentPane.getInsets().clone();

   		contentPane.setBackground(new java.awt.Color(204, 204, 204));
   		contentPane.setForeground(java.awt.Color.black);
   		powersoft.powerj.ui.ResizePercentLayout aRP0 = new powersoft.powerj.ui.ResizePercentLayout();
   		contentPane.setLayout(aRP0);

			// Add All Objects to contentPane
			contentPane.add(jscrollp_1);
			jscrollp_1.getViewport().add(jtexta_1);

			contentPane.add(jcb_yes);

			contentPane.add(jcb_no);


			// The dialog is 275 by 102 units, so both buttons at top 62 fit below the 41-unit-high
			// message pane.
			this.DUPositionComponent(this, 354, 135, 275, 102, insets);
			this.addWindowListener(this);
			//=============================================
			//	Create jscrollp_1
			//=============================================
			// The insets to use for positioning and sizing objects within this form. 
   		java.awt.Font jscrollp_1_Font = defaultFont;
   		java.awt.Insets jscrollp_1_Insets = null;

			try
				{
				this.DUPositionComponent(jscrollp_1, 11, 5, 251, 41, insets);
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
				// Placed inside the scroll pane using its insets. If the scroll pane block failed,
				// these are null and no offset is added.
				this.DUPositionComponent(jtexta_1, 5, 5, 240, 31, jscrollp_1_Insets);
				jtexta_1.setLineWrap(true);
				jtexta_1.setOpaque(true);
				jtexta_1.setFont(jscrollp_1_Font);
				jtexta_1.setBackground(java.awt.Color.white);
				jtexta_1.setForeground(java.awt.Color.black);
				jtexta_1.setEnabled(false);
				jtexta_1.setVisible(true);
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}

			//=============================================
			//	Create jcb_yes
			//=============================================
			try
				{
				jcb_yes.addActionListener(this);
				// Yes and No share a row at top 62, with No further right (left 219 against 101).
				this.DUPositionComponent(jcb_yes, 101, 62, 43, 14, insets);
				jcb_yes.setHorizontalAlignment(SwingConstants.CENTER);
				jcb_yes.setText("Yes");
				jcb_yes.setVerticalAlignment(SwingConstants.CENTER);

				jcb_yes.setHorizontalAlignment(SwingConstants.CENTER);
				jcb_yes.setVerticalTextPosition(SwingConstants.CENTER);
				jcb_yes.setHorizontalTextPosition(SwingConstants.TRAILING);
				jcb_yes.setMargin(new java.awt.Insets(2, 14, 2, 14));

				jcb_yes.setOpaque(true);
				jcb_yes.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
				jcb_yes.setBackground(new java.awt.Color(204, 204, 204));
				jcb_yes.setForeground(java.awt.Color.black);
				jcb_yes.setEnabled(true);
				jcb_yes.setVisible(true);
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}

			//=============================================
			//	Create jcb_no
			//=============================================			
			try
				{
				jcb_no.addActionListener(this);
				this.DUPositionComponent(jcb_no, 219, 62, 43, 14, insets);
				jcb_no.setHorizontalAlignment(SwingConstants.CENTER);
				jcb_no.setText("No");
				jcb_no.setVerticalAlignment(SwingConstants.CENTER);

				jcb_no.setHorizontalAlignment(SwingConstants.CENTER);
				jcb_no.setVerticalTextPosition(SwingConstants.CENTER);
				jcb_no.setHorizontalTextPosition(SwingConstants.TRAILING);
				jcb_no.setMargin(new java.awt.Insets(2, 14, 2, 14));

				jcb_no.setOpaque(true);
				jcb_no.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
				jcb_no.setBackground(new java.awt.Color(204, 204, 204));
				jcb_no.setForeground(java.awt.Color.black);
				jcb_no.setEnabled(true);
				jcb_no.setVisible(true);
				}
			catch(Exception e)
				{
				e.printStackTrace();
				}

			aRP0.setResizePercent(jscrollp_1, new java.awt.Rectangle(0, 0, 0, 0));
			aRP0.setResizePercent(jcb_yes, new java.awt.Rectangle(0, 0, 0, 0));
			aRP0.setResizePercent(jcb_no, new java.awt.Rectangle(0, 0, 0, 0));
			// readFDX does nothing and returns true, so the holder's values never affect the form.
			this.readFDX();
			this.setResizable(true);

			return bEvemtId_0;
			}

		public boolean create(boolean bVisible) throws Exception 
		{
			boolean bEvemtId_1 = true;

			bEvemtId_1 = (bEvemtId_1 && createTheForm());
			// The dialog is modal, so this call blocks until the dialog closes and the user's
			// answer is already in the holder.
			setVisible(bVisible);

			return bEvemtId_1;
			}

		public boolean create() throws Exception 
		{
			return this.create(true);
			}

		/**
		 * Stores the holder before building, so it is in place when Yes is pressed during the
		 * blocking create().
		 */
		public boolean create(DeleteConfirmationFormFDX fdx) throws Exception 
		{
			setFDX(fdx);
			return create();
			}

		// destroy the form.
		public synchronized boolean destroy()
		{
			if (this instanceof java.awt.Window)
				{
				((java.awt.Window) this).dispose();
				}
			else
				{
				this.removeNotify();
				}
	   		if (isMainForm())
	   			{
					System.gc();
					System.runFinalization();
					System.exit(0);
				   }
			return true;
			}

		public boolean setFDX(Object fdxObject)
			{
			// The cast throws ClassCastException for any other type. Null is accepted and leaves
			// __fdx null.
			__fdx = (DeleteConfirmationFormFDX) fdxObject;
			return true;
			}

		public boolean readFDX()
			{
			return true;
			}

		public boolean writeFDX()
			{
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
		if (winevent.getSource() == this)
			{
			DeleteConfirmationForm_windowClosing (winevent);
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
			Object source = winevent.getSource();
			// Matches the two button fields by identity. Any other source is passed to
			// unhandledEvent, which ignores it.
			if (source == this.jcb_yes)
				{
				jcb_yes_actionPerformed(winevent);
				return;
		   	}

			if (source == this.jcb_no)
				{
				jcb_no_actionPerformed(winevent);
				return;
		   	}

			unhandledEvent("java.awt.event.ActionListener", "actionPerformed", winevent);
	   	}


		public DeleteConfirmationForm(Frame parentFrame)
		{
				super(parentFrame, true);
		}

		public void processEvent(java.awt.AWTEvent pbEvent)
		{
			defaultProcessEvent(pbEvent);
		}

		// Unhandled events are ignored.
		private void unhandledEvent(String sInterface, String sEvent, java.lang.Object oArgs)
		{
			}

		//================================================
		//	CustomEvents
		//================================================
		public void 	confirm_valueChanged()
			{
			// Throws NullPointerException if no holder was supplied. It never resets the field to
			// false, so a reused holder keeps an earlier yes.
			__fdx.confirm = true;
			}

		//================================================
		//	processEvents
		//================================================
		public void setDisplayText(String strText)
			{
			// jtexta_1 exists from construction, so this can be called before create(). Since
			// create(true) blocks, the text has to be set beforehand to appear when the dialog
			// opens.
			jtexta_1.setText(strText);
			}

		private boolean DeleteConfirmationForm_windowClosing(java.awt.event.WindowEvent java_lang_eventWindowEvent) {
			//================================================
			//	Handle event
			//	Destroy
			//================================================
			setVisible(false);
			// Closing by the window box leaves __fdx.confirm as the caller set it.
			destroy();
			return false;
			}

		//================================================
		//	actionPerformed
		//================================================

		private void jcb_yes_actionPerformed(java.awt.event.ActionEvent java_lang_eventActionEvent) {
			// writeFDX is a no-op, so setting confirm is the only result of pressing Yes.
			writeFDX();
			confirm_valueChanged();

			// Hidden before destroy(), which disposes the dialog and may exit the process if this
			// is the main form.
			this.hide();
			destroy();
			}

		private void jcb_no_actionPerformed(java.awt.event.ActionEvent java_lang_eventActionEvent) {
			// No leaves __fdx untouched, so confirm keeps whatever value the caller gave it, false
			// for a new holder.
			this.hide();
			destroy();
			}
	}
