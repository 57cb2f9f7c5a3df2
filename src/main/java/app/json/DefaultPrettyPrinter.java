package app.json;

import java.io.Serializable;

public final class DefaultPrettyPrinter implements q6.g_2, Serializable
{
    public static final s6.g_2 DEFAULT_SEPARATORS = new s6.g_2();


    public static class Indenter implements Serializable {
    }


    /**
     * Current object nesting depth.
     */
    public transient int depth;

    public final DefaultIndenter indenter = DefaultIndenter.SYSTEM_LINEFEED_INSTANCE;

    public final boolean spacesInObjectEntries;

    public final s6.g_2 separators;



    public DefaultPrettyPrinter()
    {
        spacesInObjectEntries = true;
        separators = DEFAULT_SEPARATORS;
    }

    /**
     * Closes an object: a new indented line if it had entries, a space otherwise, then '}'.
     */
    public void a(q6.b_2 g, int nrOfEntries)
    {
        // Depth drops before indenting, so '}' sits at the enclosing level. A depth of 2 closes at
        // level 1.
        int level = --depth;
        if (nrOfEntries > 0) {
            indenter.writeIndentation(g, level);
        } else {
            // An empty object gets one space before '}' and no new line.
            g.H(' ');
        }
        g.H('}');
    }
}
