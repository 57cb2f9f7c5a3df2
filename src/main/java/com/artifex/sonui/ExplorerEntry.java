package com.artifex.sonui;

import android.graphics.Bitmap;

/*

This is the data model for the items in our explorer view.

It contains:
docType - the document type, used to pick the doctype icon drawn on the thumbnail
path - the path to the document, or the name of an asset
title - the text shown in the title view of the item
subtitle - an optional subtitle
label - a label for the item; the title unless one is given
thumbnail - a bitmap containing a thumbnail image of the document, built when first shown
file - the AppFile behind the item, if any
*/
public class ExplorerEntry {
	public final String docType;
	public final String path;
	public final String title;
	public final String subtitle;
	public final String label;
	/**
	 * The thumbnail starts as null and is filled and drawn on by ExplorerAdapter the first time
	 * the entry is shown.
	 */
	public Bitmap thumbnail;
	public AppFile file;

	/**
	 * The label defaults to the title. The subtitle and file stay null.
	 */
	public ExplorerEntry(String mDocType, String mPath, String mTitle) {
		super();
		docType = mDocType;
		path = mPath;
		title = mTitle;
		subtitle = null;
		thumbnail = null;
		file = null;
		label = mTitle;
	}

	/**
	 * This is the only constructor that takes a label different from the title.
	 */
	public ExplorerEntry(String mDocType, String mPath, String mTitle, String mLabel) {
		super();
		docType = mDocType;
		path = mPath;
		title = mTitle;
		subtitle = null;
		thumbnail = null;
		file = null;
		label = mLabel;
	}

	public ExplorerEntry(String mDocType, String mPath, String mTitle, String mSubtitle, AppFile mFile) {
		super();
		docType = mDocType;
		path = mPath;
		title = mTitle;
		subtitle = mSubtitle;
		thumbnail = null;
		file = mFile;
		label = mTitle;
	}

}
