// Stand-in for the form designer's runtime (not in the repository): a value that does not convert
// to the type asked for.
package powersoft.powerj.db;

public class DataConversionException extends Exception {
    public DataConversionException(String message) {
        super(message);
    }
}
