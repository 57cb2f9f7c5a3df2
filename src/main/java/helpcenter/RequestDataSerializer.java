/*
 * Chain mapper from a ConversationsResponse to a list of ConversationsHolder objects. It builds
 * one id-to-conversation map and lets attachConversations fill each holder from that shared map.
 * Each holder is added to the result in its original order.
 */
package helpcenter;

import callbacks.Chain;

import util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class RequestDataSerializer implements Chain.Mapper
{
    @Override
    public final Object map(final Object o) {
        ((ConversationsResponse)o).getClass();
        final HashMap conversationsById = RequestDataMapper.mapById(CollectionUtils.orEmpty(null));
        final ArrayList list = new ArrayList();
        for (final ConversationsHolder conversationsHolder : (ArrayList<ConversationsHolder>)CollectionUtils.orEmpty(null)) {
            RequestDataMapper.attachConversations(conversationsHolder, conversationsById);
            list.add(conversationsHolder);
        }
        return list;
    }
}
