/*
 * Runs the servlet engine behind ServletHost and talks to it over raw HTTP/1.0 sockets.
 * startServer writes a server home into a temp folder: a user file, a server entry listing the web
 * applications shop and forms, and their servlets, mappings, login configs, security constraints
 * and pages. ServletHost.start then deploys them, and every test reaches them through the returned
 * port. The nested servlets are the classes the repository names. Counter and Show share a session
 * count, Dispatch exercises include and forward, and Private reports the authenticated user. The
 * helpers split each raw response into status line, headers, cookies and body.
 */
package com.sybase.jaguar.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sybase.jaguar.standin.ServletHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The servlet engine as the application server runs it: ServletHost plays the server (its
 * repository, HTTP listener and native side), creates the servlet service and hands it the HTTP
 * requests sent here. The web applications are deployed from a server home made for the test.
 */
public class ServletEngineTest {

    /**
     * Set once by startServer and read by request, so every test needs startServer to have run
     * first.
     */
    private static int port;

    /** Adds the init parameter step to a count kept in the session. */
    public static class Counter extends HttpServlet {
        public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
            HttpSession s = req.getSession(true);
            Integer n = (Integer) s.getValue("count");
            // The step comes from the servlet's init-param (5 for counter), so each request adds 5
            // to the count.
            int step = Integer.parseInt(getInitParameter("step"));
            // The first request in a session stores the step itself; later ones add to the stored
            // value: 5, then 10.
            s.putValue("count", Integer.valueOf(n == null ? step : n.intValue() + step));
            res.setContentType("text/plain");
            res.getWriter().print(getServletContext().getInitParameter("greeting") + " count=" + s.getValue("count"));
        }
    }

    /** Shows its path info and the session's count. */
    public static class Show extends HttpServlet {
        public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
            HttpSession s = req.getSession(false);
            res.setContentType("text/plain");
            res.getWriter().print("path=" + req.getPathInfo() + " count=" + (s == null ? null : s.getValue("count")));
        }
    }

    /** Includes /show/included between two texts, or forwards to /show/forwarded. */
    public static class Dispatch extends HttpServlet {
        public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException {
            if ("forward".equals(req.getParameter("mode"))) {
                getServletContext().getRequestDispatcher("/show/forwarded").forward(req, res);
                return;
            }
            res.setContentType("text/plain");
            PrintWriter w = res.getWriter();
            w.print("before|");
            // The writer is flushed before the include, so the included output lands after
            // "before|" in the response.
            w.flush();
            getServletContext().getRequestDispatcher("/show/included?x=1").include(req, res);
            // The include attribute is read after include returns; the dispatch test expects it to
            // be null at that point.
            w.print("|after " + req.getAttribute("javax.servlet.include.servlet_path"));
        }
    }

    /** A protected page. */
    public static class Private extends HttpServlet {
        public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
            res.setContentType("text/plain");
            res.getWriter().print("private page for " + req.getRemoteUser());
        }
    }

    private static void write(File home, String path, String text) throws IOException {
        File f = new File(home, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
    }

    @BeforeClass
    public static void startServer() throws Exception {
        File home = Files.createTempDirectory("server").toFile();
        // Nested classes are loaded under their binary names, Outer$Inner, so each servlet class
        // is this prefix plus the simple name.
        String cls = ServletEngineTest.class.getName() + "$";
        // Each line is user=password,group. Admin is the group that the shop's manager role and
        // the forms' reader role map to; bob's Other maps to neither, which gives the 403 in the
        // authentication test.
        write(home, "users.props", "alice=secret,Admin\nbob=pw2,Other\n");
        // Both web applications listed here are deployed, under the context paths /shop and
        // /forms.
        write(home, "Repository/Server/Jaguar.props", "com.sybase.jaguar.server.webapplications=shop,forms\n");
        // shop maps five servlet names to URL patterns, asks for BASIC login in realm "shop"
        // (echoed in WWW-Authenticate), and maps role manager to group Admin.
        write(home, "Repository/WebApplication/shop.props",
            "com.sybase.jaguar.webapplication.context-param=(name=greeting,value=Hello)\n"
            + "com.sybase.jaguar.webapplication.servlet-mapping=(servlet-name=counter,url-pattern=/count),"
            + "(servlet-name=show,url-pattern=/show/*),(servlet-name=dispatch,url-pattern=/dispatch),"
            + "(servlet-name=private,url-pattern=/admin/*),(servlet-name=single,url-pattern=/single)\n"
            + "com.sybase.jaguar.webapplication.login-config=(auth-method=BASIC,realm-name=shop)\n"
            + "com.sybase.jaguar.webapplication.security-role.manager=Admin\n");
        write(home, "Repository/Servlet/shop/counter.props",
            "com.sybase.jaguar.servlet.java.class=" + cls + "Counter\ncom.sybase.jaguar.servlet.init-param=(name=step,value=5)\n");
        write(home, "Repository/Servlet/shop/show.props", "com.sybase.jaguar.servlet.java.class=" + cls + "Show\n");
        write(home, "Repository/Servlet/shop/dispatch.props", "com.sybase.jaguar.servlet.java.class=" + cls + "Dispatch\n");
        write(home, "Repository/Servlet/shop/private.props", "com.sybase.jaguar.servlet.java.class=" + cls + "Private\n");
        // single reuses the Show class but is declared single-threaded with an instance pool of
        // one.
        write(home, "Repository/Servlet/shop/single.props", "com.sybase.jaguar.servlet.java.class=" + cls
            + "Show\ncom.sybase.jaguar.servlet.singlethread=true\ncom.sybase.jaguar.servlet.singlethread.poolsize=1\n");
        write(home, "Repository/WebApplication/SecurityConstraint/shop/admins.props",
            "web-res-list=(adminpages)\nauth-constraint=(name=(manager))\nuser-data-constraint=(transport-guarantee=NONE)\n");
        write(home, "Repository/WebApplication/WebResource/shop/adminpages.props", "url-pattern=(/admin/*)\nhttp-method=(GET,POST)\n");
        // The scriptlet loop prints "1 2 3 " after the name parameter; the JSP test compares
        // exactly that text.
        write(home, "Repository/WebApplication/shop/hello.jsp",
            "<%@ page import=\"java.util.*\" %><html><body>Hello <%= request.getParameter(\"name\") %>: "
            + "<% for (int i = 1; i <= 3; i++) { %><%= i %> <% } %></body></html>\n");

        // forms uses FORM login: an unauthenticated request is sent to /login.html, and a failed
        // j_security_check goes to /error.html.
        write(home, "Repository/WebApplication/forms.props",
            "com.sybase.jaguar.webapplication.servlet-mapping=(servlet-name=private,url-pattern=/private/*)\n"
            + "com.sybase.jaguar.webapplication.login-config=(auth-method=FORM,form-login-config="
            + "(form-login-page=/login.html,form-error-page=/error.html))\n"
            + "com.sybase.jaguar.webapplication.security-role.reader=Admin\n");
        write(home, "Repository/Servlet/forms/private.props", "com.sybase.jaguar.servlet.java.class=" + cls + "Private\n");
        write(home, "Repository/WebApplication/SecurityConstraint/forms/readers.props",
            "web-res-list=(privatepages)\nauth-constraint=(name=(reader))\nuser-data-constraint=(transport-guarantee=NONE)\n");
        write(home, "Repository/WebApplication/WebResource/forms/privatepages.props", "url-pattern=(/private/*)\nhttp-method=(GET,POST)\n");
        write(home, "Repository/WebApplication/forms/login.html", "<form method=POST action=j_security_check></form>\n");
        write(home, "Repository/WebApplication/forms/error.html", "Login failed\n");
        // Whatever port start returns is the one every request in this class connects to.
        port = ServletHost.start(home, 0);
    }

    @AfterClass
    public static void stopServer() throws IOException {
        ServletHost.stop();
    }

    /**
     * Sends one request; returns the response's status line, headers and body.
     */
    private static String request(String method, String path, String headers, String body) throws IOException {
        // Each call opens a new socket and sends HTTP/1.0, so transferTo reads until the server
        // closes the connection after its response.
        Socket s = new Socket("127.0.0.1", port);
        try {
            OutputStream out = s.getOutputStream();
            StringBuilder req = new StringBuilder(method + " " + path + " HTTP/1.0\r\n" + headers);
            if (body != null)
                req.append("Content-Type: application/x-www-form-urlencoded\r\nContent-Length: " + body.length() + "\r\n");
            req.append("\r\n").append(body == null ? "" : body);
            out.write(req.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            InputStream in = s.getInputStream();
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            in.transferTo(all);
            return all.toString("ISO-8859-1");
        } finally {
            s.close();
        }
    }

    private static String get(String path, String headers) throws IOException {
        return request("GET", path, headers, null);
    }

    private static String status(String response) {
        // The status line runs up to the first CRLF, e.g. "HTTP/1.0 200 OK".
        return response.substring(0, response.indexOf("\r\n"));
    }

    private static String body(String response) {
        // The body starts after the first blank line, the CRLF CRLF that ends the headers.
        return response.substring(response.indexOf("\r\n\r\n") + 4);
    }

    /** The value of a Set-Cookie header of the response, as a Cookie request header. */
    private static String cookie(String response, String name) {
        // The match has no space after the colon, so only a header written as
        // "Set-Cookie:JSESSIONID=..." is found. For "Set-Cookie:JSESSIONID=ab12;Path=/shop" the
        // result is "Cookie: JSESSIONID=ab12\r\n".
        int i = response.indexOf("Set-Cookie:" + name + "=");
        assertTrue(response, i >= 0);
        String c = response.substring(i + "Set-Cookie:".length());
        return "Cookie: " + c.substring(0, c.indexOf(';')) + "\r\n";
    }

    private static String header(String response, String name) {
        int i = response.indexOf("\r\n" + name + ":");
        assertTrue(response, i >= 0);
        // The offset skips the leading CRLF (2 characters) and the colon (1) after the name; trim
        // drops the space. For "\r\nLocation: /x\r\n" the result is "/x".
        String h = response.substring(i + name.length() + 3);
        return h.substring(0, h.indexOf("\r\n")).trim();
    }

    @Test
    public void servesTwoServletsOfOneWebApplicationWithASession() throws IOException {
        // The first request carries no cookie, so Counter creates the session (count 5). Sending
        // its cookie back makes the count 10, and Show, a different servlet, sees that same
        // session.
        String first = get("/shop/count", "");
        assertEquals("HTTP/1.0 200 OK", status(first));
        assertEquals("Hello count=5", body(first));
        String session = cookie(first, "JSESSIONID");
        assertEquals("Hello count=10", body(get("/shop/count", session)));
        assertEquals("path=/a/b count=10", body(get("/shop/show/a/b", session)));

        // No servlet mapping or file matches this path, so the engine answers 404.
        String missing = get("/shop/nothing/here", "");
        assertEquals("HTTP/1.0 404 Not Found", status(missing));
    }

    @Test
    public void servesAJspPageThroughTheJspServlet() throws IOException {
        String page = get("/shop/hello.jsp?name=Ann", "");
        assertEquals("HTTP/1.0 200 OK", status(page));
        assertEquals("<html><body>Hello Ann: 1 2 3 </body></html>", body(page).trim());
    }

    @Test
    public void protectsAResourceWithBasicAndFormAuthentication() throws IOException {
        String alice = "Authorization: Basic " + Base64.getEncoder().encodeToString("alice:secret".getBytes()) + "\r\n";
        String wrong = "Authorization: Basic " + Base64.getEncoder().encodeToString("alice:nope".getBytes()) + "\r\n";
        String bob = "Authorization: Basic " + Base64.getEncoder().encodeToString("bob:pw2".getBytes()) + "\r\n";
        // With no credentials the answer is 401 plus the realm challenge. alice's password passes
        // and her Admin group satisfies role manager. A wrong password is 401 again, while bob
        // authenticates but lacks the role, so he gets 403.
        String none = get("/shop/admin/x", "");
        assertEquals("HTTP/1.0 401 Unauthorized", status(none));
        assertEquals("Basic realm=\"shop\"", header(none, "WWW-Authenticate"));
        assertEquals("private page for alice", body(get("/shop/admin/x", alice)));
        assertEquals("HTTP/1.0 401 Unauthorized", status(get("/shop/admin/x", wrong)));
        assertEquals("HTTP/1.0 403 Forbidden", status(get("/shop/admin/x", bob)));

        // A FORM-protected page first redirects to the login page and opens a session. Both
        // j_security_check posts carry that session's cookie, so the engine can send the
        // successful login back to the original /forms/private/x. That redirect sets JAGID, and
        // that cookie alone is then enough to reach the page.
        String toLogin = get("/forms/private/x", "");
        assertEquals("HTTP/1.0 302 Found", status(toLogin));
        assertTrue(toLogin, header(toLogin, "Location").contains("/forms/login.html"));
        String session = cookie(toLogin, "JSESSIONID");
        String failed = request("POST", "/forms/j_security_check", session, "j_username=alice&j_password=nope");
        assertTrue(failed, header(failed, "Location").endsWith("/forms/error.html"));
        String loggedIn = request("POST", "/forms/j_security_check", session, "j_username=alice&j_password=secret");
        assertTrue(loggedIn, header(loggedIn, "Location").contains("/forms/private/x"));
        assertEquals("private page for alice", body(get("/forms/private/x", cookie(loggedIn, "JAGID"))));
    }

    @Test(timeout = 10000)
    public void servesASingleThreadedServletStartedBeforeItsFirstRequest() throws Exception {
        // The single-threaded servlet is started explicitly before any request reaches it; the
        // timeout ends the test if the request that follows never gets an answer.
        ServletEngine.getServletContext("shop").startServlet("single", false);
        assertEquals("path=null count=null", body(get("/shop/single", "")));
    }

    @Test
    public void includesAndForwardsThroughTheRequestDispatcher() throws IOException {
        // The included Show sees no path info and no session, and after the include the
        // servlet_path attribute reads as null.
        assertEquals("before|path=null count=null|after null", body(get("/shop/dispatch", "")));
        // On forward, Show runs with the path info of the forward target, /forwarded.
        assertEquals("path=/forwarded count=null", body(get("/shop/dispatch?mode=forward", "")));
    }

    @Test
    public void routesByWholeContextPathSegmentsAndDecodesEscapes() throws IOException {
        // The context path is matched by whole segments: /shopping does not start with the segment
        // /shop, so it falls to the root "/", and a request there is 404.
        assertEquals("/shop", ServletEngine.determineContextPath("/shop"));
        assertEquals("/shop", ServletEngine.determineContextPath("/shop/count"));
        assertEquals("/", ServletEngine.determineContextPath("/shopping/count"));
        assertEquals("HTTP/1.0 404 Not Found", status(get("/shopping/count", "")));
        // %20 and %2F become a space and a slash; the invalid escape %zz is left as it stands.
        assertEquals("/a b/c%zz", ServletEngine.decodePHexHexString("/a%20b%2Fc%zz"));
    }
}
