/*
 * Copy of RequestData entries taken from a list at construction; an input that
 * CollectionUtils.isNotEmpty rejects leaves it empty. Two lists are equal when their items are
 * equal in the same order.
 */
package helpcenter;

import util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class RequestDataList {
	public final ArrayList<RequestData> items = new ArrayList<>(0);

	public RequestDataList(List<RequestData> list) {
		if (CollectionUtils.isNotEmpty(list)) {
			this.items.addAll(list);
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || RequestDataList.class != obj.getClass()) {
			return false;
		}
		return this.items.equals(((RequestDataList) obj).items);
	}

	@Override
	public final int hashCode() {
		return this.items.hashCode();
	}
}
