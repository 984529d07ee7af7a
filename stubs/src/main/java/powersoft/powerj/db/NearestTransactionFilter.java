// Stand-in for the form designer's runtime (not in the repository): picks, among the transaction
// objects, the one nearest to a form.
package powersoft.powerj.db;

public class NearestTransactionFilter {
    final Object owner;

    public NearestTransactionFilter(Object owner) {
        this.owner = owner;
    }
}
