// Stand-in for the agent framework (not in the repository): a batch of status messages that a
// plug-in sends to its caller's MessageListener as one XML text.
package com.sybase.ua.util.xmlmessage;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public class XMLMessage {
    private final String source;
    /** Each entry: counter, timestamp, source, status, message, key (all strings). */
    private final List entries = new ArrayList();

    public XMLMessage(String source) {
        this.source = source;
    }

    public void addMessage(int status, String message, String key, String[] args) {
        entries.add(new Object[] { String.valueOf(entries.size() + 1), String.valueOf(System.currentTimeMillis()),
                source, String.valueOf(status), message, key });
    }

    public String encodeMessages() {
        Element root = new Element("messages");
        for (Iterator i = entries.iterator(); i.hasNext();) {
            Object[] e = (Object[]) i.next();
            Element m = new Element("message");
            m.setAttribute("counter", (String) e[0]);
            m.setAttribute("timestamp", (String) e[1]);
            m.setAttribute("source", String.valueOf(e[2]));
            m.setAttribute("status", (String) e[3]);
            m.setAttribute("key", String.valueOf(e[5]));
            m.setText(String.valueOf(e[4]));
            root.addContent(m);
        }
        return new XMLOutputter().outputString(new Document(root));
    }

    /** Replaces the entries by those of an encoded batch. */
    public void decodeMessages(String xml) throws JDOMException, IOException {
        Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
        entries.clear();
        for (Iterator i = root.getChildren("message").iterator(); i.hasNext();) {
            Element m = (Element) i.next();
            entries.add(new Object[] { m.getAttributeValue("counter"), m.getAttributeValue("timestamp"),
                    m.getAttributeValue("source"), m.getAttributeValue("status"), m.getText(),
                    m.getAttributeValue("key") });
        }
    }

    public Object[] getMessageEntries() {
        return entries.toArray();
    }
}
