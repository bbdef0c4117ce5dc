// Stand-in for the text toolkit's password visual transformation.
package unnamed;

public final class PasswordTransformation {
}
