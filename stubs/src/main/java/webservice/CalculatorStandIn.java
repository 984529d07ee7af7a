// Stand-in for an outside web service that the database server consumes: an HTTP server on this machine
// that serves its description (GET /calculator?wsdl, calculator.wsdl with its own address) and answers
// SOAP 1.1 calls of its operations: add (a, b: the sum) and greet (name: a greeting).
// Start: java -cp target/classes webservice.CalculatorStandIn [port] (default 8181).
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class CalculatorStandIn {
    private CalculatorStandIn() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8181);
        System.out.println("WSDL: http://localhost:" + server.getAddress().getPort() + "/calculator?wsdl");
    }

    /** Serves the service at the port (0: any free one) until the process ends or the server stops. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/calculator", ex -> {
            try {
                if (ex.getRequestMethod().equals("GET"))
                    reply(ex, 200, "text/xml", wsdl(ex.getLocalAddress().getPort()));
                else
                    reply(ex, 200, "text/xml", soap(ex.getRequestBody()));
            } catch (Exception e) {
                reply(ex, 500, "text/xml", envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(e.getMessage())
                        + "</faultstring></soap:Fault>"));
            }
        });
        server.start();
        return server;
    }

    private static String wsdl(int port) throws IOException {
        try (InputStream in = CalculatorStandIn.class.getResourceAsStream("calculator.wsdl")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("LOCATION", "http://localhost:" + port + "/calculator");
        }
    }

    /** The call's operation is the body's first element; its parameters are that element's children. */
    private static String soap(InputStream request) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element body = (Element) f.newDocumentBuilder().parse(request).getElementsByTagNameNS("*", "Body").item(0);
        Element call = first(body);
        if (call == null)
            throw new IllegalArgumentException("The request names no operation.");
        String result;
        switch (call.getLocalName()) {
        case "add":
            result = "<sum>" + (Integer.parseInt(value(call, "a")) + Integer.parseInt(value(call, "b"))) + "</sum>";
            break;
        case "greet":
            result = "<greeting>" + escape("Hello, " + value(call, "name") + "!") + "</greeting>";
            break;
        default:
            throw new IllegalArgumentException("There is no operation " + call.getLocalName() + ".");
        }
        return envelope("<m:" + call.getLocalName() + "Response xmlns:m=\"urn:calculator\">" + result + "</m:" + call.getLocalName()
                + "Response>");
    }

    private static Element first(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                return (Element) n;
        return null;
    }

    private static String value(Element call, String part) {
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && ((Element) n).getLocalName().equals(part))
                return n.getTextContent();
        throw new IllegalArgumentException("The operation " + call.getLocalName() + " takes " + part + ".");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static String escape(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
