package util;

/**
 * Utility methods to check that arguments are valid.
 */
public abstract class Preconditions {

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    // Returning the argument lets callers check and assign in a single expression.
    return reference;
  }

}
