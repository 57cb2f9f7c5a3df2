/*
 * Serializable class with no fields, so its serialized form carries no data.
 */
package helpcenter;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {
}
