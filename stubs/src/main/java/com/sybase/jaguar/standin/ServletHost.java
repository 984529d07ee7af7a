// Stand-in for the application server's HTTP side and native library, as far as its servlet service uses them: the natives of JaguarConnection, JaguarServer, JSystem and PseudoCppProfile come here through stubs/native/jaguarhost.c.
package com.sybase.jaguar.standin;

import com.sybase.CORBA.PseudoCppSupport;
import com.sybase.CORBA.iiop.PseudoJavaProfile;
import com.sybase.jaguar.servlet.ServletServiceImpl;
import com.sybase.jaguar.servlet.ServletServicePackage.ServiceStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

/**
 * A plain application server for its servlet service: it loads the native stand-in library,
 * serves the repository of its home folder (RepositoryStandIn), creates the servlet service
 * (ServletServiceImpl) and starts it, then listens for HTTP requests on 127.0.0.1 and hands each
 * one to the service's doService. A request's data, and the response the engine writes, are kept
 * for the thread that serves it, where the engine's JaguarConnection reads and writes them.
 * Files the engine leaves to the server (ServiceNotHonored) are sent from the folder it names.
 *
 * Its home folder holds Repository/ (the server's, web applications' and servlets' properties,
 * and each web application's files in Repository/WebApplication/name), html/ (the document root
 * of the default context) and users.props: "user=password,role,role..." lines, the server's
 * users and their roles. Start: ServletHost home [port] (port 0 picks a free one).
 */
public class ServletHost {

    /** The server's name, whose properties are Repository/Server/name.props. */
    public static final String SERVER_NAME = "Jaguar";

    private static File home;
    private static int port;
    private static int iiopPort;
    private static Properties users = new Properties();
    private static ServletServiceImpl service;
    private static ServerSocket listener;
    private static final ThreadLocal<Exchange> current = new ThreadLocal<Exchange>();

    /**
     * One HTTP request and the response to it.
     */
    static class Exchange {
        String method = "GET", uri = "/", query, protocol = "HTTP/1.0", remote = "127.0.0.1";
        Map<String, List<String>> headers = new LinkedHashMap<String, List<String>>();
        byte[] body = new byte[0];
        int bodyPos;
        int status = 200;
        String statusMessage;
        StringBuilder responseHeaders = new StringBuilder();
        ByteArrayOutputStream responseBody = new ByteArrayOutputStream();
        boolean errorSent;
        String filePath, mimeType, servletName, servletPath, pathInfo, contextPath = "", webApplication;
        String user, password;

        String header(String name) {
            List<String> v = headers.get(name.toLowerCase(Locale.ROOT));
            return (v == null || v.isEmpty()) ? null : v.get(0);
        }

        String cookie(String name) {
            for (String c : cookies())
                if (c.startsWith(name + "="))
                    return c.substring(name.length() + 1);
            return null;
        }

        List<String> cookies() {
            List<String> all = new ArrayList<String>();
            List<String> v = headers.get("cookie");
            if (v != null)
                for (String line : v)
                    for (String c : line.split(";"))
                        if (c.trim().length() > 0)
                            all.add(c.trim());
            return all;
        }
    }

    /**
     * Starts the server's core with its session manager (NamingHost.core), creates and starts the servlet service
     * and listens on 127.0.0.1:port. Returns the port listened on.
     */
    public static synchronized int start(File serverHome, int listenPort) throws Exception {
        NamingHost.core(serverHome);
        users = new Properties();
        File usersFile = new File(home, "users.props");
        if (usersFile.isFile()) {
            InputStream in = new FileInputStream(usersFile);
            try {
                users.load(in);
            } finally {
                in.close();
            }
        }

        listener = new ServerSocket(listenPort, 50, InetAddress.getByName("127.0.0.1"));
        port = listener.getLocalPort();

        service = new ServletServiceImpl();
        service.setSessionContext(null);
        service.ejbCreate();
        service.start();
        Thread runner = new Thread(new Runnable() {
            public void run() {
                service.run();
            }
        }, "servlet service");
        runner.setDaemon(true);
        runner.start();

        Thread accept = new Thread(new Runnable() {
            public void run() {
                while (!listener.isClosed()) {
                    try {
                        final Socket s = listener.accept();
                        Thread t = new Thread(new Runnable() {
                            public void run() {
                                handle(s);
                            }
                        }, "http request");
                        t.setDaemon(true);
                        t.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }
        }, "http listener");
        accept.setDaemon(true);
        accept.start();
        return port;
    }

    /**
     * The server's core: loads the native stand-in and serves the repository of the server's home
     * at a free port of 127.0.0.1, the server's IIOP address. Returns the ORB that serves it.
     */
    public static synchronized org.omg.CORBA.ORB startServer(File serverHome) throws Exception {
        home = serverHome.getAbsoluteFile();
        String lib = System.getProperty("jaguarhost.library", new File("stubs/ase/lib/libjaguarhost.so").getAbsolutePath());
        System.load(lib);
        PseudoCppSupport.setInServer(true);
        // the ORB of the server's Java components
        System.setProperty("org.omg.CORBA.ORBClass", "com.sybase.CORBA.ORB");
        // the system property jaguar.iiop.port sets the port (the tools' mains reach port 9000)
        ServerSocket free = new ServerSocket(Integer.getInteger("jaguar.iiop.port", 0), 1, InetAddress.getByName("127.0.0.1"));
        iiopPort = free.getLocalPort();
        free.close();
        org.omg.CORBA.ORB orb = RepositoryStandIn.serve(home, iiopPort);
        System.setProperty("com.sybase.CORBA.NameServiceURL", managerURL());
        return orb;
    }

    /**
     * Stops the servlet service and the listener.
     */
    public static synchronized void stop() throws IOException {
        if (service != null)
            service.stop();
        if (listener != null)
            listener.close();
        service = null;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: ServletHost <server home> [port]");
            System.exit(2);
        }
        int p = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving http://127.0.0.1:" + p + "/ until stopped");
        Thread.currentThread().join();
    }

    //
    // HTTP
    //

    private static void handle(Socket s) {
        try {
            try {
                Exchange ex = read(s.getInputStream());
                ex.remote = s.getInetAddress().getHostAddress();
                byte[] answer = serve(ex);
                OutputStream out = s.getOutputStream();
                out.write(answer);
                out.flush();
            } finally {
                s.close();
            }
        } catch (IOException e) {
            log("request failed: " + e);
        }
    }

    private static Exchange read(InputStream in) throws IOException {
        Exchange ex = new Exchange();
        String line = readLine(in);
        String[] first = line.split(" ");
        ex.method = first[0];
        String target = first.length > 1 ? first[1] : "/";
        ex.protocol = first.length > 2 ? first[2] : "HTTP/1.0";
        int q = target.indexOf('?');
        ex.uri = (q < 0) ? target : target.substring(0, q);
        ex.query = (q < 0) ? null : target.substring(q + 1);
        while ((line = readLine(in)).length() > 0) {
            int colon = line.indexOf(':');
            if (colon <= 0)
                continue;
            String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            List<String> v = ex.headers.get(name);
            if (v == null)
                ex.headers.put(name, v = new ArrayList<String>());
            v.add(line.substring(colon + 1).trim());
        }
        String length = ex.header("Content-Length");
        if (length != null) {
            ex.body = in.readNBytes(Integer.parseInt(length.trim()));
        }
        return ex;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n')
            if (c != '\r')
                sb.append((char) c);
        return sb.toString();
    }

    /**
     * Hands the request to the servlet service and returns the bytes to send back.
     */
    static byte[] serve(Exchange ex) throws IOException {
        current.set(ex);
        ServiceStatus status;
        try {
            status = service.doService(ex.uri);
            if (status == ServiceStatus.ServiceNotHonored && !sendFile(ex) && !service.processErrorPage(404, ex.uri))
                sendError(ex, 404, ex.uri + " was not found on this server.");
        } catch (Exception e) {
            log("doService(" + ex.uri + ") failed: " + e);
            status = ServiceStatus.ServiceFailed;
        } finally {
            current.remove();
        }
        if (status == ServiceStatus.ServiceFailed && !ex.errorSent && ex.responseHeaders.length() == 0)
            sendError(ex, 500, "The servlet service failed.");

        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.0 ").append(ex.status).append(' ')
            .append(ex.statusMessage != null ? ex.statusMessage : reason(ex.status)).append("\r\n");
        String headers = ex.responseHeaders.toString();
        if (headers.toLowerCase(Locale.ROOT).indexOf("content-length:") < 0)
            head.append("Content-Length: ").append(ex.responseBody.size()).append("\r\n");
        head.append(headers.trim().length() == 0 ? "" : headers.trim() + "\r\n");
        head.append("Connection: close\r\n\r\n");
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        all.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!ex.method.equals("HEAD"))
            ex.responseBody.writeTo(all);
        return all.toByteArray();
    }

    /**
     * Sends the file the engine named, or the document root's file for the URI.
     */
    private static boolean sendFile(Exchange ex) throws IOException {
        File f = (ex.filePath != null) ? new File(ex.filePath) : new File(new File(home, "html"), ex.uri);
        if (!f.isFile())
            return false;
        ex.status = 200;
        String mime = (ex.mimeType != null) ? ex.mimeType : mimeType(f.getName());
        ex.responseHeaders.append("Content-Type: ").append(mime != null ? mime : "text/plain").append("\r\n");
        ex.responseBody.write(java.nio.file.Files.readAllBytes(f.toPath()));
        return true;
    }

    private static void sendError(Exchange ex, int sc, String msg) {
        ex.status = sc;
        ex.errorSent = true;
        ex.responseHeaders.setLength(0);
        ex.responseHeaders.append("Content-Type: text/html\r\n");
        ex.responseBody.reset();
        String text = "<html><head><title>" + sc + " " + reason(sc) + "</title></head><body><h1>" + sc + " "
            + reason(sc) + "</h1>" + (msg == null ? "" : msg) + "</body></html>";
        ex.responseBody.write(text.getBytes(StandardCharsets.ISO_8859_1), 0, text.length());
    }

    private static String reason(int sc) {
        switch (sc) {
        case 200: return "OK";
        case 302: return "Found";
        case 400: return "Bad Request";
        case 401: return "Unauthorized";
        case 403: return "Forbidden";
        case 404: return "Not Found";
        case 500: return "Internal Server Error";
        case 503: return "Service Unavailable";
        default: return "Status";
        }
    }

    private static String mimeType(String fileName) {
        String mime = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        if (mime == null && (fileName.endsWith(".html") || fileName.endsWith(".htm")))
            mime = "text/html";
        return mime;
    }

    /**
     * The server's IIOP address, where its repository is served.
     */
    static String managerURL() {
        return "iiop://127.0.0.1:" + iiopPort;
    }

    private static void log(String msg) {
        System.err.println("[server] " + msg);
    }

    private static boolean checkUser(String user, String password) {
        String entry = (user == null) ? null : users.getProperty(user);
        return entry != null && entry.split(",", -1)[0].equals(password == null ? "" : password);
    }

    private static String httpDate(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    //
    // The native methods, called from jaguarhost.c
    //

    /**
     * One native method: name is "Class.method", self the JaguarConnection (null for static
     * methods), args its arguments, boxed.
     */
    public static Object call(String name, Object self, Object[] args) {
        try {
            return dispatch(name, self, args);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object dispatch(String name, Object self, Object[] a) throws IOException {
        int dot = name.indexOf('.');
        String cls = name.substring(0, dot);
        String m = name.substring(dot + 1);
        if (cls.equals("JaguarConnection"))
            return connection(self, m, a);
        if (cls.equals("JaguarServer"))
            return server(m, a);
        if (cls.equals("JSystem")) {
            if (m.equals("getServerName"))
                return SERVER_NAME;
            if (m.equals("logMessages")) {
                log((String) a[1]);
                return Boolean.TRUE;
            }
            if (m.equals("getEnv"))
                return ((String) a[0]).equals("JAGUAR") ? home.getPath() : System.getenv((String) a[0]);
        }
        if (name.equals("Socket.call"))
            return LocalSocket.call(self, (byte[]) a[0], ((Integer) a[1]).intValue(), iiopPort);
        // the repository file is found from the server's home (the JAGUAR variable)
        if (name.equals("JUtil.getConfigFilePath"))
            return "";
        if (cls.equals("PseudoCppProfile")) {
            if (m.equals("newObjectRef")) {
                String url = (String) a[0];
                String prefix = "pseudo://cpp/libjdispatch/";
                if (!url.startsWith(prefix))
                    return null;
                return PseudoJavaProfile.newObjectRef("pseudo://java/com.sybase.jaguar.standin/" + url.substring(prefix.length()));
            }
            if (m.equals("dupObjectRef"))
                return Long.valueOf(PseudoJavaProfile.dupObjectRef((byte[]) a[0]));
            if (m.equals("deleteObjectRef"))
                return Long.valueOf(PseudoJavaProfile.deleteObjectRef((byte[]) a[0]));
            if (m.equals("invoke"))
                return PseudoJavaProfile.invoke((byte[]) a[0], (byte[]) a[1], ((Integer) a[2]).intValue());
        }
        throw new UnsatisfiedLinkError(name);
    }

    private static Object server(String m, Object[] a) {
        if (m.equals("getMimeType"))
            return mimeType((String) a[0]);
        if (m.equals("getServerInfo"))
            return "Application server stand-in";
        if (m.equals("getDocumentRoot"))
            return new File(home, "html").getPath();
        if (m.equals("logError")) {
            log((String) a[0]);
            return null;
        }
        if (m.equals("getTime"))
            return httpDate(((Integer) a[0]).intValue() * 1000L);
        if (m.equals("parseTime")) {
            try {
                SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                f.setTimeZone(TimeZone.getTimeZone("GMT"));
                return Integer.valueOf((int) (f.parse((String) a[0]).getTime() / 1000L));
            } catch (java.text.ParseException e) {
                return Integer.valueOf(-1);
            }
        }
        if (m.equals("spawnStartServlet")) {
            final String webApp = (String) a[0];
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        service.startWebAppServlets(webApp);
                    } catch (Exception e) {
                        log("starting the servlets of " + webApp + " failed: " + e);
                    }
                }
            }, "start servlets");
            t.setDaemon(true);
            t.start();
            return Integer.valueOf(0);
        }
        if (m.equals("hash")) {
            byte[] b = (byte[]) a[1];
            long h = 0;
            for (int i = 0; i < ((Long) a[2]).longValue() && i < b.length; i++)
                h = (h * 31 + (b[i] & 0xff)) % ((Long) a[0]).longValue();
            return Long.valueOf(h);
        }
        if (m.equals("getJagHttpListeners"))
            return ((Integer) a[0]).intValue() == 0 ? new String[] { "http://localhost:" + port } : new String[] { "" };
        throw new UnsatisfiedLinkError("JaguarServer." + m);
    }

    private static Object connection(Object self, String m, Object[] a) throws IOException {
        Exchange ex = current.get();
        if (ex == null)
            ex = new Exchange();
        if (m.equals("setStatusCode")) {
            ex.status = ((Integer) a[0]).intValue();
            if (a.length > 1)
                ex.statusMessage = (String) a[1];
            return null;
        }
        if (m.equals("setServletName")) { ex.servletName = (String) a[0]; return null; }
        if (m.equals("setContextPath")) { ex.contextPath = (String) a[0]; return null; }
        if (m.equals("setServletPath")) { ex.servletPath = (String) a[0]; return null; }
        if (m.equals("setPathInfo")) { ex.pathInfo = (String) a[0]; return null; }
        if (m.equals("setWebApplication")) { ex.webApplication = (String) a[0]; return null; }
        if (m.equals("setFilePath")) { ex.filePath = (String) a[0]; return null; }
        if (m.equals("setMimeType")) { ex.mimeType = (String) a[0]; return null; }
        if (m.equals("setUnavailSeconds")) return null;
        if (m.equals("getMethod")) return ex.method;
        if (m.equals("getQueryString")) return ex.query;
        if (m.equals("getPathInfo")) return ex.pathInfo;
        if (m.equals("getServletPath")) return ex.servletPath;
        if (m.equals("getContextPath")) return ex.contextPath;
        if (m.equals("getServletName")) return ex.servletName;
        if (m.equals("getRequestURI")) return ex.uri;
        if (m.equals("getPathTranslated"))
            return ex.pathInfo == null ? null : new File(new File(home, "html"), ex.pathInfo).getPath();
        if (m.equals("getContentType")) return ex.header("Content-Type");
        if (m.equals("getScheme")) return "http";
        if (m.equals("getRealPath")) return new File(new File(home, "html"), (String) a[0]).getPath();
        if (m.equals("getServerVariable")) {
            String v = (String) a[0];
            if (v.equals("Protocol")) return ex.protocol;
            if (v.equals("Server-Name")) return "localhost";
            if (v.equals("Server-Port")) return String.valueOf(port);
            if (v.equals("Remote-Addr")) return ex.remote;
            return null;
        }
        if (m.equals("getHeader")) return ex.header((String) a[0]);
        if (m.equals("getHeaderNames")) {
            StringBuilder sb = new StringBuilder();
            for (String h : ex.headers.keySet())
                sb.append(sb.length() == 0 ? "" : ":").append(h);
            return sb.toString();
        }
        if (m.equals("getHeaders")) {
            List<String> v = ex.headers.get(((String) a[0]).toLowerCase(Locale.ROOT));
            return v == null ? null : v.toArray(new String[0]);
        }
        if (m.equals("sendRedirect")) {
            ex.status = 302;
            ex.responseHeaders.append("Location: ").append((String) a[0]).append("\r\n");
            return null;
        }
        if (m.equals("sendError")) {
            sendError(ex, ((Integer) a[0]).intValue(), (String) a[1]);
            return null;
        }
        if (m.equals("getData")) {
            byte[] buf = (byte[]) a[0];
            int n = Math.min(((Integer) a[2]).intValue(), ex.body.length - ex.bodyPos);
            System.arraycopy(ex.body, ex.bodyPos, buf, ((Integer) a[1]).intValue(), n);
            ex.bodyPos += n;
            return Integer.valueOf(n);
        }
        if (m.equals("writeHeaders")) {
            if (a[3] != null)
                ex.responseHeaders.append(new String((byte[]) a[3], ((Integer) a[4]).intValue(), ((Integer) a[5]).intValue(), StandardCharsets.ISO_8859_1));
            if (a[0] != null)
                ex.responseBody.write((byte[]) a[0], ((Integer) a[1]).intValue(), ((Integer) a[2]).intValue());
            return null;
        }
        if (m.equals("writeClient")) {
            ex.responseBody.write((byte[]) a[0], ((Integer) a[1]).intValue(), ((Integer) a[2]).intValue());
            return null;
        }
        if (m.equals("finish") || m.equals("logRequest")) return null;
        if (m.equals("getRequestedSessionId")) return ex.cookie("JSESSIONID");
        if (m.equals("isRequestedSessionIdFromCookie")) return Boolean.valueOf(ex.cookie("JSESSIONID") != null);
        if (m.equals("isRequestedSessionIdFromUrl")) return Boolean.FALSE;
        if (m.equals("getCookies")) {
            List<String> cookies = ex.cookies();
            String[] c = new String[cookies.size()];
            for (int i = 0; i < c.length; i++)
                c[i] = cookies.get(i) + ";;;;";
            return c;
        }
        if (m.equals("getRequestedSecuritySessionId")) return ex.cookie("JAGID");
        if (m.equals("isRequestedSecuritySessionIdFromCookie")) return Boolean.valueOf(ex.cookie("JAGID") != null);
        if (m.equals("isRequestedSecuritySessionIdFromUrl")) return Boolean.FALSE;
        if (m.equals("authenticate")) {
            String user = a[0] == null ? null : new String((byte[]) a[0], 0, ((Integer) a[1]).intValue(), StandardCharsets.UTF_8);
            String pw = a[2] == null ? "" : new String((byte[]) a[2], 0, ((Integer) a[3]).intValue(), StandardCharsets.UTF_8);
            if (!checkUser(user, pw))
                return Boolean.FALSE;
            ex.user = user;
            ex.password = pw;
            return Boolean.TRUE;
        }
        if (m.equals("isAuthenticatedRequest")) {
            String auth = ex.header("Authorization");
            if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6))
                return Boolean.FALSE;
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            String user = colon < 0 ? pair : pair.substring(0, colon);
            String pw = colon < 0 ? "" : pair.substring(colon + 1);
            if (!checkUser(user, pw))
                return Boolean.FALSE;
            ex.user = user;
            ex.password = pw;
            return Boolean.TRUE;
        }
        if (m.equals("getUserName")) return ex.user == null ? null : ex.user.getBytes(StandardCharsets.UTF_8);
        if (m.equals("getPassword")) return ex.password == null ? null : ex.password.getBytes(StandardCharsets.UTF_8);
        if (m.equals("getPeerX509Der")) return null;
        if (m.equals("getMethodId")) {
            String[] methods = { "", "GET", "PUT", "HEAD", "POST", "DELETE", "LINK", "UNLINK", "OPTIONS", "TRACE" };
            for (int i = 1; i < methods.length; i++)
                if (methods[i].equals(ex.method))
                    return Integer.valueOf(i);
            return Integer.valueOf(0);
        }
        if (m.equals("roleCheck")) {
            String entry = ex.user == null ? null : users.getProperty(ex.user);
            if (entry == null || a[1] == null)
                return Boolean.FALSE;
            String[] fields = entry.split(",");
            for (String role : (String[]) a[1])
                for (int i = 1; i < fields.length; i++)
                    if (fields[i].trim().equals(role))
                        return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (m.equals("addHttpHeaders")) {
            ex.responseHeaders.append((String) a[0]);
            return null;
        }
        if (m.equals("AuthorizationService_IsAuthorized"))
            return Integer.valueOf(1);   // no authorization service: keep the engine's result
        throw new UnsatisfiedLinkError("JaguarConnection." + m);
    }
}
