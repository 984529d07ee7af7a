/*
 * Makes a text field fire its action event each time the mouse leaves it, then handles the mouse
 * event as usual.
 */
package com.sybase.jaguar.management.messageadmin;

import java.awt.event.MouseEvent;

import javax.swing.JTextField;

public class MouseExitTextField extends JTextField{
    public void processMouseEvent(MouseEvent event){
        switch(event.getID()){
        case MouseEvent.MOUSE_EXITED:
            postActionEvent();
            break;
        default:
            break;
        }
        super.processMouseEvent(event);
    }
}
