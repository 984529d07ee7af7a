// Stand-in for the form designer's runtime (not in the repository): an initial context that cannot
// be used.
package powersoft.powerj.jaguar;

public class InitialContextException extends Exception {
    public InitialContextException(String message) {
        super(message);
    }
}
