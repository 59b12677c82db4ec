/*
 * Keeps dropdown options in order. addOption builds an option from a value and a label, appends it
 * last, and returns it so the caller can change it further.
 */
package user.access;

import java.util.ArrayList;

/**
 * The options of a dropdown field, in the order they are shown.
 */
public class FieldOptions extends ArrayList<FieldOption> {

  public FieldOption addOption(String value, String label) {
    final FieldOption option = new FieldOption(value, label);
    this.add(option);
    return option;
  }

}
