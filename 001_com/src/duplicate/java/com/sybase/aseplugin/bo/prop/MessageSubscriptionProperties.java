/*
 * Wraps a message subscription in a properties dialog with one general page; the second
 * constructor passes a style value straight to the base dialog.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

public class MessageSubscriptionProperties extends ASEBasePropertiesDialog2 {
	
	public MessageSubscriptionProperties(MessageSubscriptionSO so, SCContainer2 container) {
		super(so, container);
		
	}
	
	
	public MessageSubscriptionProperties(MessageSubscriptionSO so, SCContainer2 container, int style) {
		super(so, container, style);
	}
	
	public SCPageController[] getPages() {
		
		return new SCPageController[] { new MessageSubscriptionPropGeneralPage(this)};
	}
}
