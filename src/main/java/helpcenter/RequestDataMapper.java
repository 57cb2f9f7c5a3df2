/*
 * Helpers for rebuilding conversation objects. mapById indexes copies of conversations by id.
 * attachConversations fills a holder with the conversations looked up, by id, in such a map. The
 * constructor stores the locale source.
 */
package helpcenter;

import util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class RequestDataMapper
{
    public final LocaleSource localeSource;
    
    public RequestDataMapper(final LocaleSource localeSource) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        final RequestDataSerializer requestDataSerializer = new RequestDataSerializer();
        final RequestDataReader requestDataReader = new RequestDataReader();
        this.localeSource = localeSource;
        // Timestamps use UTC with a literal Z suffix, independent of the device's time zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    /**
     * Each copy keeps id, subject and details but gets -1 as its last constructor argument. A
     * later conversation with the same id replaces an earlier one in the map, and an empty list
     * gives an empty map.
     */
    public static HashMap mapById(final ArrayList list) {
        final int size = list.size();
        final HashMap map = new HashMap(size);
        for (final Conversation conversation : (ArrayList<Conversation>)list) {
            final Long id = conversation.id;
            final Long value = -1L;
            final String subject = conversation.subject;
            final ConversationDetails details = conversation.details;
            final Conversation copy = new Conversation(id, subject, details, value);
            map.put(conversation.id, copy);
        }
        return map;
    }
    
    /**
     * A null holder throws NullPointerException before any lookup. Ids absent from the map add
     * null entries, since HashMap.get returns null for them.
     */
    public static void attachConversations(final ConversationsHolder conversationsHolder, final HashMap hashMap) {
        conversationsHolder.getClass();
        final int size = CollectionUtils.orEmpty(null).size();
        final ArrayList list = new ArrayList(size);
        for (final Long n : (ArrayList<Long>)CollectionUtils.orEmpty(null)) {
            list.add(hashMap.get(n));
        }
        conversationsHolder.conversations = list;
    }
}
