package user.access;

import java.util.ArrayList;

/**
 * The fields of the registration form, in the order they are shown.
 */
public class PreferenceStore extends ArrayList<UserField> {

}
