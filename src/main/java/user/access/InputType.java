/*
 * Maps each field kind to its HTML type name and back. The static block runs after the constants
 * exist and fills BY_NAME from every constant's html name, so fromName works by html name only.
 */
package user.access;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * The kinds of user field, each named by its HTML input type. The dropdown list is shown as a
 * select, so its name is never used as an input type.
 */
public enum InputType {

  TEXT                ("text"),

  NUMBER              ("number"),

  EMAIL_ADDRESS       ("email"),

  TELEPHONE_NUMBER    ("tel"),

  URL                 ("url"),

  DROPDOWN_LIST       ("list"),
  ;

  private static final Map<String, InputType> BY_NAME = new HashMap<>();

  static {
    for (InputType e: EnumSet.allOf(InputType.class)) {
      BY_NAME.put(e.getHtmlType(), e);
    }
  }

  private final String htmlType;

  InputType(final String htmlType) {
    this.htmlType = htmlType;
  }

  /**
   * Looks up an input type by its name. A null or unknown name gives null.
   */
  public static InputType fromName(String name) {
    // Matching is case-sensitive on the html name: "email" gives EMAIL_ADDRESS, while
    // "EMAIL_ADDRESS" or "Email" gives null.
    return name != null ? BY_NAME.get(name) : null;
  }

  public String getHtmlType() {
    return this.htmlType;
  }

}
