/*
 * Keeps a user's details in order and looks up a value by field name.
 */
package user.access;

import java.util.ArrayList;

/**
 * The details of one user, in the order they were added.
 */
public class UserDetailList extends ArrayList<UserDetail> {

  /**
   * @return The value of the first detail with that name, or "" when there is none.
   */
  public String getValue(String name) {
    // Names match case-sensitively and the first match wins, so a repeated name keeps its earlier
    // value; a missing name and an empty value both give "".
    for (UserDetail detail : this) {
      if (detail.getName().equals(name)) {
        return detail.getValue();
      }
    }
    return "";
  }

}
