/*
 * Chain mapper that accepts a RequestResponse and calls RequestDataMapper's mapById and
 * attachConversations.
 */
package helpcenter;

import callbacks.Chain;

import util.CollectionUtils;

public final class RequestDataReader implements Chain.Mapper
{
    @Override
    public final Object map(final Object o) {
        ((RequestResponse)o).getClass();
        RequestDataMapper.attachConversations(null, RequestDataMapper.mapById(CollectionUtils.orEmpty(null)));
        throw null;
    }
}
