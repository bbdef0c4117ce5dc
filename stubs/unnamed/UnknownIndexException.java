// Stand-in for kotlinx.serialization's UnknownFieldException (a final class), under the name the data classes use.
package unnamed;

import kotlinx.serialization.SerializationException;

public final class UnknownIndexException extends SerializationException {
    public UnknownIndexException(int index) {
        super("An unknown field for index " + index);
    }
}
