/*
 * Writes a line break, then two spaces per nesting level, to a q6.b_2 target; DefaultPrettyPrinter
 * uses it when closing an object. The shared instance uses the system line separator, read once
 * when the class loads.
 */
package app.json;

/**
 * Default linefeed-based indenter.
 * Uses platform default linefeeds for indenting.
 */

public final class DefaultIndenter extends DefaultPrettyPrinter.Indenter {

    public static final DefaultIndenter SYSTEM_LINEFEED_INSTANCE;

    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    static {
        String lf = "\n";
        // The value stays "\n" if reading the property throws.
        try {
            lf = System.getProperty("line.separator");
        } catch (Throwable t) {
        } // keeps "\n"
        SYSTEM_LINEFEED_INSTANCE = new DefaultIndenter(lf);
    }


    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    public final int spacesPerLevel;
    public final char[] spaces;
    public final String lineFeed;

    public DefaultIndenter(String lf) {
        super();
        spacesPerLevel = 2;
        // Thirty-two spaces cover 16 levels in a single write.
        spaces = new char[32];
        int offset = 0;
        for (int i = 0; i < 16; i++) {
            "  ".getChars(0, 2, spaces, offset);
            offset += 2;
        }
        lineFeed = lf;
    }

    public void writeIndentation(q6.b_2 g, int level) {
        g.J(lineFeed);
        if (level > 0) {
            int count = level * spacesPerLevel; // 2 spaces per level
            // Deeper levels are written in 32-char chunks: level 20 needs 40 spaces, written as 32
            // and then 8.
            while (count > spaces.length) {
                g.b0(spaces, spaces.length);
                count -= spaces.length;
            }
            g.b0(spaces, count);
        }
    }
}
