/*
 * Pairs a field name with a map of properties keyed by class and gives it value equality: equals
 * and hashCode both use the name and the whole map.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String str, Map<Class<?>, Object> values) {
        super();
        name = str;
        properties = values;
    }

    @Override
    public final boolean equals(Object other) {
        boolean test = true;
        if(this == other){
            return true;
        }

        if(!(other instanceof FieldDescriptor))
            return false;


        FieldDescriptor field = (FieldDescriptor) other;
        String name = field.name;

        if(this.name.equals(name) && properties.equals(field.properties))
                return test;

        return false;
    }


    @Override
    public final int hashCode() {
        // Computes 31 times the name hash plus the map hash, consistent with equals. A null name
        // makes this and equals throw NullPointerException.
        int comp = name.hashCode() * 31;

        return comp + properties.hashCode();
    }

    public static FieldDescriptor of(final String fieldName) {
        // Uses the shared empty map, so two descriptors made by of with the same name are equal.
        return new FieldDescriptor(fieldName, Collections.emptyMap());
    }

    @Override
    public final String toString() {
        // Prints only the map's values, not its class keys.
        String str = "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
        return str;
    }

}
