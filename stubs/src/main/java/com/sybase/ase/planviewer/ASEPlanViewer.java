// Stand-in for the plan drawing component of the database server's tools (not in the repository):
// shows the XML query plan as a tree instead of a drawing.
package com.sybase.ase.planviewer;

import java.awt.BorderLayout;
import java.io.StringReader;
import java.sql.Connection;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class ASEPlanViewer {
    private final JPanel _panel = new JPanel(new BorderLayout());
    private final JTree _tree = new JTree(new DefaultMutableTreeNode());
    private final JTextArea _messages = new JTextArea(5, 40);

    public ASEPlanViewer(Connection connection) {
        _messages.setEditable(false);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_tree), new JScrollPane(_messages));
        split.setResizeWeight(0.8);
        _panel.add(split);
    }

    /**
     * Shows the plans in xmlPlan (one or more XML documents, one per query) as a tree, and the
     * server's plan messages below it.
     *
     * @throws org.xml.sax.SAXParseException when the plan is not well-formed XML
     */
    public void generatePlan(StringBuffer xmlPlan, StringBuffer messages) throws Exception {
        String body = xmlPlan.toString().replaceAll("<\\?xml[^>]*\\?>", "");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = factory.newDocumentBuilder()
            .parse(new InputSource(new StringReader("<plans>" + body + "</plans>"))).getDocumentElement();
        DefaultMutableTreeNode top = toNode(root);
        _tree.setModel(new DefaultTreeModel(top));
        for (Enumeration<TreeNode> e = top.breadthFirstEnumeration(); e.hasMoreElements();)
            _tree.expandPath(new TreePath(((DefaultMutableTreeNode) e.nextElement()).getPath()));
        _messages.setText(messages.toString());
    }

    /** One tree node per element: its name, attributes and text. */
    private static DefaultMutableTreeNode toNode(Element element) {
        StringBuilder label = new StringBuilder(element.getTagName());
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            Node a = element.getAttributes().item(i);
            label.append(' ').append(a.getNodeName()).append("=\"").append(a.getNodeValue()).append('"');
        }
        DefaultMutableTreeNode node = new DefaultMutableTreeNode();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element)
                node.add(toNode((Element) child));
            else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                String text = child.getNodeValue().trim();
                if (text.length() > 0)
                    label.append(": ").append(text);
            }
        }
        node.setUserObject(label.toString());
        return node;
    }

    public JPanel getPanel() {
        return _panel;
    }

    public void validate() {
        _panel.validate();
    }
}
