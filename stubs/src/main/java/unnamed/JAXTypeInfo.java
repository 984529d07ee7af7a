// Stand-in for the native reader of ActiveX type libraries (a Windows COM library the application
// server's manager loads): no such library exists on this platform, so every read fails.
package unnamed;

public class JAXTypeInfo {

    /**
     * The type information of the library at path as text, or "ERROR..." when it cannot be read.
     */
    public String getTypeInfo(String path) {
        return "ERROR: cannot read the ActiveX type library '" + path + "': there is no COM type library reader on this platform";
    }
}
