/*
 * Runs a six-page dialog that gathers the settings of a new message subscription into one shared
 * MessageSubscriptionSO. getPages fixes the page order. As the user moves on, each page's deploy
 * copies its controls into the shared object, and the summary page reads that object back. Pages
 * with their own panel hook listeners onto its fields, recompute Next and Finish in
 * enableComponents when those fields change, and detach the listeners in releaseResources.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.MessagingProviderBO;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGOClientIDPage;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGODestinationPage;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGOFilterPage;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGOServicePointPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.MessagingProvidersCtrSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class MessageSubscriptionWizard extends ASEBaseWizardDialog2
{

	/**
	 * Same object passed to the superclass, kept with its own type so the inner pages can call its
	 * setters directly.
	 */
	private MessageSubscriptionSO _msso;

	public MessageSubscriptionWizard(MessageSubscriptionSO obso, ASEBaseContainer2 basecontainer)
	{
		super(obso, basecontainer, ASEUtils.getString("MSG_ADD_MESSAGE_SUBSCRIPTION"));
		_msso = obso;
	}

	/**
	 * Array order is the order the user sees; the summary page is last, so it lists values that
	 * the pages before it have deployed.
	 */
	public SCPageController[] getPages()
	{
		return (new SCPageController[] { 
			new MessageSubscriptionWizNamePage(this), 
			new MessageSubscriptionWizServicePointPage(this), 
			new MessageSubscriptionWizDestinationPage(this), 
			new MessageSubscriptionWizFilterPage(this),
			new MessageSubscriptionWizClientIDPage(this), 
			new MessageSubscriptionWizSummaryPage(this) 
		});
	}

	public void releaseResources()
	{
		// Drops the shared object before the base class releases its own resources; inner pages
		// read _msso, so none of them may deploy or refresh after this.
		_msso = null;
		super.releaseResources();
	}
	
	class MessageSubscriptionWizNamePage extends NameWizBOPage
	{
		public MessageSubscriptionWizNamePage(MessageSubscriptionWizard messagesubscriptionwizard)
		{
			super(messagesubscriptionwizard, ASEImages.getMessagingSubscriptionWizardImage(),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_WELCOME"),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_INTRO"),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_NAME"));
		}
	}
	
	class MessageSubscriptionWizServicePointPage extends ASEBaseWizDocPage implements ListSelectionListener, ActionListener
	{
		private MessageSubscriptionWizGOServicePointPage _go;

		public MessageSubscriptionWizServicePointPage(MessageSubscriptionWizard messagesubscriptionwizard)
		{
			super(messagesubscriptionwizard, new MessageSubscriptionWizGOServicePointPage(),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE"));
			_go = (MessageSubscriptionWizGOServicePointPage) getJPanel();
		}

		/**
		 * Fills the provider table and class combo box from the database, then hooks listeners;
		 * both loops skip the same class-name literal, so neither choice can name that class.
		 */
		public void init() throws SQLException
		{
			MessagingProvidersCtrSO messagingproviderctrso = new MessagingProvidersCtrSO(getConnection());
			List<MessagingProviderSO> list = (List<MessagingProviderSO>) messagingproviderctrso.open(1, null);
			Iterator<MessagingProviderSO> iterator = list.iterator();
			do
			{
				if (!iterator.hasNext())
				{
					break;
				}
				MessagingProviderSO messagingprovidersoDo = iterator.next();
				// Column 0 carries the provider object itself as user data, which deploy reads
				// back with getUserDataAt(row, 0).
				ASAIconTextUserData asaicontextuserdata = new ASAIconTextUserData(
						MessagingProviderBO.MESSAGING_SERVICE_ICON, messagingprovidersoDo.getName(),
						messagingprovidersoDo);
				if (!messagingprovidersoDo.getClassName().equals("IBM_MQ"))
				{
					_go.providerMultiList.addRow(new Object[] { asaicontextuserdata, messagingprovidersoDo.getURL(),
							messagingprovidersoDo.getClassName() });
				}
			} while (true);
			Vector<String> classNames = (Vector<String>) messagingproviderctrso.getClassNames();
			Iterator<String> classNameIterator = classNames.iterator();
			do
			{
				if (!classNameIterator.hasNext())
				{
					break;
				}
				String className = classNameIterator.next();
				if (!className.equals("IBM_MQ"))
				{
					_go.classComboBox.addItem(className);
				}
			} while (true);
			// Listeners are attached only after both controls are filled, so the additions above
			// trigger none of this page's handlers.
			_go.providerMultiList.addListSelectionListener(this);
			_go.urlTextField.getDocument().addDocumentListener(this);
			_go.providerRadioButton.addActionListener(this);
			_go.urlRadioButton.addActionListener(this);
		}

		public void actionPerformed(ActionEvent actionevent)
		{
			enableComponents();
		}

		public void valueChanged(ListSelectionEvent listselectionevent)
		{
			enableComponents();
		}

		public void textValueChanged(DocumentEvent documentevent)
		{
			enableComponents();
		}

		/**
		 * The radio buttons choose between picking an existing provider and typing a class plus
		 * URL, and only the chosen mode's controls are enabled. Next needs a selected row in
		 * provider mode, or a non-blank trimmed URL in URL mode; "   " trims to length 0 and keeps
		 * Next disabled.
		 */
		public void enableComponents()
		{
			boolean providerMode = _go.providerRadioButton.isSelected();
			_go.providerMultiList.setEnabled(providerMode);
			_go.classLabel.setEnabled(!providerMode);
			_go.classComboBox.setEnabled(!providerMode);
			_go.urlLabel.setEnabled(!providerMode);
			_go.urlTextField.setEnabled(!providerMode);
			boolean providerSelected = providerMode && _go.providerMultiList.getSelectedRow() != -1;
			boolean urlEntered = !providerMode && _go.urlTextField.getText().trim().length() > 0;
			enableNextButton(providerSelected || urlEntered);
		}

		public boolean deploy()
		{
			if (_go.providerRadioButton.isSelected())
			{
				// Next is enabled in provider mode only when this is not -1, so the index names a
				// real row.
				int i = _go.providerMultiList.getSelectedRow();
				MessagingProviderSO messagingproviderso = (MessagingProviderSO) _go.providerMultiList.getUserDataAt(i,
						0);
				_msso.setProviderName(messagingproviderso.getName());
				_msso.setClassName(messagingproviderso.getClassName());
			}
			else
			{
				// In URL mode the provider name becomes null, replacing any name that an earlier
				// provider-mode deploy stored.
				_msso.setProviderName(null);
				_msso.setClassName(_go.classComboBox.getSelectedItem().toString());
				_msso.setURL(_go.urlTextField.getText());
			}
			return true;
		}

		public void releaseResources()
		{
			_go.providerMultiList.removeListSelectionListener(this);
			_go.urlTextField.getDocument().removeDocumentListener(this);
			_go.providerRadioButton.removeActionListener(this);
			_go.urlRadioButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}
	
	class MessageSubscriptionWizDestinationPage extends ASEBaseWizDocPage implements ActionListener
	{
		private MessageSubscriptionWizGODestinationPage _go;

		public MessageSubscriptionWizDestinationPage(MessageSubscriptionWizard messagesubscriptionwizard)
		{
			super(messagesubscriptionwizard, new MessageSubscriptionWizGODestinationPage(),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE"));
			_go = (MessageSubscriptionWizGODestinationPage) getJPanel();
			_go.destinationTextField.getDocument().addDocumentListener(this);
			_go.queueRadioButton.addActionListener(this);
			_go.topicRadioButton.addActionListener(this);
		}

		/**
		 * Either radio button only moves focus to the destination field and selects its text;
		 * deploy reads which button is selected.
		 */
		public void actionPerformed(ActionEvent actionevent)
		{
			_go.destinationTextField.requestFocus();
			_go.destinationTextField.selectAll();
		}

		public void textValueChanged(DocumentEvent documentevent)
		{
			enableComponents();
		}

		/**
		 * Next and Finish both need a destination; the text is not trimmed, so a single space
		 * counts.
		 */
		public void enableComponents()
		{
			boolean flag = _go.destinationTextField.getText().length() > 0;
			enableNextButton(flag);
			enableFinishButton(flag);
		}

		public boolean deploy()
		{
			if (_go.queueRadioButton.isSelected())
			{
				// The stored type keeps its trailing "=": "queue=" when the queue button is
				// selected, otherwise "topic=".
				_msso.setDestinationType("queue=");
			}
			else
			{
				_msso.setDestinationType("topic=");
			}
			_msso.setDestination(_go.destinationTextField.getText());
			String userName = _go.userNameTextField.getText();
			// User name and password are set only when a user name was typed; an empty user name
			// runs neither setter, so the object keeps whatever values it already held.
			if (userName.length() > 0)
			{
				_msso.setUserName(userName);
				String password = new String(_go.passwordField.getPassword());
				_msso.setPassword(password);
			}
			return true;
		}
		
		public void releaseResources()
		{
			_go.destinationTextField.getDocument().removeDocumentListener(this);
			_go.queueRadioButton.removeActionListener(this);
			_go.topicRadioButton.removeActionListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}
	
	class MessageSubscriptionWizFilterPage extends ASEBaseWizDocPage
	{
		private MessageSubscriptionWizGOFilterPage _go;

		public MessageSubscriptionWizFilterPage(MessageSubscriptionWizard messagesubscriptionwizard)
		{
			super(messagesubscriptionwizard, new MessageSubscriptionWizGOFilterPage(),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SELECTOR_TITLE"));
			_go = (MessageSubscriptionWizGOFilterPage) getJPanel();
			// Checked by default, so deploy stores "local" unless the user clears it, which stores
			// "nolocal".
			_go.deliveryCheckBox.setSelected(true);
			_go.filterTextField.getDocument().addDocumentListener(this);
		}

		public void textValueChanged(DocumentEvent documentevent)
		{
			enableComponents();
		}

		/**
		 * The filter is optional, so any edit, even clearing it, leaves Next and Finish enabled.
		 */
		public void enableComponents()
		{
			enableNextButton(true);
			enableFinishButton(true);
		}

		public boolean deploy()
		{
			_msso.setFilter(_go.filterTextField.getText());
			_msso.setDeliveryOption(_go.deliveryCheckBox.isSelected() ? "local" : "nolocal");
			return true;
		}

		public void releaseResources()
		{
			_go.filterTextField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}
	
	class MessageSubscriptionWizClientIDPage extends ASEBaseWizDocPage
	{
		private MessageSubscriptionWizGOClientIDPage _go;

		public MessageSubscriptionWizClientIDPage(MessageSubscriptionWizard messagesubscriptionwizard)
		{
			super(messagesubscriptionwizard, new MessageSubscriptionWizGOClientIDPage(),
					ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_DURABLE_SUBSCRIPTION_TITLE"));
			_go = (MessageSubscriptionWizGOClientIDPage) getJPanel();
			_go.clientIDTextField.getDocument().addDocumentListener(this);
			_go.durableNameTextField.getDocument().addDocumentListener(this);
		}

		public void textValueChanged(DocumentEvent documentevent)
		{
			enableComponents();
		}

		/**
		 * Valid only when both fields are filled or both are empty. For example, durable name
		 * "sub1" with an empty client ID gives false and disables Next and Finish until a client
		 * ID is typed.
		 */
		public void enableComponents()
		{
			boolean hasDurableName = _go.durableNameTextField.getText().length() > 0;
			boolean hasClientID = _go.clientIDTextField.getText().length() > 0;
			boolean valid = !hasDurableName && !hasClientID || hasDurableName && hasClientID;
			enableNextButton(valid);
			enableFinishButton(valid);
		}

		public boolean deploy()
		{
			_msso.setDurableName(_go.durableNameTextField.getText());
			_msso.setClientID(_go.clientIDTextField.getText());
			return true;
		}

		public void releaseResources()
		{
			_go.clientIDTextField.getDocument().removeDocumentListener(this);
			_go.durableNameTextField.getDocument().removeDocumentListener(this);
			_go.releaseResources();
			_go = null;
			super.releaseResources();
		}
	}
	
	class MessageSubscriptionWizSummaryPage extends SummaryWizBOPage
	{
		public MessageSubscriptionWizSummaryPage(MessageSubscriptionWizard messagesubscriptionwizard)
		{
			super(messagesubscriptionwizard, ASEImages.getMessagingSubscriptionWizardImage());
		}

		/**
		 * Clears and rebuilds the list on every call, so revisiting the page does not duplicate
		 * rows. Each value comes from the shared object as the earlier pages deployed it.
		 */
		public void enableComponents()
		{
			clearSummaryItems();
			addSummaryItem(ASEUtils.getString("MSG_MESSAGE_SUBSCRIPTION"), _msso.getName());
			addSummaryItem(ASEUtils.getString("DISP_SERVICE_POINT_TEXT"), _msso.getURI(true));
			addSummaryItem(ASEUtils.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_FILTER"), _msso.getFilter());
			addSummaryItem(ASEUtils.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DELIVERY_OPTION"),
					_msso.getDeliveryOption());
			addSummaryItem(ASEUtils.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_DURABLE_NAME"),
					_msso.getDurableName());
			addSummaryItem(ASEUtils.getString("MESSAGE_SUBSCRIPTION_PROP_LABC_CLIENT_ID"), _msso.getClientID());
			setSummaryInfo(getSummary());
		}
	}
}
