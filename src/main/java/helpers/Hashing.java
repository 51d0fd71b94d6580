package helpers;

/**
 * One step of the value classes' field-by-field hash: adds the field's hash (0 for null) and
 * multiplies by the factor.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(Object value, int hash, int factor) {
        // Example: hash 1, a value hashing to 5 and factor 31 give 186.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
