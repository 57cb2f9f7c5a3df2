package model

/**
 * The kinds of a document's tool option (Option.type), with the values MoreOptionsCatalog gives them:
 * 1 merge, 2 split, 3 the convert entry, which opens the tool screen with its default tool,
 * 4 print, 5 share, 6 rename, 7 information, 8 delete. Option writes them to a Parcel by name.
 */
object OptionType {
    const val MERGE = 1
    const val SPLIT = 2
    const val EXTRACT_IMAGE = 3
    const val PRINT = 4
    const val SHARE = 5
    const val RENAME = 6
    const val INFORMATION = 7
    const val DELETE = 8

    private val NAMES = arrayOf("MERGE", "SPLIT", "EXTRACT_IMAGE", "PRINT", "SHARE", "RENAME", "INFORMATION", "DELETE")

    /** The name, or "null" for 0 (as a null enum prints). */
    @JvmStatic
    fun nameOrNull(type: Int): String = if (type == 0) "null" else toName(type)

    @JvmStatic
    fun toName(type: Int): String {
        if (type == 0) throw NullPointerException()
        return NAMES[type - 1]
    }

    /** The type of a name written by toName; an unknown name throws as Enum.valueOf does. */
    @JvmStatic
    fun fromName(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        val index = NAMES.indexOf(name)
        if (index < 0) throw IllegalArgumentException("No enum constant $name")
        return index + 1
    }
}
