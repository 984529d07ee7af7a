/*
 * Runs a student front end as an applet. init points the naming context at the server named by the
 * page's url parameter, lays out the login row, the student label, the three form buttons and a
 * message list, and disables the form buttons. actionPerformed routes clicks: logging in looks up
 * the student entity and stores the id, name and major. Each form button creates a new component
 * through its home, hands the component and this applet to a new form, then disables the button.
 * Any exception is shown in the message list.
 */
package com.sybase.jaguar.sample.svu;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import powersoft.powerj.jaguar.InitialContext;

/**
 * The university sample's applet. A student logs in with his id; the enrollment, bookstore and
 * financial buttons then open their forms, each with a new instance of its component, and stay
 * disabled until the form is closed. The forms' messages are listed here too. The components'
 * homes are looked up in the initial context SVU.jctx_1, at the application server named by the
 * applet's "url" parameter.
 */
public class SVU extends Applet implements ActionListener
{
    /**
     * One context serves every lookup; home connects it again before each one.
     */
    InitialContext jctx_1 = new InitialContext();

    private TextField textf_id = new TextField(11);
    private Button cb_login = new Button("Login");
    private Label label_student = new Label("Please log in with your student id");
    private Button cb_enrollment = new Button("Enrollment");
    private Button cb_bookstore = new Button("Bookstore");
    private Button cb_financial = new Button("Financial");
    private List lb_status = new List(6);

    /**
     * The logged-in student's session state, read and partly written by the forms through the
     * getters and setters below; all of it is empty before the first login.
     */
    private String id = "";
    private String name = "";
    private String major = "";
    private String course = "";

    public void init()
    {
	jctx_1.setName("SVU.jctx_1");
	jctx_1.setUseJavaxNaming(true);
	jctx_1.setInitialContextFactory("com.sybase.ejb.InitialContextFactory");
	// getParameter gives null when the page sets no url parameter.
	jctx_1.setProviderURL(getParameter("url"));

	Panel login = new Panel();
	login.add(new Label("Student id:"));
	login.add(textf_id);
	login.add(cb_login);
	Panel forms = new Panel();
	forms.add(cb_enrollment);
	forms.add(cb_bookstore);
	forms.add(cb_financial);
	Panel top = new Panel(new BorderLayout());
	top.add(login, BorderLayout.NORTH);
	top.add(label_student, BorderLayout.CENTER);
	top.add(forms, BorderLayout.SOUTH);
	setLayout(new BorderLayout());
	add(top, BorderLayout.NORTH);
	add(lb_status, BorderLayout.CENTER);

	cb_login.addActionListener(this);
	// Pressing Enter in the id field logs in just as the button does.
	textf_id.addActionListener(this);
	cb_enrollment.addActionListener(this);
	cb_bookstore.addActionListener(this);
	cb_financial.addActionListener(this);
	// The form buttons start disabled, so no form can open before a student is found.
	enableButton("enrollment", false);
	enableButton("bookstore", false);
	enableButton("financial", false);
    }

    public void actionPerformed(ActionEvent event)
    {
	Object source = event.getSource();
	try {
	    // The id is trimmed before the lookup. The fields, label and buttons change only after
	    // findByPrimaryKey returns, so if it throws, the previous student's state stays and only
	    // the error is shown.
	    if (source == cb_login || source == textf_id) {
		login(textf_id.getText().trim());
	    } else if (source == cb_enrollment) {
		EnrollmentForm form = new EnrollmentForm();
		form.setParent(this);
		// The component is created before the button is disabled, so a failed lookup or create
		// leaves the button usable.
		form.setComponent(((SVUEnrollmentHome) home("SVUEnrollment")).create());
		enableButton("enrollment", false);
		form.create();
	    } else if (source == cb_bookstore) {
		BookstoreForm form = new BookstoreForm();
		form.setParent(this);
		form.setComponent(((SVUBookstoreHome) home("SVUBookstore")).create());
		enableButton("bookstore", false);
		form.create();
	    } else if (source == cb_financial) {
		// Only the finance component is given the student id here, before its form receives it.
		SVUFinance finance = ((SVUFinanceHome) home("SVUFinance")).create();
		finance.setId(id);
		FinancialForm form = new FinancialForm();
		form.setParent(this);
		form.setComponent(finance);
		enableButton("financial", false);
		form.create();
	    }
	} catch (Exception e) {
	    setMessage(e.toString());
	}
    }

    private Object home(String name) throws Exception
    {
	// connect is called before every lookup, so each lookup works whether or not an earlier one
	// ran.
	jctx_1.connect();
	return jctx_1.lookup(name);
    }

    /**
     * The student's record names him and his major; the form buttons are enabled once he is found.
     */
    private void login(String studentId) throws Exception
    {
	StudentEntity student = ((StudentEntityHome) home("StudentEntity")).findByPrimaryKey(studentId);
	id = studentId;
	// Each part is trimmed because the entity's values may carry padding; for example, first "X  "
	// and last "Y " give "X Y".
	name = student.getFirstName().trim() + " " + student.getLastName().trim();
	major = student.getMajor().trim();
	// A new login clears the course left over from the previous student.
	course = "";
	label_student.setText(name + ", " + major);
	setMessage("Logged in as " + name);
	enableButton("enrollment", true);
	enableButton("bookstore", true);
	enableButton("financial", true);
    }

    public String getId()
    {
	return id;
    }

    /** The student's name. */
    public String getName()
    {
	// This overrides the AWT component's getName, so anything asking the applet for its component
	// name gets the student's name, which is empty before login.
	return name;
    }

    public String getMajor()
    {
	return major;
    }

    public void setMajor(String major)
    {
	this.major = major;
    }

    /** The course last enrolled in, "" before any. */
    public String getCourse()
    {
	return course;
    }

    public void setCourse(String course)
    {
	this.course = course;
    }

    public void setMessage(String message)
    {
	// Each new message goes in at index 0, so the latest one is at the top.
	lb_status.add(message, 0);
    }

    /** Enables or disables the button of a form: "enrollment", "bookstore" or "financial". */
    public void enableButton(String form, boolean enable)
    {
	// A form name that matches none of the three changes nothing.
	if (form.equals("enrollment"))
	    cb_enrollment.setEnabled(enable);
	else if (form.equals("bookstore"))
	    cb_bookstore.setEnabled(enable);
	else if (form.equals("financial"))
	    cb_financial.setEnabled(enable);
    }
}
