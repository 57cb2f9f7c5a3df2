/*
 * Value type for one request's comment counts, identified by id. Equality and hash code use only
 * the id, so two entries with the same id but different counts are equal and collapse to one in a
 * set. toString prints all three fields.
 */
package helpcenter;

import util.StringUtils;

public final class RequestData {
	public final int commentCount;
	public final String id;
	public final int readCommentCount;

	@Override // java.lang.Object
	public final String toString() {
		StringBuilder sb = new StringBuilder("RequestData{commentCount=");
		sb.append(this.commentCount);
		sb.append(", readCommentCount=");
		sb.append(this.readCommentCount);
		sb.append(", id='");
		return StringUtils.concat(sb, this.id, "'}");
	}

	/**
	 * Argument order differs from field order: id first, then commentCount, then readCommentCount.
	 */
	public RequestData(String str, int i, int i2) {
		this.commentCount = i;
		this.id = str;
		this.readCommentCount = i2;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || RequestData.class != obj.getClass()) {
			return false;
		}
		String str = this.id;
		String str2 = ((RequestData) obj).id;
		// Two null ids compare equal; a null id never equals a non-null one.
		return str != null ? str.equals(str2) : str2 == null;
	}

	@Override // java.lang.Object
	public final int hashCode() {
		String str = this.id;
		return str != null ? str.hashCode() : 0;
	}
}
