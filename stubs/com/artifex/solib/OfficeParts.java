// Part of the stand-in for the Artifex SmartOffice SDK's document engine (the SDK is not served): reads from an Office Open XML package (a zip) what the stand-in shows without an engine: the slides of a presentation with their transitions, the sheet names of a workbook.
package com.artifex.solib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

final class OfficeParts {
    private static final Pattern SLIDE = Pattern.compile("ppt/slides/slide(\\d+)\\.xml");
    private static final Pattern TRANSITION = Pattern.compile("<p:transition\\b([^>]*)>\\s*<p:(\\w+)\\b([^>]*)>");
    private static final Pattern SHEET = Pattern.compile("<sheet\\b[^>]*\\bname=\"([^\"]*)\"");

    private OfficeParts() {}

    /** Each slide's transition in slide order, as {name, direction, speed} (null for a slide without one); null when the file is no presentation package. */
    static List<String[]> slides(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            TreeMap<Integer, String[]> slides = new TreeMap<>();
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                Matcher m = SLIDE.matcher(e.getName());
                if (!m.matches()) continue;
                Matcher t = TRANSITION.matcher(text(zip, e));
                slides.put(Integer.parseInt(m.group(1)), t.find()
                        ? new String[]{t.group(2), attribute(t.group(3), "dir"), attribute(t.group(1), "spd")} : null);
            }
            return slides.isEmpty() ? null : new ArrayList<>(slides.values());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The sheet names of a workbook package, in order; null when the file is none. */
    static List<String> sheets(String path) {
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry book = zip.getEntry("xl/workbook.xml");
            if (book == null) return null;
            List<String> names = new ArrayList<>();
            Matcher m = SHEET.matcher(text(zip, book));
            while (m.find()) names.add(m.group(1));
            return names.isEmpty() ? null : names;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String attribute(String attributes, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(attributes);
        return m.find() ? m.group(1) : null;
    }

    private static String text(ZipFile zip, ZipEntry entry) throws IOException {
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtils.copy(in, out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
