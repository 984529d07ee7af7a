// Stand-in for the form designer's runtime (not in the repository): a form that exchanges its
// fields with a data object (its FDX class): setFDX hands the object in, readFDX copies its values
// into the form, writeFDX copies the form's values back.
package powersoft.powerj.ui;

public interface FDX {
    boolean setFDX(Object fdx);

    boolean readFDX();

    boolean writeFDX();
}
