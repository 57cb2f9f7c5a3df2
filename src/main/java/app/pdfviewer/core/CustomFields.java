/*
 * Maps the id of each non-null custom field to its value when that value is a String that
 * StringUtils.hasLength accepts; values of any other type are logged as errors and left out.
 */
package app.pdfviewer.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import helpcenter.CustomField;
import logging.Logger;
import util.StringUtils;

/**
 * Collects the custom fields that have a non-empty string value.
 */
public final class CustomFields implements Serializable {

	private final HashMap<Object, String> customFields;

	public CustomFields(final List<CustomField> customFieldList) {
		// Presized to the list length; a null list throws NullPointerException here.
		customFields = new HashMap<Object, String>(customFieldList.size());
		for (final CustomField field : customFieldList) {
			if (field != null) {
				String value = null;
				if (field.value != null) {
					if (field.value instanceof String) {
						value = (String) field.value;
					} else {
						Logger.error("Custom field value is not a string");
					}
				}
				if (StringUtils.hasLength(value)) {
					String itemValue = null;
					if (field.value != null) {
						if (field.value instanceof String) {
							itemValue = (String) field.value;
						} else {
							Logger.error("Custom field value is not a string");
						}
					}
					// A later field with the same id replaces the earlier value.
					customFields.put(field.id, itemValue);
				}
			}
		}
	}
}
