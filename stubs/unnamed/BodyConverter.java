// Stand-in for the HTTP client's body converter: turns one body into the value a call answers.
package unnamed;

import java.io.IOException;

public interface BodyConverter {
    Object dispatch(Object body) throws IOException;
}
