/*
 * Holds a list of recipients and, at construction, groups them by the matcher in each one's
 * wrapper field, keeping input order inside each group. Iteration runs over a fresh copy of the
 * stored list.
 */
package cms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RecipientCollection implements Iterable
{
    public final HashMap byAlgorithm;
    public final ArrayList recipients;
    
    public RecipientCollection(final ArrayList list) {
        this.byAlgorithm = new HashMap();
        for (final RecipientInfo recipientInfo : (ArrayList<RecipientInfo>)list) {
            final RecipientBase wrapper = recipientInfo.wrapper;
            List list2;
            // Matchers are compared with equals and hashCode, so all KeyWrapAlgorithm wrappers
            // fall into one group.
            if ((list2 = (ArrayList)this.byAlgorithm.get(wrapper)) == null) {
                list2 = new ArrayList(1);
                this.byAlgorithm.put(wrapper, list2);
            }
            list2.add(recipientInfo);
        }
        // Copies the input, so later changes to the caller's list do not reach this collection.
        this.recipients = new ArrayList(list);
    }
    
    @Override
    public final Iterator<RecipientInfo> iterator() {
        return new ArrayList<RecipientInfo>(this.recipients).iterator();
    }
}
