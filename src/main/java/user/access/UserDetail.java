/*
 * A name-value pair that cannot change: both values are set once by the constructor and are only
 * read back.
 */
package user.access;

/**
 * One value that a user entered, under the name of its field.
 */
public class UserDetail {

  private final String name;

  private final String value;

  public UserDetail(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }

}
