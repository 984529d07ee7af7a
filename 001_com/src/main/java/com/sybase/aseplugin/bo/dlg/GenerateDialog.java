/*
 * Shows a dialog that gathers code-generation settings for one named entity and hands them back as
 * a GenerateCodeOptions. The settings cover stubs (Java as a jar or as loose files, plus C++),
 * skeletons and a JDK level. Construction runs init, which builds the nested panels, seeds the
 * directory combo boxes through initValues and sets enablement through refreshControls. After
 * that, item events re-run refreshControls, and the Cancel button, the Generate button and combo
 * actions close the dialog and notify the DialogClient. The client can then read wasCancelled,
 * getOptions and the four history Vectors. The four static directory strings carry the last used
 * paths from one dialog instance to the next.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JFileChooser;

import jclass.bwt.JCActionEvent;
import jclass.bwt.JCActionListener;
import jclass.bwt.JCComboBox;

/**
 * Listens to its own components through three interfaces: buttons through ActionListener,
 * checkboxes and choices through ItemListener, and the jclass combo boxes through
 * JCActionListener. Each handler branches on the event source.
 */
public class GenerateDialog extends BaseDialog implements ActionListener,
		ItemListener, JCActionListener {
	/**
	 * Filled in init with three entries, the third preselected; getjdkType maps the selected
	 * display text back to "1.0", "1.1" or "1.2".
	 */
	private Choice jdkTypeChoice = new Choice();
	private Button generateButton;
	private Button cancelButton;
	private Button helpButton;
	private Button jstubJarBrowseButton;
	private Button jstubBrowseButton;
	private Button cstubBrowseButton;
	private Button jskelBrowseButton;
	private Button cskelBrowseButton;
	
	/**
	 * Set only by the Cancel branch; Generate and combo actions leave it false.
	 */
	private boolean wasCancelled = false;
	
	private boolean generateStubs = false;
	private boolean generateCORBAIDL = false;
	private boolean generateSkeletons = false;
	
	/**
	 * One mutable constraints object serves every component. GridBagLayout.setConstraints stores a
	 * copy, so each component gets whatever values the preceding assignments left, and reordering
	 * those assignments changes the layout of later rows.
	 */
	private GridBagConstraints gbc = new GridBagConstraints();
	private GridBagLayout gbl = new GridBagLayout();

	// History of previously used code base directories
	private Vector javaStubHistory = new Vector();
	/**
	 * Each constructor replaces these four with the Vectors it is given, so entries added in
	 * initValues and in the *Entries methods appear in the caller's own lists.
	 */
	private Vector javaSkelHistory = new Vector();
	private Vector cplusStubHistory = new Vector();
	private Vector cplusSkelHistory = new Vector();
	
	private Checkbox stubsCheckbox = new Checkbox(MessageText
			.getString("SJP0771"), false);
	private Checkbox skelCheckbox = new Checkbox(MessageText
			.getString("SJP0772"), false);

	private Label javaVersionLabel = new Label(MessageText
			.getString("SJP36100188"));
	private Label javaStubJarLabel = new Label(MessageText
			.getString("SJP36100189"));
	private Label cplusStubCodeBase = new Label(MessageText
			.getString("SJP36100190"));
	private Label javaStubCodeBase = new Label(MessageText
			.getString("SJP36100191"));
	private Label javaStubPkgName = new Label(MessageText
			.getString("SJP36100192"));
	private Label cplusSkelCodeBase = new Label(MessageText
			.getString("SJP36100190"));
	private Label javaSkelCodeBase = new Label(MessageText
			.getString("SJP36100191"));

	private TextField javaStubPkgField = new TextField(25);
	private JCComboBox javaStubCodeBaseField;
	private JCComboBox javaSkelCodeBaseField;
	
	Checkbox genJavaStubs = new Checkbox(MessageText
			.getString("SJP0777"), false);
	Checkbox gencplusStubs = new Checkbox(MessageText
			.getString("SJP0778"), false);
	
	private JCComboBox cplusStubCodeBaseField;
	private JCComboBox cplusSkelCodeBaseField;
	/**
	 * Static, so all GenerateDialog instances in the JVM share them. They start null, get a
	 * default under the Sybase install on first use in initValues, and are overwritten by Browse,
	 * Generate and combo actions. The next dialog therefore opens with the last directories used.
	 */
	private static String _jstubDir;
	private static String _cstubDir;
	private static String _jskelDir;
	private static String _cskelDir;
	/**
	 * Stays null with the first constructor; when set, initValues copies it into javaStubPkgField.
	 */
	private String pkgName = null;
	/**
	 * True only when the third constructor is passed true; it adds the package name row and hides
	 * the skeleton checkbox and panel.
	 */
	private boolean _fromModule = false;


	JagBorderPanel stubPanel = new JagBorderPanel(MessageText
			.getString("SJP0779"), 0, 0);
	JagBorderPanel skelPanel = new JagBorderPanel(MessageText
			.getString("SJP0780"), 0, 0);
	JagBorderPanel javaPanel = new JagBorderPanel(MessageText
			.getString("SJP36100195"), 0, 0);

	private Choice typesChoice = new Choice();
	private Checkbox rmiCheckbox = new Checkbox(MessageText
			.getString("SJP36100196"), false);
	private Checkbox compileJavaStubsCheckbox = new Checkbox(MessageText
			.getString("SJP36100197"), false);
	private Checkbox compileJavaSkelsCheckbox = new Checkbox(MessageText
			.getString("SJP36100198"), false);

	/**
	 * Created in init inside one CheckboxGroup, so the two act as radio buttons choosing jar
	 * output or loose stub files; the jar option starts selected.
	 */
	private Checkbox javaStubJarCheckbox;
	private Checkbox javaStubFilesCheckbox;

	private TextField javaStubJarField;

	private String _entityName;


	/**
	 * Title is the SJP0781 text followed by the entity name; no package name is set, so the
	 * package field stays empty.
	 */
	public GenerateDialog(Frame parent, DialogClient client, boolean hideSkels,
			boolean hideCplus, String entityName, Vector javaStubHistory,
			Vector javaSkelHistory, Vector cplusStubHistory,
			Vector cplusSkelHistory) {
		super(parent, MessageText.getString("SJP0781") + entityName, client,
				false);
		_entityName = entityName;
		this.javaStubHistory = javaStubHistory;
		this.javaSkelHistory = javaSkelHistory;
		this.cplusStubHistory = cplusStubHistory;
		this.cplusSkelHistory = cplusSkelHistory;
		_fromModule = false;
		init(hideSkels, hideCplus);
	}

	/**
	 * Same as the first constructor but keeps a non-null package name for initValues to show.
	 */
	public GenerateDialog(Frame parent, DialogClient client, boolean hideSkels,
			boolean hideCplus, String entityName, Vector javaStubHistory,
			Vector javaSkelHistory, Vector cplusStubHistory,
			Vector cplusSkelHistory, String pkgName) {
		super(parent, MessageText.getString("SJP0781") + entityName, client,
				false);
		_entityName = entityName;
		this.javaStubHistory = javaStubHistory;
		this.javaSkelHistory = javaSkelHistory;
		this.cplusStubHistory = cplusStubHistory;
		this.cplusSkelHistory = cplusSkelHistory;
		if (pkgName != null)
			this.pkgName = pkgName;
		_fromModule = false;
		init(hideSkels, hideCplus);
	}

	/**
	 * Uses the SJP0782 title text and takes the module flag from the caller; the parameter shadows
	 * the field, hence the this-qualified assignment.
	 */
	public GenerateDialog(Frame parent, DialogClient client, boolean hideSkels,
			boolean hideCplus, String entityName, Vector javaStubHistory,
			Vector javaSkelHistory, Vector cplusStubHistory,
			Vector cplusSkelHistory, String pkgName, boolean _fromModule) {
		super(parent, MessageText.getString("SJP0782") + entityName, client,
				false);
		_entityName = entityName;
		this.javaStubHistory = javaStubHistory;
		this.javaSkelHistory = javaSkelHistory;
		this.cplusStubHistory = cplusStubHistory;
		this.cplusSkelHistory = cplusSkelHistory;
		if (pkgName != null)
			this.pkgName = pkgName;
		this._fromModule = _fromModule;
		init(hideSkels, hideCplus);
	}

	/**
	 * Builds a path below the "EJB-12_5" directory of the Sybase install. Example on Unix: if
	 * getSybasePath returns "/opt/sybase" and path is "include", the result is
	 * "/opt/sybase/EJB-12_5/include". If the lookup throws, an error is shown and sybasePath stays
	 * "", so the result becomes "/EJB-12_5/include".
	 */
	private String jaguar(String path){
		String sybasePath = "";
		try{
			sybasePath = ASEProvider.getSybasePath();	
		} catch(Exception e){
			Support.showError(null, this.getClass(), getFrame(), e.getMessage());
		}
		
		String dir = sybasePath + File.separator + "EJB-12_5";
		if (ASEUtils.OS_WINDOWS) {
			return  dir + File.separator + path ;
		} else {
			return dir + File.separator + path;
		}
	}
	
	/**
	 * Stacks six sections, one per row, in panel pm: the stubs master checkbox, stubPanel, the
	 * skeleton checkbox, skelPanel, javaPanel and the button row. The closing steps must stay in
	 * order. initValues sets the checkbox states that refreshControls reads, and pack must run
	 * after every component is added.
	 */
	private void init(boolean hideSkels, boolean hideCplus) {
		setLayout(new FlowLayout(FlowLayout.CENTER));
		Panel panel = new Panel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
		generateButton = new Button(MessageText.getString("SJP0783"));
		generateButton.addActionListener(this);
		cancelButton = new Button(MessageText.getString("SJP0784"));
		cancelButton.addActionListener(this);
		helpButton = new Button(MessageText.getString("SJP0785"));
		// actionPerformed skips this button explicitly, so its clicks do nothing.
		helpButton.setEnabled(false);
		helpButton.addActionListener(this);

		panel.add(generateButton);
		panel.add(cancelButton);

		stubsCheckbox.setState(false);

		// Only the visibility changes. The skeleton widgets are still built below, and getOptions
		// still reads them.
		if (hideSkels || _fromModule)
			skelPanel.setVisible(false);

		javaStubCodeBaseField = new JCComboBox();
		javaSkelCodeBaseField = new JCComboBox();
		cplusStubCodeBaseField = new JCComboBox();
		cplusSkelCodeBaseField = new JCComboBox();

		jstubJarBrowseButton = new Button(MessageText.getString("SJP0034"));
		jstubBrowseButton = new Button(MessageText.getString("SJP0034"));
		cstubBrowseButton = new Button(MessageText.getString("SJP0034"));
		jskelBrowseButton = new Button(MessageText.getString("SJP0034"));
		cskelBrowseButton = new Button(MessageText.getString("SJP0034"));

		javaStubCodeBaseField.setBackground(Color.white);
		javaSkelCodeBaseField.setBackground(Color.white);
		cplusStubCodeBaseField.setBackground(Color.white);
		cplusSkelCodeBaseField.setBackground(Color.white);

		// Combo boxes report through actionPerformed(JCActionEvent); every Button reports through
		// actionPerformed(ActionEvent).
		javaStubCodeBaseField.addActionListener(this);
		javaSkelCodeBaseField.addActionListener(this);
		cplusStubCodeBaseField.addActionListener(this);
		cplusSkelCodeBaseField.addActionListener(this);
		jstubJarBrowseButton.addActionListener(this);
		jstubBrowseButton.addActionListener(this);
		cstubBrowseButton.addActionListener(this);
		jskelBrowseButton.addActionListener(this);
		cskelBrowseButton.addActionListener(this);

		// Generate Stubs
		Panel panel1 = new Panel();
		panel1.setLayout(gbl);

		// Starting constraints: west anchor, whole-row width, weight 1 in both directions. Later
		// components inherit these until a field is reassigned.
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(4, 4, 4, 4);
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		gbl.setConstraints(stubsCheckbox, gbc);
		panel1.add(stubsCheckbox);
		stubPanel.setLayout(gbl);
		
		// Width 1 lets the Java stubs checkbox and the types choice share one row; the choice then
		// ends the row.
		gbc.gridwidth = 1;
		gbl.setConstraints(genJavaStubs, gbc);
		stubPanel.add(genJavaStubs);
		
		// Java
		typesChoice.addItem(MessageText.getString("SJP0788"));
		typesChoice.addItemListener(this);
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(typesChoice, gbc);
		stubPanel.add(typesChoice);

		gbc.gridwidth = 1; // next-to-last in row
		// A left inset of 24 indents sub-options under their parent checkbox; the package, jar,
		// files and compile rows reuse it.
		gbc.insets = new Insets(4, 24, 4, 4);
		gbl.setConstraints(javaStubPkgName, gbc);
		// The package label and field join the panel only in module mode; otherwise their
		// registered constraints are never used.
		if (_fromModule)
			stubPanel.add(javaStubPkgName);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 4, 4, 4);
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(javaStubPkgField, gbc);
		if (_fromModule) {
			stubPanel.add(javaStubPkgField);
		}

		CheckboxGroup cbg = new CheckboxGroup();
		javaStubJarCheckbox = new Checkbox(MessageText.getString("SJP36100199"),
				cbg, true);
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbc.insets = new Insets(4, 24, 4, 4);
		gbl.setConstraints(javaStubJarCheckbox, gbc);
		stubPanel.add(javaStubJarCheckbox);

		gbc.gridwidth = 1; // next-to-last in row
		gbc.insets = new Insets(4, 24, 4, 4);
		gbl.setConstraints(javaStubJarLabel, gbc);
		stubPanel.add(javaStubJarLabel);
		// Horizontal fill with width 1 stretches the jar path field while leaving the last cell of
		// the row to its Browse button.
		javaStubJarField = new TextField();
		gbc.fill= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1; // next-to-last in row
		gbc.insets = new Insets(4, 4, 4, 4);
		gbl.setConstraints(javaStubJarField, gbc);
		stubPanel.add(javaStubJarField);
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(jstubJarBrowseButton, gbc);
		stubPanel.add(jstubJarBrowseButton);

		javaStubFilesCheckbox = new Checkbox(MessageText
				.getString("SJP36100200"), cbg, false);
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbc.insets = new Insets(4, 24, 4, 4);
		gbl.setConstraints(javaStubFilesCheckbox, gbc);
		stubPanel.add(javaStubFilesCheckbox);

		gbc.gridwidth = 1; // next-to-last in row
		gbc.insets = new Insets(4, 24, 4, 4);
		gbl.setConstraints(javaStubCodeBase, gbc);
		stubPanel.add(javaStubCodeBase);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 4, 4, 4);
		gbl.setConstraints(javaStubCodeBaseField, gbc);
		stubPanel.add(javaStubCodeBaseField);

		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(jstubBrowseButton, gbc);
		stubPanel.add(jstubBrowseButton);

		// Placed on its own indented row, directly under the code base row it belongs to.
		gbc.insets = new Insets(4, 24, 4, 4);
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(compileJavaStubsCheckbox, gbc);
		stubPanel.add(compileJavaStubsCheckbox);

		// The C++ checkbox returns to the normal inset but keeps whole-row width from the
		// preceding step.
		gbc.insets = new Insets(4, 4, 4, 4);
		gbl.setConstraints(gencplusStubs, gbc);
		stubPanel.add(gencplusStubs);

		gbc.gridwidth = 1; // next-to-last in row
		gbc.insets = new Insets(4, 24, 4, 4);
		gbl.setConstraints(cplusStubCodeBase, gbc);
		stubPanel.add(cplusStubCodeBase);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(4, 4, 4, 4);
		gbl.setConstraints(cplusStubCodeBaseField, gbc);
		stubPanel.add(cplusStubCodeBaseField);

		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(cstubBrowseButton, gbc);
		stubPanel.add(cstubBrowseButton);

		// Generate Skeletons
		Panel panel2 = new Panel();
		panel2.setLayout(gbl);
		// Outside module mode only. In module mode the checkbox is never shown; initValues does
		// not tick it either, so skeleton generation stays off.
		if (!_fromModule) {
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
			gbl.setConstraints(skelCheckbox, gbc);
			panel2.add(skelCheckbox);
		}

		skelPanel.setLayout(gbl);

		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1; // next-to-last in row
		gbl.setConstraints(javaSkelCodeBase, gbc);
		skelPanel.add(javaSkelCodeBase);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(javaSkelCodeBaseField, gbc);
		skelPanel.add(javaSkelCodeBaseField);

		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(jskelBrowseButton, gbc);
		skelPanel.add(jskelBrowseButton);

		// Reuses the whole-row width left by the Browse button, so the compile checkbox takes a
		// row of its own.
		gbl.setConstraints(compileJavaSkelsCheckbox, gbc);
		skelPanel.add(compileJavaSkelsCheckbox);

		gbc.gridwidth = 1; // next-to-last in row
		gbl.setConstraints(cplusSkelCodeBase, gbc);
		skelPanel.add(cplusSkelCodeBase);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbl.setConstraints(cplusSkelCodeBaseField, gbc);
		skelPanel.add(cplusSkelCodeBaseField);

		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(cskelBrowseButton, gbc);
		skelPanel.add(cskelBrowseButton);

		javaPanel.setLayout(gbl);
		// The item listener is attached only after the default selection is made.
		jdkTypeChoice.addItem(MessageText.getString("SJP0749"));
		jdkTypeChoice.addItem(MessageText.getString("SJP0750"));
		jdkTypeChoice.addItem(MessageText.getString("SJP36100201"));
		jdkTypeChoice.select(MessageText.getString("SJP36100201"));

		gbc.gridwidth = 1; // next-to-last in row
		gbc.fill = GridBagConstraints.NONE;
		gbl.setConstraints(javaVersionLabel, gbc);
		javaPanel.add(javaVersionLabel);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER; // end row
		gbl.setConstraints(jdkTypeChoice, gbc);
		javaPanel.add(jdkTypeChoice);

		jdkTypeChoice.addItemListener(this);

		gbc.gridwidth = 1; // next-to-last in row

		// An empty panel fills a single cell after the version row.
		Panel p = new Panel();
		gbl.setConstraints(p, gbc);
		javaPanel.add(p);

		// Listeners are registered once every checkbox exists, because refreshControls touches all
		// of them.
		stubsCheckbox.addItemListener(this);
		skelCheckbox.addItemListener(this);
		genJavaStubs.addItemListener(this);
		javaStubJarCheckbox.addItemListener(this);
		javaStubFilesCheckbox.addItemListener(this);
		gencplusStubs.addItemListener(this);

		Panel pm = new Panel();
		pm.setLayout(gbl);

		// Northwest anchor with whole-row width puts each section on its own row, aligned to the
		// top left.
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbl.setConstraints(panel1, gbc);
		pm.add(panel1);
		gbl.setConstraints(stubPanel, gbc);
		pm.add(stubPanel);
		gbl.setConstraints(panel2, gbc);
		pm.add(panel2);
		gbl.setConstraints(skelPanel, gbc);
		pm.add(skelPanel);
		gbl.setConstraints(javaPanel, gbc);
		pm.add(javaPanel);
		gbl.setConstraints(panel, gbc);
		pm.add(panel);
		
		//Disable generate C++ stubs and skels
		disableCplusplusGenerate();

		add(pm);

		// Must precede refreshControls, which reads the checkbox states set here.
		initValues();

		refreshControls();

		pack();
	}

	/**
	 * Only hides the C++ stub and skeleton rows. enableCppStubs and enableSkels still toggle them,
	 * and getOptions still reads them. gencplusStubs starts unticked and cannot be ticked while
	 * hidden.
	 */
	private void disableCplusplusGenerate(){
		gencplusStubs.setVisible(false);
		cplusStubCodeBase.setVisible(false);
		cplusSkelCodeBase.setVisible(false);
		cplusStubCodeBaseField.setVisible(false);
		cplusSkelCodeBaseField.setVisible(false);
		cstubBrowseButton.setVisible(false);
		cskelBrowseButton.setVisible(false);
	}
	
	private void initValues() {
		// Use the last directories of the session, or defaults below the
		// Sybase installation, and merge them into the history lists
		
		//	Initialize values
		stubsCheckbox.setState(true);
		// Only the stubs master, the Java stubs checkbox and the jar radio are ticked. The
		// skeleton checkbox keeps its false state, so the skeleton rows start disabled.
		genJavaStubs.setState(true);
		javaStubJarCheckbox.setState(true);
        
		// Each of the four kinds follows the same steps. An empty combo text takes the static
		// directory, computed through jaguar only while that static is still null. The text is
		// appended to the history if it is absent, and then every history entry is added to the
		// combo list. Example: history ["/a"] with _jstubDir null gives history ["/a", default]
		// and a list with both entries.
		if (javaStubCodeBaseField.getText().equals("")) {
			if (_jstubDir == null)
				_jstubDir = jaguar("html" + File.separator + "classes");
			javaStubCodeBaseField.setText(_jstubDir);
		}
		// Vector.contains compares with equals, so paths that differ only in case or in a trailing
		// separator are kept as separate entries.
		if(javaStubHistory.contains(javaStubCodeBaseField.getText())==false){
			javaStubHistory.addElement(javaStubCodeBaseField.getText());
		}
		for (int i = 0; i < javaStubHistory.size(); i++) {
			String entry = (String) javaStubHistory.elementAt(i);
			javaStubCodeBaseField.add(entry);
		}

		if (javaSkelCodeBaseField.getText().equals("")) {
			if (_jskelDir == null)
				_jskelDir = jaguar("java" + File.separator + "classes");
			javaSkelCodeBaseField.setText(_jskelDir);
		}
		if(javaSkelHistory.contains(javaSkelCodeBaseField.getText())==false){
			javaSkelHistory.addElement(javaSkelCodeBaseField.getText());
		}
		for (int i = 0; i < javaSkelHistory.size(); i++) {
			String entry = (String) javaSkelHistory.elementAt(i);
			javaSkelCodeBaseField.add(entry);
		}

		if (cplusStubCodeBaseField.getText().equals("")) {
			if (_cstubDir == null)
				_cstubDir = jaguar("include");
			cplusStubCodeBaseField.setText(_cstubDir);
		}
		if(cplusStubHistory.contains(cplusStubCodeBaseField.getText())==false){
			cplusStubHistory.addElement(cplusStubCodeBaseField.getText());
		}
		for (int i = 0; i < cplusStubHistory.size(); i++) {
			String entry = (String) cplusStubHistory.elementAt(i);
			cplusStubCodeBaseField.add(entry);
		}

		if (cplusSkelCodeBaseField.getText().equals("")) {
			if (_cskelDir == null)
				_cskelDir = jaguar("cpplib");
			cplusSkelCodeBaseField.setText(_cskelDir);
		}
		if(cplusSkelHistory.contains(cplusSkelCodeBaseField.getText())==false){
			cplusSkelHistory.addElement(cplusSkelCodeBaseField.getText());
		}
		for (int i = 0; i < cplusSkelHistory.size(); i++) {
			String entry = (String) cplusSkelHistory.elementAt(i);
			cplusSkelCodeBaseField.add(entry);
		}
		if (pkgName != null)
			javaStubPkgField.setText(pkgName);

		// Example: user.home "/home/u" and entity "Account" give "/home/u/AccountClient.jar".
		javaStubJarField.setText(getDefaultJarName(System
				.getProperty("user.home"), _entityName));
	}

	/**
	 * Only Buttons other than help are handled here; combo actions come through the JCActionEvent
	 * overload.
	 */
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		String str = null;
		if (src instanceof java.awt.Button && src != helpButton) {
			// Disposes first and then notifies the client, so the client sees a closed dialog with
			// wasCancelled already true.
			if (src == cancelButton) {
				wasCancelled = true;
				dispose();
				getClient().dialogDismissed(this);
			} else if (src == generateButton) {
				// These two fields take a snapshot of the checkboxes; getOptions reads the widgets
				// again rather than these fields.
				generateStubs = stubsCheckbox.getState();
				generateSkeletons = skelCheckbox.getState();

				// Keep the combo box texts as the current directories
				if (javaStubCodeBaseField.getText() != null)
					_jstubDir = javaStubCodeBaseField.getText();
				if (cplusStubCodeBaseField.getText() != null)
					_cstubDir = cplusStubCodeBaseField.getText();
				if (javaSkelCodeBaseField.getText() != null)
					_jskelDir = javaSkelCodeBaseField.getText();
				if (cplusSkelCodeBaseField.getText() != null)
					_cskelDir = cplusSkelCodeBaseField.getText();
				// Same close-then-notify order as Cancel; wasCancelled stays false, which tells
				// the client to proceed.
				dispose();
				getClient().dialogDismissed(this);
			} else if (src == jstubJarBrowseButton) {
				// The empty start directory leaves the chooser at its default location. A chosen
				// directory becomes a full jar path through getDefaultJarName; cancelling leaves
				// the field unchanged.
				str = browseAction(MessageText.getString("SJP36100203"), "");
				if (str != null) {
					javaStubJarField.setText(getDefaultJarName(str, _entityName));
					str = null;
				}
			} else if (src == jstubBrowseButton) {
				// The static directory changes right away, even if the dialog is later cancelled,
				// so a new dialog starts from the browsed directory.
				str = browseAction(MessageText.getString("SJP0789"), _jstubDir);
				if (str != null) {
					_jstubDir = str;
					javaStubCodeBaseField.setText(str);
					str = null;
				}
			} else if (src == cstubBrowseButton) {
				str = browseAction(MessageText.getString("SJP0790"), _cstubDir);
				if (str != null) {
					_cstubDir = str;
					cplusStubCodeBaseField.setText(str);
					str = null;
				}
			} else if (src == jskelBrowseButton) {
				str = browseAction(MessageText.getString("SJP0791"), _jskelDir);
				if (str != null) {
					_jskelDir = str;
					javaSkelCodeBaseField.setText(str);
					str = null;
				}
			} else if (src == cskelBrowseButton) {
				str = browseAction(MessageText.getString("SJP0792"), _cskelDir);
				if (str != null) {
					_cskelDir = str;
					cplusSkelCodeBaseField.setText(str);
					str = null;
				}
			}
		}
	}

    /**
     * Any action from one of the four combo boxes copies all four combo texts into the static
     * directories. It then dispatches an ActionEvent whose source is generateButton. That event
     * reaches this object's actionPerformed(ActionEvent) and takes the Generate branch, so a combo
     * action closes the dialog as Generate does.
     */
    public void actionPerformed(JCActionEvent evt){
        Object src = evt.getSource();
        if(src == javaStubCodeBaseField || src == javaSkelCodeBaseField ||
           src == cplusStubCodeBaseField || src == cplusSkelCodeBaseField){
           _cskelDir = cplusSkelCodeBaseField.getText();
           _cstubDir = cplusStubCodeBaseField.getText();
           _jskelDir = javaSkelCodeBaseField.getText();
           _jstubDir = javaStubCodeBaseField.getText();

           //--Dispatch an action event to the Generate button---
           ActionEvent actEvent = new ActionEvent(generateButton, ActionEvent.ACTION_PERFORMED, "");
           generateButton.dispatchEvent(actEvent);
        }
    }
	
	/**
	 * Opens a directory-only save chooser titled with the caption, with hidden files hidden and no
	 * all-files filter. A null or empty startingDir keeps the chooser default. Only CANCEL_OPTION
	 * returns null. One trailing separator is stripped, so "/tmp/out/" becomes "/tmp/out".
	 */
	private String browseAction(String caption, String startingDir) {
		String path = null;

		JFileChooser chooser = new JFileChooser();
		chooser.removeChoosableFileFilter(chooser.getAcceptAllFileFilter());
		chooser.setFileHidingEnabled(true);
		chooser.setMultiSelectionEnabled(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		chooser.setDialogTitle(caption);
		if ((startingDir != null) && !startingDir.equals(""))
			chooser.setCurrentDirectory(new File(startingDir));
		int ioption = chooser.showSaveDialog(getFrame());
		if (ioption == JFileChooser.CANCEL_OPTION) {
			return null;
		}
		path = chooser.getSelectedFile().getPath();
		if (path != null && path.endsWith(File.separator)) {
			// Strip off trailing separator
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}
	
	/**
	 * Every item event except choosing the first JDK entry re-runs refreshControls. Choosing that
	 * entry shows an eight-line message built from the SJP1169 to SJP1176 texts instead.
	 */
	public void itemStateChanged(ItemEvent evt) {
		if (evt.getSource() == jdkTypeChoice
				&& (jdkTypeChoice.getSelectedItem()
						.equals(MessageText.getString("SJP0749")))) {

			// JDK type 1.0 is not supported
			String title = MessageText.getString("SJP0795");

			String msg = MessageText.getString("SJP1169") + "\n";
			msg += MessageText.getString("SJP1170") + "\n";
			msg += MessageText.getString("SJP1171") + "\n";
			msg += MessageText.getString("SJP1172") + "\n";
			msg += MessageText.getString("SJP1173") + "\n";
			msg += MessageText.getString("SJP1174") + "\n";
			msg += MessageText.getString("SJP1175") + "\n";
			msg += MessageText.getString("SJP1176");

			MessageDialog dlg = MessageDialog.getMessageDialog(getFrame(), this,
					MessageText.getString("SJP0173"), title, msg);
			dlg.addWindowListener(new wAdapter());
			dlg.setVisible(true);

		} else {
			refreshControls();
		}
	}

	public void setVisible(boolean state) {
		generateButton.requestFocus();
		super.setVisible(state);
	}

	/**
	 * Adds a separator only when one is missing, then appends the entity name and "Client.jar".
	 * Example on Windows: "C:\out" with entity "Bank" gives "C:\out\BankClient.jar".
	 */
	private String getDefaultJarName(String directory, String entityName) {
		String dirName = directory;
		if (!dirName.endsWith(File.separator)) {
			dirName += File.separator;
		}
		return (dirName + entityName + "Client" + ".jar");
	}

	private String getJavaStubJarName() {
		return (javaStubJarField.getText());
	}

	private String getJavaStubCodeBase() {
		return (javaStubCodeBaseField.getText());
	}

	private String getCplusStubCodeBase() {
		return (cplusStubCodeBaseField.getText());
	}

	private String getJavaSkelCodeBase() {
		return (javaSkelCodeBaseField.getText());
	}

	private String getCplusSkelCodeBase() {
		return (cplusSkelCodeBaseField.getText());
	}

	private String getJavaStubPackageName() {
		return (javaStubPkgField.getText());
	}

	/**
	 * Matches the selected display text against the same message texts that filled the choice;
	 * returns null only if none of the three match.
	 */
	private String getjdkType() {
		String str = null;
		String s = jdkTypeChoice.getSelectedItem();
		if (s.equals(MessageText.getString("SJP0749"))) {
			str = "1.0";
		} else if (s.equals(MessageText.getString("SJP0750"))) {
			str = "1.1";
		} else if (s.equals(MessageText.getString("SJP36100201"))) {
			str = "1.2";
		}

		return str;
	}

	/**
	 * Returns false whenever the checkbox is disabled, whatever its tick state.
	 */
	private boolean useRMISemantics() {
		return ((rmiCheckbox.isEnabled() == false) ? false : rmiCheckbox
				.getState());
	}

	public boolean wasCancelled() {
		return wasCancelled;
	}

	private boolean generateStubs() {
		return (stubsCheckbox.getState());
	}

	/**
	 * All three type checks return false while Java stubs are unticked. typesChoice is filled with
	 * a single entry, the SJP0788 text, which the EJB prefix test always matches.
	 */
	private boolean generateJavaCORBAStubs() {
		if (genJavaStubs.getState()) {
			return typesChoice.getSelectedItem().startsWith(
					MessageText.getString("SJP0786"));
		}
		return false;
	}

	private boolean generateJavaJDBCStubs() {
		if (genJavaStubs.getState()) {
			return typesChoice.getSelectedItem().startsWith(
					MessageText.getString("SJP0787"));
		}
		return false;
	}

	private boolean generateEJBStubs() {
		if (genJavaStubs.getState()) {
			return typesChoice.getSelectedItem().startsWith(
					MessageText.getString("SJP0788"));
		}
		return false;
	}

	/**
	 * Reads the jar radio; when the files radio is selected instead, this is false.
	 */
	private boolean generateJavaStubJar() {
		return (javaStubJarCheckbox.getState());
	}

	private boolean generateCplusStubs() {
		return (gencplusStubs.getState());
	}

	/**
	 * Both the IDL flag and the skeleton flag follow the same skeleton checkbox.
	 */
	private boolean generateCORBAIDL() {
		return (skelCheckbox.getState());
	}

	private boolean generateSkeletons() {
		return (skelCheckbox.getState());
	}

	/**
	 * enableJavaStubs enables this checkbox only while the files radio is selected under active
	 * Java stubs. In jar mode the result is therefore false, even if the box was ticked earlier.
	 */
	private boolean compileJavaStubs() {
		return (compileJavaStubsCheckbox.isEnabled() ? (compileJavaStubsCheckbox
				.getState())
				: false);
	}

	private boolean compileJavaSkels() {
		return (compileJavaSkelsCheckbox.isEnabled() ? (compileJavaSkelsCheckbox
				.getState())
				: false);
	}

	// Adds the current Java stub code base to the history and returns it
	public Vector javaStubEntries(){
		// The returned Vector is the caller's own, grown in place. The current combo text is added
		// at most once, so calling this repeatedly does not create duplicates.
		if(javaStubHistory.contains(javaStubCodeBaseField.getText())==false){
			javaStubHistory.addElement(javaStubCodeBaseField.getText());
		}
		return javaStubHistory;
	}
	

	// Adds the current Java skeleton code base to the history and returns it
	public Vector javaSkelEntries(){
		if(javaSkelHistory.contains(javaSkelCodeBaseField.getText())==false){
			javaSkelHistory.addElement(javaSkelCodeBaseField.getText());
		}
		return javaSkelHistory;
	}

	// Adds the current C++ stub code base to the history and returns it
	public Vector cplusStubEntries(){
		if(cplusStubHistory.contains(cplusStubCodeBaseField.getText())==false){
			cplusStubHistory.addElement(cplusStubCodeBaseField.getText());
		}
		return cplusStubHistory;
	}

	// Adds the current C++ skeleton code base to the history and returns it
	public Vector cplusSkelEntries(){
		if(cplusSkelHistory.contains(cplusSkelCodeBaseField.getText())==false){
			cplusSkelHistory.addElement(cplusSkelCodeBaseField.getText());
		}
		return cplusSkelHistory;
	}


	
	/**
	 * Reads the live widgets at call time rather than the static directories or the fields set by
	 * Generate. Every flag passes through the guards of the private getters above.
	 */
	public GenerateCodeOptions getOptions() {
		GenerateCodeOptions opts = new GenerateCodeOptions();
		opts.setJavaStubJarName(getJavaStubJarName());
		opts.setJavaStubCodeBase(getJavaStubCodeBase());
		opts.setJavaSkelCodeBase(getJavaSkelCodeBase());
		opts.setCplusStubCodeBase(getCplusStubCodeBase());
		opts.setCplusSkelCodeBase(getCplusSkelCodeBase());
		opts.setJavaStubPackageName(getJavaStubPackageName());
		opts.setjdkType(getjdkType());
		opts.setUseRMISemantics(useRMISemantics());
		opts.setGenerateStubs(generateStubs());
		opts.setGenerateJavaCORBAStubs(generateJavaCORBAStubs());
		opts.setGenerateJavaJDBCStubs(generateJavaJDBCStubs());
		opts.setGenerateEJBStubs(generateEJBStubs());
		opts.setGenerateJavaStubJar(generateJavaStubJar());
		opts.setGenerateCplusStubs(generateCplusStubs());
		opts.setGenerateCORBAIDL(generateCORBAIDL());
		opts.setGenerateSkeletons(generateSkeletons());
		opts.setCompileJavaStubs(compileJavaStubs());
		opts.setCompileJavaSkels(compileJavaSkels());
		return (opts);
	}

	/**
	 * Generate is enabled only while stubs or skeletons are ticked. For example, unticking the
	 * stubs master while skeletons are off disables it.
	 */
	private void refreshControls() {
		enableStubs(stubsCheckbox.getState());
		enableSkels(skelCheckbox.getState());
		generateButton.setEnabled(stubsCheckbox.getState()
				|| skelCheckbox.getState());
	}

	/**
	 * Cascades enablement: a sub-section is active only if its checkbox is both enabled and
	 * ticked. Example: unticking the master disables genJavaStubs, so enableJavaStubs(false) runs
	 * even though genJavaStubs stays ticked. Ticks are preserved, so ticking the master again
	 * restores the previous layout.
	 */
	private void enableStubs(boolean enabled) {
		genJavaStubs.setEnabled(enabled);
		enableJavaStubs(genJavaStubs.isEnabled() && genJavaStubs.getState());
		gencplusStubs.setEnabled(enabled);
		enableCppStubs(gencplusStubs.isEnabled() && gencplusStubs.getState());
	}

	/**
	 * Within the Java stubs section, the radio pair decides which row is active, the jar row or
	 * the files row. The package row follows only the section flag.
	 */
	private void enableJavaStubs(boolean enabled) {
		typesChoice.setEnabled(enabled);
		javaStubJarCheckbox.setEnabled(enabled);
		boolean jarEnabled = javaStubJarCheckbox.isEnabled()
				&& javaStubJarCheckbox.getState();
		javaStubJarLabel.setEnabled(jarEnabled);
		javaStubJarField.setEnabled(jarEnabled);
		jstubJarBrowseButton.setEnabled(jarEnabled);

		javaStubFilesCheckbox.setEnabled(enabled);
		boolean filesEnabled = javaStubFilesCheckbox.isEnabled()
				&& javaStubFilesCheckbox.getState();
		javaStubCodeBase.setEnabled(filesEnabled);
		javaStubCodeBaseField.setEnabled(filesEnabled);
		jstubBrowseButton.setEnabled(filesEnabled);
		compileJavaStubsCheckbox.setEnabled(filesEnabled);

		javaStubPkgName.setEnabled(enabled);
		javaStubPkgField.setEnabled(enabled);
	}

	private void enableCppStubs(boolean enabled) {
		cplusStubCodeBase.setEnabled(enabled);
		cplusStubCodeBaseField.setEnabled(enabled);
		cstubBrowseButton.setEnabled(enabled);
	}

	/**
	 * One flag drives every skeleton widget, including the hidden C++ ones.
	 */
	private void enableSkels(boolean enabled) {
		javaSkelCodeBase.setEnabled(enabled);
		javaSkelCodeBaseField.setEnabled(enabled);
		jskelBrowseButton.setEnabled(enabled);
		compileJavaSkelsCheckbox.setEnabled(enabled);
		cplusSkelCodeBase.setEnabled(enabled);
		cplusSkelCodeBaseField.setEnabled(enabled);
		cskelBrowseButton.setEnabled(enabled);
	}
}
