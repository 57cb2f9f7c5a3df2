/*
 * Helpers for request data: a relative storage path built from three literal segments, and a
 * formatter that lists request field names in sorted order.
 */
package app.pdfviewer.core;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class RequestUtils {
	/**
	 * The segments are joined with File.separator, so on a system using "/" the result is the
	 * three segments joined by slashes.
	 */
	public static final String REQUEST_PATH = String.format(Locale.US, "%s%s%s",
			String.format(Locale.US, "%s%s%s", "zendesk", File.separator, "support"), File.separator, "request");
	public static final FieldComparator FIELD_COMPARATOR = new FieldComparator();

	public static String formatFieldNames(List<RequestField> list) {
		// Sorting a copy leaves the caller's list order unchanged. For fields named "b" and "a"
		// the result is "[a, b]", and an empty list gives "[]".
		List<RequestField> sorted = util.Lists.copyOf(list);
		Collections.sort(sorted, FIELD_COMPARATOR);
		StringBuilder sb = new StringBuilder();
		int size = sorted.size();
		for (int i = 0; i < size; i++) {
      RequestField field = (RequestField) sorted.get(i);
      sb.append(field.name);
      if (i < size - 1) {
				sb.append(", ");
			}
		}
		return String.format(Locale.US, "[%s]", sb.toString());
	}

	public static final class FieldComparator implements Comparator {
		@Override public final int compare(Object first, Object second) {
      RequestField firstField = (RequestField) first;
      RequestField secondField = (RequestField) second;
      // String.compareTo orders by UTF-16 code unit, so uppercase names sort before lowercase
      // ones, e.g. "Z" before "a".
      return firstField.name.compareTo(secondField.name);
    }
  }
}
