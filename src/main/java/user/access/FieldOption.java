/*
 * One choice of a dropdown field: a submitted value plus a label list whose default entry is set
 * only when the given label has text.
 */
package user.access;

import app.util.StringUtils;
import app.config.NamedValueList;

public class FieldOption {

  private String value;

  private NamedValueList label;

  public FieldOption(String value, String label) {
    this.value = value;
    this.label = new NamedValueList();
    if (StringUtils.hasText(label)) {
      this.label.addOrUpdate(NamedValueList.DEFAULT_NAME, label);
    }
  }

  public NamedValueList getLabel() {
    return this.label;
  }

  public String getValue() {
    return this.value;
  }

  /**
   * Blank values count as absent, so the renderer submits the label instead.
   */
  public boolean hasValue() {
    return StringUtils.hasText(this.value);
  }

}
