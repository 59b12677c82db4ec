/*
 * Describes one input on the add-user form: its name, input type, translatable title and
 * description, required flag, and options. The type starts as TEXT, and setType falls back to TEXT
 * for blank names or when fromName returns null.
 */
package user.access;

import app.util.StringUtils;
import app.config.NamedValueList;

public class UserField {

  private String name;

  private InputType type;

  private NamedValueList title;

  private NamedValueList description;

  private boolean required;

  private FieldOptions options;

  public UserField() {
    this.initialize();
  }

  private void initialize() {
    this.type = InputType.TEXT;
    this.title = new NamedValueList();
    this.description = new NamedValueList();
  }

  public FieldOption createOption(String value) {
    // The new option has an empty label, so no default label entry is added.
    return this.getOptions().addOption(value, "");
  }

  public NamedValueList getDescription() {
    return this.description;
  }

  public String getName() {
    return this.name;
  }


  public InputType getType() {
    return this.type;
  }

  /**
   * Created on first access, so callers can add options without setting them up first.
   */
  public FieldOptions getOptions() {
    if (this.options == null) {
      this.options = new FieldOptions();
    }
    return this.options;
  }

  public NamedValueList getTitle() {
    return this.title;
  }

  public boolean hasDescription() {
    // A description list that exists but holds only empty values counts as none.
    return (this.description != null) && this.description.hasNonEmptyValue();
  }

  public boolean isRequired() {
    return this.required;
  }

  public void setName(String name) {
    this.name = name;
  }


  public void setType(String type) {
    InputType inputType = null;
    if (StringUtils.hasText(type)) {
      inputType = InputType.fromName(type);
    }
    // A blank name skips lookup; for example setType("") ends with TEXT.
    this.type = inputType;
    if (this.type == null) {
      this.type = InputType.TEXT;
    }
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public void setTitle(String title) {
    this.title.addOrUpdate(NamedValueList.DEFAULT_NAME, title);
  }

}
